/*
 * Shows one image per row. Each String item is passed as the image source to the shared glide
 * extension for the row's img view. No fallback resource is given.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.home.databinding.ItemCompanyPictureBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class CompanyPhotoAlbumAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<String, ItemCompanyPictureBinding>(ItemCompanyPictureBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<ItemCompanyPictureBinding>, item: String) {
        with(holder.binding){
            img.glide(mContext, item)
        }
    }
}
