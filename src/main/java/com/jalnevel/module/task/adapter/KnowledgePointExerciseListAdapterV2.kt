/*
 * Fills the same progress row as the list adapter, but shows accuracy with a percent sign instead
 * of the correct/answered proficiency text. No click handler is set.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.ExerciseTypeListItem3Binding

/**
 * Description: 知识点列表
 */

class KnowledgePointExerciseListAdapterV2(
    private val mContext: Context
) :
    BaseBindingQuickAdapter<KnowledgePointExerciseListBean, ExerciseTypeListItem3Binding>(
        ExerciseTypeListItem3Binding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ExerciseTypeListItem3Binding>,
        item: KnowledgePointExerciseListBean
    ) {
        val binding = holder.binding
        // Both containers are set on every bind so that recycled holders always show constraint1
        // and hide constraint2.
        binding.constraint1.visible()
        binding.constraint2.gone()
        binding.titleTv.text = item.knowledgePointName
        binding.progressNumTv.text = "${item.answerCount}"
        binding.progressTotalTv.text =
            String.format(mContext.getString(R.string.question_num2), item.itemCount)
        // Zero items fall back to a divisor of 1, so 5 answered of 20 gives 25.
        binding.progressBar.progress = ((item.answerCount * 1F / (if (item.itemCount == 0) 1 else item.itemCount)) * 100).toInt()
        // Accuracy is shown exactly as stored, with no rounding or scaling.
        binding.tvDegreeProficiency.text =  "${item.accuracy}%"    //熟练度
    }
}
