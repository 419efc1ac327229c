/*
 * Binds knowledge-point practice rows with a title, an order badge, the answered count against the
 * total, and a proficiency percentage. Taps go through one callback with the item, the holder
 * position, the tapped view and a code for which view was hit: 0 for the order badge and 1 for the
 * whole row.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.databinding.ExerciseTypeListItemBinding

class ExerciseTypeListAdapter(
    private val mContext: Context,
    override val callback: ((KnowledgePointExerciseListBean, Int, View, Int) -> Unit)?,
) : BaseBindingQuickAdapter<KnowledgePointExerciseListBean, ExerciseTypeListItemBinding>(
    ExerciseTypeListItemBinding::inflate
) {
    override fun convert(
        holder: BaseBindingHolder<ExerciseTypeListItemBinding>,
        item: KnowledgePointExerciseListBean,
    ) {
        val bind = holder.binding
        bind.titleTv.setText(item.knowledgePointName)
        // The order badge is shown only when brushQuestionRecordId passes MyTextUtil.isValidate. A
        // questionSortType of 0 reads as sequential, and any other value reads as random.
        bind.sortTv.visibleOrGone(MyTextUtil.isValidate(item.brushQuestionRecordId))
        bind.sortTv.setText(
            if (item.questionSortType == 0) mContext.getString(R.string.sequence_do_question) else
                mContext.getString(R.string.random_do_question)
        )
        bind.progressNumTv.setText(item.answerCount.toString())
        bind.progressTotalTv.setText(
            String.format(
                mContext.getString(R.string.x2),
                item.itemCount
            )
        )
        // The percent sign is added outside String.format, so it needs no escaping in the
        // resource.
        bind.updateTimeTv.setText(
            String.format(
                mContext.getString(com.jalnevel.module.task.R.string.degreeProficiency),
                item.degreeProficiency
            ) + "%"
        )

        // adapterPosition is read when the tap happens, not at bind time, so it reflects any moves
        // made since the row was bound.
        bind.sortTv.setOnClickListener {
            callback?.invoke(item, holder.adapterPosition, it, 0)
        }
        bind.constraint.setOnClickListener {
            callback?.invoke(item, holder.adapterPosition, it, 1)
        }
    }
}
