/*
 * Declares a row adapter for DataBean records whose rows are built by TaskFlyRecordItemBinding's
 * inflate. It takes a Context and an optional callback that receives the item, its position, the
 * clicked view and a click-type code.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.DataBean
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.TaskFlyRecordItemBinding

class TaskFlyRecordListAdapter(
    private val mContext: Context,
    override val callback: ((item: DataBean, position: Int, view: View?, clickType: Int) -> Unit)?,

    ) : BaseBindingQuickAdapter<DataBean, TaskFlyRecordItemBinding>(
    inflateMethod = TaskFlyRecordItemBinding::inflate
) {

    override fun convert(
        holder: BaseBindingHolder<TaskFlyRecordItemBinding>,
        item: DataBean
    ) {
    }
}
