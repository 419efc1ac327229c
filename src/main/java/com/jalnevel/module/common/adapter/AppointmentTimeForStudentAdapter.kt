/*
 * Binds one appointment time slot per row, showing its time range, its remaining places and
 * whether the student already booked it. The background, text colors and remaining-places text
 * depend on two checks made in order. A slot that is not bookable is grayed out. A bookable slot
 * with zero places left is also grayed out, but it shows a full message in place of the count.
 */
package com.jalnevel.module.common.adapter

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.AppointmentTimeEntity
import com.jalnevel.module.common.databinding.ItemAppointmentTimeForStudentBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class AppointmentTimeForStudentAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<AppointmentTimeEntity, ItemAppointmentTimeForStudentBinding>(
        inflateMethod = ItemAppointmentTimeForStudentBinding::inflate
    ) {
        
    override fun convert(
        holder: BaseBindingHolder<ItemAppointmentTimeForStudentBinding>,
        item: AppointmentTimeEntity
    ) {
        with(holder.binding) {
            // The begin and end times are joined by a hyphen with no spaces.
            itemAppointmentTime.text = "${item.beginTime}-${item.endTime}"
            // The count text is set first, so the branches below only overwrite it for full or
            // unavailable slots.
            itemAppointmentRest.text =
                mContext.getString(R.string.title_remain_appointment_num,item.remainNum)
            //是否可预约
            if(item.bookable){
                // A bookable slot with remainNum 0 gets the same gray styling as an unavailable
                // one, but its text says it is full instead of not bookable.
                if (item.remainNum == 0){
                    layoutContainer.setBackgroundResource(
                        R.drawable.shape_rectangle_gray_radius5_e6e6e6)
                    itemAppointmentTime.setTextColor(
                        ContextCompat.getColor(mContext,R.color.color_999))
                    itemAppointmentRest.setTextColor(
                        ContextCompat.getColor(mContext,R.color.color_999))
                    itemAppointmentRest.text =
                        mContext.getString(R.string.have_max_appointment_num)
                }else{
                    // Only a bookable slot with places left gets the purple background and the
                    // highlighted count color.
                    layoutContainer.setBackgroundResource(
                        R.drawable.shape_rectangle_purple_radius5)
                    itemAppointmentTime.setTextColor(
                        ContextCompat.getColor(mContext,R.color.color_333))
                    itemAppointmentRest.setTextColor(
                        ContextCompat.getColor(mContext,R.color.color_499FFD))
                }
            }else{
                // When the slot is not bookable, this styling applies whatever remainNum is, and
                // the count text set above is replaced.
                layoutContainer.setBackgroundResource(R.drawable.shape_rectangle_gray_radius5_e6e6e6)
                itemAppointmentTime.setTextColor(ContextCompat.getColor(mContext,R.color.color_999))
                itemAppointmentRest.setTextColor(ContextCompat.getColor(mContext,R.color.color_999))
                itemAppointmentRest.text = context.getString(R.string.title_can_not_appoint)
            }
            //已预约
            imgAlreadyAppoint.visibility = if (item.alreadyAppoint) View.VISIBLE else View.GONE
        }
    }
}
