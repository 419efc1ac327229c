/*
 * Coach-card adapter for ClassCoachEntity that shows avatar, real name and teaching years. It
 * clears the label container and hides the student count on every bind.
 */
package com.jalnevel.module.home.adapter

import android.content.Context

import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.databinding.ItemTenantCoach2Binding
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class TenantCoachAdapter2(private val mContext: Context) :
    BaseBindingQuickAdapter<ClassCoachEntity, ItemTenantCoach2Binding>(ItemTenantCoach2Binding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemTenantCoach2Binding>, item: ClassCoachEntity) {
        val binding = holder.binding
        binding.classCoachAvatar.glide(mContext, R.mipmap.default_avatar, item.avatar)
        binding.classCoachName.text = item.realName

        // Nothing is added back to the label container, so it stays empty in this layout.
        binding.layoutLabel.removeAllViews()
        binding.tvStudentNum.gone()
        // The teach_year string is formatted with teachingExperience as its argument.
        binding.tvAge.text = context.getString(R.string.teach_year, item.teachingExperience)
    }
}
