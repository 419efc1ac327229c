/*
 * Binds exam record rows. Each row shows an exam type label with an icon, a submit time, a
 * formatted score, and correct, wrong and unanswered counts. Tapping the row layout hands the
 * whole record to callback1, and a null callback1 makes taps do nothing. convert runs for each
 * bound row and sets every view in both branches, so a recycled row shows no values left over from
 * its previous item.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import com.jalnevel.module.common.bean.ExamRecordVosV2
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.ExamRecordListItemBinding

class ExamRecordListAdapter(
    private val mContext: Context,
    override val callback1: ((ExamRecordVosV2) -> Unit)?,
) :
    BaseBindingQuickAdapter<ExamRecordVosV2, ExamRecordListItemBinding>(ExamRecordListItemBinding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<ExamRecordListItemBinding>,
        item: ExamRecordVosV2,
    ) {
        val bind = holder.binding
        // A makeUpRecord of 1 gives the green icon and the formal label. Any other value gives the
        // orange icon and a label formatted with this row's adapter position, so the third row
        // passes 2.
        if (item.makeUpRecord == 1) {
            bind.examRecordTypeTv.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.exam_green_logo,
                0,
                0,
                0
            )
            bind.examRecordTypeTv.setText(mContext.getString(R.string.formal_exam))
        } else {
            bind.examRecordTypeTv.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.exam_orange_logo,
                0,
                0,
                0
            )
            bind.examRecordTypeTv.setText(
                mContext.getString(
                    R.string.make_up_exam2,
                    holder.bindingAdapterPosition
                )
            )
        }
        // A null handInTime shows the common line string instead of a formatted date.
        bind.submitTimeTv.setText(
            mContext.getString(
                com.jalnevel.module.common.R.string.submit_time,
                if (item.handInTime != null) timestampToString(
                    item.handInTime ?: 0L,
                    "yyyy-MM-dd HH:mm:ss"
                ) else mContext.getString(
                    com.jalnevel.module.common.R.string.line
                )
            )
        )
        bind.scoreTv.setText(DoubleUtil.scoreFormat(item.score))
        bind.correctCountTv.setText(item.correctCount.toString())
        bind.errorCountTv.setText(item.errorCount.toString())
        bind.unAnswerCountTv.setText(item.unAnswerCount.toString())
        bind.itemLayout.setOnClickListener {
            callback1?.invoke(item)
        }
    }
}
