/*
 * Shows the current student's field tasks that contain this page's subject and lets the user
 * switch to one of them. The list loads as soon as the page state is created. Tapping a task asks
 * for confirmation, then fetches that task's topics and keeps only those for this subject. With
 * exactly one match it posts a subject-and-chapter switch event and closes the hosting activity.
 * With several matches it opens StudentSubjectTaskFragment so the user can pick one.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.FlyTaskAdapter2
import com.jalnevel.module.fly.bean.FlyTaskEntity
import com.jalnevel.module.fly.databinding.FragmentTrainTaskListBinding
import com.jalnevel.module.fly.fragment.student.StudentSubjectTaskFragment
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * The subject given to the constructor is kept in the arguments, so a page that the system
 * recreates looks up the same subject's tasks and topics.
 */
class TrainTaskListFragment() : BaseRightFragment<FragmentTrainTaskListBinding>() {
    constructor(subjectData: SubjectContentEntity) : this() {
        arguments = Bundle().apply { putParcelable(TrainContentFragment.SUBJECT_DATA, subjectData) }
    }

    /**
     * Read from the arguments on every access; requireArguments throws if no arguments were set,
     * and !! throws if the subject key is absent.
     */
    val subjectData: SubjectContentEntity get() = requireArguments().getParcelable<SubjectContentEntity>(TrainContentFragment.SUBJECT_DATA)!!

    companion object {
        const val SUBJECT_ID = "subjectId" // 试题id
    }

    /**
     * Created on first use and scoped to this fragment through ViewModelProvider, so it outlives
     * configuration changes while the fragment exists.
     */
    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this)[MonitorViewModel::class.java]
    }

    /**
     * Assigned only in initRecycler; the list and topic callbacks read it, so it must be set
     * before any request result arrives.
     */
    private lateinit var mAdapterTask: FlyTaskAdapter2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onStateCreate() {
        super.onStateCreate()
        // init runs before the request because the result callback fills mAdapterTask.
        init()
        getStudentTaskListHasSubject()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initRecycler()
    }

    override fun initListener() {
        super.initListener()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Removing the animator means replacing or clearing the list does not play change
        // animations.
        binding.recyclerView.itemAnimator = null
        mAdapterTask = FlyTaskAdapter2(requireContext())
        binding.recyclerView.adapter = mAdapterTask
        // The item is read from the adapter's current data at click time. The topic request only
        // runs when the dialog reports confirmation.
        mAdapterTask.setOnItemClickListener { _, _, position ->
            val taskData = mAdapterTask.data[position]
            CommonDialog.show(
                requireContext(),
                getString(R.string.title_sure_to_switch_task),
                false
            ) { sure ->
                if (sure) getTaskTopicHasSubject(taskData)
            }
        }
    }

    //外场任务列表  内含 当前试题 基本信息
    private fun getStudentTaskListHasSubject() {
        // The request is keyed by the student id, which may be null when no student is returned,
        // and by this page's subject id.
        viewModel
            .getStudentTaskListHasSubject(getStudent()?.id, subjectData.id)
            .observe(this) { result ->
                if (result.code == "0") {
                    val taskSubjectList = result.data
                    if (taskSubjectList!!.isNotEmpty()) {
                        // setNewInstance replaces the whole list with a mutable copy of the
                        // result.
                        mAdapterTask.setNewInstance(taskSubjectList.toMutableList())
                    }else {
                        // Existing rows are cleared only when there are any, and then the empty
                        // view is shown.
                        if (mAdapterTask.data.isNotEmpty()) {
                            mAdapterTask.setList(mutableListOf())
                        }
                        mAdapterTask.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, requireContext()))
                    }
                } else {
                    ToastUtil.showToast(requireContext(), result.msg ?: "")
                }
            }
    }


    /**
     * 获取任务指定试题
     * @param taskData FlyTaskEntity
     */
    private fun getTaskTopicHasSubject(taskData: FlyTaskEntity) {
        // The loading dialog is dismissed in the observer on every response, whether it succeeds
        // or fails.
        LoadDialog.show(requireContext())
        viewModel
            .getTaskTopicHasSubject(taskData.taskRecordId)
            .observe(this) {
                LoadDialog.dismiss(requireContext())
                if (it.code == "0") {
                    val taskSubjectList = it.data
                    // An empty topic list does nothing beyond dismissing the dialog: no toast and
                    // no navigation.
                    if (taskSubjectList!!.isNotEmpty()) {
                        // Only topics whose content id equals this page's subject id are kept. For
                        // example, if a task returns three topics and two match, navigation
                        // follows; if one matches, the switch is made directly.
                        val subjectList = taskSubjectList.filter { subject ->
                            subject.content.id == subjectData.id
                        }
                        if (subjectList.isNotEmpty()) {
                            if (subjectList.size == 1) {
                                // Combines this page's subject with the matched topic's record,
                                // answer, course and task fields, marked with the TASK source
                                // type.
                                val subjectChapterData = SubjectChapterEntity().apply {
                                    content = subjectData
                                    flyContentSourceType = EnumFlyContentSourceType.TASK.code
                                    taskRecordId = subjectList[0].taskRecordId
                                    answerId = subjectList[0].id
                                    courseId = subjectList[0].courseId
                                    courseItemId = subjectList[0].courseItemId
                                    taskName = subjectList[0].taskName
                                }
                                // The event is posted before the activity is finished, so
                                // listeners receive the new subject and chapter as this screen
                                // closes.
                                IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_SUBJECT_AND_CHAPTER, subjectChapterData))
                                (requireContext() as Activity).finish()
                            } else {
                                // The task record id and subject id are passed in the bundle so
                                // the next page can list this task's topics for this subject.
                                val bundle = Bundle().apply {
                                    putString("taskRecordId", taskData.taskRecordId)
                                    putString(SUBJECT_ID, subjectData.id)
                                }
                                FragmentController.navigate(R.id.frameContent, StudentSubjectTaskFragment::class.java, bundle)
                                ToastUtil.showToast(getString(R.string.title_pls_select_task_topic))
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.title_no_match_subject_in_task))
                        }
                    }
                } else {
                    ToastUtil.showToast(requireContext(), it.msg ?: "")
                }
            }
    }

}
