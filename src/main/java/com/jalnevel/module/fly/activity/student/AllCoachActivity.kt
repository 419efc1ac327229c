/*
 * Shows a pull-to-refresh list of coaches and opens the coach detail route when a row is tapped.
 * The "type" extra picks one of two view-model requests: type 0 loads pages of tenant coaches with
 * optional recommend-status and keyword filters, and any other type loads a single unpaged
 * recommended list for the tenant id. Results are cached in mList, which the search box filters
 * locally, and handleData pushes them into the adapter. onRefresh and onLoadMore set isLoadMore
 * and mPageIndex before calling getData, and the observers read isLoadMore when a result arrives.
 */
package com.jalnevel.module.fly.activity.student

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.AllCoachAdapter
import com.jalnevel.module.fly.databinding.ActivityAllCoachBinding
import com.jalnevel.module.fly.viewmodel.AllCoachViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * 全部教练
 */
class AllCoachActivity : BaseBindingActivity<ActivityAllCoachBinding>(), OnRefreshLoadMoreListener {

    companion object {
        fun toActivity(activity: Context) {
            activity.startActivity(Intent(activity, AllCoachActivity::class.java))
        }
    }

    // 0：租户教练，其他：推荐教练
    private val mType by lazy {
        intent.getIntExtra("type", 0)
    }

    // 推荐状态，-1 时不按推荐状态筛选
    private val mRecommend by lazy {
        intent.getIntExtra("recommendStatus", -1)
    }

    // 进入类型，透传给教练详情页
    private val mEnterType by lazy {
        intent.getIntExtra("enterType", 0)
    }
    /**
     * Null when the intent carries neither extra; every use substitutes an empty string.
     */
    private val mTenantId by lazy {
        // the school detail screen sends the tenant under "id"
        intent.getStringExtra("tenantId") ?: intent.getStringExtra("id")
    }

    private lateinit var mAdapter: AllCoachAdapter
    /**
     * Sent only by the type-0 request; onRefresh and a search change reset it to 0, and onLoadMore
     * advances it by one.
     */
    private var mPageIndex = 0
    /**
     * Null until the search box first changes, so the first request goes out without a keyword.
     */
    private var mKeywords:String? = null
    /**
     * Read inside the observers to decide whether a result is appended to mList and the adapter or
     * replaces them.
     */
    private var isLoadMore = false
    /**
     * Base set for local search, so a blank query can restore every loaded record without a new
     * request.
     */
    private var mList: MutableList<ClassCoachEntity> = mutableListOf()

    private val viewModel: AllCoachViewModel by lazy { ViewModelProvider(this)[AllCoachViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The init override creates mAdapter, so it must run before getData, whose callbacks use
        // that lateinit field.
        init(R.string.title_all_coach, false)
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        mAdapter = AllCoachAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            // The coach id is passed under "data", and a missing tenant id becomes an empty
            // string.
            val map = hashMapOf(Pair("data", item.id) , Pair("enterType", mEnterType), Pair("tenantId", mTenantId ?: ""))
            Routes.startActivity(this,
                "/module_home/activity/CoachDetailActivity",
                map)
        }
        // Pull-down then calls onRefresh and pull-up calls onLoadMore on this activity.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initListener() {
        super.initListener()

        binding.search.afterTextChange {
            mKeywords = it
            isLoadMore = false
            mPageIndex = 0
            if (it.isBlank()) {
                // A copy is handed over, so later adapter edits do not change the cached list.
                mAdapter.setNewInstance(mList.toMutableList())
            } else {
                // Filtering runs locally over mList, which holds every record loaded so far.
                // mKeywords is also sent with the next request.
                val list = mList.filter { it.realName.contains(mKeywords.toString()) }.toMutableList()
                mAdapter.setNewInstance(list)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        // Advanced before the request, so getData asks for the following page.
        mPageIndex ++
        getData()
    }

    fun getData() {
        // Shown on every call and dismissed as the first step of whichever observer receives the
        // result.
        LoadDialog.show(mContext)
        if (mType == 0) {
            // Status -1 is sent as null, which leaves the recommend filter out of the request.
            viewModel.getTenantCoachList(if (mRecommend == -1) null else mRecommend, mKeywords, mPageIndex)
                .observe(this@AllCoachActivity) { result ->
                    LoadDialog.dismiss(mContext)
                    // Both finish calls run on every result, so the spinner stops whether a
                    // refresh or a load-more started it.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    if (result.code == "0") {
                        // The page data decides whether the footer may request another page.
                        binding.refreshLayout.setEnableLoadMore(result.data!!.loadMoreEnable())
                        // On load-more the page is appended to mList; otherwise mList is replaced
                        // by it.
                        val records = result.data!!.records
                        if (isLoadMore) mList.addAll(records) else mList = records.toMutableList()
                        handleData(records)
                    } else {
                        ToastUtil.showToast(mContext, result.msg ?: "")
                        // The retry view calls getData again with the current page, keyword and
                        // isLoadMore.
                        mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                            getData()
                        })
                    }
                }
        } else {
            // This request takes no page index or recommend status, so those fields have no effect
            // here.
            viewModel.getTenantRecommendCoachList(mTenantId ?: "", mKeywords)
                .observe(this@AllCoachActivity) { result ->
                    LoadDialog.dismiss(mContext)
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    if (result.code == "0") {
                        // The list is unpaged, so the load-more footer is turned off.
                        binding.refreshLayout.setEnableLoadMore(false)
                        mList = result.data!!.toMutableList()
                        handleData(mList)
                    } else {
                        ToastUtil.showToast(mContext, result.msg ?: "")
                        mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                            getData()
                        })
                    }
                }
        }
    }

    /**
     * When a load-more result is empty, nothing is changed and the rows already shown stay.
     */
    private fun handleData(list: MutableList<ClassCoachEntity>) {
        if (list.isNotEmpty()) {
            if (isLoadMore) {
                mAdapter.addData(list)
            } else {
                mAdapter.setNewInstance(list)
            }
        } else if (!isLoadMore) {
            // An empty response clears the adapter and shows the empty view, except while loading
            // more.
            mAdapter.setNewInstance(mutableListOf())
            mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
        }
    }

}
