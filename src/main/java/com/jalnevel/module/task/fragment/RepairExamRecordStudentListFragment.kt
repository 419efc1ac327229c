package com.jalnevel.module.task.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.task.adapter.RepairExamListAdapter
import com.jalnevel.module.task.databinding.FragmentRepairExamRecordStudentListBinding

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [RepairExamRecordStudentListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RepairExamRecordStudentListFragment : BaseBindingFragment<FragmentRepairExamRecordStudentListBinding>() {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var mAdapter: RepairExamListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment was created without arguments, both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        initRecycler()
    }

    private fun initRecycler() {
        val list = mutableListOf<EmptyBean>()
        for (i in 0 until 3) {
            list.add(EmptyBean())
        }
        // requireContext() throws IllegalStateException when the fragment is not attached, so this
        // must run only while attached.
        mAdapter = RepairExamListAdapter(
            requireContext(),
        ) { _, _, _, _ ->

        }
        // LinearLayoutManager defaults to a vertical orientation, giving one row per item.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment RepairExamRecordStudentListFragment.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            RepairExamRecordStudentListFragment().apply {
                // Both strings go into the arguments bundle, so they are restored when the system
                // re-creates the fragment with its no-arg constructor.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
