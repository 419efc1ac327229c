/*
 * Binds public course rows by setting the course name and loading the cover image. This adapter
 * takes no callback and sets no click listener.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.home.databinding.PublicCourseListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class PublicCourseListAdapter(
    private val mContext: Context
) : BaseBindingQuickAdapter<CourseEntity, PublicCourseListItemBinding>(
    PublicCourseListItemBinding::inflate
) {
    override fun convert(
        holder: BaseBindingHolder<PublicCourseListItemBinding>,
        item: CourseEntity
    ) {
        holder.binding.apply {
            // Unlike the other adapters, name is assigned with no empty-string fallback.
            itemCourseName.text = item.name
            angleImageView.glide(mContext, item.cover)
        }
    }
}
