/*
 * Fills one row per FindAnswerVo with its subject's name, score, type name, description and
 * answer, each placed in its own string template. A null subject or a null field gives an empty
 * string, and a null score counts as 0. convert sets no click listener, so the callback given to
 * the constructor is only kept as a property here.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.FindAnswerVo
import com.jalnevel.module.task.databinding.RepairExerciseRecordUserDetailsListItemBinding

/**
 * Per-user answers of a repair exercise record.
 */
class RepairExerciseRecordUserDetailsAdapter(
    private val mContext: Context,
    override val callback: ((FindAnswerVo, Int, View, Int) -> Unit)?
) :
    BaseBindingQuickAdapter<FindAnswerVo, RepairExerciseRecordUserDetailsListItemBinding>(
        RepairExerciseRecordUserDetailsListItemBinding::inflate
    ) {

    override fun convert(
        holder: BaseBindingHolder<RepairExerciseRecordUserDetailsListItemBinding>,
        item: FindAnswerVo
    ) {
        holder.binding_2.run {
            moduleNameTv.text = item.subject?.name ?: ""
            // A missing score becomes 0f before DoubleUtil.scoreFormat, so the row always shows a
            // formatted number.
            scoreTv.text = mContext.getString(R.string.repair_score, DoubleUtil.scoreFormat(item.score ?: 0f))
            faultNameTv.text =
                mContext.getString(R.string.fault_module, item.subject?.subjectTypeName ?: "")
            faultDesTv.text = mContext.getString(R.string.fault_des, item.subject?.description ?: "")
            troubleshootingMethodsTv.text =
                mContext.getString(
                    R.string.troubleshooting_methods,
                    item.subject?.answer ?: ""
                )
            // Shows the same subject answer as the troubleshooting line above, but as plain text
            // without the template.
            evaluationContentTv.text = item.subject?.answer ?: ""

        }

    }
}
