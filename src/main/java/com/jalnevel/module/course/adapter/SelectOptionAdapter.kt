/*
 * Binds each MockEntity to a simple text row by writing its name into tvName, with the base
 * adapter inflating ItemSimpleTextBinding for every row.
 */
package com.jalnevel.module.course.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.MockEntity
import com.jalnevel.module.common.databinding.ItemSimpleTextBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class SelectOptionAdapter(private val mContext: Context) : BaseBindingQuickAdapter<MockEntity, ItemSimpleTextBinding>(ItemSimpleTextBinding::inflate) {
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener ) {
        this.listener=listener
    }

    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View, position: Int, bean: MockEntity)
    }
    override fun convert(
        holder: BaseBindingHolder<ItemSimpleTextBinding>,
        item: MockEntity
    ) {
        // convert runs for every bind, including recycled rows, so the name is overwritten each
        // time.
        holder.binding_2.tvName.text=item.name
    }
}
