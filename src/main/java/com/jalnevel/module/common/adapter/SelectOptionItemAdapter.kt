/*
 * Shows one option as a text row and colours its name by the item's check flag, so checked options
 * stand out from the rest.
 */
package com.jalnevel.module.common.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.databinding.ItemSimpleTextBinding
import com.jalnevel.module.lib_base.R
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class SelectOptionItemAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<SelectOptionChildEntity, ItemSimpleTextBinding>(ItemSimpleTextBinding::inflate){
    override fun convert(
        holder: BaseBindingHolder<ItemSimpleTextBinding>,
        item: SelectOptionChildEntity
    ) {
        val binding = holder.binding
        binding.tvName.text = item.name
        // A colour is set on every bind, checked or not, so a recycled row never keeps the checked
        // colour of a previous option.
        binding.tvName.setTextColor(
            if (item.check)
                ContextCompat.getColor(context, R.color.color_499FFD) else ContextCompat.getColor(context, R.color.color_333333)
        )
    }

}
