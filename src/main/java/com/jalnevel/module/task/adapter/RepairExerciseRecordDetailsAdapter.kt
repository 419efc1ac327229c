/*
 * Declares a list adapter that pairs RepairTaskDetailsListBean items with the
 * RepairExerciseRecordDetailsListItemBinding layout, which is inflated through the binding's
 * inflate reference. The constructor takes a Context and an optional four-argument callback that
 * overrides the base adapter's callback property.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.bean.RepairTaskDetailsListBean
import com.jalnevel.module.task.databinding.RepairExerciseRecordDetailsListItemBinding

/**
 * Details list of a repair exercise record.
 */
class RepairExerciseRecordDetailsAdapter(
    private val mContext: Context,
    override val callback: ((RepairTaskDetailsListBean, Int, View, Int) -> Unit)?
) :
    BaseBindingQuickAdapter<RepairTaskDetailsListBean, RepairExerciseRecordDetailsListItemBinding>(
        RepairExerciseRecordDetailsListItemBinding::inflate
    ) {

    override fun convert(
        holder: BaseBindingHolder<RepairExerciseRecordDetailsListItemBinding>,
        item: RepairTaskDetailsListBean
    ) {
        holder.binding_2.run {

        }

    }
}
