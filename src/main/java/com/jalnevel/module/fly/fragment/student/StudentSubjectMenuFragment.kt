/*
 * Shows a student's course list and today's task list, filling both from one view-model call.
 * Setup builds the header views and both adapters, then starts the first load. Pull-to-refresh
 * repeats the same load. The result is a map with one HttpResult per list, and each successful
 * result either replaces its adapter's rows or shows an empty-state view. Tapping a row or the
 * all-subjects label opens another fragment in frameContent, with the row's id passed in a Bundle.
 */
package com.jalnevel.module.fly.fragment.student

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.FlyCourseAdapter2
import com.jalnevel.module.fly.adapter.FlyTaskAdapter2
import com.jalnevel.module.fly.bean.FlyTaskEntity
import com.jalnevel.module.fly.databinding.FragmentSubjectMenuBinding
import com.jalnevel.module.fly.fragment.BaseRightFragment
import com.jalnevel.module.fly.fragment.CourseSubjectFragment
import com.jalnevel.module.fly.fragment.SubjectCourseFragment
import com.jalnevel.module.fly.viewmodel.SubjectMenuViewModel
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.network.bean.HttpResult

class StudentSubjectMenuFragment : BaseRightFragment<FragmentSubjectMenuBinding>(),
    OnRefreshListener {

    /**
     * Created in initRecycler. The data observer writes to it, so initRecycler must run before
     * getTaskAndCourseData, which init ensures.
     */
    private lateinit var mAdapterTask: FlyTaskAdapter2

    private lateinit var mAdapterCourse: FlyCourseAdapter2

    /**
     * Created on first access and scoped to this fragment's ViewModelStore.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[SubjectMenuViewModel::class.java]
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // The all-subjects label starts hidden, and tvMoreTask is set invisible here and never
        // changed again in this class.
        binding.apply {
            linear1.gone()
            tvAllSubject.gone()
            tvMoreTask.invisible()
            todayTaskTv.text = getString(com.jalnevel.module.common.R.string.title_task)
            courseTv.text = getString(com.jalnevel.module.common.R.string.title_course)
        }
        // The adapters must exist before the load starts, because the observer fills them.
        this.initRecycler()
        getTaskAndCourseData()
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            // The fragment itself handles refreshes and clicks, and onClick routes the clicks.
            refreshLayout.setOnRefreshListener(this@StudentSubjectMenuFragment)
            tvAopaSubject.setOnClickListener(this@StudentSubjectMenuFragment)
            tvPolygonSubject.setOnClickListener(this@StudentSubjectMenuFragment)
            tvFixWingSubject.setOnClickListener(this@StudentSubjectMenuFragment)
            tvPoliceSubject.setOnClickListener(this@StudentSubjectMenuFragment)
            tvMoreTask.setOnClickListener(this@StudentSubjectMenuFragment)
            tvAllSubject.setOnClickListener(this@StudentSubjectMenuFragment)
        }
    }

    /**
     * Only tvMoreTask and tvAllSubject are matched here, so the four subject labels get only the
     * base handling from super.onClick.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        binding.apply {
            if (v == tvMoreTask) {

            } else if (v == tvAllSubject) {
                // Opens SubjectCourseFragment without a Bundle.
                FragmentController.navigate(
                    R.id.frameContent,
                    SubjectCourseFragment::class.java,
                )
            }
        }
    }

    private fun initRecycler() {
        mAdapterTask = FlyTaskAdapter2(requireContext())
        binding.apply {
            taskRecycler.layoutManager = LinearLayoutManager(getContext())
            taskRecycler.adapter = mAdapterTask
            // The position indexes adapter.data directly, and the cast assumes every row holds a
            // FlyTaskEntity.
            mAdapterTask.setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as FlyTaskEntity
                val bundle = Bundle()
                // Only the record id is passed, so the task fragment receives no other row data.
                bundle.putString("taskRecordId", item.taskRecordId)
                FragmentController.navigate(
                    R.id.frameContent,
                    StudentSubjectTaskFragment::class.java,
                    bundle
                )
            }
        }

        mAdapterCourse = FlyCourseAdapter2(requireContext())
        binding.apply {
            courseRecycler.layoutManager = LinearLayoutManager(getContext())
            courseRecycler.adapter = mAdapterCourse
            mAdapterCourse.setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as CourseEntity
                val bundle = Bundle()
                // Same pattern as the task list: the course id goes to CourseSubjectFragment under
                // "courseId".
                bundle.putString("courseId", item.id)
                FragmentController.navigate(
                    R.id.frameContent,
                    CourseSubjectFragment::class.java,
                    bundle
                )
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads both lists at once. The refresh indicator is stopped inside the observer.
        this.getTaskAndCourseData()
    }

    private fun getTaskAndCourseData() {
        // With no student, an empty id is still sent rather than skipping the request. The
        // observer's delivery follows this fragment's lifecycle, and it stops the refresh spinner
        // before checking any result code.
        viewModel.getStudentCourseAndTask(getStudent()?.id ?: "")
            .observe(this) { map ->
                binding.refreshLayout.finishRefresh()
                //获取课程列表
                val courseResult = map["t1"] as HttpResult<MutableList<CourseEntity>>
                // Only code "0" updates the course list. Any other code leaves the previous rows
                // and empty view untouched.
                if (courseResult.code == "0") {
                    val data = courseResult.data as MutableList<CourseEntity>
                    when {
                        // An empty list clears old rows and shows the no-course message in their
                        // place.
                        data.isEmpty() -> {
                            mAdapterCourse.setNewInstance(ArrayList())
                            mAdapterCourse.setEmptyView(
                                ViewUtils.emptyDataView(
                                    R.string.title_no_course_about_fly_alone,
                                    requireContext()
                                )
                            )
                        }
                        else -> {
                            mAdapterCourse.setNewInstance(data)
                            binding.tvAllSubject.invisible()
                        }
                    }
                }

                //获取今日任务
                val taskResult = map["t2"] as HttpResult<MutableList<FlyTaskEntity>>
                // Tasks are handled independently, so a failed course result does not stop the
                // task list from updating.
                if (taskResult.code == "0") {
                    val data = taskResult.data as MutableList<FlyTaskEntity>
                    when {
                        data.isEmpty() -> {
                            // An empty task list clears old rows and shows the no-task-today
                            // message.
                            mAdapterTask.setNewInstance(ArrayList())
                            mAdapterTask.setEmptyView(
                                ViewUtils.emptyDataView(
                                    R.string.title_no_today_task2,
                                    requireContext()
                                )
                            )
                        }
                        else -> {
                            mAdapterTask.setNewInstance(data)
                        }
                    }
                }
            }
    }

    companion object {
        const val STUDENT_DATA = "studentData"  // 学生信息参数
    }
}
