/*
 * Binds each course entity to a row showing its name and a cover image loaded through the glide
 * extension.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.fly.databinding.ItemFlyCourseBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class FlyCourseAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<CourseEntity, ItemFlyCourseBinding>(
        ItemFlyCourseBinding::inflate
    ) {
    override fun convert(holder: BaseBindingHolder<ItemFlyCourseBinding>, item: CourseEntity) {
        val binding = holder.binding
        binding.itemCourseName.text = item.name
        // The cover load uses the context passed to the constructor, not the holder's context.
        binding.img.glide(mContext, item.cover)
    }
}
