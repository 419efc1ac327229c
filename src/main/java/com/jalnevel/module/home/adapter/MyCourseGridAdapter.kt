/*
 * Binds each course entry to a grid cell, setting the course name text and handing the cover to
 * the glide extension on the cell's image view with the adapter's context.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.home.databinding.MyCourseGridItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class MyCourseGridAdapter(private val mContext: Context) : BaseBindingQuickAdapter<CourseEntity, MyCourseGridItemBinding>(MyCourseGridItemBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<MyCourseGridItemBinding>, item: CourseEntity) {
        holder.binding.let{
            it.courseNameTv.text = item.name
            it.angleImageView.glide(mContext,item.cover)
        }
    }


}
