/*
 * Binds each PayComboEntity into an ItemUseComboPayBinding row: a package type label chosen from
 * isGroup, the combo name, the remaining count and a selection icon that follows the entity's
 * check flag.
 */
package com.jalnevel.module.pay.adapter

import android.content.Context
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.bean.PayComboEntity
import com.jalnevel.module.pay.databinding.ItemUseComboPayBinding

class ComboPayAdapter(
    private val mContext: Context
) : BaseBindingQuickAdapter<PayComboEntity, ItemUseComboPayBinding>(ItemUseComboPayBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<ItemUseComboPayBinding>, item: PayComboEntity) {
        holder.binding.run {
            when (item.isGroup) {
                1 -> tvComboType.text = mContext.getString(R.string.title_package_type_group)
                0 -> tvComboType.text = mContext.getString(R.string.title_package_type_personal)
            }
            tvName.text = item.comboName
            // remainingTimes is a format argument of title_remain_package_count, so the resource
            // string decides where the count appears.
            tvResetCount.text = mContext.getString(R.string.title_remain_package_count, item.remainingTimes)
            // check is read only at bind time, so a selection change shows only after the row is
            // rebound.
            checkbox.setImageResource(
                if (item.check) com.jalnevel.module.common.R.mipmap.icon_choose_yes
                else com.jalnevel.module.common.R.mipmap.icon_not_check
            )

        }
    }

}
