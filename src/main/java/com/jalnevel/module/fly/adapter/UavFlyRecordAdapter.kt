/*
 * Shows one flight record as a single line holding its time range, built from the begin time and a
 * shortened end time inside a string resource.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.fly.bean.UavFlyRecordEntity
import com.jalnevel.module.fly.databinding.ItemUavFlyRecordBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class UavFlyRecordAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<UavFlyRecordEntity, ItemUavFlyRecordBinding>(ItemUavFlyRecordBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ItemUavFlyRecordBinding>,
        item: UavFlyRecordEntity
    ) {
        // For an end time "day 12:30", the substring keeps " 12:30" with its leading space, so the
        // range reads beginTime ~  12:30, with two spaces after the tilde.
        holder.binding.run {
            // the end time is shown from its first space on, i.e. without the date part
            tvFlyTime.text = context.getString(
                R.string.title_fly_time2,
                item.beginTime + " ~ " + item.endTime.substring(
                    item.endTime.indexOf(" "),
                    item.endTime.length
                )
            )
        }
    }
}
