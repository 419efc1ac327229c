/*
 * Shows the paged list of students whose submissions for one task have already been corrected. The
 * list loads 20 rows per page and supports pull-to-refresh and load-more. The task, grade and task
 * type are read from the hosting CheckTaskStudentListActivity, which must be the host because init
 * casts to it. Each fetch goes through getData, which hands the result to showList and, on
 * success, pushes extData back to the activity through updateStateNum. Tapping a row opens the
 * theory or the practical-operation details screen depending on type. Refreshes also run when
 * message event 1006 arrives.
 */
package com.jalnevel.module.task.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.activity.CheckTaskStudentListActivity
import com.jalnevel.module.task.adapter.HaveCheckListAdapter
import com.jalnevel.module.task.databinding.CheckFragmentBinding
import com.jalnevel.module.task.viewModel.CheckTaskViewModel

/**
 * 已纠正
 */
class HaveCheckFragment : BaseBindingFragment<CheckFragmentBinding>(), OnRefreshLoadMoreListener {
    private var taskId: String? = null
    private var gradeId: String? = null
    private var type = 0
    private var page = 0
    /**
     * When true, the next response is shown as a page appended to the list rather than as a
     * replacement of it.
     */
    private var isLoadMore = false
    private val viewModel: CheckTaskViewModel by lazy {
        ViewModelProvider(this).get(CheckTaskViewModel::class.java)
    }
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var adapter: HaveCheckListAdapter

    /**
     * 开始初始化
     */
    override fun onStateCreate() {
        super.onStateCreate()
        init(isRegister = false)
    }


    /**
     * 初始化
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // This cast fails if the fragment is hosted by any other activity.
        taskId = (activity as CheckTaskStudentListActivity).taskId
        gradeId = (activity as CheckTaskStudentListActivity).gradeId
        type = (activity as CheckTaskStudentListActivity).type

        mLoadingManager = LoadingAndRetryManager(
            binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        refreshData()
                    }
                }
            }
        )
        // The overlay shows loading until showList switches it to another state.
        mLoadingManager.showLoading()
        initRecycler()
        refreshData()
    }


    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Setting the item animator to null turns off RecyclerView's default item animations when
        // rows change.
        binding.recyclerView.itemAnimator = null

        // Each route receives the tapped row's studentName and its id as taskRecordId.
        adapter = HaveCheckListAdapter(requireContext(), type) { bean, _,_,_->
            val map = HashMap<String, Any?>()
            map["studentName"] = bean.studentName
            map["taskRecordId"] = bean.id

            // A type of 0 opens the theory details screen, and any other type opens the
            // practical-operation details screen.
            if (type == 0) {
                Routes.startActivity(requireContext(),"/module_task/activity/CheckedTheoryTaskDetailsActivity",map)
            } else {
                Routes.startActivity(requireContext(),"/module_task/activity/CheckPracticalOperationTaskDetailsActivity",map)
            }
        }
        binding.recyclerView.adapter = adapter

        // One listener handles both pull-to-refresh and load-more.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun <T> onMessageEvent(t: T) {
        super.onMessageEvent(t)
        if (t is IMessageEvent<*>) {
            // 1006: a task correction has finished
            if (t.code == 1006) {
                refreshData()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }


    fun refreshData() {
        page = 0
        isLoadMore = false
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is advanced before the request is made.
        page += 1
        isLoadMore = true
        getData()
    }

    private fun getData() {
        // Null task or grade ids are sent as empty strings. The "2" argument is passed as is, and
        // the page size is 20.
        viewModel.getCorrectStudentTaskPage(taskId ?: "", gradeId ?: "", "2", page, 20)
            .observe(viewLifecycleOwner) {
                // showList receives the loading manager, the refresh layout, the response and
                // isLoadMore.
                adapter.showList(requireContext(), mLoadingManager, binding.refreshLayout, it, isLoadMore)
                // A failed load-more rolls the page back. For example, page goes from 2 to 3, the
                // request fails, and page returns to 2, so the next load-more asks for page 3
                // again.
                if (isLoadMore && it.code != "0") page -= 1
                if (it.code == "0") {
                    (activity as CheckTaskStudentListActivity?)?.updateStateNum(it.data?.extData)
                }
            }
    }
}
