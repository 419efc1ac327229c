/*
 * Binds ClassStudentEntity rows for a student picker. Each row shows name, avatar and licenses
 * followed by majors, hides the divider under the last row, and marks the student whose id equals
 * flyingStudentId.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.fly.databinding.ItemAllStudent2Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class AllStudentAdapter2 constructor(
    private val mContext: Context,
    private val mType : Int = 1,
    private val flyingStudentId : String
) :
    BaseBindingQuickAdapter<ClassStudentEntity, ItemAllStudent2Binding>(ItemAllStudent2Binding::inflate) {
    override fun convert(holder: BaseBindingHolder<ItemAllStudent2Binding>, item: ClassStudentEntity) {
        holder.binding.apply {
            // Hides the divider only on the last row: with 5 items, position 4 equals size - 1, so
            // that row shows no line.
            line.visibleOrGone(holder.adapterPosition != data.size - 1)
            classMemberName.text = item.realName
            classMemberAvatar.glide(mContext, R.mipmap.default_avatar, item.avatar)
            if (item.license!!.isNotEmpty()) {
                itemLicenseType.text = item.license!!.joinToString { it.name }
                // Majors are appended only inside the non-empty license branch, so licenses A, B
                // and major M show "A, B,M", while majors alone show "".
                if (item.major.isNotEmpty()){
                    itemLicenseType.text = itemLicenseType.text.toString() + "," +item.major.joinToString { it.name }
                }
            }
            else itemLicenseType.text = ""
            // At most rows whose id matches the flyingStudentId passed to the constructor show the
            // selected icon.
            ivSelected.visibleOrGone(flyingStudentId == item.id)
            ivSyncCloud.visibleOrGone(item.sync2Ucloud)
        }
    }
}
