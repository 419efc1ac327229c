/*
 * Shows a student's task list in a pull-to-refresh RecyclerView, with a loading, empty and retry
 * state wrapped around it. At startup the loading view is shown, the day cursor is set to the
 * current time, the adapter is built and the first load starts. Pull-to-refresh, the retry view
 * and the previous-day and next-day buttons all go through onRefreshData, which updates the day
 * label and re-requests the list. Tapping a task opens a detail screen. A second chain fetches a
 * flight record and then its monitor info, merges the two, posts the result as an event and closes
 * the host Activity.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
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
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.FlyTaskAdapter2
import com.jalnevel.module.fly.bean.FlyTaskEntity
import com.jalnevel.module.fly.bean.TimeTableBean
import com.jalnevel.module.fly.databinding.FragmentTaskListBinding
import com.jalnevel.module.fly.fragment.student.StudentSubjectTaskFragment
import com.jalnevel.module.fly.viewmodel.SubjectMenuViewModel
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.view.LoadDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TaskListFragment2 : BaseRightFragment<FragmentTaskListBinding>(), OnRefreshListener {

    /**
     * Built in initRecycler and refilled or cleared by each list result.
     */
    private lateinit var taskAdapterTask: FlyTaskAdapter2
    /**
     * Wraps the RecyclerView, so showLoading, showContent, showEmpty and showRetry swap what takes
     * the list's place.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private val viewModel: SubjectMenuViewModel by lazy {
        ViewModelProvider(this).get(SubjectMenuViewModel::class.java)
    }
    private var studentId: String? = null

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // This must be created before onRefreshData runs, because the list callback calls
        // showContent, showEmpty or showRetry on it.
        mLoadingManager =
            LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        onRefreshData()
                    }
                }
            })
        mLoadingManager.showLoading()

        binding.backTv.gone()
        binding.layoutDate.gone()
        // This resets the day cursor to now on each init, so day stepping always starts from the
        // current day.
        cal.time = Date(TimeUtils.getCurrentTime())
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

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.backTv -> {
                FragmentController.popBackStack()
            }
            binding.firstTv -> {
                // Calendar.add rolls across month and year bounds, so stepping back from the first
                // of a month lands on the last day of the previous month.
                cal.add(Calendar.DATE, -1)
                binding.progressbar.visible()
                onRefreshData()
            }
            binding.lastTv -> {
                cal.add(Calendar.DATE, 1)
                binding.progressbar.visible()
                onRefreshData()
            }
        }
    }

    /**
     * This is set when the fragment is constructed, so it already exists when init and onClick use
     * it, even though it is declared below them.
     */
    private val cal = Calendar.getInstance()
    private fun onRefreshData() {
        // Locale.CHINA fixes the digits and separators, so the substring below can rely on the
        // first dash.
        val d: String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cal.time)
        // Everything up to and including the first dash is dropped, so a day in month 3 on day 7
        // is shown as "03-07".
        binding.dateTv.text = d.substring(d.indexOf("-") + 1, d.length)
        getStudentTaskListHasSubject()
    }

    private fun initRecycler() {
        taskAdapterTask = FlyTaskAdapter2(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = taskAdapterTask
        taskAdapterTask.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as FlyTaskEntity
            val args = Bundle()
            args.putString("taskRecordId", bean.taskRecordId)
            FragmentController.navigate(
                R.id.frameContent,
                StudentSubjectTaskFragment::class.java,
                args
            )
        }
    }

    /**
     * 课程
     */
    private fun getStudentTaskListHasSubject() {
        // The request uses the id from getStudent(), not the studentId read from the arguments,
        // and sends null as its second value.
        val student = getStudent()
        viewModel.getStudentTaskListHasSubject(student?.id, null)
            .observe(this, {
                // The refresh spinner is stopped on every result, success or failure.
                binding.refreshLayout.finishRefresh()
                if (it.code == "0") {
                    // On code "0", data is asserted non-null and cast to a list of FlyTaskEntity.
                    val lists = it.data!! as MutableList<FlyTaskEntity>
                    if (lists.isNotEmpty()) {
                        taskAdapterTask.setNewInstance(lists)
                        mLoadingManager.showContent()
                    } else {
                        // Old rows are cleared only when some are shown, so stale tasks do not
                        // stay under the empty view.
                        if (taskAdapterTask.data.isNotEmpty()) {
                            taskAdapterTask.setList(mutableListOf())
                        }
                        taskAdapterTask.setEmptyView(
                            ViewUtils.emptyDataView(
                                com.jalnevel.module.common.R.string.no_data,
                                context = requireContext()
                            )
                        )
                        mLoadingManager.showEmpty()
                    }
                } else {
                    // On failure a toast is shown and the retry view replaces the list.
                    ToastUtil.showToast(requireContext(), it.msg ?: "")
                    mLoadingManager.showRetry()
                }
            })
    }

    private fun getRecentFlyDetail(bean: TimeTableBean) {
        LoadDialog.show(requireContext())
        // The record id is asserted non-null, both here and again when it is handed to
        // getMonitorInfo.
        viewModel.getRecentFlyDetail(bean.trainRecordId!!).observe(this) {
            // The dialog is dismissed before the code is checked, so it closes on failure too.
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                getMonitorInfo(bean.trainRecordId!!, it.data!!, bean)
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    private fun getMonitorInfo(
        trainRecordId: String,
        detail: TrainRecordDetailEntity,
        bean: TimeTableBean
    ) {
        viewModel.getMonitorInfo(trainRecordId).observe(this) {
            if (it.code == "0") {
                if (it.data != null) {
                    // Monitor data and the flight detail are merged into one entity, which then
                    // gets the last subject and chapter.
                    var entity = createTrainRecordDetail(it.data!!, detail)
                    entity.lastSubject = bean.subjectContent
                    val last = SubjectChapterEntity()
                    // Only COURSE and TASK fill the chapter. Any other appointment type leaves it
                    // as a bare SubjectChapterEntity and leaves the entity's source type as
                    // createTrainRecordDetail set it.
                    if (bean.appointmentType == EnumAppointmentType.COURSE.code) {
                        entity.flyContentSourceType = EnumAppointmentType.COURSE.code
                        last.courseId = bean.practiceCourseVo?.courseId ?: ""
                        last.courseItemId = bean.practiceCourseVo?.courseItemId ?: ""
                        last.flyContentSourceType = EnumFlyContentSourceType.COURSE.code
                    } else if (bean.appointmentType == EnumAppointmentType.TASK.code) {
                        entity.flyContentSourceType = EnumAppointmentType.TASK.code
                        last.courseId = bean.practiceTaskVo?.courseId ?: ""
                        last.courseItemId = bean.practiceTaskVo?.courseItemId ?: ""
                        // Only TASK appointments carry taskRecordId and answerId, and a missing
                        // value becomes an empty string.
                        last.taskRecordId = bean.practiceTaskVo?.taskRecordId ?: ""
                        last.answerId = bean.practiceTaskVo?.answerId ?: ""
                        last.flyContentSourceType = EnumFlyContentSourceType.TASK.code
                    }
                    entity.lastChapter = last
                    IEventBus.post(EventMsg(65, entity))
                } else {
                    // With no monitor data, the unmerged flight detail is posted under the same
                    // event code 65.
                    IEventBus.post(EventMsg(65, detail))
                }
                (requireContext() as Activity).finish()
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    /**
     * Pull-to-refresh reloads the day the cursor is on without moving it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

}
