/*
 * Binds invoice titles in one of two modes chosen by the constructor's type. Type 0 shows a
 * checkbox mirroring the item's check flag, and type 1 shows a right-side icon instead.
 */
package com.jalnevel.module.pay.adapter

import android.content.Context
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.pay.bean.CommonInvoiceTitleEntity
import com.jalnevel.module.pay.databinding.ItemCommonInvoiceTitleBinding

class CommonInvoiceTitleAdapter(private val mContext: Context, private val type: Int) : BaseBindingQuickAdapter<CommonInvoiceTitleEntity, ItemCommonInvoiceTitleBinding>(ItemCommonInvoiceTitleBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemCommonInvoiceTitleBinding>, item: CommonInvoiceTitleEntity) {
        holder.binding.apply {
            tvName.text = item.invoiceTitle
            // Any type other than 0 or 1 hides both the checkbox and the icon. isChecked is still
            // assigned while the checkbox is gone.
            checkbox.visibleOrGone(type == 0)
            checkbox.isChecked = item.check
            ivRight.visibleOrGone(type == 1)
        }
    }
}
