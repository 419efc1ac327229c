/*
 * Lists the classes chosen so far and lets the user remove each one by tapping its delete icon.
 */
package com.jalnevel.module.task.adapter

import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.ClassSelectListItemBinding

class HaveSelectClassListAdapter : BaseBindingQuickAdapter<CoachGradeBean, ClassSelectListItemBinding>(
    ClassSelectListItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ClassSelectListItemBinding>, item: CoachGradeBean) {
        holder.binding.run {
            classNameTv.text = item.name
            // The position is stored in the icon's tag at bind time and read back on tap to pick
            // the item that removeAt drops.
            delImg.tag = holder.bindingAdapterPosition
            delImg.setOnClickListener {
                removeAt(it.tag as Int)
            }
        }
    }
}
