/*
 * Binds course categories as chips whose text colour and background drawable switch on the checked
 * flag, with mContext used to resolve the colours.
 */
package com.jalnevel.module.common.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CourseCategoryEntity
import com.jalnevel.module.common.databinding.CourseTypeItem2Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class TypeAdapter2(private val mContext: Context) :
    BaseBindingQuickAdapter<CourseCategoryEntity, CourseTypeItem2Binding>(CourseTypeItem2Binding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<CourseTypeItem2Binding>,
        item: CourseCategoryEntity
    ) {
        holder.binding.nameTv.text = item.name
        // Checked chips use color_FFFFFF on blue_fill_shape20 and others use color_949494 on
        // gray_fill_shape20_2. Setting both on every bind keeps recycled holders from showing
        // stale state.
        holder.binding.nameTv.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (item.checked) R.color.color_FFFFFF else R.color.color_949494
            )
        )
        holder.binding.nameTv.setBackgroundResource(
            if (item.checked) R.drawable.blue_fill_shape20 else R.drawable.gray_fill_shape20_2
        )
    }
}
