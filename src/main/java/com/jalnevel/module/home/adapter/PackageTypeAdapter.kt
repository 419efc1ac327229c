/*
 * Renders one package-type tab per PackageTypeWrapper. The wrapper's check flag switches the tab
 * between selected and unselected styling.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import com.jalnevel.module.common.bean.PackageTypeWrapper
import com.jalnevel.module.common.databinding.CourseTypeItem1Binding
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * 套餐类型
 */

class PackageTypeAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<PackageTypeWrapper,CourseTypeItem1Binding>(CourseTypeItem1Binding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<CourseTypeItem1Binding>,
        item: PackageTypeWrapper
    ) {
        val binding = holder.binding
        // packageType.desc is a string resource id, resolved through the context.
        binding.nameTv.text = mContext.getString(item.packageType.desc)
        // Selected tabs are 18sp bold with the underline shown. Unselected tabs are 14sp normal,
        // and their line is gone so it takes no space.
        binding.nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (item.check) 18f else 14f)
        binding.nameTv.setTypeface(null, if (item.check) Typeface.BOLD else Typeface.NORMAL)
        binding.line.visibleOrGone(item.check)
    }
}
