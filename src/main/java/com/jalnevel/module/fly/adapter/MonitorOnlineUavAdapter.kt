/*
 * Binds each MonitorOnlineUavEntity into a row showing its uavSn and a check mark.
 */
package com.jalnevel.module.fly.adapter

import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.fly.bean.MonitorOnlineUavEntity
import com.jalnevel.module.fly.databinding.ItemMonitorOnlineUavBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class MonitorOnlineUavAdapter :
    BaseBindingQuickAdapter<MonitorOnlineUavEntity, ItemMonitorOnlineUavBinding>(ItemMonitorOnlineUavBinding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<ItemMonitorOnlineUavBinding>,
        item: MonitorOnlineUavEntity
    ) {
        holder.binding.apply {
            tvSerialNum.text = item.uavSn

            // Unlike the other adapters here, the mark is shown or hidden from item.check instead
            // of swapping between two images.
            imgCheck.visibleOrGone(item.check)
        }
    }

}
