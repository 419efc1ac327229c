/*
 * Shows a paged list of student task records for one task and grade, reading taskId, gradeId and
 * type from the host CheckTaskStudentListActivity, so it only works inside that activity. init
 * sets up the loading/retry view and the list, then makes the first fetch. Pull-to-refresh, retry
 * taps and events with code 1006 all go through refreshData, while load-more goes through
 * onLoadMore. Both set the shared page and isLoadMore fields before calling getData. getData hands
 * each result to showList and, on success, pushes extData to the activity.
 */
package com.jalnevel.module.task.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.TaskStateStudentChildBean
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.activity.CheckTaskStudentListActivity
import com.jalnevel.module.task.adapter.WaitCheckListAdapter
import com.jalnevel.module.task.databinding.CheckFragmentBinding
import com.jalnevel.module.task.viewModel.CheckTaskViewModel
import org.json.JSONException

class WaitCheckFragment: BaseBindingFragment<CheckFragmentBinding>(), OnRefreshLoadMoreListener{
    private val viewModel by lazy {
        ViewModelProvider(this).get(CheckTaskViewModel::class.java)
    }
    private lateinit var adapter: WaitCheckListAdapter
    private var taskId: String? = null
    private var gradeId: String? =null
    /**
     * The click handler checks only for 0; any other value opens the practical screen.
     */
    private var type: Int = 0 //0-理论，1-实操
    /**
     * Starts at 0 and is reset to 0 by refreshData. onLoadMore raises it before the request, and
     * getData lowers it again when a load-more fails.
     */
    private var page: Int = 0
    /**
     * Tells showList whether to append the result or replace the list, so it must be set before
     * each getData call.
     */
    private var isLoadMore: Boolean = false
    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    private lateinit var mLoadingManager: LoadingAndRetryManager
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // These are hard casts, so a different host activity throws a ClassCastException here.
        taskId = (activity as CheckTaskStudentListActivity).taskId
        gradeId = (activity as CheckTaskStudentListActivity).gradeId
        type = (activity as CheckTaskStudentListActivity).type
        mLoadingManager = LoadingAndRetryManager(
            binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    // A retry always restarts from page 0 rather than repeating the failed page.
                    retryView.setOnClickListener { refreshData() }
                }
            })
        mLoadingManager.showLoading()
        initRecycler()
        getData()
    }

    private fun initRecycler(){
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.itemAnimator = null
        // Each row click passes the clicked bean's studentName and id as route extras.
        adapter = WaitCheckListAdapter(requireContext()){ spaceId: TaskStateStudentChildBean,position,taskId_,type_ ->
            val bundle = hashMapOf<String, Any?>()
            bundle["studentName"] = spaceId.studentName
            bundle["taskRecordId"] = spaceId.id
            if (type == 0){
                Routes.startActivity(
                    requireContext(),
                    "/module_task/activity/CheckTheoryTaskActivity",
                    bundle)
            }else{
                Routes.startActivity(
                    requireContext(),
                    "/module_task/activity/CheckPracticalOperationTaskActivity",
                    bundle)
            }
        }
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    @Throws(JSONException::class)
    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Only IMessageEvent instances carrying code 1006 reload the list; other events are left
        // to the base class.
        if (event is IMessageEvent<*> && event.code == 1006){
            refreshData()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) =
        refreshData()

    fun refreshData(){
        page = 0
        isLoadMore = false
        getData()
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        isLoadMore = true
        getData()
    }

    private fun getData(){
        // Null ids are sent as empty strings, with a fixed "1" argument and a page size of 20.
        viewModel.getCorrectStudentTaskPage(taskId?:"",gradeId?:"","1",page,20).observe(viewLifecycleOwner){
            showList(adapter,requireContext(),mLoadingManager, binding.refreshLayout,it,isLoadMore)
            // Example: page is 1, onLoadMore raises it to 2, and the response code is not "0";
            // page drops back to 1, so the next load-more asks for page 2 again.
            if (isLoadMore && it.code != "0") page--
            if (it.code == "0"){
                (activity as? CheckTaskStudentListActivity)?.updateStateNum(it.data?.extData)
            }
        }
    }
}
