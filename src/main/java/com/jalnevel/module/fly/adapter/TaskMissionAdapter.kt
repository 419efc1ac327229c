/*
 * Binds task rows with the task name and a release-to-end date range. The subject view is hidden.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.fly.databinding.ItemExamMissionBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class TaskMissionAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<TaskParentBean, ItemExamMissionBinding>(
        ItemExamMissionBinding::inflate
    ) {
    override fun convert(
        holder: BaseBindingHolder<ItemExamMissionBinding>,
        item: TaskParentBean
    ) {
        holder.binding.run {
            tvExamName.text = item.name
            tvSubjectName.gone()
            // Both timestamps go through timestampToString. They then fill title_task_time in this
            // order: release time as the first argument, end time as the second.
            val startDate = item.releaseTime.timestampToString()
            val endDate = item.endTime.timestampToString()
            tvExamDate.text =
                String.format(
                    mContext.getString(R.string.title_task_time),
                    startDate,
                    endDate
                )
        }
    }
}
