/*
 * Binds each TimeTableBean into a task list row, showing its subject name and content with empty
 * text for nulls, and passes taps on the row's linear view to the optional callback with a fixed
 * last argument of 0.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.fly.bean.TimeTableBean
import com.jalnevel.module.fly.databinding.TaskListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class TaskListAdapter2(
    private val mContext: Context,
    override val callback: ((TimeTableBean, Int, View, Int) -> Unit)?
) : BaseBindingQuickAdapter<TimeTableBean, TaskListItemBinding>(TaskListItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<TaskListItemBinding>, item: TimeTableBean) {
        holder.binding_2.apply {
            // The divider is passed false only for the final row, so with 3 items positions 0 and
            // 1 keep it and position 2 does not.
            line.visibleOrGone(holder.adapterPosition != data.size - 1)
            subjectTv.text = item.subjectContent?.name ?: ""
            nameTv.text = item.content ?: ""
            linear.setOnClickListener {
                // The position is read when the tap happens, not when the row was bound.
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }
    }

}
