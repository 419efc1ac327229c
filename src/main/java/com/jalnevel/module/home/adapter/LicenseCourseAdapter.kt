/*
 * Binds each CourseEntity to a license course card with its cover through glide, its name, a price
 * line and its average star rating. The price line reads title_free when chargingModel is 0 and
 * otherwise shows item.price formatted by DoubleUtil.getYuanPrice.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.home.databinding.ItemLicenseCourseBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class LicenseCourseAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<CourseEntity, ItemLicenseCourseBinding>(ItemLicenseCourseBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemLicenseCourseBinding>, item: CourseEntity) {
        holder.binding.run {
            img.glide(mContext,item.cover)
            itemCourseName.text = item.name
            if (item.chargingModel == 0){
                itemCoursePrice.text = mContext.getString(R.string.title_free)
            }else{
                itemCoursePrice.text = DoubleUtil.getYuanPrice(item.price)
            }

            itemRating.text = item.avgStars
            // avgStars is nullable text used twice, as the label and parsed for the bar; a null
            // rating leaves the bar at 0.
            ratingbar.rating = item.avgStars?.toFloat()?:0f
        }
    }
}
