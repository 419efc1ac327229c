/*
 * Shows a paged list of function introductions with pull-to-refresh and load-more, and opens the
 * details screen when an item is tapped. init sets up the loading manager and the recycler, then
 * fetches page 0. onRefresh and onLoadMore set mPageIndex and isLoadMore, and both go through
 * getAppVersionPage. That method reads these shared fields and hands each result to showList
 * together with the adapter, loading manager and refresh layout.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.FunctionIntroduceListAdapter
import com.jalnevel.module.home.databinding.ActivityFunctionIntroduceBinding
import com.jalnevel.module.home.viewmodel.FunctionIntroduceViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes

/**
 * @Description: 功能介绍
 */
class FunctionIntroduceActivity :
    BaseBindingActivity<ActivityFunctionIntroduceBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Assigned in initRecycler, which init calls before the first fetch, so the adapter is set
     * before showList receives it.
     */
    private lateinit var adapter: FunctionIntroduceListAdapter

    // LoadingAndRetryManager
    private lateinit var mLoadingManager: LoadingAndRetryManager

    //Page
    private var mPageIndex = 0

    //加载更多标记
    private var isLoadMore = false

    //ViewModel
    private val viewModel: FunctionIntroduceViewModel by lazy {
        ViewModelProvider(this).get(FunctionIntroduceViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.init(R.string.function_introduce)
    }

    override fun init(
        @StringRes title: Int,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mLoadingManager =
            LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    // Retry restarts from page 0 through onRefreshData rather than retrying the
                    // page that failed.
                    retryView.setOnClickListener { onRefreshData() }
                }
            })
        // The loading state is shown before the first request is sent.
        mLoadingManager.showLoading()
        initRecycler()
        onRefreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun initRecycler() {
        adapter =
            FunctionIntroduceListAdapter(mContext) { item, holder, view, position ->
                val parameterValues = HashMap<String, String?>(2)
                // A null description is sent as an empty string under the "description" key, which
                // the details screen reads back.
                parameterValues["description"] = item.description ?: ""
                Routes.startActivity(
                    mContext,
                    "/module_home/activity/FunctionIntroduceDetailsActivity",
                    parameterValues
                )
            }
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter
    }

    /**
     * 刷新数据，重置页数
     *
     */
    private fun onRefreshData() {
        // Page 0 with isLoadMore false marks the next result as a fresh first page.
        mPageIndex = 0
        isLoadMore = false
        getAppVersionPage()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page index is advanced before the request and is stepped back in
        // getAppVersionPage if that request fails.
        mPageIndex++
        isLoadMore = true
        getAppVersionPage()
    }

    /**
     * 功能介绍列表
     *
     */
    private fun getAppVersionPage() {
        // Pages are requested 20 items at a time; the observer uses the isLoadMore and mPageIndex
        // values current when the result arrives.
        viewModel.getAppVersionPage(mPageIndex, 20).observe(this) {
            showList(adapter, mContext, mLoadingManager, binding.refreshLayout, it, isLoadMore)
            // Only a load-more with a code other than "0" is stepped back: if page 2 fails, the
            // index returns to 1, so the next load-more asks for page 2 again.
            if (isLoadMore && it.code != "0") mPageIndex--
        }
    }

}
