/*
 * Binds schedule entities to rows that show the item name. Each row always hides the class-name
 * view. The learning indicator is toggled by the entity's studentJoin flag.
 */
package com.jalnevel.module.my_class.adapter

import android.content.Context
import com.jalnevel.module.common.bean.ClassScheduleEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.my_class.databinding.ItemClassScheduleBinding

class ClassScheduleAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<ClassScheduleEntity, ItemClassScheduleBinding>(ItemClassScheduleBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ItemClassScheduleBinding>,
        item: ClassScheduleEntity
    ) {
        holder.binding_2.apply {
            itemLicenseName.text = item.name
            tvClassName.gone()
            ivLearning.visibleOrGone(item.studentJoin)
        }
    }
}
