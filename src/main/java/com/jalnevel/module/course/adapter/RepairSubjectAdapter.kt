/*
 * Binds chapter rows, numbered from 1, each with a check icon that shows the item's check flag.
 */
package com.jalnevel.module.course.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.course.databinding.ItemRepairSubjectBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class RepairSubjectAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<SubjectChapterEntity, ItemRepairSubjectBinding>(ItemRepairSubjectBinding::inflate){
    override fun convert(
        holder: BaseBindingHolder<ItemRepairSubjectBinding>,
        item: SubjectChapterEntity
    ) {
        holder.binding.apply {
            // layoutPosition starts at zero, so the first row reads "（1）" followed by the course
            // item name.
            tvName.text = "（${holder.layoutPosition + 1}）${item.courseItemName}"
            // The icon only reflects item.check at bind time, so a changed flag needs this row
            // rebound to show.
            checkbox.setImageResource(if (item.check) R.mipmap.icon_choose_yes else R.mipmap.icon_not_check)
        }
    }
}
