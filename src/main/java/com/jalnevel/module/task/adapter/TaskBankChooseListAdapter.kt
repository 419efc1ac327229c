/*
 * Fills each row of a choice list from a ChooseChildBean, writing the item's label into indexTv
 * and its value into contentTv.
 */
package com.jalnevel.module.task.adapter

import com.jalnevel.module.common.bean.ChooseChildBean
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.TaskBankChooseListItemBinding

/**
 * @Desc data显示适配器
 */
class TaskBankChooseListAdapter :
    BaseBindingQuickAdapter<ChooseChildBean, TaskBankChooseListItemBinding>(
        inflateMethod = TaskBankChooseListItemBinding::inflate
    ) {

    override fun convert(holder: BaseBindingHolder<TaskBankChooseListItemBinding>, item: ChooseChildBean) {
        with(holder.binding) {
            // A null label or value becomes an empty string, so a recycled row never keeps the
            // previous item's text.
            indexTv.text = item.label ?: ""
            contentTv.text = item.value ?: ""
        }
    }
}
