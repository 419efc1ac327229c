/*
 * Shows each standard item as a row with its name and its value followed directly by its unit.
 * Neither constructor field is read during binding.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.bean.StandardItemDto
import com.jalnevel.module.fly.databinding.ItemSubjectStandardBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class SubjectStandardAdapter(private val mContext: Context, private val mType: Int = 1) :
    BaseBindingQuickAdapter<StandardItemDto, ItemSubjectStandardBinding>(
        ItemSubjectStandardBinding::inflate
    ) {
    override fun convert(
        holder: BaseBindingHolder<ItemSubjectStandardBinding>,
        item: StandardItemDto
    ) {
        holder.binding.run {
            tvName.text = item.name
            // The template joins value and unit with no space, so 12 and m give 12m. A null part
            // would print as null.
            valueTv.text = "${item.value}${item.unit}"
        }
    }
}
