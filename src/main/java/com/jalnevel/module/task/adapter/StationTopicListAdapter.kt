/*
 * Binds each EmergencyReturn row to a numbered title, an image loaded through the glide extension,
 * and a description, all read from the item's subjectResponse, and forwards row taps to callback2.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.bean.EmergencyReturn
import com.jalnevel.module.task.databinding.StationTopicItemBinding

class StationTopicListAdapter(
    private val mContext: Context,
    override val callback2: ((EmergencyReturn, Int) -> Unit)? = null
) : BaseBindingQuickAdapter<EmergencyReturn,StationTopicItemBinding>(StationTopicItemBinding::inflate){

    override fun convert(
        holder: BaseBindingHolder<StationTopicItemBinding>,
        item: EmergencyReturn
    ) {
        holder.binding.apply {

            // Numbering is one-based from the adapter position, so position 0 shows "1. name"; a
            // null subjectResponse or name leaves only "1. ".
            titleTv.text = "${holder.bindingAdapterPosition+1}. ${item.subjectResponse?.name?:""}"
            contentImg.glide(mContext, item.subjectResponse?.schematicDiagram)
            contentTv.text = item.subjectResponse?.description

            itemLayout.setOnClickListener {
                callback2?.invoke(item,holder.bindingAdapterPosition)
            }

        }
    }
}
