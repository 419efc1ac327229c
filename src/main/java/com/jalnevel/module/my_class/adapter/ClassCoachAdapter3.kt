/*
 * Binds each coach entity to a minimal ItemClassCoach3Binding row that holds only the avatar and
 * real name; the base adapter inflates the binding and calls convert per row.
 */
package com.jalnevel.module.my_class.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.my_class.databinding.ItemClassCoach3Binding

class ClassCoachAdapter3(private val mContext: Context) :
    BaseBindingQuickAdapter<ClassCoachEntity, ItemClassCoach3Binding>(ItemClassCoach3Binding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ItemClassCoach3Binding>,
        item: ClassCoachEntity
    ) {
        holder.binding.run {
            // R here is the common module's, which supplies default_avatar.
            classCoachAvatar.glide(mContext, R.mipmap.default_avatar, item.avatar)
            classCoachName.text = item.realName
        }
    }
}
