/*
 * Renders class records as checkable rows whose checkbox state is written straight back into each
 * item's isCheck field, so callers read the selection from the adapter's data rather than from the
 * views.
 */
package com.jalnevel.module.task.adapter

import android.view.View
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.bean.TaskListChildBean
import com.jalnevel.module.task.databinding.ChooseClassListItemBinding

class ChooseClassListAdapter : BaseBindingQuickAdapter<CoachGradeBean, ChooseClassListItemBinding>(ChooseClassListItemBinding::inflate) {

    private var listener: OnItemClickListener? = null

    override fun convert(holder: BaseBindingHolder<ChooseClassListItemBinding>, item: CoachGradeBean) {
        holder.binding.run {
            checkBox.text = item.name
            // The old listener is detached before setting the checked state, so rebinding a
            // recycled row does not write its previous state into the new item; a null isCheck
            // shows as unchecked.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.isCheck ?: false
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
