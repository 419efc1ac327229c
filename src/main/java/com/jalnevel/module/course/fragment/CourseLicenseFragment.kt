/*
 * Shows the licenses linked to one course in a list and opens a license's detail screen when a row
 * is tapped. newInstance puts the course id in the arguments, and onCreate reads it back.
 * onStateCreate builds the adapter. getData then runs on every resume and after a
 * license-application success event, and fills the adapter or shows an empty or error view. The
 * adapter is lateinit, so initAdapter must run before getData's observer receives data.
 */
package com.jalnevel.module.course.fragment

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.course.adapter.LicenseListAdapter
import com.jalnevel.module.course.databinding.FragmentCourseLicenseBinding
import com.jalnevel.module.course.viewmodel.CourseViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.Routes

import org.json.JSONException

class CourseLicenseFragment : BaseBindingFragment<FragmentCourseLicenseBinding>() {

    companion object {
        private const val COURSE_ID = "course_id"

        /**
         * Puts the course id in the arguments bundle under COURSE_ID. Android keeps the arguments
         * when it recreates the fragment, so onCreate can read the id again.
         */
        @JvmStatic
        fun newInstance(courseId: String) = CourseLicenseFragment().apply {
            arguments = Bundle().apply {
                putString(COURSE_ID, courseId)
            }
        }
    }

    /**
     * The list's observer and the row-click handler both use this adapter, so it has to be created
     * before either one runs.
     */
    private lateinit var mAdapter: LicenseListAdapter

    private val viewModel: CourseViewModel by lazy {
        ViewModelProvider(this).get(CourseViewModel::class.java)
    }

    /**
     * Null until onCreate reads the argument, and getData requires it to be set.
     */
    private var mCourseId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            mCourseId = getString(COURSE_ID)
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Because the list reloads on every resume, changes made on other screens show up when the
        // user comes back.
        getData()
    }

    private fun initAdapter() {
        binding.recyView.layoutManager = LinearLayoutManager(context)
        mAdapter = LicenseListAdapter(requireContext(), false)
        binding.recyView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val data = mAdapter.data[i]
            // The detail route gets only the license id, under the key "id". The tapped row's
            // position indexes the adapter's current data.
            val map = HashMap<String, Any>()
            map["id"] = data.id
            Routes.startActivity(context, "/module_home/activity/LicenseDetailsActivityV2", map)
        }
    }

    private fun getData() {
        viewModel.getLicenseList(mCourseId!!)
            .observe(this, Observer {
                // Only a code of "0" counts as success. Any other code shows the server message,
                // or an empty toast if the message is null, and an error view with retry.
                if (it.code == "0") {
                    val list = it.data as MutableList<LicenseEntity>
                    if (list.isNotEmpty()) {
                        mAdapter.setNewInstance(list)
                    } else {
                        // The empty list still replaces the old data, so stale rows are cleared
                        // before the empty view appears.
                        mAdapter.setNewInstance(list)
                        mAdapter.setEmptyView(ViewUtils.emptyDataView(requireContext()))
                    }
                } else {
                    ToastUtil.showToast(context, it.msg ?: "")
                    // The error view's callback calls getData again, which lets the user retry the
                    // same course id.
                    mAdapter.setEmptyView(ViewUtils.serverErrorView(requireContext()) {
                        getData()
                    })
                }
            })
    }

    @Throws(JSONException::class)
    override fun <T> onEventBusMessage(event: T) {
        super.onEventBusMessage(event)
        // Every event goes to the base class first. Only the license-application success message
        // also reloads the list.
        if (event is EventMsg<*> && event.type == EventMsg.LICENSE_APPLY_SUCC)
            getData()
    }

}
