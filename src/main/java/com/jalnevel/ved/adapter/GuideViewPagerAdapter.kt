package com.jalnevel.ved.adapter

import android.content.Context

import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.ved.databinding.GuideItemBinding

/**
 * Each item is the image resource of one guide page.
 */
class GuideViewPagerAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<Int, GuideItemBinding>(GuideItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<GuideItemBinding>, item: Int) {
        holder.binding.root.setImageResource(item)
    }


}
