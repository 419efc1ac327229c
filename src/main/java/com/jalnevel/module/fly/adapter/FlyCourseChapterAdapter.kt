/*
 * Binds chapter rows with a one-based index prefix and a check icon that follows item.check. The
 * name is coloured dark when the chapter is complete or enabled, and light grey otherwise.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.fly.databinding.ItemFlyCourseChapterBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class FlyCourseChapterAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<SubjectChapterEntity, ItemFlyCourseChapterBinding>(ItemFlyCourseChapterBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemFlyCourseChapterBinding>, item: SubjectChapterEntity) {
        val binding = holder.binding
        // layoutPosition is zero-based, so adding 1 numbers rows from one. For example, the third
        // row reads "（3）" followed by the chapter name.
        binding.tvName.text =
            "（" + (holder.layoutPosition + 1) + "）" + item.courseItemName
        binding.checkbox.setImageResource(if (item.check) R.mipmap.icon_choose_yes else R.mipmap.icon_not_check)
        if (item.complete || item.enabled) {
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.color_333))
        } else {
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.color_AAA))
        }
    }

}
