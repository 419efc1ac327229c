/*
 * Lists the students booked for one task and question in a pull-to-refresh list, and lets the user
 * pick one to switch to. The task and question ids are read from the arguments in onCreate, and an
 * event of type POST_TASK_ID_QUESTION_ID can replace either id later. onStateCreate builds the
 * list and then sends the first request; pull-to-refresh and the error view's retry send the same
 * request again. Picking a student other than the current one posts
 * SWITCH_MONITOR_TASK_APPOINTMENT_STUDENT with that item and finishes the host activity.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.TaskAppointmentStudentAdapter
import com.jalnevel.module.fly.bean.MonitorTaskAndQuestionEntity
import com.jalnevel.module.fly.bean.TaskAppointmentStudentEntity
import com.jalnevel.module.fly.databinding.FragmentRecentBringFlyBinding
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskStudentAppointmentFragment : BaseRightFragment<FragmentRecentBringFlyBinding>(),
    OnRefreshListener {

    companion object {
        const val DATA = "data"
        const val SUBJECT = "subject"

        /**
         * 任务模式
         */
        @JvmStatic
        fun newInstance(taskId: String, questionId: String) = TaskStudentAppointmentFragment().apply {
            arguments = Bundle().apply {
                putString("taskId", taskId)
                putString("questionId", questionId)
            }
        }
    }

    private var mQuestionId = ""
    private var mTaskId = ""

    /**
     * Created in initRecycler, so init must run before any request result arrives, because the
     * observer writes to this adapter.
     */
    private lateinit var mAdapterRecentBringFly: TaskAppointmentStudentAdapter

    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this)[MonitorViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            mTaskId = getString("taskId").orEmpty()
            mQuestionId = getString("questionId").orEmpty()
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        // init comes before the request so that the adapter exists when the observer fills it.
        init()
        getAppointmentTaskStudentList()
    }


    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initRecycler()
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshListener(this)
        // Only pull-to-refresh is enabled; the list has no load-more paging.
        binding.refreshLayout.setEnableLoadMore(false)
        mAdapterRecentBringFly = TaskAppointmentStudentAdapter(requireContext(), 1)
        binding.recyclerView.adapter = mAdapterRecentBringFly
        mAdapterRecentBringFly.setOnItemClickListener { _, _, position ->
            val item: TaskAppointmentStudentEntity = mAdapterRecentBringFly.data[position]
            val studentId = item.studentId
            // Picking the student who is already current only shows a toast; any other pick is
            // passed on by event and the screen closes.
            if (studentId == getStudent()?.id) {
                ToastUtil.showToast(getString(R.string.title_bring_flying_student))
            } else {
                IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_TASK_APPOINTMENT_STUDENT, item))
                (requireContext() as Activity).finish()
            }
        }
    }


    /**
     * 获取学生列表
     */
    fun getAppointmentTaskStudentList() {
        // Each call, whether first load, pull-to-refresh or retry, asks the view model again and
        // observes the result for this fragment's lifecycle.
        viewModel.getAppointmentTaskStudentList(mTaskId, mQuestionId)
            .observe(this) {
                // Runs before the code check, so the refresh header stops on both success and
                // failure.
                binding.refreshLayout.finishRefresh()
                // A code of "0" means success; any other code shows the server message instead.
                if (it.code == "0") {
                    // On success, data is assumed to be a list of TaskAppointmentStudentEntity.
                    @Suppress("UNCHECKED_CAST")
                    val list = it.data as MutableList<TaskAppointmentStudentEntity>
                    // An empty result also replaces the adapter's data, so the empty view shows.
                    if (list.isNotEmpty()) {
                        mAdapterRecentBringFly.setNewInstance(list)
                    } else {
                        mAdapterRecentBringFly.setNewInstance(list)
                        mAdapterRecentBringFly.setEmptyView(com.jalnevel.module.common.utils.ViewUtils.emptyDataView(
                            com.jalnevel.module.common.R.string.no_data, requireContext()))
                    }
                } else {
                    ToastUtil.showToast(requireContext(), it.msg.orEmpty())
                    // On failure the adapter's data is left unchanged, and a server-error view
                    // whose retry repeats this request becomes the empty view.
                    mAdapterRecentBringFly.setEmptyView(ViewUtils.serverErrorView(
                        requireContext(), onClickRetry = {
                            getAppointmentTaskStudentList()
                        }))
                }
            }
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     **/
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getAppointmentTaskStudentList()
    }


    /**
     * 获取任务模式 信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceiveEvent(event: EventMsg<*>) {
        // Events of any other type are ignored.
        if (event.type == EventMsg.POST_TASK_ID_QUESTION_ID) {
            (event.data as MonitorTaskAndQuestionEntity).let {
                // A blank id keeps the earlier value. For example, taskId "" with questionId "q1"
                // only changes mQuestionId. This handler does not reload the list; the new ids are
                // used on the next request.
                if (!it.taskId.isNullOrBlank()) {
                    mTaskId = it.taskId
                }
                if (!it.questionId.isNullOrBlank()) {
                    mQuestionId = it.questionId
                }
            }
        }
    }

}
