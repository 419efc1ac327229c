/*
 * Renders each mock-exam record row with its paper name, start time, time used, score and a state
 * label. Colour is driven by three checks: a missing paper, a score below 60, and the status code.
 * Tapping the row passes the record, its adapter position at click time, the view and action 0 to
 * the optional callback.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.MockExamRecordBean
import com.jalnevel.module.task.databinding.MockExamRecordListItemBinding

/**
 * des:模拟考试记录adapter
 */

class MockExamRecordListAdapter(
    private val mContext: Context,
    override val callback: ((MockExamRecordBean, Int, View, Int) -> Unit)?
) :
    BaseBindingQuickAdapter<MockExamRecordBean, MockExamRecordListItemBinding>(
        MockExamRecordListItemBinding::inflate
    ) {

    override fun convert(
        holder: BaseBindingHolder<MockExamRecordListItemBinding>,
        item: MockExamRecordBean
    ) {
        holder.binding.run {
            // A null paperName shows the paper_deleted text, and the next line colours it with
            // color_F23B34 instead of color_333333.
            nameTv.text = item.paperName ?: mContext.getString(R.string.paper_deleted)
            nameTv.setTextColor(ContextCompat.getColor(mContext,if (item.paperName==null)R.color.color_F23B34 else R.color.color_333333))

            timeTv.text = mContext.getString(R.string.exercise_time, item.startAnswerTimeV2)

            useTimeTv.text = mContext.getString(R.string.used_time2, item.useTime)

            // The pass mark is fixed at 60: a score of 59.5 is red, while 60 is green.
            if (item.score < 60f) {
                scoreTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_F23B34))
            } else {
                scoreTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_47D692))
            }
            scoreTv.text = DoubleUtil.scoreFormat(item.score)

            // Only status 0 gives the green "see" label; every other status, including unexpected
            // values, shows the blue continue_exam label.
            if (item.status == 0) {
                stateTv.text = mContext.getString(R.string.see)
                stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_47D692))
            } else {
                stateTv.text = mContext.getString(R.string.continue_exam)
                stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_4A6BF0))
            }

            constraintLayout.setOnClickListener {
                // adapterPosition is read when the row is clicked, so it reflects the current list
                // order.
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }
    }

}
