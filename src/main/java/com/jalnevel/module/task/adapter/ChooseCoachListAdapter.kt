/*
 * Shows coaches by real name as checkable rows, keeping each item's isCheck flag in step with its
 * checkbox so the selection lives in the adapter's data.
 */
package com.jalnevel.module.task.adapter

import android.view.View
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.bean.TaskListChildBean
import com.jalnevel.module.task.databinding.ChooseCoachListItemBinding

class ChooseCoachListAdapter : BaseBindingQuickAdapter<ClassCoachEntity, ChooseCoachListItemBinding>(ChooseCoachListItemBinding::inflate) {

    private var listener: OnItemClickListener? = null

    override fun convert(holder: BaseBindingHolder<ChooseCoachListItemBinding>, item: ClassCoachEntity) {
        holder.binding.run {
            checkBox.text = item.realName
            // Clearing the listener first stops the isChecked assignment below from firing the
            // previous item's callback when a recycled row is rebound.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.isCheck
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                item.isCheck = isChecked
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View, position: Int, bean: TaskListChildBean)
    }

}
