/*
 * Shows one image per row, loading each String item into the img view through the glide extension.
 * It binds the same way as the other photo album adapter but inflates the
 * ItemCompanyPicture2Binding layout.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.home.databinding.ItemCompanyPicture2Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class CompanyPhotoAlbumAdapter2(private val mContext: Context) :
    BaseBindingQuickAdapter<String, ItemCompanyPicture2Binding>(ItemCompanyPicture2Binding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<ItemCompanyPicture2Binding>,
        item: String
    ) {
        with(holder.binding){
            img.glide(mContext, item)
        }
    }
}
