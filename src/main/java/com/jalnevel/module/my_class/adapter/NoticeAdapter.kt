/*
 * Renders MockEntity items as notice rows through ItemClassNoticeBinding and holds an optional
 * click listener that callers register with setOnItemClickListener.
 */
package com.jalnevel.module.my_class.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.MockEntity
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.my_class.databinding.ItemClassNoticeBinding

class NoticeAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<MockEntity, ItemClassNoticeBinding>(ItemClassNoticeBinding::inflate) {

    /**
     * Stays null until setOnItemClickListener is called, and passing null clears it again.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View, position: Int, bean: MockEntity)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun convert(
        holder: BaseBindingHolder<ItemClassNoticeBinding>,
        item: MockEntity
    ) {
        // The item argument is not read here, so every row gets these same fixed title, detail and
        // sender strings.
        holder.binding.itemTitle.text = "民航介绍相关资料"
        holder.binding.itemDetail.text = "请各位学员下周一带上各自的飞机，下周将在操场进行实操训练。"
        holder.binding.itemFrom.text = "08-29 来自王明老师"
    }
}
