/*
 * Shows up to two of today's time-table entries and a course list for the student returned by
 * getStudent(); both lists come from one SubjectMenuViewModel request and reload on
 * pull-to-refresh. With no student, the task and course sections are hidden and refresh simply
 * stops. Confirming a time-table entry either posts a subject and chapter choice on IEventBus and
 * finishes the host Activity, or, for an appointment, fetches the recent flight detail and then
 * the monitor info before posting and finishing. Header links and course rows open other fragments
 * in the frameContent container through FragmentController.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.EnumAppointmentStatus
import com.jalnevel.module.common.bean.EnumAppointmentType
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.bean.createTrainRecordDetail
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.FlyCourseAdapter2
import com.jalnevel.module.fly.adapter.TaskListAdapter
import com.jalnevel.module.fly.bean.TimeTableBean
import com.jalnevel.module.fly.databinding.FragmentSubjectMenuBinding
import com.jalnevel.module.fly.viewmodel.SubjectMenuViewModel
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult

class SubjectMenuFragment : BaseRightFragment<FragmentSubjectMenuBinding>(), OnRefreshListener {

    companion object {
        const val STUDENT_DATA = "studentData"
    }

    /**
     * Created only in initRecycler, which runs only when a student exists; onRefresh checks for
     * the student too, so the adapters are never touched before they are set.
     */
    private lateinit var mAdapterTask: TaskListAdapter
    private lateinit var mAdapterCourse: FlyCourseAdapter2

    /**
     * The lazy ViewModelProvider lookup scopes the ViewModel to this fragment, so it is created on
     * first use rather than at construction.
     */
    private val viewModel: SubjectMenuViewModel by lazy {
        ViewModelProvider(this)[SubjectMenuViewModel::class.java]
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // The student decides the whole layout: with one, the titles are filled and the lists are
        // built and loaded; without one, both sections are hidden and nothing is requested.
        if (getStudent() != null) {
            binding.todayTaskTv.text = getString(com.jalnevel.module.fly.R.string.today_task2, getStudent()?.realName ?: "")
            binding.courseTv.text = getString(com.jalnevel.module.fly.R.string.title_practice_course2, getStudent()?.realName)

            initRecycler()
            getTaskAndCourseData()
        } else {
            hideCourseAndTableView()
        }
    }

    private fun hideCourseAndTableView() {
        binding.todayTaskTv.gone()
        binding.tvMoreTask.gone()
        binding.taskRecycler.gone()
        binding.courseTv.gone()
        binding.tvAllSubject.gone()
        binding.courseRecycler.gone()
    }

    /**
     * The subject tiles are registered here, but onClick below has no branch for them, so they
     * reach only super.onClick.
     */
    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.tvAopaSubject.setOnClickListener(this)
        binding.tvPolygonSubject.setOnClickListener(this)
        binding.tvFixWingSubject.setOnClickListener(this)
        binding.tvPoliceSubject.setOnClickListener(this)
        binding.tvMoreTask.setOnClickListener(this)
        binding.tvAllSubject.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.tvMoreTask) {
            FragmentController.navigate(R.id.frameContent, TaskListFragment::class.java)
        } else if (v == binding.tvAllSubject) {
            FragmentController.navigate(R.id.frameContent, SubjectMenuFragment2::class.java)
        }
    }

    private fun initRecycler() {
        // Of the four callback arguments only timeTable is used; the dialog passes flag = true
        // when the user confirms and false otherwise.
        mAdapterTask = TaskListAdapter(requireContext()) { timeTable, position, view, operation ->
            CommonDialog.show(requireContext(), getString(com.jalnevel.module.fly.R.string.title_sure_to_start_this_table), false) { flag ->
                if (flag) {
                    // Type 0 builds a COURSE chapter from practiceCourseVo and type 2 builds a
                    // TASK chapter from practiceTaskVo, while type 1 goes through the appointment
                    // status check; any other type does nothing after confirmation.
                    when (timeTable.type) {
                        0 -> {
                            val item = SubjectChapterEntity().apply {
                                // The !! calls require type 0 entries to carry subjectContent and
                                // practiceCourseVo; a null throws here before anything is posted.
                                content = timeTable.subjectContent!!
                                flyContentSourceType = EnumFlyContentSourceType.COURSE.code
                                courseId = timeTable.practiceCourseVo!!.courseId
                                courseItemId = timeTable.practiceCourseVo!!.courseItemId
                            }

                            // The event is posted before the Activity finishes, so the receiver
                            // gets the chosen chapter while leaving this screen.
                            IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_SUBJECT_AND_CHAPTER, item))
                            (requireContext() as Activity).finish()
                        }
                        1 -> {
                            // Only appointments that are waiting to be practised or already
                            // underway go on to fetch flight data.
                            if (timeTable.statusCode == EnumAppointmentStatus.STATUS_WAIT_PRACTICE.code ||
                                timeTable.statusCode == EnumAppointmentStatus.STATUS_UNDERWAY.code
                            ) {
                                getRecentFlyDetail(timeTable)
                            } else {
                                // Appointment is in another state: tell the user which one
                                EnumAppointmentStatus.values().toList().forEach { status ->
                                    if (timeTable.statusCode == status.code) {
                                        // One toast is shown for each status constant whose code
                                        // matches; if no code matches, the tap ends silently.
                                        ToastUtil.showToast(
                                            getString(
                                                R.string.title_appointment_is_cancel_can_not_fly,
                                                getString(status.desc)
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        2 -> {
                            val item = SubjectChapterEntity().apply {
                                content = timeTable.subjectContent!!
                                flyContentSourceType = EnumFlyContentSourceType.TASK.code
                                taskRecordId = timeTable.practiceTaskVo!!.taskRecordId
                                answerId = timeTable.practiceTaskVo!!.answerId
                                courseId = timeTable.practiceTaskVo!!.courseId
                                courseItemId = timeTable.practiceTaskVo!!.courseItemId
                            }

                            IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_SUBJECT_AND_CHAPTER, item))

                            // After the chapter event, a second event switches to task mode,
                            // naming the task with timeTable.content.
                            IEventBus.post(EventMsg(EventMsg.SWITCH_TO_TASK_MODE, TaskParentBean().apply { name = timeTable.content }))

                            (requireContext() as Activity).finish()
                        }
                    }
                }
            }
        }
        binding.taskRecycler.layoutManager = LinearLayoutManager(context)
        binding.taskRecycler.adapter = mAdapterTask

        mAdapterCourse = FlyCourseAdapter2(requireContext())
        binding.courseRecycler.layoutManager = LinearLayoutManager(context)
        binding.courseRecycler.adapter = mAdapterCourse

        // The tapped CourseEntity id goes into the bundle under "courseId" for
        // CourseSubjectFragment to read.
        mAdapterCourse.setOnItemClickListener { adapter, _, position ->
            val course = adapter.data[position] as CourseEntity
            val bundle = Bundle()
            bundle.putString("courseId", course.id)
            FragmentController.navigate(R.id.frameContent, CourseSubjectFragment::class.java, bundle)
        }
    }

    /**
     * Without a student the adapters were never created, so refresh is ended at once instead of
     * loading.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (getStudent() != null) {
            getTaskAndCourseData()
        } else {
            binding.refreshLayout.finishRefresh()
        }
    }

    private fun getTaskAndCourseData() {
        // The request is keyed to the current day as a "yyyy-MM-dd" string built from
        // TimeUtils.getCurrentTime().
        val today = timestampToString(
            TimeUtils.getCurrentTime(), "yyyy-MM-dd"
        )
        // The result map holds the course list under "t1" and the time-table list under "t2"; the
        // refresh spinner stops first, whatever either result code is.
        viewModel.getTaskAndCourseData(getStudent()?.id ?: "", today)
            .observe(this) { map ->
                binding.refreshLayout.finishRefresh()
                var result = map["t1"] as HttpResult<*>
                // A code other than "0" leaves the course list as it was, with no empty view or
                // toast.
                if(result.code == "0"){
                    val allCourseList = result.data as MutableList<CourseEntity>
                    // A non-empty course list hides tvAllSubject with invisible, which keeps its
                    // space in the layout; an empty list shows it, clears the adapter and sets an
                    // empty view.
                    if(allCourseList.isNotEmpty()){
                        val temp = allCourseList.toMutableList()
                        binding.tvAllSubject.invisible()
                      mAdapterCourse.setNewInstance(allCourseList)
                    }else{
                        binding.tvAllSubject.visible()
                        mAdapterCourse.setNewInstance(ArrayList())
                        mAdapterCourse.setEmptyView(
                            ViewUtils.emptyDataView(
                                R.string.title_no_course_about_bring_fly, requireContext()
                            )
                        )
                    }
                }
                result = map["t2"] as HttpResult<*>
                // As with courses, a time-table result with a code other than "0" leaves the task
                // list unchanged.
                if (result.code == "0") {
                    var entityList = result.data as MutableList<TimeTableBean>
                    if (entityList.isNotEmpty()) {
                        // Only the first two entries are kept: five entries become subList(0, 2),
                        // indices 0 and 1, and toMutableList copies them so the adapter does not
                        // hold a view onto the server list.
                        if (entityList.size > 2) {
                            entityList = entityList.subList(0, 2).toMutableList()
                        }
                        mAdapterTask.setNewInstance(entityList)
                    }else{
                        mAdapterTask.setNewInstance(ArrayList())
                        mAdapterTask.setEmptyView(
                            ViewUtils.emptyDataView(
                                R.string.title_no_today_task, requireContext()
                            )
                        )
                    }
                }
            }
    }

    // 获取最近一次飞行信息
    internal fun getRecentFlyDetail(bean: TimeTableBean) {
        // The loading dialog is dismissed on any result, success or failure, before the code is
        // checked.
        LoadDialog.show(requireContext())
        viewModel.getRecentFlyDetail(bean.trainRecordId ?: "").observe(this) { result ->
            LoadDialog.dismiss(requireContext())
            if (result.code == "0") {
                // A successful result must carry data, since !! throws otherwise; the same
                // trainRecordId is then used to fetch the monitor info.
                getMonitorInfo(bean.trainRecordId ?: "", result.data!!, bean)
            } else {
                ToastUtil.showToast(requireContext(), result.msg ?: "")
            }
        }
    }

    // 根据id获取监控信息
    private fun getMonitorInfo(trainRecordId: String, trainRecordDetailEntity: TrainRecordDetailEntity, bean: TimeTableBean) {
        // On success the Activity finishes whether or not monitor info came back; on failure only
        // the message is toasted and the screen stays open.
        viewModel.getMonitorInfo(trainRecordId).observe(this) { result ->
            if (result.code == "0") {
                val monitorInfo = result.data
                if (monitorInfo != null) {
                    // The merged record takes its subject from the time-table entry, so the
                    // receiver knows which subject was last flown.
                    val item = createTrainRecordDetail(monitorInfo, trainRecordDetailEntity).apply {
                        lastSubject = bean.subjectContent
                    }

                    // lastChapter is filled only for COURSE or TASK appointment types; any other
                    // type still attaches it, but with none of these fields set.
                    val lastChapter = SubjectChapterEntity()
                    if (bean.appointmentType == EnumAppointmentType.COURSE.code) {
                        item.flyContentSourceType = EnumAppointmentType.COURSE.code
                        lastChapter.apply {
                            // Missing course or task data falls back to empty strings here rather
                            // than throwing as the !! calls in the tap handler do.
                            courseId = bean.practiceCourseVo?.courseId ?: ""
                            courseItemId = bean.practiceCourseVo?.courseItemId ?: ""
                            flyContentSourceType = EnumFlyContentSourceType.COURSE.code
                        }
                    } else if (bean.appointmentType == EnumAppointmentType.TASK.code) {
                        item.flyContentSourceType = EnumAppointmentType.TASK.code
                        lastChapter.apply {
                            courseId = bean.practiceTaskVo?.courseId ?: ""
                            courseItemId = bean.practiceTaskVo?.courseItemId ?: ""
                            taskRecordId = bean.practiceTaskVo?.taskRecordId ?: ""
                            answerId = bean.practiceTaskVo?.answerId ?: ""
                            flyContentSourceType = EnumFlyContentSourceType.TASK.code
                        }
                    }
                    item.lastChapter = lastChapter
                    // The merged record is posted with event code 65; if monitorInfo is null, the
                    // plain flight detail is posted under the same code instead.
                    IEventBus.post(EventMsg(65, item))
                } else {
                    IEventBus.post(EventMsg(65, trainRecordDetailEntity))
                }

                // 此时需要结束飞行主界面
                (requireContext() as Activity).finish()
            } else {
                // The server message is shown, or an empty string if the message is null.
                ToastUtil.showToast(requireContext(), result.msg ?: "")
            }
        }
    }
}
