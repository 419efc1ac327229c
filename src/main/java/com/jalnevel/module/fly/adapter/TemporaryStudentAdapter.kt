/*
 * Binds a student list in which the student whose id matches flyingStudentId is marked as
 * selected. Each row shows only the real name; the licence type is blanked and the status is
 * hidden.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.fly.databinding.ItemTemporaryStudentBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class TemporaryStudentAdapter(private val mContext: Context, private val flyingStudentId: String) :
    BaseBindingQuickAdapter<ClassStudentEntity, ItemTemporaryStudentBinding>(
        ItemTemporaryStudentBinding::inflate
    ) {
    override fun convert(
        holder: BaseBindingHolder<ItemTemporaryStudentBinding>,
        item: ClassStudentEntity
    ) {
        holder.binding.run {
            itemName.text = item.realName
            itemLicenseType.text = ""
            // Each row whose id equals flyingStudentId shows the marker, and every other row has
            // it turned off. This also clears a marker left on a recycled holder.
            ivSelected.visibleOrGone(flyingStudentId == item.id)
            itemStatus.gone()
        }
    }
}
