/*
 * Binds one time slot offered to a student to an item row. The slot's begin-end range and
 * remaining count are written first. The bookable flag and the remaining count then pick one of
 * three styles. Bookable slots with seats left get a purple background and keep the count text,
 * while full or unbookable slots get a gray background, gray text and a replacement message. The
 * already-booked marker is set separately from these styles.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.AppointmentTimeEntity
import com.jalnevel.module.fly.R
import com.jalnevel.module.common.databinding.ItemAppointmentTimeForStudentBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class AppointmentTimeForStudentAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<AppointmentTimeEntity, ItemAppointmentTimeForStudentBinding>(
        ItemAppointmentTimeForStudentBinding::inflate
    ) {
    override fun convert(
        holder: BaseBindingHolder<ItemAppointmentTimeForStudentBinding>,
        item: AppointmentTimeEntity,
    ) {
        holder.binding.apply {
            itemAppointmentTime.text = item.beginTime + "-" + item.endTime
            // Written before the branches because the full and unbookable cases replace this text,
            // while the open case keeps it: remainNum 3 leaves the formatted count of 3.
            itemAppointmentRest.text =
                mContext.getString(com.jalnevel.module.common.R.string.title_remain_appointment_num, item.remainNum)
            // Each of the three branches sets the background and both text colors, so a recycled
            // row never keeps the previous slot's colors.
            if (item.bookable) {
                // A bookable slot with zero seats left looks like an unbookable one but shows its
                // own message.
                if (item.remainNum == 0) {
                    layoutContainer.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_gray_radius5_e6e6e6)
                    itemAppointmentTime.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_999
                        )
                    )
                    itemAppointmentRest.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_999
                        )
                    )
                    itemAppointmentRest.text =
                        mContext.getString(com.jalnevel.module.common.R.string.have_max_appointment_num)
                } else {
                    // Open slot: dark time text and purple count text on the purple background.
                    layoutContainer.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_purple_radius5)
                    itemAppointmentTime.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_333
                        )
                    )
                    itemAppointmentRest.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.purple
                        )
                    )
                }
            } else {
                layoutContainer.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_gray_radius5_e6e6e6)
                itemAppointmentTime.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.color_999
                    )
                )
                itemAppointmentRest.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.color_999
                    )
                )
                itemAppointmentRest.text = context.getString(com.jalnevel.module.common.R.string.title_can_not_appoint)
            }
            // Set regardless of bookability, so a slot can show the booked marker while also being
            // full or unbookable.
            imgAlreadyAppoint.visibility = if (item.alreadyAppoint) View.VISIBLE else View.GONE
        }
    }
}
