package com.jalnevel.ved.adapter

import android.content.Context

import com.jalnevel.module.home.databinding.ItemClassCourseBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * Each item is a plain Int, and the base adapter inflates ItemClassCourseBinding for every row.
 */
class GuideViewPagerAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<Int, ItemClassCourseBinding>(ItemClassCourseBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemClassCourseBinding>, item: Int) {
        val binding = holder.binding
    }


}
