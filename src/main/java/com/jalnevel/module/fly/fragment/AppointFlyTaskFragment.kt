/*
 * Shows a pull-to-refresh list of the student's subject tasks, loaded through
 * AppointmentViewModel, and opens FlySourceChapterSelectActivity for a tapped task. onStateCreate
 * calls init, which attaches the refresh listener, sets up the adapter and makes the first
 * request. Later reloads come from pull-down or the error view's retry, and both call
 * getStudentTaskListHasSubject. Replies either replace the list or empty it and show an empty or
 * error view. The host activity's mFrom, mUavEntity, mAppointEntity and mClassEntity are forwarded
 * on each tap.
 */
package com.jalnevel.module.fly.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.EnumAppointmentType
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.student.FlySourceChapterSelectActivity
import com.jalnevel.module.fly.activity.student.FlySourceSelectActivity
import com.jalnevel.module.fly.adapter.FlyTaskAdapter
import com.jalnevel.module.fly.bean.FlyTaskEntity
import com.jalnevel.module.fly.databinding.FragmentAppointmentTypeForTaskBinding
import com.jalnevel.module.fly.viewmodel.AppointmentViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment

class AppointFlyTaskFragment : BaseBindingFragment<FragmentAppointmentTypeForTaskBinding>(), OnRefreshListener {
    private lateinit var mAdapterTask : FlyTaskAdapter
    private val viewModel by lazy {
        ViewModelProvider(this).get(AppointmentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        // Binding setup and the first load happen here rather than in onCreate, which only touches
        // arguments.
        init(false)
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        binding.refreshLayout.setOnRefreshListener(this)
        // Load-more is switched off, because the task list arrives in one response.
        binding.refreshLayout.setEnableLoadMore(false)
        initAdapter()
        getStudentTaskListHasSubject()
    }

    private fun initAdapter() {
        val context = requireContext()
        mAdapterTask = FlyTaskAdapter(context)
        binding.recyclerTask.layoutManager = LinearLayoutManager(context)
        binding.recyclerTask.adapter = mAdapterTask

        // Sends the TASK type code with taskRecordId, not a course id, so the chapter screen
        // receives a task record. Every cast needs the host to be a FlySourceSelectActivity.
        mAdapterTask.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.data[position] as FlyTaskEntity

            FlySourceChapterSelectActivity.toActivity(
                requireContext(),
                EnumAppointmentType.TASK.code,
                (activity as FlySourceSelectActivity).mFrom,
                entity.taskRecordId,
                (activity as FlySourceSelectActivity).mUavEntity,
                (activity as FlySourceSelectActivity).mAppointEntity,
                (activity as FlySourceSelectActivity).mClassEntity
            )
        }

    }

    override fun initListener() {
        super.initListener()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    //学生任课作业学习列表
    fun getStudentTaskListHasSubject(){
        viewModel.getStudentTaskListHasSubject().observe(this) { result ->

            binding.refreshLayout.finishRefresh()

            // A "0" code is success. Anything else shows msg as a toast, or "" when it is null,
            // and then an error view whose retry reruns this request.
            if(result.code == "0"){
                val list = result.data as MutableList<FlyTaskEntity>
                if(list.isNotEmpty()){
                    mAdapterTask.setNewInstance(list)
                }else{
                    // Dropping the previous data first makes the no-task empty view replace the
                    // old rows instead of sitting beside them.
                    mAdapterTask.setNewInstance(null)
                    mAdapterTask.setEmptyView(ViewUtils.emptyDataView(R.string.title_no_task_about_fly_practice,requireContext()))
                }
            }else{
                ToastUtil.showToast(context,result.msg?:"")
                mAdapterTask.setNewInstance(null)
                mAdapterTask.setEmptyView(ViewUtils.serverErrorView(requireContext()) {
                    getStudentTaskListHasSubject()
                })
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getStudentTaskListHasSubject()
    }

    companion object {
        @JvmStatic
        fun newInstance(): AppointFlyTaskFragment {
            val fragment = AppointFlyTaskFragment()
            // An empty Bundle is set, so onCreate's arguments?.apply block runs with nothing to
            // read.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
