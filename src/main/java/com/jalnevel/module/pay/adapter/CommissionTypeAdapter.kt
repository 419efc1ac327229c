/*
 * Renders commission-type chips whose look follows each item's check flag. A checked item gets a
 * blue-stroked white rounded background with blue text, and an unchecked one gets a gray rounded
 * background with dark text.
 */
package com.jalnevel.module.pay.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.pay.bean.CommissionTypeEntity
import com.jalnevel.module.pay.databinding.ItemCommissionTypeBinding

class CommissionTypeAdapter(private val mContext: Context) : BaseBindingQuickAdapter<CommissionTypeEntity, ItemCommissionTypeBinding>(ItemCommissionTypeBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemCommissionTypeBinding>, item: CommissionTypeEntity) {
        holder.binding.apply {
            tvName.text = item.desc
            // Both branches set the background and the text color, so a reused row never keeps the
            // other state's styling. A changed check flag only shows once the row is rebound.
            if (item.check) {
                tvName.setBackgroundResource(R.drawable.shape_rectangle_stroke_blue_radius20_solid_white)
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_4A6BEF))
            } else {
                tvName.setBackgroundResource(R.drawable.shape_rectangle_gray_radius20)
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333))
            }
        }
    }
}
