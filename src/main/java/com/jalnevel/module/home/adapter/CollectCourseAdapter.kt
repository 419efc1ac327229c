/*
 * Fills one row per collected course with its cover, name, chapter summary and price. Two cases
 * are chosen from the item: itemNum picks the chapter text format, and chargingModel picks free
 * text or a formatted price. For the price, the formatted text is read back from the view and its
 * first character is wrapped in a smaller fixed-size span.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.home.databinding.ItemCollectCourseBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class CollectCourseAdapter(
    private val mContext: Context
) : BaseBindingQuickAdapter<CourseEntity, ItemCollectCourseBinding>(ItemCollectCourseBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<ItemCollectCourseBinding>, item: CourseEntity) {
        with(holder.binding){
            img.glide(mContext, item.cover)
            itemCourseName.text = item.name

            // With itemNum 0 only chapterNum is shown, and otherwise chapter_num2 shows both
            // chapterNum and itemNum.
            itemCourseChapterCount.text = if (item.itemNum == 0) {
                mContext.getString(R.string.chapter_num, item.chapterNum)
            } else {
                mContext.getString(R.string.chapter_num2, item.chapterNum, item.itemNum)
            }

            // chargingModel 0 shows the free label, and any other value shows the price.
            if (item.chargingModel == 0) {
                itemCoursePrice.text = mContext.getString(R.string.title_free)
            } else {
                itemCoursePrice.text = DoubleUtil.getYuanPrice(item.price)
                // The view's own text is read back so the span is applied to exactly what
                // getYuanPrice produced.
                val spannableString = SpannableString(itemCoursePrice.text)
                val span1 = AbsoluteSizeSpan(12, true)
                // The span ends at the length of "¥", which is 1, so only the first character is
                // drawn at 12dp (the true flag means dip units), and the rest keeps the view's
                // text size.
                spannableString.setSpan(span1, 0, "¥".count(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                itemCoursePrice.text = spannableString
            }


        }
    }
}
