/*
 * Shows a horizontal strip of courses received through fragment arguments. newInstance packs the
 * major name and course list into a Bundle, onStateCreate unpacks them before init builds the
 * strip, and onResume rebuilds it on every resume. At most five courses are shown, with a footer
 * that opens the full list, and tapping an item opens that course's page.
 */
package com.jalnevel.module.home.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.MajorLicenseCourseAdapter
import com.jalnevel.module.home.adapter.StudyProgressAdapter
import com.jalnevel.module.home.databinding.FragmentMyCourseBinding
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.Routes

class MyCourseFragment : BaseBindingFragment<FragmentMyCourseBinding>() {
    private var mCourseList: MutableList<CourseEntity> = arrayListOf()
    private var studyProgressAdapter: StudyProgressAdapter? = null
    private var mMajorName = ""
    private lateinit var myCourseAdapter: MajorLicenseCourseAdapter

    companion object {
        @JvmStatic
        fun newInstance(
            p: Int,
            majorName: String,
            courseList: List<CourseEntity>
        ): MyCourseFragment {
            val fragment = MyCourseFragment()
            val bundle = Bundle()
            bundle.putInt("position", p)
            bundle.putString("majorName", majorName)
            // The cast needs courseList to be an ArrayList at runtime, otherwise it throws
            // ClassCastException.
            bundle.putParcelableArrayList("list", courseList as ArrayList<out Parcelable?>?)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        arguments?.let {
            // Both keys must be present; the !! operators throw if the arguments were not built by
            // newInstance.
            mCourseList = it.getParcelableArrayList("list")!!
            mMajorName = it.getString("majorName")!!
        }
        init()
    }

    override fun onResume() {
        super.onResume()
        // Each resume rebuilds the layout manager and adapter, so the list reflects mCourseList as
        // it is now.
        mCourseList?.let {
            initRecycler()
        }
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
        binding?.myCourseRecycler?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // A fresh adapter on every call keeps footers from piling up across repeated rebuilds.
        myCourseAdapter = MajorLicenseCourseAdapter(requireContext())
        if (mCourseList.isNotEmpty()) {
            var courseList = mCourseList
            // Show at most five courses; a footer opens the full list
            if (mCourseList.size > 5) {
                // subList is a view over the first five items, while the footer passes the full
                // list. Example: with 8 courses, 5 items and the footer are shown, and tapping the
                // footer sends all 8.
                courseList = mCourseList.subList(0, 5)
                val footView = LayoutInflater.from(context).inflate(R.layout.item_see_more, binding?.myCourseRecycler, false)
                footView.setOnClickListener {
                    val params = java.util.HashMap<String, Any>()
                    params["name"] = mMajorName
                    params["courseList"] = mCourseList
                    Routes.startActivity(requireActivity(), "/module_course/activity/CourseListForLicenseActivity", params)
                }
                myCourseAdapter.addFooterView(footView, orientation = LinearLayout.HORIZONTAL)
            }
            myCourseAdapter.setNewInstance(courseList)
            myCourseAdapter.setOnItemClickListener { adapter, view, position ->
                val course = adapter.data[position] as CourseEntity
                val params = java.util.HashMap<String, Any>()
                params["courseData"] = course
                Routes.startActivity(requireActivity(), "/module_course/activity/CourseHomeActivity", params)
            }
            binding?.myCourseRecycler?.adapter = myCourseAdapter
        } else {
            // An empty list hides the strip instead of setting an adapter.
            binding?.myCourseRecycler?.gone()
        }
    }
}
