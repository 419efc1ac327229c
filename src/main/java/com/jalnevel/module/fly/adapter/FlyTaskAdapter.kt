/*
 * Binds a flight task row: the task name, a release-to-end date range shown day-only as yyyy-MM-dd
 * through a shared start-and-end string resource, and the publisher's name through its own label
 * resource.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.fly.bean.FlyTaskEntity
import com.jalnevel.module.fly.databinding.ItemFlyTaskBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * 飞行任务
 */
class FlyTaskAdapter : BaseBindingQuickAdapter<FlyTaskEntity, ItemFlyTaskBinding> {

    private val mContext: Context

    constructor(mContext: Context) : super(ItemFlyTaskBinding::inflate) {
        this.mContext = mContext
    }

    override fun convert(holder: BaseBindingHolder<ItemFlyTaskBinding>, item: FlyTaskEntity) {
        holder.binding?.apply {
            itemName.text = item.name
            // Both timestamps use the same day-only pattern, so a task released and ending on the
            // same day shows two identical dates.
            itemDatePublish.text = mContext.getString(
                R.string.title_start_time_and_end_time,
                item.releaseTime.timestampToString("yyyy-MM-dd"),
                item.endTime.timestampToString("yyyy-MM-dd")
            )
            itemPublisher.text = mContext.getString(
                R.string.title_publisher,
                item.releaseUserName
            )
        }
    }
}
