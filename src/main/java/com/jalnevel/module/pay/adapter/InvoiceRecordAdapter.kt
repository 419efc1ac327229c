/*
 * Binds invoice request records to rows showing the formatted amount, the creation time and a
 * status badge. The numeric status selects the badge's string, background drawable and text color.
 * Statuses 0, 1 and 2 each have their own set, shown in blue, green and red. Only records with
 * status 2 reveal the invoice remark line.
 */
package com.jalnevel.module.pay.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.ktx.timestampToString2
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.bean.InvoiceRecordEntity
import com.jalnevel.module.pay.databinding.ItemInvoiceRecordBinding

class InvoiceRecordAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<InvoiceRecordEntity, ItemInvoiceRecordBinding>(ItemInvoiceRecordBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<ItemInvoiceRecordBinding>, item: InvoiceRecordEntity) {
        holder.binding.apply {
            // The amount is formatted by DoubleUtil.getYuanPrice before it is inserted into the
            // the_invoice_amount string template.
            tvName.text = context.getString(R.string.the_invoice_amount, DoubleUtil.getYuanPrice(item.amount))
            tvTime.text = item.createTime.timestampToString2()

            // The remark text is set for every record, but the line is visible only when status is
            // 2.
            tvTip.visibleOrGone(item.status == 2)
            tvTip.text = item.invoiceRemark
            // A status outside 0 to 2 skips every branch, so statusTv keeps the text, background
            // and color it was given earlier.
            when (item.status) {
                0 -> {
                    statusTv.text = mContext.getString(R.string.under_create_invoice)
                    statusTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_blue_radius20_1a499ffd)
                    statusTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_499FFD))
                }
                1 -> {
                    statusTv.text = mContext.getString(R.string.already_create_invoice)
                    statusTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_green_radius20_1a34c759)
                    statusTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_34C759))
                }
                2 -> {
                    statusTv.text = mContext.getString(R.string.fail_create_invoice)
                    statusTv.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_red_radius20_fffdebeb)
                    statusTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_EE4646))
                }
            }
        }
    }

}
