/*
 * Shows a paged list of favorited question categories and routes a tap on a category, or on the
 * all-favorites header, to the exercise screen. Pull-to-refresh, load-more, the retry view, every
 * resume and a tenant switch all end in one fetch method. Before each fetch, the callers set two
 * shared fields: the page index and the load-more flag. The observer reads both fields when a
 * result arrives, so the result is either appended or replaces the list, and the page index is
 * rolled back if a load-more fails.
 */
package com.jalnevel.module.home.activity.collect

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.EventType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.utils.UDataUpManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.ErrorBankListAdapter
import com.jalnevel.module.home.databinding.ActivityCollectTopicBinding
import com.jalnevel.module.home.viewmodel.ErrorBankViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.Routes

/**
 * 收藏题目
 *
 *  Resume刷新数据
 */
class CollectTopicActivity : BaseBindingActivity<ActivityCollectTopicBinding>(false), OnRefreshLoadMoreListener {
    /**
     * Created on first access and scoped to this activity, so repeated fetches go through the same
     * ViewModel instance.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(ErrorBankViewModel::class.java) }
    private lateinit var adapter: ErrorBankListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager

    //是否是加载更多
    private var isLoadMore = false
    /**
     * Zero-based page number: a refresh resets it to 0, a load-more raises it before the request,
     * and a failed load-more lowers it again.
     */
    private var mPageIndex = 0

    //全部收藏的总数量
    private var totalCollectNum = 0

    //多租户id
    private var tenantId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes true for event-bus registration, which onMessageEvent needs in order to receive
        // tenant-switch events.
        init(-1, true, true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // 设置状态栏的View占位
        val statusLayoutParams = binding.statusView.layoutParams
        // Sizes the placeholder view to the status bar height, so the title bar starts below the
        // status bar.
        statusLayoutParams.height = DensityUtil.getStatusHeighByDensity(mContext)
        binding.statusView.layoutParams = statusLayoutParams
        binding.tvTitle.text = getString(R.string.collect_topic)

        // Tapping the retry view reloads from the first page, the same as pull-to-refresh.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    onRefreshData()
                }
            }
        })
        // The loading state stays until the first response reaches showList in the fetch observer.
        mLoadingManager.showLoading()
        initRecycler()
    }

    /**
     * 初始化收藏列表
     */
    private fun initRecycler() {
        // The click callback uses only the tapped item and passes its categoryId on to the
        // exercise screen.
        adapter = ErrorBankListAdapter(mContext, 2) { item, _, _, _ ->
            toDetails(item.categoryId)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        UDataUpManager.post(lifecycle, EventType.APP_PRACTICE.eventId)
        // Fetching again on every resume refreshes the counts after returning from the exercise
        // screen. It reloads from the first page in replace mode.
        onRefreshData()
    }


    /**
     * 跳转到具体的 考试或者练习界面
     */
    private fun toDetails(categoryId: String) {
        val map = HashMap<String, Any>()
        map["categoryId"] = categoryId
        map["type"] = 2
        // A null tenantId, meaning no tenant switch has arrived yet, is sent as an empty string.
        map["tenantId"] = tenantId ?: ""
        Routes.startActivity(mContext, "/module_task/activity/ExerciseActivity", map)
    }


    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.chapterTitleLinear.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> finish()
            binding.chapterTitleLinear -> {
                //全部收藏
                if (totalCollectNum > 0) {
                    toDetails("")
                }
            }
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            //多租户改变时
            if (event.code == HomeModuleConfig.MINE_SCHOOL_SWITCH_FLAG) {
                // The event payload becomes the tenant for every later request and every later
                // navigation.
                tenantId = event.t as String?
                //相当于刷新
                onRefreshData()
            }
        }

    }

    /**
     *  下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    /**
     * 刷新数据
     */
    private fun onRefreshData() {
        mPageIndex = 0
        isLoadMore = false
        getCollectQuestionStatistics()
    }

    /**
     * 上拉加载
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, a load-more from page 2 requests page 3; if that request fails, the
        // observer steps the index back to 2.
        mPageIndex++
        isLoadMore = true
        getCollectQuestionStatistics()
    }

    /**
     * 获取收藏接口
     */
    private fun getCollectQuestionStatistics() {
        // Each call observes a new LiveData with a page size of 20. The flag and the page index
        // are read when the callback runs, not when the request is made.
        viewModel.getCollectQuestionStatistics2(tenantId, mPageIndex, 20).observe(this) {
            adapter.showList(mContext, mLoadingManager, binding.refreshLayout, it, isLoadMore)
            if (isLoadMore && it.code != "0") mPageIndex--
            totalCollectNum = it.data?.extData ?: 0
            binding.totalTopicTv.text = totalCollectNum.toString()
        }
    }

}
