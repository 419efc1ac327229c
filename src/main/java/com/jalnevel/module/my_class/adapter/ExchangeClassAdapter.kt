/*
 * Binds each ClassEntity into an exchange-class row, showing its name and showing the status
 * marker only when studyOnTheGrade is true.
 */
package com.jalnevel.module.my_class.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.my_class.databinding.ItemExchangeClassBinding

class ExchangeClassAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<ClassEntity, ItemExchangeClassBinding>(ItemExchangeClassBinding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<ItemExchangeClassBinding>,
        item: ClassEntity
    ) {
        holder.binding.itemName.text = item.name
        // Set in both branches because a recycled holder keeps the previous row's visibility, and
        // GONE lets rows without the flag take no space.
        holder.binding.itemStatus.visibility =
            if (item.studyOnTheGrade) View.VISIBLE else View.GONE
    }
}
