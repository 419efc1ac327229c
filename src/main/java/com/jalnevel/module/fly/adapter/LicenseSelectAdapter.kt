/*
 * Binds each LicenseEntity into a row showing its name and a check image chosen from item.check.
 * Changing check takes effect only when the row is bound again.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.fly.databinding.ItemLicenseSelectBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class LicenseSelectAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<LicenseEntity, ItemLicenseSelectBinding>(
        ItemLicenseSelectBinding::inflate
    ) {

    override fun convert(
        holder: BaseBindingHolder<ItemLicenseSelectBinding>,
        item: LicenseEntity
    ) {
        holder.binding.apply {
            tvName.text = item.name
            // Both branches set an image, so a recycled row drops the last item's check state.
            checkbox.setImageResource(
                if (item.check) R.mipmap.icon_choose_yes
                else R.mipmap.icon_not_check
            )
        }

    }
}
