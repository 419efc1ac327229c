/*
 * Fills one row of the score statistics list from a PaperRecordStaticsBean. The row shows the exam
 * index, the end-of-answer time and the formatted score. The score's text color depends on the
 * pass flag. Only the see button is clickable, and it reports the item, its position and operation
 * 0 through the callback.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.PaperRecordStaticsBean
import com.jalnevel.module.task.databinding.ScoreStatisticsListItemBinding

/**
 * description ：分数统计
 */
class ScoreStatisticsListAdapter(
    private val mContext: Context,
    override val callback: ((PaperRecordStaticsBean, position: Int, view: View, operation: Int) -> Unit)?
) : BaseBindingQuickAdapter<PaperRecordStaticsBean,ScoreStatisticsListItemBinding>(ScoreStatisticsListItemBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ScoreStatisticsListItemBinding>,
        item: PaperRecordStaticsBean
    ) {
        holder.binding.apply {
            // The exam_index2 resource is a format pattern, and item.index is substituted into it.
            this.indexTv.text = String.format(mContext.getString(R.string.exam_index2), item.index)
            this.timeTv.text = item.endAnswerTime.timestampToString()
            this.scoreTv.text =
                String.format(mContext.getString(com.jalnevel.module.common.R.string.score10), DoubleUtil.scoreFormat(item.score))
            // pass 0 and 1 each get their own color, and any other value falls back to the third
            // color.
            when (item.pass) {
                0 -> this.scoreTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_F23B34))
                1 -> this.scoreTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_32DE82))
                else -> this.scoreTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_4A6BF0))
            }
            this.seeTv.setOnClickListener {
                callback?.invoke(item,holder.adapterPosition,it,0)
            }
        }
    }

}
