/*
 * Adapter that binds TaskBean rows through TeacherTaskDetailsListItemBinding, holding a Context
 * and a public isSeeDetails flag passed in by the caller.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.TeacherTaskDetailsListItemBinding

class TeacherRepairExamDetailsListAdapter(
    private val mContext: Context,
    val isSeeDetails: Boolean
) :
    BaseBindingQuickAdapter<TaskBean, TeacherTaskDetailsListItemBinding>(
        TeacherTaskDetailsListItemBinding::inflate
    ) {


    override fun convert(
        holder: BaseBindingHolder<TeacherTaskDetailsListItemBinding>,
        item: TaskBean
    ) {
        holder.binding.apply {
        }
    }
}
