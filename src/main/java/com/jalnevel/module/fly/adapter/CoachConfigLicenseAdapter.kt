/*
 * Shows each AppointLicenseEntity as a license tile with its name and a price formatted by
 * DoubleUtil.getYuanPrice. The adapter does not track selection. The tile background only mirrors
 * item.check, so callers change check and then refresh the row.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.bean.AppointLicenseEntity
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.databinding.ItemCoachConfigLicenseBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class CoachConfigLicenseAdapter(
    private val mContext: Context,
    private val showPrice: Boolean = true
) : BaseBindingQuickAdapter<AppointLicenseEntity, ItemCoachConfigLicenseBinding>(
    ItemCoachConfigLicenseBinding::inflate
) {

    override fun convert(
        holder: BaseBindingHolder<ItemCoachConfigLicenseBinding>,
        item: AppointLicenseEntity
    ) {
        val binding = holder.binding_2
        binding.tvName.text = item.licenseName
        binding.tvPrice.text = DoubleUtil.getYuanPrice(item.price)
        // When showPrice is false the price text is still set, and only its visibility is
        // switched.
        binding.tvPrice.visibleOrGone(showPrice)

        // A true check gives the _check background, and false gives the plain one.
        binding.linearLayout.setBackgroundResource(
            if (item.check)
                R.mipmap.bg_config_appoint_license_check
            else
                R.mipmap.bg_config_appoint_license
        )
    }
}
