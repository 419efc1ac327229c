/*
 * Shows a list of courses handed over in the launching Intent, and opens a course's home screen
 * when one is tapped. The screen title and the list are read lazily from Intent extras under the
 * companion keys. onCreate sets up the adapter and click handler first and then fills the list, or
 * shows an empty-data view when nothing was passed.
 */
package com.jalnevel.module.course.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.course.adapter.CourseAdapter
import com.jalnevel.module.course.databinding.ActivityCourseListForLicenseBinding
import com.jalnevel.module.lib_base.activity.BaseBindingActivity

class CourseListForLicenseActivity : BaseBindingActivity<ActivityCourseListForLicenseBinding>() {

    companion object {
        //键,传递数据
        const val COURSE_LIST = "courseList"
        const val NAME = "name"

    }

    /**
     * Read once on first use, so it holds null when the NAME extra is absent.
     */
    private val mClassName: String? by lazy { intent.getStringExtra(NAME) }
    private lateinit var mAdapter: CourseAdapter

    private val mCourseList: ArrayList<CourseEntity>? by lazy {
        intent.getParcelableArrayListExtra(COURSE_LIST)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passes the title from the Intent, which may be null.
        init(mClassName)

        mAdapter = CourseAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.data[position] as CourseEntity
            CourseHomeActivity.toActivity(this, entity)
        }

        // Covers both a missing extra and an empty list.
        if (mCourseList.isNullOrEmpty()) {
            mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
        } else {
            // The check above has ruled out null, so the assertion cannot throw here.
            mAdapter.setNewInstance(mCourseList!!)
        }
    }

}
