/*
 * Shows each string of the list unchanged in the tvDay text of an ItemDayBinding row. convert
 * keeps no state and does no formatting.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.fly.databinding.ItemDayBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class SelectDayAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<String, ItemDayBinding>(ItemDayBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ItemDayBinding>,
        item: String
    ) {
        holder.binding.apply {
            tvDay.text = item
        }
    }
}
