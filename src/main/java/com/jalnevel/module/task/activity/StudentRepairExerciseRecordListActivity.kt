/*
 * Shows a student's repair exercise records as a paged list with pull-to-refresh and load-more,
 * and tapping a row opens a details screen for that record. Setup reads the record id from the
 * intent, wires the adapter and refresh listener, then shows a loading view and requests page 0.
 * Refresh and load-more both set the shared page index and load-more flag, then call the same
 * request method. Its observer hands each result to showList and reads the flag when the result
 * arrives.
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
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.RepairExerciseRecordDetailsAdapterV2
import com.jalnevel.module.task.databinding.ActivityStudentRepairExerciseRecordListBinding
import com.jalnevel.module.task.viewModel.RepairExerciseViewModel

class StudentRepairExerciseRecordListActivity :
    BaseBindingActivity<ActivityStudentRepairExerciseRecordListBinding>(),
    OnRefreshLoadMoreListener {
    private val viewModel by lazy { ViewModelProvider(this).get(RepairExerciseViewModel::class.java) }
    private val loginEntity by lazy { AccountUtil.user }
    /**
     * Zero-based page to request. It is reset to 0 on refresh, raised on load-more, and lowered
     * again if that load-more fails.
     */
    private var mPageIndex = 0
    /**
     * Tells showList whether to append to the list or replace it. It is read inside the observer,
     * so it reflects the mode of the latest request.
     */
    private var isLoadMore = false
    private var id: String? = null
    private lateinit var mAdapter: RepairExerciseRecordDetailsAdapterV2
    private lateinit var mLoadingManager: LoadingAndRetryManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.teach_record)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        id = intent?.getStringExtra("id")
        initRecycler()
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) = retryView.setOnClickListener {
                    onRefreshData()
                }
            })
        mLoadingManager.showLoading()
        onRefreshData()
    }

    private fun initRecycler() {
        mAdapter = RepairExerciseRecordDetailsAdapterV2(mContext)
        { bean, adapterPosition, view, itemViewType ->
            val map = HashMap<String, Any?>()
            // Only the tapped record's id is forwarded to the details route; the position, view
            // and view type are unused.
            map["id"] = bean.id
            Routes.startActivity(mContext,
                "/module_task/activity/RepairExerciseRecordUserDetailsActivity",
                map)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = onRefreshData()

    private fun onRefreshData() {
        mPageIndex = 0
        isLoadMore = false
        repairAllTask()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPageIndex++
        isLoadMore = true
        repairAllTask()
    }

    private fun repairAllTask() {
        // The student id comes from the logged-in user and is null if there is no user or any link
        // in that chain is null.
        viewModel.repairTaskDetailsList(id, loginEntity?.basicUserBrief?.mobileRole?.studentId, mPageIndex)
            .observe(this) { result ->
                mAdapter.showList(mContext,
                    mLoadingManager,
                    binding.refreshLayout,
                    result,
                    isLoadMore)
                // Undoes the increment on a failed load-more so the next load-more asks for the
                // same page. For example, if page 2 fails, the index drops back to 1 and the next
                // swipe requests 2 again. Refresh failures leave the index at 0.
                if (isLoadMore && result.code != "0") mPageIndex--
            }
    }
}
