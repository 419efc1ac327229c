package com.jalnevel.module.task.fragment

import android.os.Bundle
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.task.databinding.FragmentStudentRepairExamDetailsBinding

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [StudentRepairExamDetailsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class StudentRepairExamDetailsFragment :
    BaseBindingFragment<FragmentStudentRepairExamDetailsBinding>() {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance sets no arguments, so for instances created there this block is skipped and
        // both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
    }

    companion object {
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(): StudentRepairExamDetailsFragment {
            return StudentRepairExamDetailsFragment()
        }
    }
}
