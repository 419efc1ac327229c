/*
 * Lists SelectOptionChildEntity items as single lines of text by writing each item's name into
 * tvName of the ItemSimpleTextBinding layout. The base adapter inflates one binding per holder,
 * and convert only sets that text.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.databinding.ItemSimpleTextBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class SelectOptionAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<SelectOptionChildEntity, ItemSimpleTextBinding>(ItemSimpleTextBinding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<ItemSimpleTextBinding>,
        item: SelectOptionChildEntity
    ) {
        holder.binding.apply {
            tvName.text = item.name
        }
    }
}
