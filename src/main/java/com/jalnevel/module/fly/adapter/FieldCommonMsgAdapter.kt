/*
 * Binds a mixed list of EnumFieldType, EnumDotType and UavEntity items to a single text view,
 * choosing the text by each item's runtime type. Items of any other type leave itemName unchanged.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.fly.bean.EnumDotType
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.databinding.ItemFieldCommonMsgBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class FieldCommonMsgAdapter(
    private val mContext: Context
) :
    BaseBindingQuickAdapter<Any, ItemFieldCommonMsgBinding>(ItemFieldCommonMsgBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<ItemFieldCommonMsgBinding>, item: Any) {
        holder.binding.apply {
            when (item) {
                is EnumFieldType -> {
                    // desc is used as a string resource id for both enum types.
                    itemName.text = mContext.getString(item.desc)
                }
                is EnumDotType -> { //打点类型
                    itemName.text = mContext.getString(item.desc)
                }
                is UavEntity -> { //无人机
                    // The resolved status text goes in brackets before sn, so a status text A and
                    // an sn B give "(A) B".
                    itemName.text = "(${mContext.getString(item.statusStrSource)}) ${item.sn}"
                }
            }
        }
    }
}
