/*
 * For one student passed in the Intent, loads the courses that still have subjects to repair, and
 * opens the repair-subject list for a tapped course. onCreate calls init, which this class
 * overrides to build the adapter and click handler, and then requests the list from
 * CourseViewModel while a loading dialog shows. A result code of "0" fills the list, or shows an
 * empty view when the list is empty. Any other code shows the message as a toast and a
 * server-error view whose action repeats the request.
 */
package com.jalnevel.module.course.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.course.R
import com.jalnevel.module.course.adapter.CourseAdapter
import com.jalnevel.module.course.databinding.ActivityCourseListForLicenseBinding
import com.jalnevel.module.course.viewmodel.CourseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.view.LoadDialog

class CourseListForRepairSubjectActivity :
    BaseBindingActivity<ActivityCourseListForLicenseBinding>() {

    /**
     * Read lazily from the DATA extra. The request and the click handler both assert it is
     * non-null, so the screen needs this extra.
     */
    private val mStudentData: ClassStudentEntity? by lazy { intent.getParcelableExtra(DATA) }
    private lateinit var mAdapter: CourseAdapter
    private val viewModel: CourseViewModel by lazy {
        ViewModelProvider(this).get(CourseViewModel::class.java)
    }

    companion object {
        const val COURSE_LIST = "courseList"
        const val DATA = "data"
        const val STUDENT_DATA = "studentInfo"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init(getString(R.string.title_select_course))

        getRepairSubjectCourseList()
    }

    /**
     * Runs from onCreate before the request is made, so mAdapter is set before the observer uses
     * it.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mAdapter = CourseAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.data[position] as CourseEntity
            RepairSubjectListActivity.toActivity(this, entity, mStudentData!!)
        }

    }

    /**
     * 获取待补修科目的课程列表
     */
    fun getRepairSubjectCourseList() {
        LoadDialog.show(mContext)
        // Fetches by the student's id and observes the result for this activity's lifecycle.
        viewModel.getRepairSubjectCourseList(mStudentData!!.id)
            .observe(this) {
                // Closing the dialog before branching closes it for both success and error.
                LoadDialog.dismiss(mContext)
                if (it.code == "0") {
                    val list: List<CourseEntity> = it.data as MutableList<CourseEntity>
                    if (list.isNotEmpty()) {
                        mAdapter.setNewInstance(list as MutableList<CourseEntity>)
                    } else {
                        mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                    }

                } else {
                    // A null message is shown as an empty toast.
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                        // Retrying calls this method again, which shows the dialog and makes the
                        // request again.
                        getRepairSubjectCourseList()
                    })
                }

            }
    }
}
