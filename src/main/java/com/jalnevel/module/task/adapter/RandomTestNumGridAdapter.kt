/*
 * Shows a grid of numbered cells in which at most one enabled cell is checked at a time. Styling
 * gives checked precedence over enabled, and disabled cells are drawn grey. Tapping an enabled
 * cell clears every check in data, marks that cell, redraws the whole grid and then reports the
 * cell through callback with type 0. Taps on disabled cells do nothing.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.RandomTestNumBean
import com.jalnevel.module.task.databinding.RandomTestNumGridItemBinding

class RandomTestNumGridAdapter(
    val mContext: Context,
    override val callback: ((item: RandomTestNumBean, position: Int, v: View?, type: Int?) ->
    Unit)?,
) : BaseBindingQuickAdapter<RandomTestNumBean, RandomTestNumGridItemBinding>(RandomTestNumGridItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<RandomTestNumGridItemBinding>,
                         item: RandomTestNumBean) {

        holder.binding.apply {
            numTv.text = item.num.toString()
            // Checked wins over enabled: an item with isCheck true and isEnable false is still
            // drawn white on the blue fill, not grey.
            if (item.isCheck) {
                numTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                numTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.blue_fill_shape4)
            } else if (item.isEnable) {
                numTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                numTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.blue_stroke_shape4)
            } else {
                numTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_C9C9C9))
                numTv.setBackgroundResource(R.drawable.gray_fill_shape4)
            }

            // The bind-time position is stored in the tag and read back in the listener, so the
            // click indexes data by the position of the most recent bind.
            numTv.tag = holder.adapterPosition
            numTv.setOnClickListener { v ->
                val position = v.tag as Int
                // Disabled cells ignore taps, so they can never become checked through this
                // listener.
                if (data[position].isEnable) {
                    // Clearing every item before marking one keeps the single-selection rule even
                    // when the old check sits in an off-screen cell.
                    data.forEach { it.isCheck = false }
                    data[position].isCheck = true
                    // The whole list is redrawn because the previously checked cell may be
                    // anywhere and must lose its checked style.
                    notifyDataSetChanged()
                    callback?.invoke(data[position], position, v, 0)
                }
            }
        }
    }
}
