/*
 * Shows one address suggestion (an AMap Tip) per row, with its name and a district-plus-address
 * line. A tap on itemLayout sends the Tip and its binding position to callback2.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.amap.api.services.help.Tip
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.home.databinding.ItemAddrSelectBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class JoinOrgAddressSelectAdapter(
    private val mContext: Context,
    override val callback2: ((item: Tip?, position: Int) -> Unit)?,
) : BaseBindingQuickAdapter<Tip, ItemAddrSelectBinding>(
    ItemAddrSelectBinding::inflate
) {

    override fun convert(holder: BaseBindingHolder<ItemAddrSelectBinding>, item: Tip) {
        holder.binding.apply {
            this.nameTv.text = item.name ?: ""
            // Null district or address becomes empty text, so a Tip with both null shows just a
            // single space.
            this.addrTv.text = "${item.district ?: ""} ${item.address ?: ""}"
            // The line view is switched by visibleOrGone so that only the row at position
            // itemCount - 1 differs from the rest.
            line.visibleOrGone(holder.bindingAdapterPosition == itemCount - 1)
            this.itemLayout.setOnClickListener {
                callback2?.invoke(item, holder.bindingAdapterPosition)
            }
        }
    }
}
