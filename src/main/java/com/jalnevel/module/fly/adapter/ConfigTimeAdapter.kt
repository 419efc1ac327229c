/*
 * Renders one appointment time slot as its time span and a booked/limit count. The edit and cancel
 * buttons are hidden once anyone has booked the slot, and the count turns grey with a full label
 * when bookings reach the limit.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.AppointmentTimeEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.fly.databinding.ItemConfigTimeBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class ConfigTimeAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<AppointmentTimeEntity, ItemConfigTimeBinding>(ItemConfigTimeBinding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<ItemConfigTimeBinding>,
        item: AppointmentTimeEntity,
    ) {
        val binding = holder.binding
        binding.itemAppointmentTime.text = "${item.beginTime} - ${item.endTime}"
        binding.itemAppointmentRest.text = "${item.reservationNum}/${item.maxNum}"
        binding.itemAppointmentRest.setTextColor(ContextCompat.getColor(mContext, R.color.color_499FFD))
        // Both buttons and the blue count colour set just above are reset on every bind, because a
        // recycled view may still carry the hidden or grey state of another slot.
        binding.itemEdit.visibility = View.VISIBLE
        binding.itemCancel.visibility = View.VISIBLE
        if (item.reservationNum > 0) {
            binding.itemEdit.gone()
            binding.itemCancel.gone()
            // For example, 5 of 5 booked appends the full label and greys the count. With 3 of 5
            // booked, the count stays blue and the buttons stay hidden.
            if (item.reservationNum == item.maxNum) {
                binding.itemAppointmentRest.text =
                    "${item.reservationNum}/${item.maxNum}${mContext.getString(com.jalnevel.module.fly.R.string.title_appointment_full)}"
                binding.itemAppointmentRest.setTextColor(ContextCompat.getColor(mContext, R.color.color_666))
            }
        }
    }
}
