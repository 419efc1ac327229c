/*
 * Binds each CalendarBean to a grid cell showing its weekday name, day number, a dot coloured by
 * the item's color code, and a circle with white text when selected. Tapping a cell passes the
 * item, its adapter position, the clicked view and a fixed 0 to the optional callback.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.CalendarBean
import com.jalnevel.module.home.databinding.CalendarGridItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class CalendarGridAdapter(private val mContext: Context,override val callback: ((CalendarBean,Int,View,Int)->Unit)?):
    BaseBindingQuickAdapter<CalendarBean, CalendarGridItemBinding>(CalendarGridItemBinding::inflate){
    override fun convert(
        holder: BaseBindingHolder<CalendarGridItemBinding>,
        item: CalendarBean
    ) {
        holder.binding.apply {
            // Codes 0, 1 and 2 pick the gray, green and red dot; any other value hides it.
            when(item.color){
                0 ->{
                    messageTagImg.visible()
                    messageTagImg.setBackgroundResource(com.jalnevel.module.common.R.drawable.gray_oval_shape)
                }
                1 ->{
                    messageTagImg.visible()
                    messageTagImg.setBackgroundResource(R.drawable.green_oval_shape)
                }
                2 ->{
                    messageTagImg.visible()
                    messageTagImg.setBackgroundResource(R.drawable.red_oval_shape2)
                }
                else ->{
                    messageTagImg.invisible()
                }
            }
            // Resource 0 clears the circle, so a reused cell that showed a selected day loses it
            // when rebound to an unselected one.
            dayTv.setBackgroundResource(
                if (item.isSelect) com.jalnevel.module.common.R.drawable.blue_oval_shape2 else 0
            )
            dayTv.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (item.isSelect) R.color.color_FFFFFF else R.color.color_333333
                )
            )
            weekNameTv.text = item.week
            dayTv.text = item.day.toString()
            // The position is read when the tap happens, not when the cell was bound.
            constraintLayout.setOnClickListener {  callback?.invoke(item,holder.adapterPosition,it,0)}

        }
    }
}
