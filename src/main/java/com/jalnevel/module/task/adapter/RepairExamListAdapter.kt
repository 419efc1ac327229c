/*
 * Binds each RepairExamBean to one exam list row. It writes the name, rebuilds one text label per
 * grade, fills in the start–end time string, and turns the numeric status into a label with a
 * colored corner-mark background. Clicking the row passes the item, its current position, the
 * clicked view and a type of 0 to the optional callback supplied by the caller.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.RepairExamBean
import com.jalnevel.module.task.databinding.RepairExamListItemBinding

class RepairExamListAdapter(
    private val mContext: Context,
    private val type: Int = 0,
    override val callback:((data: RepairExamBean, adapterPosition: Int, v: View, cpsType: Int) -> Unit)?
) : BaseBindingQuickAdapter<RepairExamBean, RepairExamListItemBinding>(RepairExamListItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<RepairExamListItemBinding>, item: RepairExamBean) {
        holder.binding.apply {
            nameTv.text = item.name
            // Rows are recycled, so labels added for an earlier item must be cleared first;
            // without this, grade labels from previous binds would pile up in the container.
            joinClassLinear.removeAllViews()
            // A null gradeList leaves the container empty; otherwise each grade becomes one 14sp
            // TextView in color_333333, appended in list order.
            item.gradeList?.forEach {
                val textView = TextView(mContext)
                textView.text = it.name
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                textView.textSize = 14f
                joinClassLinear.addView(textView)
            }
            // Both timestamps use timestampToString's default pattern and fill the two
            // placeholders of exam_time, start first.
            examTimeTv.text = mContext.getString(
                com.jalnevel.module.common.R.string.exam_time,
                item.startTime.timestampToString(),
                item.endTime.timestampToString()
            )
            // Codes 1, 2 and 5 get a gray mark, 3 blue and 4 green; any other code, including 0,
            // falls back to the same label and gray mark as 1.
            when (item.status) {
                1 -> {
                    itemStatus.text = mContext.getString(com.jalnevel.module.common.R.string.have_release)
                    itemStatus.setBackgroundResource(com.jalnevel.module.common.R.mipmap.icon_corner_mark_gray)
                }
                2 -> {
                    itemStatus.text = mContext.getString(com.jalnevel.module.common.R.string.sign_uping)
                    itemStatus.setBackgroundResource(com.jalnevel.module.common.R.mipmap.icon_corner_mark_gray)
                }
                3 -> {
                    itemStatus.text = mContext.getString(com.jalnevel.module.common.R.string.exam_wait_start2)
                    itemStatus.setBackgroundResource(com.jalnevel.module.common.R.mipmap.icon_corner_mark_blue)
                }
                4 -> {
                    itemStatus.text = mContext.getString(com.jalnevel.module.common.R.string.examing2)
                    itemStatus.setBackgroundResource(com.jalnevel.module.common.R.mipmap.icon_corner_mark_green)
                }
                5 -> {
                    if (item.makeUpExam == 0) {
                        itemStatus.text = mContext.getString(com.jalnevel.module.common.R.string.have_end)
                    } else {
                        itemStatus.text = mContext.getString(com.jalnevel.module.common.R.string.have_end)
                    }
                    itemStatus.setBackgroundResource(com.jalnevel.module.common.R.mipmap.icon_corner_mark_gray)
                }
                else -> {
                    itemStatus.text = mContext.getString(com.jalnevel.module.common.R.string.have_release)
                    itemStatus.setBackgroundResource(com.jalnevel.module.common.R.mipmap.icon_corner_mark_gray)
                }
            }
            // The listener is replaced on every bind so it captures this item; adapterPosition is
            // read when the click happens, not when the row is bound.
            itemLayout.setOnClickListener {
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }
    }
}
