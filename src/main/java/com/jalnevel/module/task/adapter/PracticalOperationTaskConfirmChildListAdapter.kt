/*
 * Fills one row per practice record with the flight's start and end time, the coach name and the
 * UAV serial, all built from formatted string resources. A null coach name or serial becomes an
 * empty string. The score appears only for one content type, and a tap on the fly-line label
 * builds a parameter map from the record id.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.PracticeRecordBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.OperationTaskConfirmChildListItemBinding

/**实操任务确认详情数据列表*/
class PracticalOperationTaskConfirmChildListAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<PracticeRecordBean, OperationTaskConfirmChildListItemBinding>(OperationTaskConfirmChildListItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<OperationTaskConfirmChildListItemBinding>, item: PracticeRecordBean) {
        holder.binding.apply {
            // Both timestamps use the default format of timestampToString.
            val startTime = item.flyStartTime.timestampToString()
            val endTime = item.flyEndTime.timestampToString()
            // The line2 pattern takes the start time first and the end time second.
            timeTv.text = String.format(mContext.getString(R.string.line2), startTime, endTime)
            teacherNameTv.text = String.format(
                mContext.getString(R.string.title_coach2),
                item.coachName ?: ""
            )
            uavNameTv.text = String.format(
                mContext.getString(R.string.title_uav_name2),
                item.uavSerial ?: ""
            )

            // The score is shown only when flyContentType is 0, and for every other type it is
            // gone, taking up no space.
            if (item.flyContentType == 0){
                scoreNumTv.visible()
                scoreNumTv.text = item.score.toString()
            }else{
                scoreNumTv.gone()
            }

            seeFlyLineTv.setOnClickListener {
                val param = HashMap<String, String>()
                // This throws if the record's id is null at the moment of the tap.
                param["id"] = item.id!!
            }
        }
    }
}
