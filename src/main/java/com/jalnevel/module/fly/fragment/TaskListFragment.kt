/*
 * Shows one day's practice timetable for the current student and lets the user step the day
 * backward or forward, reloading the list each time. The shared Calendar `cal` holds the selected
 * day: the arrow buttons move it, and onRefreshData formats it and fetches that single day through
 * the view model. Confirming a row either posts a subject and chapter selection on the event bus,
 * or fetches the recent fly detail and then the monitor info and posts the merged record. In both
 * cases the host activity is then finished. init must build the loading manager and the adapter
 * before the first load, because the load callbacks use both.
 */
package com.jalnevel.module.fly.fragment

import com.jalnevel.module.common.bean.createTrainRecordDetail
import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.EnumAppointmentStatus
import com.jalnevel.module.common.bean.EnumAppointmentType
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.bean.createTrainRecordDetail
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.TaskListAdapter
import com.jalnevel.module.fly.bean.TimeTableBean
import com.jalnevel.module.fly.databinding.FragmentTaskListBinding
import com.jalnevel.module.fly.viewmodel.SubjectMenuViewModel
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 任务列表
 *
 */
class TaskListFragment : BaseRightFragment<FragmentTaskListBinding>(), OnRefreshListener {

    // 日历类对象
    private val cal = Calendar.getInstance()
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access, so
     * every request below goes through the same instance.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(SubjectMenuViewModel::class.java) }
    /**
     * Built in initRecycler, which init runs before its first onRefreshData, so load results
     * always find an adapter.
     */
    private lateinit var taskAdapterTask: TaskListAdapter
    /**
     * Wraps the recycler view and swaps in loading, content, empty or retry views; clicking the
     * retry view reloads the currently selected day.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private var studentId: String? = null

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    onRefreshData()
                }
            }
        })
        // The loading view stays up until the first timetable result replaces it with content,
        // empty or retry.
        mLoadingManager.showLoading()
        // Every init resets the selected day to the time from TimeUtils, so arrow moves made
        // earlier are not kept.
        cal.time = Date(TimeUtils.getCurrentTime())
        val arguments = arguments
        studentId = arguments?.get("studentId").toString()
        initRecycler()
        onRefreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.backTv.setOnClickListener(this)
        binding.firstTv.setOnClickListener(this)
        binding.lastTv.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
    }

    /**
     * The previous and next buttons shift `cal` by one day, and Calendar rolls across month and
     * year ends, so the first of a month minus one day becomes the last day of the previous month.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.backTv) {
            FragmentController.popBackStack()
        } else if (v == binding.firstTv) {
            // 选择上一个日期
            cal.add(Calendar.DAY_OF_MONTH, -1)
            // This progress bar is hidden again in the timetable observer, whichever result
            // arrives.
            binding.progressbar.visible()
            onRefreshData()
        } else if (v == binding.lastTv) {
            // 选择下一个日期
            cal.add(Calendar.DAY_OF_MONTH, 1)
            binding.progressbar.visible()
            onRefreshData()
        }
    }

    private fun onRefreshData() {
        // A new formatter is built on each call, and the full yyyy-MM-dd string is what gets sent
        // to the server.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val date = format.format(cal.time)
        // The label drops everything up to the first dash, so a value in the form yyyy-MM-dd is
        // shown as MM-dd.
        binding.dateTv.text = date.substring(date.indexOf("-") + 1, date.length)
        // The same date is passed as both start and end, which limits the query to one day.
        getStudentCourseTableData(date)
    }

    private fun initRecycler() {
        // Only the clicked bean is used; each click asks for confirmation first and acts only when
        // the dialog returns true.
        taskAdapterTask = TaskListAdapter(requireContext()) { bean, _, _, _ ->
            CommonDialog.show(
                requireContext(), getString(R.string.title_sure_to_start_this_table), false
            ) { isOk ->
                if (isOk) {
                    // Type 0 builds a COURSE-sourced chapter from practiceCourseVo, type 2 builds
                    // a TASK-sourced chapter from practiceTaskVo, and type 1 goes through the
                    // appointment checks; any other type does nothing after confirmation.
                    when (bean.type) {
                        0 -> {
                            val subjectChapterEntity = SubjectChapterEntity().apply {
                                content = bean.subjectContent!!
                                flyContentSourceType = EnumFlyContentSourceType.COURSE.code
                                courseId = bean.practiceCourseVo!!.courseId
                                courseItemId = bean.practiceCourseVo!!.courseItemId
                            }
                            IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_SUBJECT_AND_CHAPTER, subjectChapterEntity))
                            // 关闭页面
                            (requireContext() as Activity).finish()
                        }
                        1 -> {
                            // Only appointments that are waiting or underway continue to the
                            // server; for any other status, the toast names the description of the
                            // enum entry whose code matches, and nothing is shown if no entry
                            // matches.
                            if (bean.statusCode == EnumAppointmentStatus.STATUS_WAIT_PRACTICE.code
                                || bean.statusCode == EnumAppointmentStatus.STATUS_UNDERWAY.code
                            ) {
                                getRecentFlyDetail(bean)
                            } else {
                                EnumAppointmentStatus.values().forEach { enum ->
                                    if (bean.statusCode == enum.code) {
                                        ToastUtil.showToast(
                                            getString(R.string.title_appointment_is_cancel_can_not_fly, getString(enum.desc))
                                        )
                                    }
                                }
                            }
                        }
                        2 -> {
                            val subjectChapterEntity = SubjectChapterEntity().apply {
                                content = bean.subjectContent!!
                                flyContentSourceType = EnumFlyContentSourceType.TASK.code
                                taskRecordId = bean.practiceTaskVo!!.taskRecordId
                                answerId = bean.practiceTaskVo!!.answerId
                                courseId = bean.practiceTaskVo!!.courseId
                                courseItemId = bean.practiceTaskVo!!.courseItemId
                            }
                            IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_SUBJECT_AND_CHAPTER, subjectChapterEntity))
                            // 关闭页面
                            (requireContext() as Activity).finish()
                        }
                    }
                }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = taskAdapterTask
    }

    private fun getStudentCourseTableData(date: String) {
        // The student id comes from getStudent(), falling back to an empty string when there is no
        // student.
        viewModel.timeTablePracticeStudent(getStudent()?.id ?: "", date, date).observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            binding.progressbar.gone()
            // The code "0" is treated as success here and in both calls below.
            if (result.code == "0") {
                val data = result.data as MutableList<TimeTableBean>?
                if (MyTextUtil.isValidate(data)) {
                    taskAdapterTask.setNewInstance(data!!)
                    mLoadingManager.showContent()
                } else {
                    // The list is cleared so rows from the previously shown day don't remain under
                    // the empty view.
                    taskAdapterTask.setNewInstance(mutableListOf())
                    mLoadingManager.showEmpty()
                }
            } else {
                // On failure the adapter keeps its old rows, but the retry view covers them.
                mLoadingManager.showRetry()
                ToastUtil.showToast(requireContext(), result.msg ?: "")
            }
        }
    }

    // 获取最近飞行信息
    fun getRecentFlyDetail(bean: TimeTableBean) {
        // The dialog is dismissed at the start of the observer for both success and failure.
        LoadDialog.show(requireContext())
        viewModel.getRecentFlyDetail(bean.trainRecordId!!).observe(this) { result ->
            LoadDialog.dismiss(requireContext())
            if (result.code == "0") {
                val trainRecordDetailEntity = result.data as TrainRecordDetailEntity
                // Chains into the monitor request with the same trainRecordId and carries the
                // fetched detail along.
                getMonitorInfo(bean.trainRecordId!!, trainRecordDetailEntity, bean)
            } else {
                ToastUtil.showToast(requireContext(), result.msg ?: "")
            }
        }
    }

    private fun getMonitorInfo(id: String, detailEntity: TrainRecordDetailEntity, bean: TimeTableBean) {
        viewModel.getMonitorInfo(id).observe(this) { result ->
            if (result.code == "0") {
                val data = result.data
                if (data != null) {
                    // Merges the monitor data with the fly detail; the last subject and chapter
                    // are then filled in from the clicked row.
                    val trainRecordDetail = createTrainRecordDetail(data, detailEntity)
                    trainRecordDetail.lastSubject = bean.subjectContent
                    val chapter = SubjectChapterEntity()
                    // When appointmentType is neither course nor task, the chapter keeps its
                    // defaults and the record's source type is not set.
                    if (bean.appointmentType == EnumAppointmentType.COURSE.code) {
                        trainRecordDetail.flyContentSourceType = EnumFlyContentSourceType.COURSE.code
                        chapter.courseId = bean.practiceCourseVo?.courseId ?: ""
                        chapter.courseItemId = bean.practiceCourseVo?.courseItemId ?: ""
                        chapter.flyContentSourceType = EnumFlyContentSourceType.COURSE.code
                    } else if (bean.appointmentType == EnumAppointmentType.TASK.code) {
                        trainRecordDetail.flyContentSourceType = EnumFlyContentSourceType.TASK.code
                        chapter.courseId = bean.practiceTaskVo?.courseId ?: ""
                        chapter.courseItemId = bean.practiceTaskVo?.courseItemId ?: ""
                        chapter.taskRecordId = bean.practiceTaskVo?.taskRecordId ?: ""
                        chapter.answerId = bean.practiceTaskVo?.answerId ?: ""
                        chapter.flyContentSourceType = EnumFlyContentSourceType.TASK.code
                    }
                    trainRecordDetail.lastChapter = chapter
                    // When monitor data is null, the unmerged detail from the earlier request is
                    // posted instead under the same event code.
                    IEventBus.post(EventMsg(65, trainRecordDetail))
                } else {
                    IEventBus.post(EventMsg(65, detailEntity))
                }
                (requireContext() as Activity).finish()
            } else {
                // On failure the page stays open so the user can pick again.
                ToastUtil.showToast(requireContext(), result.msg ?: "")
            }
        }
    }

    /**
     * Pull-to-refresh reloads the day already selected and leaves `cal` unchanged.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }
}
