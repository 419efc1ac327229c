/*
 * Adapts a list of EmptyBean items to rows inflated from RepairExamRecordStudentListItemBinding
 * and hands the optional callback to the base adapter; convert writes nothing into the binding, so
 * every row shows its layout exactly as inflated.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View

import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.task.databinding.RepairExamRecordStudentListItemBinding

class RepairExamRecordStudentListAdapter(
    private val mContext: Context,
    override val callback:((data: EmptyBean, adapterPosition: Int, v: View, cpsType: Int) -> Unit)?
) :
    BaseBindingQuickAdapter<EmptyBean, RepairExamRecordStudentListItemBinding>(RepairExamRecordStudentListItemBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<RepairExamRecordStudentListItemBinding>,
        item: EmptyBean
    ) {
        holder.binding.apply {

        }
    }
}
