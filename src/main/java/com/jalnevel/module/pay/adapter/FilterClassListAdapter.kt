/*
 * Binds class entries as pill-shaped labels in a single-choice list. Each row is styled from its
 * entity's isCheck flag. A tap rewrites isCheck across the whole data list and then redraws every
 * row, so the selection lives in the entities rather than in the adapter.
 */
package com.jalnevel.module.pay.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.pay.databinding.ItemCommissionType2Binding

class FilterClassListAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<ClassEntity, ItemCommissionType2Binding>(ItemCommissionType2Binding::inflate) {
    override fun convert(holder: BaseBindingHolder<ItemCommissionType2Binding>, item: ClassEntity) {

        holder.binding.apply {
            tvName.text = item.name
            // Checked rows get a blue outline with blue text, and unchecked rows a gray fill with
            // dark text.
            if (item.isCheck) {
                tvName.setBackgroundResource(R.drawable.shape_rectangle_stroke_blue_radius20_solid_white)
                tvName.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_4A6BEF
                    )
                )
            } else {
                tvName.setBackgroundResource(R.drawable.shape_rectangle_gray_radius20)
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333))
            }

            // The bind-time position is stored in the tag so the click handler can find its entity
            // in data.
            tvName.tag = holder.adapterPosition
            tvName.setOnClickListener {
                val position = it.tag as Int
                // Every flag is cleared before the tapped one is set, so one entry stays checked.
                // For example, with row 0 checked, tapping row 2 leaves only row 2 true.
                data.forEach {
                    it.isCheck = false
                }
                data[position].isCheck = true
                // A full refresh is used because the previously checked row, not just the tapped
                // one, must also be restyled.
                notifyDataSetChanged()
            }
        }
    }
}
