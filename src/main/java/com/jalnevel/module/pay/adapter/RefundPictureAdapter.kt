/*
 * Binds each string in the list, an image path or URL, into a picture row by loading it into the
 * row's image view through the shared glide extension.
 */
package com.jalnevel.module.pay.adapter

import android.content.Context
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.pay.databinding.ItemRefundPictureBinding

class RefundPictureAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<String, ItemRefundPictureBinding>(ItemRefundPictureBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemRefundPictureBinding>, item: String) {
        holder.binding.apply {
            img.glide(mContext, item)
        }
    }
}
