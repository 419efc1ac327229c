/*
 * Binds each RepairTaskBean to one exercise row: the student image loaded with glide along with
 * default_avatar, the student name, the appointment window, the bound device serial and a status
 * corner mark. Clicking the row passes the item, its bindingAdapterPosition at click time, the
 * view and type 0 to the optional callback.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View

import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.RepairTaskBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.RepairExerciseListItemBinding

class RepairExerciseAdapter(
    private val mContext: Context,
    override val callback: ((data: RepairTaskBean, adapterPosition: Int, v: View, cpsType: Int) -> Unit)?
) : BaseBindingQuickAdapter<RepairTaskBean, RepairExerciseListItemBinding>(RepairExerciseListItemBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<RepairExerciseListItemBinding>,
        item: RepairTaskBean
    ) {
        holder.binding.apply {
            glide(
                repairTypeImg,
                mContext,
                R.mipmap.default_avatar,
                item.studentImg
            )
            nameTv.text = item.studentName
            // Only the start time decides the branch. A null start shows appointment_time2 filled
            // with no_data. Otherwise the start uses the default timestampToString pattern while
            // the end uses "HH:mm", so the end shows only hours and minutes.
            if (item.appointmentStartTime == null) {
                timeTv.text = mContext.getString(
                    com.jalnevel.module.task.R.string.appointment_time2,
                    mContext.getString(com.jalnevel.module.task.R.string.no_data)
                )
            } else
                timeTv.text = mContext.getString(
                    com.jalnevel.module.task.R.string.appointment_time,
                    item.appointmentStartTime?.timestampToString(),
                    item.appointmentEndTime?.timestampToString("HH:mm")
                )
            // A null snId is replaced by the line string, so bind_device3 always receives text.
            snTv.text = mContext.getString(R.string.bind_device3, item.snId ?: mContext.getString(R.string.line))
            // These codes differ from RepairExamListAdapter: 0 is waiting in blue, 1 is in
            // progress in green, and every other value is shown as ended in gray.
            when (item.status) {
                0 -> {
                    statusTv.text = mContext.getString(R.string.exam_wait_start2)
                    statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_blue)
                }
                1 -> {
                    statusTv.text = mContext.getString(R.string.examing2)
                    statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_green)
                }
                else -> {
                    statusTv.text = mContext.getString(R.string.have_end)
                    statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
                }
            }

            itemLayout.setOnClickListener {
                callback?.invoke(item, holder.bindingAdapterPosition, it, 0)
            }
        }
    }
}
