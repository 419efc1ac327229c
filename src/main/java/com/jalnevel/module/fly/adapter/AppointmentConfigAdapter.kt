/*
 * Binds each AppointmentTimeEntity into a booking-slot row. The row shows the slot's time range
 * and a booked-versus-capacity count, and it shows a state label once the slot is full.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.AppointmentTimeEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.fly.databinding.AppointmentConfigItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class AppointmentConfigAdapter(
    private val mContext: Context) :
    BaseBindingQuickAdapter<AppointmentTimeEntity, AppointmentConfigItemBinding>(
        AppointmentConfigItemBinding::inflate
    ) {
    override fun convert(
        holder: BaseBindingHolder<AppointmentConfigItemBinding>,
        item: AppointmentTimeEntity
    ) {
        holder.binding.apply {
            timeTv.text = item.beingAndEndTime
            // Fills the x1 format string with reservationNum first and maxNum second.
            subscribeNumTv.text = String.format(mContext.getString(R.string.x1), item.reservationNum,item.maxNum)
            // The label shows only when the two counts are equal, so 3 of 3 shows it and 2 of 3
            // hides it. Both branches set visibility so that reused rows are reset.
            if (item.reservationNum == item.maxNum){
                subscribeStateTv.visible()
            }else{
                subscribeStateTv.gone()
            }
        }
    }
}
