/*
 * Binds CoachExamBean items into the shared InvigilateListItemBinding row: the name with an
 * optional make-up tag, a start-to-end time line, and a status badge whose text and background
 * depend on the numeric status. The isHistory flag is fixed at construction and decides whether
 * the badge is visible, and a tap on a row is forwarded to the nullable callback.
 */
package com.jalnevel.module.my_class.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CoachExamBean
import com.jalnevel.module.common.databinding.InvigilateListItemBinding
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class TeachExamAdapter(
    private val mContext: Context,
    private val isHistory: Boolean,
    override val callback: ((CoachExamBean, Int, View, Int) -> Unit)?
) : BaseBindingQuickAdapter<CoachExamBean, InvigilateListItemBinding>(
    InvigilateListItemBinding::inflate
) {
    override fun convert(
        holder: BaseBindingHolder<InvigilateListItemBinding>,
        item: CoachExamBean
    ) {
        holder.binding.nameTv.text = item.name
        // The shared layout's type icon and address line are not used by this list, so both are
        // hidden on every bind.
        holder.binding.typeImg.gone()
        // A makeUpExam of 0 adds the make_up_exam tag. Any other value calls setTextTag with no
        // argument, so a recycled row is rebound in both cases.
        if (item.makeUpExam == 0) {
            holder.binding.nameTv.setTextTag(mContext.getString(R.string.make_up_exam))
        } else {
            holder.binding.nameTv.setTextTag()
        }
        // Both timestamps go through timestampToString and are then substituted into the exam_time
        // format string, start first.
        val startTime = timestampToString(item.startTime)
        val endTime = timestampToString(item.endTime)
        holder.binding.timeTv.text =
            String.format(mContext.getString(R.string.exam_time), startTime, endTime)
        holder.binding.addressTv.gone()
        // The badge is hidden in history lists, but its text and background are still set below.
        holder.binding.statusTv.visibleOrGone(!isHistory)
        // Statuses 1 to 3 get gray marks, 4 gets blue and 5 gets green. For example, status 4
        // shows examing2 on icon_corner_mark_blue. Any value outside 1 to 5 gets the same text and
        // background as 1.
        when (item.status) {
            1 -> {
                holder.binding.statusTv.text = mContext.getString(R.string.have_release)
                holder.binding.statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
            }
            2 -> {
                holder.binding.statusTv.text = mContext.getString(R.string.sign_uping)
                holder.binding.statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
            }
            3 -> {
                holder.binding.statusTv.text = mContext.getString(R.string.no_start)
                holder.binding.statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
            }
            4 -> {
                holder.binding.statusTv.text = mContext.getString(R.string.examing2)
                holder.binding.statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_blue)
            }
            5 -> {
                if (item.makeUpExam == 0) {
                    holder.binding.statusTv.text = mContext.getString(R.string.have_end)
                } else {
                    holder.binding.statusTv.text =
                        mContext.getString(R.string.have_end)
                }
                holder.binding.statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_green)
            }
            else -> {
                holder.binding.statusTv.text = mContext.getString(R.string.have_release)
                holder.binding.statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
            }
        }
        // A fresh listener is set on each bind so that it captures this item. The position is read
        // at click time from adapterPosition, which is NO_POSITION (-1) when the holder no longer
        // maps to data. If callback is null, the tap does nothing.
        holder.binding.constraintLayout.setOnClickListener {
            callback?.invoke(item, holder.adapterPosition, it, 0)
        }
    }

}
