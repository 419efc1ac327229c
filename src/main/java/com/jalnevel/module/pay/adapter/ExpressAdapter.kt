/*
 * Draws one step of an express tracking timeline for each ExpressData entry, showing its context
 * text and its time, with the order-status label always hidden.
 */
package com.jalnevel.module.pay.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.pay.bean.ExpressData
import com.jalnevel.module.pay.databinding.ItemExpressBinding

class ExpressAdapter(private val mContext: Context) : BaseBindingQuickAdapter<ExpressData, ItemExpressBinding>(ItemExpressBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemExpressBinding>, item: ExpressData) {
        holder.binding.apply {
            tvOrderStatus.gone()
            tvExpressStatus.text = item.context
            // A null or blank time becomes an empty string. The date is made visible first so that
            // rows after the first undo an earlier hide.
            tvDate.text = if (item.time.isNullOrBlank()) "" else item.time
            tvDate.visible()
            // Row 0 hides its date and sets no icon. Row 1 gets the blue dot, and every later row
            // gets the gray dot.
            if (holder.layoutPosition == 0) {
                tvDate.gone()
            } else if (holder.layoutPosition == 1) {
                ivIcon.setImageResource(R.drawable.shape_circle_blue_radius10)
            } else {
                ivIcon.setImageResource(R.drawable.shape_circle_gray_radius10)
            }
            // The connecting line is hidden only on the last row, judged by itemCount at bind
            // time, so a single-entry list shows no line.
            if (holder.layoutPosition == itemCount - 1) {
                ivLine.gone()
            } else {
                ivLine.visible()
            }
        }
    }
}
