/*
 * Shows a paged, pull-to-refresh list of student task records for one task and grade, reading
 * task, grade, type and status from the hosting CheckTaskStudentListActivity. Initialization sets
 * up a loading/retry overlay, the adapter and the refresh listener, then requests page 0. Refresh
 * and load-more set page and isLoadMore before calling getData. Each response is handed to
 * showList, and on code "0" its extData goes to the activity's updateStateNum.
 */
package com.jalnevel.module.task.fragment

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.activity.CheckTaskStudentListActivity
import com.jalnevel.module.task.adapter.NoSubmitListAdapter
import com.jalnevel.module.task.databinding.CheckFragmentBinding
import com.jalnevel.module.task.viewModel.CheckTaskViewModel

/**
 * 任务批阅 未提交
 */
class NoSubmitFragment : BaseBindingFragment<CheckFragmentBinding>(), OnRefreshLoadMoreListener {

    private val viewModel: CheckTaskViewModel by lazy {
        ViewModelProvider(this).get(CheckTaskViewModel::class.java)
    }

    private var taskId: String? = null
    private var gradeId: String? = null
    private var type = 0//0-理论 1-实操
    private var status = 0
    private var page = 0
    private var isLoadMore = false

    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var adapter: NoSubmitListAdapter

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // These casts require the host to be CheckTaskStudentListActivity; any other host throws
        // ClassCastException.
        taskId = (activity as CheckTaskStudentListActivity).taskId
        gradeId = (activity as CheckTaskStudentListActivity).gradeId
        type = (activity as CheckTaskStudentListActivity).type
        status = (activity as CheckTaskStudentListActivity).status

        // Tapping the retry view restarts from the first page.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    refreshData()
                }
            }
        })
        mLoadingManager.showLoading()

        initRecycler()
        getData()
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.recyclerView.itemAnimator = null
        // Rows with redoTask other than 0 ignore clicks; the others open a theory detail screen
        // when type is 0, and a practical one otherwise, passing isHiddenRedo true.
        adapter = NoSubmitListAdapter(requireContext()) { item, _, _, _ ->
            if (item.redoTask == 0) {
                val params = hashMapOf<String, Any?>().apply {
                    put("studentName", item.studentName)
                    put("taskRecordId", item.id)
                    put("isHiddenRedo", true)
                }

                if (type == 0) {//理论
                    Routes.startActivity(
                        requireContext(),
                        "/module_task/activity/CheckedTheoryTaskDetailsActivity",
                        params
                    )
                } else {//实操
                    Routes.startActivity(
                        requireContext(),
                        "/module_task/activity/CheckPracticalOperationTaskDetailsActivity",
                        params
                    )
                }
            }
        }
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    fun refreshData() {
        // isLoadMore false tells showList this is a fresh first-page load, not an addition to the
        // current list.
        page = 0
        isLoadMore = false
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page advances before the request, and the response handler steps it back if the code
        // is not "0", so a failed load-more retries the same page next time.
        page++
        isLoadMore = true
        getData()
    }

    private fun getData() {
        // Host status 2 or 3 requests server status "3"; any other value, including the default 0,
        // requests "0".
        val status = if (this.status == 2 || this.status == 3) {
            "3"//批阅中/未批阅
        } else {
            "0"//未提交
        }

        // Null ids are sent as empty strings, and the page size is fixed at 20.
        viewModel.getCorrectStudentTaskPage(taskId ?: "", gradeId ?: "", status, page, 20)
            .observe(viewLifecycleOwner) {
                adapter.showList(requireContext(), mLoadingManager, binding.refreshLayout, it, isLoadMore)
                if (isLoadMore && it.code != "0") page--

                if (it.code == "0") {
                    (activity as CheckTaskStudentListActivity?)?.apply {
                        // Only successful responses update the host's counts, and the call is
                        // skipped when the fragment has no activity.
                        updateStateNum(it.data?.extData)
                    }
                }
            }
    }
}
