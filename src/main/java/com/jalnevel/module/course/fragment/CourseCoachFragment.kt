/*
 * Hosts a vertical list of coaches backed by CourseCoachAdapter. onCreate reads the string
 * arguments, and onStateCreate then attaches the adapter and calls mockData.
 */
package com.jalnevel.module.course.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.course.adapter.CourseCoachAdapter
import com.jalnevel.module.course.databinding.FragmentCourseCoachBinding
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment

class CourseCoachFragment : BaseBindingFragment<FragmentCourseCoachBinding>() {

    /**
     * Assigned only in initAdapter; reading it before onStateCreate has run throws, because it is
     * lateinit.
     */
    private lateinit var mAdapter: CourseCoachAdapter
    private var param1: String? = null
    private var param2: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        initAdapter()
        // initAdapter runs first so that mAdapter already exists for anything that fills the list.
        mockData()
    }

    private fun initAdapter() {
        binding.recyView.run {
            layoutManager = LinearLayoutManager(this@CourseCoachFragment.context)
            mAdapter = CourseCoachAdapter(requireContext())
            adapter = mAdapter
        }
    }

    private fun mockData() {
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Stores param1 in the arguments bundle so onCreate can read it back, including when the
         * system recreates the fragment.
         */
        @JvmStatic fun newInstance(param1: String) =
            CourseCoachFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }
}
