/*
 * Binds each knowledge point row with its name, answered count, formatted total and a percentage
 * progress bar. Proficiency text is formatted from correctCount and answerCount. A row click
 * passes the item, its position, the clicked view and the fixed type 1 to the constructor
 * callback.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.ExerciseTypeListItem2Binding

/**
 * Description: 知识点列表
 */

class KnowledgePointExerciseListAdapter(
    private val mContext: Context,
    override val callback: ((data: KnowledgePointExerciseListBean, position: Int, sharedElement: View, type: Int) -> Unit)?
) :
    BaseBindingQuickAdapter<KnowledgePointExerciseListBean, ExerciseTypeListItem2Binding>(
        ExerciseTypeListItem2Binding::inflate
    ) {
    override fun convert(
        holder: BaseBindingHolder<ExerciseTypeListItem2Binding>,
        item: KnowledgePointExerciseListBean
    ) {
        val binding = holder.binding
        binding.titleTv.text = item.knowledgePointName
        binding.progressNumTv.text = "${item.answerCount}"
        binding.progressTotalTv.text =
            String.format(mContext.getString(R.string.question_num2), item.itemCount)
        // An itemCount of 0 is replaced by 1 to avoid dividing by zero. For example, 3 of 8
        // answered gives 37, and 2 answered with 0 items gives 200.
        binding.progressBar.progress = ((item.answerCount * 1F / (if (item.itemCount == 0) 1 else item.itemCount)) * 100).toInt()
        binding.degreeProficiency.text = mContext.getString(com.jalnevel.module.task.R.string.degree_proficiency2, item.correctCount,item.answerCount)
        binding.constraint.setOnClickListener {
            // The position is read when the click happens, not when the row is bound.
            callback?.invoke(item, holder.adapterPosition, it, 1)
        }
    }
}
