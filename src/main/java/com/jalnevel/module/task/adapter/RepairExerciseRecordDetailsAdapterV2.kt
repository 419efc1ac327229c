/*
 * Fills one card per RepairTaskDetailsListBean, showing its run number, date, duration, the found,
 * not-found and wrongly-found fault counts, a total, and a marker for status 3. Taps on the card
 * are passed to callback with the item and the position it holds at that moment.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.RepairTaskDetailsListBean
import com.jalnevel.module.task.databinding.RepairExerciseRecordDetailsListItemV2Binding

/**
 * Details list of a repair exercise record, one entry per exercise.
 */
class RepairExerciseRecordDetailsAdapterV2(
    private val mContext: Context,
    override val callback: ((RepairTaskDetailsListBean, Int, View, Int) -> Unit)?
) :
    BaseBindingQuickAdapter<RepairTaskDetailsListBean, RepairExerciseRecordDetailsListItemV2Binding>(
        RepairExerciseRecordDetailsListItemV2Binding::inflate
    ) {

    override fun convert(
        holder: BaseBindingHolder<RepairExerciseRecordDetailsListItemV2Binding>,
        item: RepairTaskDetailsListBean
    ) {
        holder.binding_2.run {
            titleTv.text = mContext.getString(R.string.repair_exercise_num, item.index)
            // trainingTime is used without a null check here, and only its date part is shown.
            exerciseDateTv.text = mContext.getString(
                R.string.title_practice_time2,
                item.trainingTime.timestampToString("yyyy-MM-dd")
            )
            // The duration is divided by 1000 before it goes to TimeUtils.getTime, so a stored
            // 90000 passes 90.
            exerciseTimeTv.text = mContext.getString(
                R.string.title_practice_duration3,
                TimeUtils.getTime(item.trainingDuration / 1000)
            )
            findFaultTv.text = item.findNum.toString()
            noFindFaultTv.text = item.notFindNum.toString()
            errorFindTv.text = item.findErrorNum.toString()
            // The total counts found and not-found faults only: 3 found and 2 not found give 5,
            // whatever findErrorNum holds.
            sendNumTv.text = (item.findNum + item.notFindNum).toString()
            // The marker is set to shown or gone on every bind, so a recycled row never keeps the
            // marker from an earlier status-3 item.
            forceStatusImg.visibleOrGone(item.status == 3)
            itemLayout.setOnClickListener {
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }
    }
}
