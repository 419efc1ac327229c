/*
 * Binds each RandomTestPageBean into a test record row showing the knowledge category name, start
 * time, used time, the formatted score and a state label. The score color switches at 60 and the
 * state label switches on status 0. Row taps go to callback with type 0 and the holder's position
 * at click time.
 */
package com.jalnevel.module.task.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.RandomTestPageBean
import com.jalnevel.module.task.databinding.TestRecordListItemBinding

class RandomTestRecordListAdapter(
    private val mContext: Context,
    override val callback: ((item: RandomTestPageBean, position: Int, v: View?, type: Int?) ->
    Unit)?,
) : BaseBindingQuickAdapter<RandomTestPageBean, TestRecordListItemBinding>(TestRecordListItemBinding::inflate) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseBindingHolder<TestRecordListItemBinding>,
                         item: RandomTestPageBean) {
        holder.binding.apply {
            // A null category name is shown as an empty string.
            nameTv.text = item.knowledgePointCategoryName ?: ""
            timeTv.text = mContext.getString(R.string.exercise_time, item.startAnswerTimeV2)
            useTimeTv.text = mContext.getString(R.string.used_time2, item.useTime)

            // The threshold is strict: a score of 59 uses color_F23B34, while 60 and above use
            // color_47D692.
            if (item.score < 60) {
                getScoreTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_F23B34))
            } else {
                getScoreTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_47D692))
            }

            // Status 0 shows the see label in color_47D692; every other status value shows
            // continue_exam in color_4A6BF0.
            if (item.status == 0) {
                stateTv.text = mContext.getString(R.string.see)
                stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_47D692))
            } else {
                stateTv.text = mContext.getString(R.string.continue_exam)
                stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_4A6BF0))
            }

            // The score text comes from DoubleUtil.scoreFormat, while the color above is chosen
            // from the raw value.
            getScoreTv.text = DoubleUtil.scoreFormat(item.score)

            constraintLayout.setOnClickListener {
                // adapterPosition is read when the row is clicked rather than at bind time, so it
                // follows later moves; RecyclerView reports NO_POSITION if the row has been
                // removed.
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }
    }
}
