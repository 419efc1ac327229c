/*
 * Binds a flight task into the ItemFlyTask2Binding layout, filling the same name, release-to-end
 * date range and publisher fields as FlyTaskAdapter, with the same string resources and yyyy-MM-dd
 * pattern.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.fly.bean.FlyTaskEntity
import com.jalnevel.module.fly.databinding.ItemFlyTask2Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * 飞行任务
 */
class FlyTaskAdapter2 : BaseBindingQuickAdapter<FlyTaskEntity, ItemFlyTask2Binding> {

    private val mContext: Context

    constructor(mContext: Context) : super(ItemFlyTask2Binding::inflate) {
        this.mContext = mContext
    }

    override fun convert(holder: BaseBindingHolder<ItemFlyTask2Binding>, item: FlyTaskEntity) {
        holder.binding?.apply {
            itemName.text = item.name
            itemDatePublish.text = mContext.getString(
                R.string.title_start_time_and_end_time,
                item.releaseTime.timestampToString("yyyy-MM-dd"),
                item.endTime.timestampToString("yyyy-MM-dd")
            )
            // The publisher label formats releaseUserName through title_publisher, and the dates
            // above drop the time of day.
            itemPublisher.text = mContext.getString(
                R.string.title_publisher,
                item.releaseUserName
            )
        }
    }
}
