/*
 * Shows a paged list of exam records in a pull-to-refresh RecyclerView. onCreate calls init, which
 * sets up the adapter and a loading/retry overlay, shows the loading state and requests page 0.
 * Pull-to-refresh and the retry view reset to page 0, while load-more advances the page. Both
 * paths go through repairTodayTask, which observes the view model's result and passes it to
 * showList together with the isLoadMore flag. Tapping a row opens the member list route with that
 * row's id as examId.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.RepairExamListAdapter
import com.jalnevel.module.task.databinding.ActivityRepairExamRecordListBinding
import com.jalnevel.module.task.viewModel.RepairExamViewModel

class RepairExamRecordListActivity : BaseBindingActivity<ActivityRepairExamRecordListBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Zero-based page index sent with each request. Refresh resets it, load-more increments it,
     * and a failed load-more rolls it back.
     */
    private var mPageIndex = 0
    /**
     * Passed to showList so it can tell an appended page from a fresh first page. It is set before
     * every request.
     */
    private var isLoadMore = false
    private lateinit var mAdapter: RepairExamListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private var keywords = ""
    private val viewModel by lazy { ViewModelProvider(this)[RepairExamViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.exam_record)
    }

    override fun init(
        title: Int,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initRecycler()
        // Built after the recycler and before the first request, because the lateinit field is
        // read right away by showLoading and then by every response.
        mLoadingManager =
            LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        onRefreshData()
                    }
                }
            })
        mLoadingManager.showLoading()
        onRefreshData()
    }

    private fun initRecycler() {
        // Only the clicked item is used; its id becomes the examId route extra.
        mAdapter = RepairExamListAdapter(mContext, 1) { item, _, _, _ ->
            val map = HashMap<String, Any>()
            map["examId"] = item.id
            Routes.startActivity(mContext, "/module_task/activity/RepairExamMemberListActivity", map)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun onRefreshData() {
        mPageIndex = 0
        isLoadMore = false
        repairTodayTask()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex++
        repairTodayTask()
    }

    private fun repairTodayTask() {
        viewModel.repairExamList(keywords, "5", mPageIndex).observe(this) {
            mAdapter.showList(
                mContext,
                mLoadingManager,
                binding.refreshLayout,
                it,
                isLoadMore
            )
            // If a load-more response has any code other than "0", the increment is undone. For
            // example, when page 2 fails the index drops back to 1, so the next load-more asks for
            // page 2 again.
            if (isLoadMore && it.code != "0") mPageIndex--
        }

    }
}
