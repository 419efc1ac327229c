/*
 * Binds chapter rows showing the name, a finished or not-finished status label, and a divider
 * under every row except the last. The status comes from item.content.complete, while the name
 * colour uses item.complete or item.enabled, so the two can disagree for the same row.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.fly.databinding.ItemFlyCourseChapter2Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class FlyCourseChapterAdapter2(private val mContext: Context) :
    BaseBindingQuickAdapter<SubjectChapterEntity, ItemFlyCourseChapter2Binding>(
        ItemFlyCourseChapter2Binding::inflate
    ) {

    override fun convert(holder: BaseBindingHolder<ItemFlyCourseChapter2Binding>, item: SubjectChapterEntity) {
        val binding = holder.binding
        binding.tvName.text = item.courseItemName
        if (item.content.complete) {
            binding.itemStatus.text = mContext.getString(R.string.title_finished)
            // isSelected is set in both branches so a recycled view never keeps the previous row's
            // selected state.
            binding.itemStatus.isSelected = true
        } else {
            binding.itemStatus.text = mContext.getString(R.string.title_not_finished)
            binding.itemStatus.isSelected=false
        }
        // Complete or enabled chapters get white names; all others get grey names.
        if (item.complete || item.enabled) {
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.color_777))
        }
        // This is the same last-row rule as FlyCourseAdapter2. For example, when data.size is 4,
        // only position 3 hides the line.
        val position = holder.adapterPosition
        if (position != data.size - 1) {
            binding.line.visible()
        } else {
            binding.line.invisible()
        }
    }

}
