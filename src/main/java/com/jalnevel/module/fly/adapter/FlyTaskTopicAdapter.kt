/*
 * Binds each SubjectChapterEntity into an ItemFlyTaskTopicBinding row, made through the inflate
 * reference given to BaseBindingQuickAdapter. The row shows a slate editor for the question title,
 * an ordinal label, the fly count with the average score, the topic name, a check image and an end
 * date. convert fills one row per call, and the editor is reloaded only when the row's item
 * changes.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.databinding.ItemFlyTaskTopicBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class FlyTaskTopicAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<SubjectChapterEntity, ItemFlyTaskTopicBinding>(ItemFlyTaskTopicBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ItemFlyTaskTopicBinding>,
        item: SubjectChapterEntity
    ) {
        holder.binding.apply {
            //加载布局
            if (topicTitleEditor.tag !== item) {
                // The editor reloads only when its tag, the item it last showed, is not this
                // item, so rebinding the same item skips reloading the slate
                // data.
                topicTitleEditor.loadData(item.questionSlateBean)
                topicTitleEditor.tag = item                       // 记录
            }
            // layoutPosition is zero-based, so the row at position 0 is shown as task 1 and the
            // row at position 1 as task 2.
            itemName.text = mContext.getString(R.string.title_index_task, holder.layoutPosition + 1)
            itemRequire.text = context.getString(
                R.string.title_fly_task_count_and_avgscore,
                item.flyCount,
                item.avgScore
            )
            itemTopic.text = mContext.getString(
                com.jalnevel.module.common.R.string.title_practice_subject3,
                item.content.name
            )
            // Both branches set an image, so a recycled row never keeps the previous item's check
            // state.
            checkbox.setImageResource(
                if (item.check) com.jalnevel.module.common.R.mipmap.icon_choose_yes
                else com.jalnevel.module.common.R.mipmap.icon_not_check
            )
            // Only the date part of endTime is shown, in the yyyy-MM-dd pattern.
            itemDateEnd.text = mContext.getString(
                com.jalnevel.module.common.R.string.end_time,
                item.endTime.timestampToString("yyyy-MM-dd")
            )
        }
    }
}
