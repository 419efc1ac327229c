/*
 * Binds each class member row: it shows the name and loads the avatar through glide with a default
 * avatar mipmap. It builds one line of license names followed by major names. It sets the phone
 * icon's visibility from the type given to the constructor.
 */
package com.jalnevel.module.my_class.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.my_class.databinding.ItemClassStudent2Binding

/**
 * 班级成员适配器
 */
class ClassStudentAdapter2(
    private val mContext: Context,
    private val mType: Int,
) :
    BaseBindingQuickAdapter<ClassStudentEntity, ItemClassStudent2Binding>(ItemClassStudent2Binding::inflate) {
    override fun convert(
        holder: BaseBindingQuickAdapter.BaseBindingHolder<ItemClassStudent2Binding>,
        item: ClassStudentEntity
    ) {
        val binding = holder.binding_2
        binding.classMemberName.text = item.realName
        glide(
            binding.classMemberAvatar,
            mContext,
            R.mipmap.default_avatar,
            item.avatar
        )
        // license is force-unwrapped, so a null list throws here, and an empty list goes to the
        // majors-only branch. For example, licenses A and B with major C give "A, B,C".
        // joinToString puts ", " between names, but the join between the two lists adds a bare
        // comma.
        if (item.license!!.isNotEmpty()){
            binding.itemLicenseType.text = item.license!!.joinToString { it.name }
            if (item.major.isNotEmpty()){
                binding.itemLicenseType.text = "${binding.itemLicenseType.text},${item.major.joinToString { it.name }}"
            }
        }else{
            // With no licenses, only the major names are written, and with neither list filled,
            // the text is left as it was.
            if (item.major.isNotEmpty()){
                binding.itemLicenseType.text = item.major.joinToString { it.name }
            }
        }
        // Only type 1 passes true. Every other type passes false, so each bind sets the icon
        // either way.
        if (mType == 1){
            visibleOrGone(binding.ivMobilePhone,true)
        }else{
            visibleOrGone(binding.ivMobilePhone,false)
        }
    }
}
