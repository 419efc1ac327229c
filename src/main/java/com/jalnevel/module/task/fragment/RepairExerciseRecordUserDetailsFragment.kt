/*
 * Shows one category of answer records from the host RepairExerciseRecordUserDetailsActivity's
 * recordDetails in a vertical RecyclerView. newInstance stores a type code in the arguments.
 * onStateCreate reads that code into mType and only then calls init, which builds the adapter and
 * picks the list to show from the code. The fragment keeps no data of its own and reads the
 * activity's recordDetails once, when the list is set up.
 */
package com.jalnevel.module.task.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.R
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.activity.RepairExerciseRecordUserDetailsActivity
import com.jalnevel.module.task.adapter.RepairExerciseRecordUserDetailsAdapter
import com.jalnevel.module.task.bean.FindAnswerVo
import com.jalnevel.module.task.databinding.FragmentRepairExamRecordUserDetailsBinding

/**
 * Argument key shared by newInstance, which writes it, and onStateCreate, which reads it.
 */
private const val TYPE = "type"

class RepairExerciseRecordUserDetailsFragment:
    BaseBindingFragment<FragmentRepairExamRecordUserDetailsBinding>() {
    /**
     * Stays null if there are no arguments; then no branch of the when below matches, and the list
     * gets neither data nor an empty view.
     */
    private var mType: Int? = null
    private lateinit var mAdapter: RepairExerciseRecordUserDetailsAdapter

    companion object {
        @JvmStatic
        fun newInstance(type: Int) =
            RepairExerciseRecordUserDetailsFragment().apply {
                arguments = Bundle().apply {
                    putInt(TYPE, type)
                }
            }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        // Must run before init, because initRecycler chooses the list from mType.
        arguments?.let {
            this.mType = it.getInt(TYPE)
        }
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initRecycler()
    }

    private fun initRecycler() {
        // Created with no data; the when below either fills it or sets the empty view.
        mAdapter = RepairExerciseRecordUserDetailsAdapter(requireContext(), null)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter

        // mType: 0 found answers, 1 not found answers, 2 wrongly found answers, 3 found and not found answers
        when (mType) {
            0 -> {
                // This cast throws ClassCastException if the fragment is hosted by any other
                // activity.
                if (MyTextUtil.isValidate((activity as RepairExerciseRecordUserDetailsActivity).recordDetails?.findAnswers)) {
                    // The list is copied into a mutable one for setNewInstance; the empty-list
                    // fallback is reached only if recordDetails or findAnswers is null.
                    mAdapter.setNewInstance((activity as RepairExerciseRecordUserDetailsActivity).recordDetails?.findAnswers?.toMutableList() ?: ArrayList())
                } else {
                    mAdapter.setEmptyView(R.layout.base_empty_view2)
                }
            }
            1 -> {
                if (MyTextUtil.isValidate((activity as RepairExerciseRecordUserDetailsActivity).recordDetails?.notFindAnswers)) {
                    mAdapter.setNewInstance((activity as RepairExerciseRecordUserDetailsActivity).recordDetails?.notFindAnswers?.toMutableList() ?: ArrayList())
                } else {
                    mAdapter.setEmptyView(R.layout.base_empty_view2)
                }
            }
            2 -> {
                if (MyTextUtil.isValidate((activity as RepairExerciseRecordUserDetailsActivity).recordDetails?.findErrorAnswers)) {
                    mAdapter.setNewInstance((activity as RepairExerciseRecordUserDetailsActivity).recordDetails?.findErrorAnswers?.toMutableList() ?: ArrayList())
                } else {
                    mAdapter.setEmptyView(R.layout.base_empty_view2)
                }
            }
            3 -> {
                // The combined list is shown if either part passes the check; for example, 2 found
                // and 0 not found gives 2 rows, with the found ones first.
                if (MyTextUtil.isValidate((activity as RepairExerciseRecordUserDetailsActivity).recordDetails?.findAnswers) || MyTextUtil.isValidate((activity as RepairExerciseRecordUserDetailsActivity).recordDetails?.notFindAnswers)) {
                    val list = ArrayList<FindAnswerVo>()
                    // A null part adds nothing, so the other part still shows.
                    list.addAll((activity as RepairExerciseRecordUserDetailsActivity).recordDetails?.findAnswers ?: ArrayList())
                    list.addAll((activity as RepairExerciseRecordUserDetailsActivity).recordDetails?.notFindAnswers ?: ArrayList())
                    mAdapter.setNewInstance(list)
                } else {
                    mAdapter.setEmptyView(R.layout.base_empty_view2)
                }
            }
        }
    }
}
