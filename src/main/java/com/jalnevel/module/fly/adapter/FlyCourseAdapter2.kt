/*
 * Binds course entities to rows with a name and a cover image, and draws a divider line under
 * every row except the last entry of data.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.fly.databinding.ItemFlyCourse2Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class FlyCourseAdapter2(private val mContext: Context) :
    BaseBindingQuickAdapter<CourseEntity, ItemFlyCourse2Binding>(
        ItemFlyCourse2Binding::inflate
    ) {
    override fun convert(holder: BaseBindingHolder<ItemFlyCourse2Binding>, item: CourseEntity) {
        val binding = holder.binding
        // The divider depends on the holder's adapter position compared with data.size - 1. For
        // example, with 3 items, positions 0 and 1 show the line and position 2 hides it.
        val position=holder.adapterPosition
        if(position!=data.size-1){
            binding.line.visible()
        }else{
            binding.line.invisible()
        }
        binding.itemCourseName.text = item.name
        binding.img.glide(mContext, item.cover)
    }
}
