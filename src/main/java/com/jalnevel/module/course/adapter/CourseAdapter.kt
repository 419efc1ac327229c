/*
 * Binds each course row: the name, a free label or a yuan price from DoubleUtil, the average stars
 * as text and as a rating, the cover image, and a type icon picked by the row's position.
 */
package com.jalnevel.module.course.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.course.databinding.ItemCourseBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class CourseAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<CourseEntity, ItemCourseBinding>(ItemCourseBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<ItemCourseBinding>, item: CourseEntity) {
        holder.binding.apply {
            itemCourseName.text = item.name
            //1:收费   0：免费
            if (item.chargingModel == 0) {
                itemCoursePrice.text = mContext.getString(R.string.title_free)
            } else {
                // Any chargingModel other than 0, not only 1, takes this price branch.
                itemCoursePrice.text = DoubleUtil.getYuanPrice(item.price)
            }
            itemRating.text = item.avgStars
            // avgStars is nullable text, so a null shows zero stars; "4.5" gives a rating of 4.5f.
            ratingbar.rating = item.avgStars?.toFloat() ?: 0f
            glide(img, mContext, item.cover)
            // The icon follows the row position, not the course. Rows 0, 2 and 4 get the practice
            // icon and rows 1 and 3 the theory icon, so a course's icon changes when rows shift.
            if (holder.layoutPosition % 2 == 0) {
                imgType.setBackgroundResource(com.jalnevel.module.course.R.mipmap.icon_task_practice)
            } else {
                imgType.setBackgroundResource(com.jalnevel.module.course.R.mipmap.icon_task_theory)
            }
        }
    }
}
