/*
 * Binds each FieldInfoEntity into a row showing its name and a check image chosen from isCheck,
 * using the common module's choose icons.
 */
package com.jalnevel.module.fly.adapter

import com.jalnevel.module.common.R
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.databinding.ItemMonitorFieldBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class MonitorFieldAdapter : BaseBindingQuickAdapter<FieldInfoEntity, ItemMonitorFieldBinding>(
    ItemMonitorFieldBinding::inflate
) {
    override fun convert(
        holder: BaseBindingHolder<ItemMonitorFieldBinding>,
        item: FieldInfoEntity
    ) {
        holder.binding.apply {
            tvFieldName.text = item.name
            // The image is reset on every bind, so recycled rows match their current item.
            imgCheck.setImageResource(
                if (item.isCheck) R.mipmap.icon_choose_yes
                else R.mipmap.icon_not_check
            )
        }
    }

}
