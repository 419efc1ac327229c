/*
 * Shows the students booked for an exam task, lets the user pick one and hands that choice back
 * through the event bus before closing the host activity. newInstance stores the task bean in the
 * arguments, and onCreate reads it back. onStateCreate builds the list and then loads it through
 * MonitorViewModel. Pull-to-refresh and the error view's retry both run the same load. Tapping the
 * current student, or a row whose status is not 2, only shows a toast.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.TaskDetailsBean
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.TaskAppointmentStudentAdapter
import com.jalnevel.module.fly.bean.TaskAppointmentStudentEntity
import com.jalnevel.module.fly.databinding.FragmentRecentBringFlyBinding
import com.jalnevel.module.fly.viewmodel.MonitorViewModel

/**
 * The fragment is its own refresh callback and registers itself on the refresh layout when the
 * list is set up.
 */
class ExamineeStudentAppointmentFragment : BaseRightFragment<FragmentRecentBringFlyBinding>(), OnRefreshListener {
    private lateinit var mAdapterRecentBringFly: TaskAppointmentStudentAdapter

    /**
     * Stays null if the fragment was created without arguments.
     */
    private var mTaskDetailsBean: TaskDetailsBean? = null

    companion object {
        const val DATA = "data"
        @JvmStatic
        fun newInstance(taskDetailsBean: TaskDetailsBean): ExamineeStudentAppointmentFragment {
            val fragment = ExamineeStudentAppointmentFragment()
            val bundle = Bundle()
            bundle.putParcelable(DATA, taskDetailsBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[MonitorViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mTaskDetailsBean = it.getParcelable(DATA)
        }
    }

    /**
     * init must run before the load, because the load's observer writes into the lateinit adapter,
     * and touching it before it is set throws.
     */
    override fun onStateCreate() {
        super.onStateCreate()
        init()
        getAppointmentExamStudentList()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initRecycler()
    }

    private fun initRecycler(){
        // 带飞学员列表
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshListener(this)
        // Only pull-to-refresh is enabled, since each load replaces the whole list.
        binding.refreshLayout.setEnableLoadMore(false)
        mAdapterRecentBringFly = TaskAppointmentStudentAdapter(requireContext(), 0).apply {
            binding.recyclerView.adapter = this@apply
        }
        // For example, a row with the current student's id shows a toast, a row with status 2 is
        // sent back, and a row with any other status asks for an unexamined student.
        mAdapterRecentBringFly.setOnItemClickListener { _, _, position ->
            val data = mAdapterRecentBringFly.data[position]
            //判断是否是当前学员
            if (data.studentId == getStudent()?.id) {
                ToastUtil.showToast(getString(R.string.title_bring_flying_student))
            } else {
                if (data.status == 2){
                    postStudent(data)
                }else{
                    ToastUtil.showToast(getString(R.string.title_pls_select_un_exam_student))
                }
            }
        }
    }

    fun getAppointmentExamStudentList() {
        viewModel.getAppointmentExamStudentList(getExamId())
            .observe(this@ExamineeStudentAppointmentFragment) { onData ->
                binding.refreshLayout.finishRefresh()
                when {
                    // Only code "0" counts as success; any other code shows the message and a
                    // retry view.
                    onData.code == "0" -> {
                        val studentList = onData.data as MutableList<TaskAppointmentStudentEntity>
                        if(studentList.isNotEmpty()){
                            mAdapterRecentBringFly.setNewInstance(studentList)
                        }else{
                            // The empty list is still set so that old rows are cleared before the
                            // empty view appears.
                            mAdapterRecentBringFly.setNewInstance(studentList)
                            mAdapterRecentBringFly.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data,requireContext()))
                        }

                    }
                    else -> {
                        // If msg is null, an empty toast is shown.
                        ToastUtil.showToast(requireContext(),onData.msg?:"")
                        mAdapterRecentBringFly.setEmptyView(ViewUtils.serverErrorView(requireContext()){
                            getAppointmentExamStudentList()
                        })
                    }
                }
            }
    }
    private fun postStudent(data: TaskAppointmentStudentEntity) {
        // Whatever listens for this event receives the chosen entity. The host context is cast to
        // Activity so the screen can close.
        IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_TASK_APPOINTMENT_STUDENT, data))
        (requireContext() as Activity).finish()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getAppointmentExamStudentList()
    }

}
