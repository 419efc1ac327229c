/*
 * Binds each PackageApplyRecordEntity into one ItemApplyPackage3Binding list row, showing the
 * applied package from comboVo together with the audit status of the application. The base adapter
 * calls convert for each row, and a null comboVo gives an empty name and an empty cover URL.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.PackageApplyRecordEntity
import com.jalnevel.module.home.databinding.ItemApplyPackage3Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class PackageApplyAdapter(
    private val mContext: Context,
    private val type: Int
) :
    BaseBindingQuickAdapter<PackageApplyRecordEntity, ItemApplyPackage3Binding>({ layoutInflater, parent, attachToParent ->
        ItemApplyPackage3Binding.inflate(layoutInflater, parent, attachToParent)
    }) {

    companion object {
        const val TYPE_ALL = 0
        const val TYPE_MINE = 1
    }

    override fun convert(
        holder: BaseBindingHolder<ItemApplyPackage3Binding>,
        item: PackageApplyRecordEntity
    ) {
        val binding = holder.binding
        binding.apply {
            tvName.text = item.comboVo?.name ?: ""
            imgHead.glide(mContext, item.comboVo?.coverUrl ?: "")
            // This second assignment is the one that shows: the comboVo name plus the
            // full-width-bracketed group suffix when isGroup is 1. A null comboVo never matches 1,
            // so it gets no suffix.
            tvName.text = "${item.comboVo?.name ?: ""}${if (item.comboVo?.isGroup == 1) "（${mContext.getString(R.string.title_group_package)}）" else ""}"
            tvDesc.gone()
            tvTenantName.text = item.comboVo?.tenantName
            // tvReason starts hidden on every bind and only status 2 shows it, so a recycled row
            // does not keep another record's reason visible.
            tvReason.gone()
            // Status 0, 1 and 2 each set a text and a colored background, and any other value
            // leaves tvStatus as it was.
            when (item.status) {
                0 -> {
                    tvStatus.text = mContext.getString(com.jalnevel.module.common.R.string.title_wait_audit)
                    tvStatus.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_blue_radius4_499ffd)
                }

                1 -> {
                    tvStatus.text = mContext.getString(R.string.title_approve)
                    tvStatus.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_green_radius4)
                }

                2 -> {
                    tvStatus.text = mContext.getString(R.string.title_return)
                    tvStatus.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_red_radius4)
                    tvReason.visible()
                }
            }
        }
    }
}
