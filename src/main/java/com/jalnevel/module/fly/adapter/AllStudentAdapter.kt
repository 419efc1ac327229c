/*
 * Binds each ClassStudentEntity into an all-student list row, passing glide the default avatar
 * resource and the item's avatar, and setting the real name, the license names and the cloud-sync
 * icon from sync2Ucloud.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.fly.databinding.ItemAllStudentBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class AllStudentAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<ClassStudentEntity, ItemAllStudentBinding>(ItemAllStudentBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<ItemAllStudentBinding>, item: ClassStudentEntity) {
        holder.binding.apply {
            itemAvatar.glide(mContext, R.mipmap.default_avatar, item.avatar)
            itemName.text = item.realName
            // The !! means license must be non-null; joinToString uses ", ", so licenses A and B
            // show "A, B". An empty list sets "" so a reused row keeps no old text.
            if (item.license!!.isNotEmpty()) itemLicenseType.text = item.license!!.joinToString { it.name } else itemLicenseType.text = ""
            ivSyncCloud.visibleOrGone(item.sync2Ucloud)
        }
    }
}
