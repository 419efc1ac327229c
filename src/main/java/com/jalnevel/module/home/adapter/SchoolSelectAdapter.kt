/*
 * Binds tenant rows with a logo, a name and a check mark on the current tenant, and passes row
 * taps to the optional callback, so a null callback makes taps do nothing.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.TenantsBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.home.databinding.SchoolSelectListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class SchoolSelectAdapter(
    private val mContext: Context,
    override val callback: Function4<TenantsBean, Int, View, Int, Unit>?
) : BaseBindingQuickAdapter<TenantsBean, SchoolSelectListItemBinding>(SchoolSelectListItemBinding::inflate){


    override fun convert(holder: BaseBindingHolder<SchoolSelectListItemBinding>, item: TenantsBean) {
        val binding = holder.binding
        binding.schoolImg.glide(mContext,item.logo ?: "")
        binding.schoolNameTv.text = item.name ?: ""
        binding.checkImg.visibility = if (item.onTheTenant) View.VISIBLE else View.GONE
        binding.schoolLinear.setOnClickListener {
            // The callback receives the item, its current adapter position, the tapped view and a
            // fixed 0 as its last argument.
            callback?.invoke(item,holder.adapterPosition,it,0)
        }
    }
}
