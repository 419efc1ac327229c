/*
 * Fills one list row per RepairTaskBean with an avatar, a name, a join count, an appointment
 * window, a training date and a colored status badge, then reports taps on the row through
 * callback. The type passed at construction decides once for the whole list whose name each row
 * shows. Null names and null times are turned into an empty string or the shared line placeholder,
 * so every field is rewritten on each bind.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.RepairTaskBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.RepairExerciseRecordListItemBinding

/**
 * List of repair exercise records.
 */
class RepairExerciseRecordAdapter(
    private val type: Int = 0, // 1 shows the coach name, anything else the student name
    private val mContext: Context,
    override val callback: ((RepairTaskBean, Int, View, Int) -> Unit)?
) :
    BaseBindingQuickAdapter<RepairTaskBean, RepairExerciseRecordListItemBinding>(RepairExerciseRecordListItemBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<RepairExerciseRecordListItemBinding>,
        item: RepairTaskBean
    ) {
        holder.binding_2.run {
            repairTypeImg.glide(mContext, R.mipmap.default_avatar, item.studentImg)
            // Type 1 puts coachName inside the teacher_name template, and any other type shows
            // studentName as it is; a null name becomes an empty string.
            if (type == 1) {
                nameTv.text = mContext.getString(R.string.teacher_name, item.coachName ?: "")
            } else {
                nameTv.text = item.studentName ?: ""
            }
            joinUserTv.text =
                mContext.getString(com.jalnevel.module.task.R.string.join_num, item.detectionCount.toString())
            // Without a start time the row shows appointment_time2 with the line placeholder;
            // otherwise the start uses the extension's default pattern and the end is cut to
            // HH:mm, so a window reads like a full start followed by only "10:30".
            if (item.appointmentStartTime == null) {
                exerciseNumTv.text =
                    mContext.getString(com.jalnevel.module.task.R.string.appointment_time2, mContext.getString(R.string.line))
            } else {
                exerciseNumTv.text = mContext.getString(
                    com.jalnevel.module.task.R.string.appointment_time,
                    item.appointmentStartTime?.timestampToString(),
                    item.appointmentEndTime?.timestampToString("HH:mm")
                )
            }
            // Uses the same placeholder rule as the appointment window, but a present trainingTime
            // is reduced to its date, e.g. "2023-05-04".
            if (item.trainingTime == null) {
                timeTv.text =
                    mContext.getString(com.jalnevel.module.task.R.string.join_exercise_date, mContext.getString(R.string.line))
            } else {
                timeTv.text = mContext.getString(
                    com.jalnevel.module.task.R.string.join_exercise_date,
                    item.trainingTime?.timestampToString("yyyy-MM-dd")
                )
            }
            // Status 0 gives a blue "waiting" badge and 1 a green "in progress" badge; every other
            // value falls to the gray "ended" badge.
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
            // The position is read when the click happens, not when the row is bound, so it
            // follows later moves; the callback always gets 0 as its last argument.
            itemLayout.setOnClickListener {
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }

    }
}
