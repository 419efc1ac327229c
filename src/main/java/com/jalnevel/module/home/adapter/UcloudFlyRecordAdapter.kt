/*
 * Binds a UcloudFlyRecordEntity to a row showing its fly time, its total and valid durations
 * formatted by TimeUtils.computingTime4, and an icon chosen by the itemTime type.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.UcloudFlyRecordEntity
import com.jalnevel.module.home.databinding.ItemUcloudFlyRecordBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class UcloudFlyRecordAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<UcloudFlyRecordEntity, ItemUcloudFlyRecordBinding>(ItemUcloudFlyRecordBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<ItemUcloudFlyRecordBinding>, item: UcloudFlyRecordEntity) {
        holder.binding.apply {
            tvRecordDate.text = context.getString(R.string.title_record_date, item.flyTime)
            tvTotalTime.text =
                context.getString(R.string.title_fly_total_time, TimeUtils.computingTime4(item.itemTime?.total ?: 0L))
            tvValidTime.text =
                context.getString(R.string.title_valid_fly_time, TimeUtils.computingTime4(item.itemTime?.valid ?: 0L))
            // A null type, or one outside 0..3, clears the icon.
            when (item.itemTime?.type) {
                0 -> ivType.setImageResource(R.mipmap.icon_ucloud_fly_alone)
                1 -> ivType.setImageResource(R.mipmap.icon_ucloud_bring_fly_student)
                2 -> ivType.setImageResource(R.mipmap.icon_ucloud_scan_code_fly)
                3 -> ivType.setImageResource(R.mipmap.icon_ucloud_bring_fly)
                else -> ivType.setImageDrawable(null)
            }
        }
    }
}
