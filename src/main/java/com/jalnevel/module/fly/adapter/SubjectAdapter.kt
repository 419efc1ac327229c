/*
 * Binds subject entries to list rows. Each row shows the name and a flying marker when the item's
 * id equals flyingSubjectId. Only in student-selection mode does a row also show a trainable label
 * or a lock icon, chosen by the trainable code. A divider is drawn under every row except the last
 * one in the current data.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.fly.databinding.ItemSubjectBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class SubjectAdapter(
    private val mContext: Context,
    private val flyingSubjectId: String,
    private val selectStudent: Boolean = false
) :
    BaseBindingQuickAdapter<SubjectContentEntity, ItemSubjectBinding>(
        ItemSubjectBinding::inflate
    ) {
    override fun convert(
        holder: BaseBindingHolder<ItemSubjectBinding>,
        item: SubjectContentEntity
    ) {
        holder.binding.run {
            tvName.text = item.name
            // 正在飞行的科目
            tvFlying.visibleOrGone(flyingSubjectId == item.id)
            // 选择学生列表
            if (selectStudent) {
                // Code 0 shows the trainable label. Codes 1 and 2 both show the lock instead. Any
                // other value leaves both views with their previous visibility.
                when (item.trainable) {
                    0 -> {
                        tvTrainable.visible()
                        ivLock.gone()
                    }

                    1 -> {
                        tvTrainable.gone()
                        ivLock.visible()
                    }

                    2 -> {
                        tvTrainable.gone()
                        ivLock.visible()
                    }
                }
            } else {
                // Outside selection mode, both the label and the lock are hidden whatever the
                // trainable code is.
                tvTrainable.gone()
                ivLock.gone()
            }
            // With 5 items, positions 0 to 3 show the line and position 4, equal to size minus 1,
            // makes it invisible.
            if (holder.adapterPosition != data.size - 1) {
                line.visible()
            } else {
                line.invisible()
            }
        }
    }
}
