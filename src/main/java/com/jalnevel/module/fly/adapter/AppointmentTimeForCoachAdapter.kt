/*
 * Binds each bookable time slot for the coach view, showing its time range and either the
 * remaining count or a full label.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.AppointmentTimeEntity
import com.jalnevel.module.fly.databinding.ItemAppointmentTimeForCoachBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class AppointmentTimeForCoachAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<AppointmentTimeEntity, ItemAppointmentTimeForCoachBinding>(
        ItemAppointmentTimeForCoachBinding::inflate
    ) {
    override fun convert(
        holder: BaseBindingHolder<ItemAppointmentTimeForCoachBinding>,
        item: AppointmentTimeEntity
    ) {
        holder.binding.apply {
            itemAppointmentTime.text = item.beingAndEndTime
            // The remaining text and its colour are set on every bind before the full check, so a
            // reused row does not keep an earlier row's full state.
            itemAppointmentRest.text =
                mContext.getString(com.jalnevel.module.common.R.string.title_remain_appointment_num, item.remainNum)
            itemAppointmentRest.setTextColor(ContextCompat.getColor(mContext, R.color.color_499FFD))
            // Full means reservationNum equals maxNum: with maxNum 8, a reservationNum of 8 shows
            // title_appointment_full2 in color_666, and 5 keeps the remaining text.
            if (item.reservationNum == item.maxNum) {
                itemAppointmentRest.text =
                    mContext.getString(com.jalnevel.module.fly.R.string.title_appointment_full2)
                itemAppointmentRest.setTextColor(ContextCompat.getColor(mContext, R.color.color_666))
            }
        }
    }
}
