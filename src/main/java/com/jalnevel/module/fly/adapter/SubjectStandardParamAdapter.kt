/*
 * Fills the parameter rows of a scoring item: each row gets the item's name and a value text made
 * from its value and unit.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.bean.StandardItemDto
import com.jalnevel.module.fly.databinding.ItemSubjectStandardParamBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * 细目评分项的参数adapter*/
class SubjectStandardParamAdapter(private val mContext: Context, private val mType: Int = 1) :
    BaseBindingQuickAdapter<StandardItemDto, ItemSubjectStandardParamBinding>(
        ItemSubjectStandardParamBinding::inflate
    ) {
    override fun convert(
        holder: BaseBindingHolder<ItemSubjectStandardParamBinding>,
        item: StandardItemDto
    ) {
        holder.binding.run {
            tvName.text = item.name
            // Value and unit are concatenated without a separator, so 3 and s become 3s. Kotlin
            // writes null for any null part.
            tvValue.text = "${item.value}${item.unit}"
        }
    }
}
