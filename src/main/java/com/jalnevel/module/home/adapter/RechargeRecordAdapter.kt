/*
 * Binds recharge-record rows to a fixed label pair.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ItemRechargeRecordBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class RechargeRecordAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<PackageEntity, ItemRechargeRecordBinding>(ItemRechargeRecordBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<ItemRechargeRecordBinding>, item: PackageEntity) {
        // Every row gets the same literal recharge text and the personal-auth title; no field of
        // item is read, so all rows look identical whatever the list contains.
        holder.binding.let {
            it.nameTv.text="充值内容：¥99(1个月)"
            it.tvTrainingMode.text=mContext.getString(R.string.title_personal_auth)
        }
    }
}
