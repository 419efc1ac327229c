/*
 * Binds course categories as tabs, where the checked entry stands out with larger bold text and
 * its line view shown.
 */
package com.jalnevel.module.common.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import com.jalnevel.module.common.bean.CourseCategoryEntity
import com.jalnevel.module.common.databinding.CourseTypeItem1Binding
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class TypeAdapter1(private val mContext: Context) :
    BaseBindingQuickAdapter<CourseCategoryEntity, CourseTypeItem1Binding>(CourseTypeItem1Binding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<CourseTypeItem1Binding>,
        item: CourseCategoryEntity
    ) {
        holder.binding.nameTv.text = item.name
        // Both branches are set on every bind, so a recycled holder never keeps another item's
        // 18sp bold styling. Unchecked text returns to 14sp normal, and the line view follows
        // checked through visibleOrGone.
        holder.binding.nameTv.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (item.checked) 18f else 14f
        )
        holder.binding.nameTv.setTypeface(
            null,
            if (item.checked) Typeface.BOLD else Typeface.NORMAL
        )
        visibleOrGone(holder.binding.line, item.checked)
    }
}
