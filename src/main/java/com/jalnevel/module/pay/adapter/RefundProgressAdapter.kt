/*
 * Turns each refund progress entry into a timeline row. The row shows the current and next
 * progress joined by a comma, with the creation time formatted below. The order status label is
 * always hidden. The first row is highlighted, and the last row has no connecting line, so the
 * timeline ends there.
 */
package com.jalnevel.module.pay.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString2
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.pay.bean.RefundProgress
import com.jalnevel.module.pay.databinding.ItemExpressBinding

class RefundProgressAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<RefundProgress, ItemExpressBinding>(ItemExpressBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ItemExpressBinding>,
        item: RefundProgress
    ) {
        holder.binding.apply {
            tvOrderStatus.gone()
            tvExpressStatus.text = "${item.currentProgress}, ${item.nextProgress}"
            tvDate.text = item.createTime.timestampToString2()

            // Both branches set a color because a reused holder keeps the color from its previous
            // binding.
            if (holder.layoutPosition == 0) {
                tvExpressStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_499FFD))
            } else {
                tvExpressStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_333))
            }

            // With a single entry, position 0 is both first and last, so that row is highlighted
            // and also has no line.
            if (holder.layoutPosition == itemCount - 1) {
                ivLine.gone()
            } else {
                ivLine.visible()
            }
        }
    }
}
