/*
 * Binds CourseEntity rows to PrivateCourseListItemBinding views showing title, chapter count,
 * cover image and price. A chargingModel of 0 shows the shared free string. Any other value shows
 * a yuan sign followed by DoubleUtil.getYuanPrice of the price, and only the sign is resized.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.PrivateCourseListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class PrivateCourseListAdapter(private val mContext: Context) : BaseBindingQuickAdapter<CourseEntity, PrivateCourseListItemBinding>(PrivateCourseListItemBinding::inflate) {


    override fun convert(holder: BaseBindingHolder<PrivateCourseListItemBinding>, item: CourseEntity) {
        holder.binding?.apply {
            titleTv.text = item.name
            chapterNumTv.text = mContext.getString(R.string.chapter_num, item.chapterNum)
            angleImageView.glide(mContext, item.cover)
            if (item.chargingModel == 0) {
                priceNumTv.text = mContext.getString(com.jalnevel.module.common.R.string.title_free)
            } else {
                priceNumTv.text = "¥${DoubleUtil.getYuanPrice(item.price)}"
                // The text set just above is read back and wrapped so a span can be attached, then
                // reassigned.
                val spannableString = SpannableString(priceNumTv.text)
                // The span covers index 0 up to 1, only the ¥ character, and sets it to 12 dip
                // (true means density-independent). The price digits keep the TextView's own size.
                spannableString.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                priceNumTv.text = spannableString
            }
        }
    }

}
