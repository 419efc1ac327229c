/*
 * Shows a paged list of random test records, 20 per page, fetched from one of two view model calls
 * chosen by the isEnterprise extra. init shows the loading view, builds the RecyclerView and its
 * adapter, then requests page 0. Pull-to-refresh, the retry view and two event-bus codes reset to
 * page 0, while load-more moves to the next page. mPageIndex and isLoadMore are shared state that
 * getRandomTestPage reads, so they are set before every fetch, and a failed load-more rolls the
 * page back.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.RandomTestRecordListAdapter
import com.jalnevel.module.task.bean.RandomTestPageBean
import com.jalnevel.module.task.databinding.ActivityRandomTestRecordListBinding
import com.jalnevel.module.task.viewModel.RandomTestRecordListViewModel

class RandomTestRecordListActivity : BaseBindingActivity<ActivityRandomTestRecordListBinding>(), OnRefreshLoadMoreListener {
    /**
     * Read once on first use; a missing extra gives false, which selects getRandomTestPage instead
     * of the enterprise request.
     */
    private val isEnterprise by lazy {
        intent.getBooleanExtra("isEnterprise", false)
    }
    private val viewModel by lazy {
        ViewModelProvider(this)[RandomTestRecordListViewModel::class.java]
    }

    private lateinit var adapter: RandomTestRecordListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Zero-based page sent with each request: reset to 0 on refresh, raised by one on load-more,
     * lowered again when that load-more fails.
     */
    private var mPageIndex = 0
    /**
     * Passed to showList so it can tell a load-more result from a first load or refresh.
     */
    private var isLoadMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init(R.string.test_record)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // Tapping the retry view reloads from page 0, not the page that failed.
        mLoadingManager =
            LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        onRefreshData()
                    }
                }

            })
        mLoadingManager.showLoading()

        // Must run before getRandomTestPage, because the result observer uses the lateinit
        // adapter.
        initRecycler()

        getRandomTestPage()
    }

    override fun initListener() {
        super.initListener()

        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun initRecycler() {
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = manager

        // A record with status 0 opens the result screen with type 2; any other status reopens
        // RandomTestActivity with the same record id.
        adapter = RandomTestRecordListAdapter(
            mContext
        ) { entity, _, _, _ ->
            if (entity.status == 0) {
                Routes.startActivity(
                    mContext,
                    "/module_task/activity/RandomTestResultActivity",
                    hashMapOf("brushQuestionRecordId" to entity.brushQuestionRecordId, "type" to 2)
                )
            } else {
                Routes.startActivity(
                    mContext,
                    "/module_task/activity/RandomTestActivity",
                    hashMapOf("brushQuestionRecordId" to entity.brushQuestionRecordId)
                )
            }
        }
        binding.recyclerView.adapter = adapter
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Any other event code is ignored.
        if (event is IMessageEvent<*>) {
            // event codes that require reloading the list
            when (event.code) {
                CommonModuleConfig.SUBMIT_RANDOM_TEST_SUCCESS_FLAG -> {
                    onRefreshData()
                }
                CommonModuleConfig.SAVE_RANDOM_TEST_SUCCESS_FLAG -> {
                    onRefreshData()
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    /**
     * Clearing isLoadMore makes showList treat the result as a fresh list.
     */
    private fun onRefreshData() {
        mPageIndex = 0
        isLoadMore = false
        getRandomTestPage()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPageIndex++
        isLoadMore = true
        getRandomTestPage()
    }

    /**
     * 获取随机测试记录列表
     */
    private fun getRandomTestPage() {
        (if (isEnterprise) viewModel.getEnterpriseRandomTestPage(mPageIndex, 20) else viewModel.getRandomTestPage(mPageIndex, 20)).observe(this) { result ->
            var records = result.data?.records ?: arrayListOf()
            // A null records list falls back to an empty one; each record gets useTime from
            // answerTime divided by 1000 (null counts as 0, so 90000 becomes getTime(90)), and
            // startAnswerTimeV2 from endAnswerTime as yyyy-MM-dd HH:mm.
            if (MyTextUtil.isValidate(records)) {
                records.forEach { bean ->
                    bean.useTime = TimeUtils.getTime((bean.answerTime ?: 0L) / 1000)
                    bean.startAnswerTimeV2 = timestampToString(bean.endAnswerTime, "yyyy-MM-dd HH:mm")
                }
            }
            adapter.showList(mContext, mLoadingManager, binding.refreshLayout, result, isLoadMore)
            // When a load-more response code is not "0", the page is stepped back so the next
            // load-more asks for it again: a failed page 2 leaves mPageIndex at 1, and the next
            // swipe requests 2.
            if (isLoadMore && result.code != "0") mPageIndex--
        }
    }
}
