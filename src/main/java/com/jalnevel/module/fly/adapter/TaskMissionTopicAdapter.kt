/*
 * Binds task rows on the same item binding as TaskMissionAdapter, but shows only the subject name.
 * The exam name and date views are hidden.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.fly.databinding.ItemExamMissionBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class TaskMissionTopicAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<TaskBean, ItemExamMissionBinding>(
        ItemExamMissionBinding::inflate
    ) {
    override fun convert(
        holder: BaseBindingHolder<ItemExamMissionBinding>,
        item: TaskBean
    ) {
        holder.binding.run {
            // The course name is written, but tvExamName is hidden right after, so it does not
            // appear.
            tvExamName.text = item.courseName
            tvExamName.gone()
            tvSubjectName.text = item.subjectName
            tvExamDate.gone()
        }
    }
}
