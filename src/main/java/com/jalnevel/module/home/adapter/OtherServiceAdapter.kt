/*
 * Binds ComboItemVos items to ItemOtherServiceBinding rows showing each item's name and price.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.bean.ComboItemVos
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.home.databinding.ItemOtherServiceBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class OtherServiceAdapter(
    private val mContext: Context,
    private val type: Int
) : BaseBindingQuickAdapter<ComboItemVos, ItemOtherServiceBinding>(ItemOtherServiceBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemOtherServiceBinding>, item: ComboItemVos) {
        holder.binding.apply {
            tvName.text = item.name
            // The price text comes from DoubleUtil.getYuanPrice applied to the raw item.price, not
            // from the number as stored.
            tvPrice.text = DoubleUtil.getYuanPrice(item.price)
        }
    }
}
