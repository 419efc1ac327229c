/*
 * Shows one list of answer records inside RepairExamRecordUserDetailsActivity, and an integer in
 * the fragment arguments picks which list. newInstance stores that integer in a Bundle, and
 * onStateCreate reads it back before calling init. initRecycler then builds the RecyclerView and
 * fills the adapter from the host activity's recordDetails. Each branch casts activity to that
 * activity class, so the fragment has to be hosted by it. Any type other than 0 to 3 leaves the
 * adapter without data and without an empty view.
 */
package com.jalnevel.module.task.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.R
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.activity.RepairExamRecordUserDetailsActivity
import com.jalnevel.module.task.adapter.RepairExerciseRecordUserDetailsAdapter
import com.jalnevel.module.task.bean.FindAnswerVo
import com.jalnevel.module.task.databinding.FragmentRepairExamRecordUserDetailsBinding

/**
 * Bundle key that newInstance writes and onStateCreate reads, so both sides must use this same
 * constant.
 */
private val TYPE = "type"

class RepairExamRecordUserDetailsFragment : BaseBindingFragment<FragmentRepairExamRecordUserDetailsBinding>() {
    /**
     * Stays null when the fragment has no arguments, and then no branch of the when in
     * initRecycler matches.
     */
    private var mType: Int? = null

    private lateinit var mAdapter: RepairExerciseRecordUserDetailsAdapter

    companion object {
        @JvmStatic
        fun newInstance(type: Int) = RepairExamRecordUserDetailsFragment().apply {
            arguments = Bundle().apply {
                putInt(TYPE, type)
            }
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so a bundle without it selects the
            // first branch.
            mType = it.getInt(TYPE)
        }

        // init is called only after mType is assigned, because initRecycler branches on it.
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)

        initRecycler()
    }

    private fun initRecycler() {
        // The adapter is created with null data and shows nothing until setNewInstance or
        // setEmptyView is called below.
        mAdapter = RepairExerciseRecordUserDetailsAdapter(requireContext(), null)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter

        when(mType){
            // 已找到
            0 -> {
                val recordDetails = (activity as RepairExamRecordUserDetailsActivity).recordDetails
                // When the list passes MyTextUtil.isValidate, it is copied into a mutable list for
                // the adapter; otherwise the shared empty layout is shown.
                if (MyTextUtil.isValidate(recordDetails?.findAnswerVos)){
                    mAdapter.setNewInstance((activity as RepairExamRecordUserDetailsActivity).recordDetails?.findAnswerVos?.toMutableList() ?: mutableListOf())
                }else{
                    mAdapter.setEmptyView(R.layout.base_empty_view2)
                }
            }

            // 未找到
            1 -> {
                val recordDetails = (activity as RepairExamRecordUserDetailsActivity).recordDetails
                if (MyTextUtil.isValidate(recordDetails?.notFindAnswerVos)){
                    mAdapter.setNewInstance((activity as RepairExamRecordUserDetailsActivity).recordDetails?.notFindAnswerVos?.toMutableList() ?: mutableListOf())
                }else{
                    mAdapter.setEmptyView(R.layout.base_empty_view2)
                }
            }

            // 非故障排查题回答记录
            2 -> {
                val recordDetails = (activity as RepairExamRecordUserDetailsActivity).recordDetails
                if (MyTextUtil.isValidate(recordDetails?.otherAnswerVos)){
                    mAdapter.setNewInstance((activity as RepairExamRecordUserDetailsActivity).recordDetails?.otherAnswerVos?.toMutableList() ?: mutableListOf())
                }else{
                    mAdapter.setEmptyView(R.layout.base_empty_view2)
                }
            }

            // 全部记录
            3 -> {
                val recordDetails = (activity as RepairExamRecordUserDetailsActivity).recordDetails
                // One valid list is enough here, and a null list counts as empty, so 2 found
                // entries and a null not-found list give 2 rows. Found entries come first, and
                // otherAnswerVos is not included.
                if (MyTextUtil.isValidate(recordDetails?.findAnswerVos) || MyTextUtil.isValidate(recordDetails?.notFindAnswerVos)){
                    // 已找到 + 未找到
                    val list = mutableListOf<FindAnswerVo>()
                    list.addAll((activity as RepairExamRecordUserDetailsActivity).recordDetails?.findAnswerVos ?: mutableListOf())
                    list.addAll((activity as RepairExamRecordUserDetailsActivity).recordDetails?.notFindAnswerVos ?: mutableListOf())
                    mAdapter.setNewInstance(list)
                }else{
                    mAdapter.setEmptyView(R.layout.base_empty_view2)
                }
            }
        }
    }
}
