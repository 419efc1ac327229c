/*
 * Binds each course entry to a row: the name goes into the text view, and the cover is handed to
 * the glide extension on the image view together with the adapter's context.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.home.databinding.ItemMajorLicenseCourseBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class MajorLicenseCourseAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<CourseEntity, ItemMajorLicenseCourseBinding>(
        ItemMajorLicenseCourseBinding::inflate
    ) {
    override fun convert(
        holder: BaseBindingHolder<ItemMajorLicenseCourseBinding>,
        item: CourseEntity
    ) {
        holder.binding?.let {
            it.courseNameTv.text=item.name
            it.angleImageView.glide(mContext,item.cover)
        }
    }
}
