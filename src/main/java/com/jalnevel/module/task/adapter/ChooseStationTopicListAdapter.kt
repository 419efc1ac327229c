/*
 * Lists station topics as numbered rows with a diagram image, description and check icon, and
 * reports row taps through callback2 with the item and its binding position at tap time. Selection
 * is not changed here; the icon only reflects isCheck when the row is bound.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.bean.StationTopicBean
import com.jalnevel.module.task.databinding.StationChooseTopicItemBinding

class ChooseStationTopicListAdapter(private val mContext: Context, private val paperType: Int = 0, override val callback2: ((StationTopicBean, Int) -> Unit)? = null)
    : BaseBindingQuickAdapter<StationTopicBean, StationChooseTopicItemBinding>(StationChooseTopicItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<StationChooseTopicItemBinding>, item: StationTopicBean) {
        holder.binding.run {
            // Numbering is one-based from the binding position, so position 0 shows "1. " before
            // the name.
            titleTv.text = "${holder.bindingAdapterPosition + 1}. ${item.name}"
            // Only items with platform 1 get the shared-platform text tag; others clear it.
            if (item.platform == 1) {
                titleTv.setTextTag(mContext.getString(R.string.total_platform_data))
            } else {
                titleTv.setTextTag()
            }
            contentImg.glide(mContext, item.schematicDiagram)

            // paperType 0 uses the task module's exam check icons; any other value uses the common
            // module's icons.
            if (paperType == 0) {
                checkImg.setImageDrawable(ContextCompat.getDrawable(mContext, if (item.isCheck) com.jalnevel.module.task.R.mipmap.s_exam_check_press else com.jalnevel.module.task.R.mipmap.s_exam_check))
            } else {
                checkImg.setImageDrawable(ContextCompat.getDrawable(mContext, if (item.isCheck) R.mipmap.icon_choose_yes8 else R.mipmap.icon_not_check8))
            }
            // A null description shows as empty text, so a recycled row never keeps the previous
            // item's description.
            contentTv.text = item.description ?: ""
            itemLayout.setOnClickListener {
                callback2?.invoke(item, holder.bindingAdapterPosition)
            }
        }
    }

}
