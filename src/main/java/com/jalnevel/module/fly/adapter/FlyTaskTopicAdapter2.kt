/*
 * Binds SubjectChapterEntity rows into the same ItemFlyTaskTopicBinding layout as a display-only
 * variant. The text fields are filled the same way as in the selectable adapter. Styling steps
 * then clear both container backgrounds, turn the name, requirement and topic texts white, and
 * hide the slate editor and the checkbox. These steps run on each bind and override the layout's
 * defaults.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.databinding.ItemFlyTaskTopicBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class FlyTaskTopicAdapter2(private val mContext: Context) :
    BaseBindingQuickAdapter<SubjectChapterEntity, ItemFlyTaskTopicBinding>(ItemFlyTaskTopicBinding::inflate) {


    override fun convert(
        holder: BaseBindingHolder<ItemFlyTaskTopicBinding>,
        item: SubjectChapterEntity
    ) {
        holder.binding.apply {
            //加载布局
            if (topicTitleEditor.tag != null && topicTitleEditor.tag as Int != holder.adapterPosition) {
            }
            // The title editor is hidden on every bind, so no slate data is loaded into it in this
            // adapter.
            topicTitleEditor.gone()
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
            checkbox.setImageResource(
                if (item.check) com.jalnevel.module.common.R.mipmap.icon_choose_yes
                else com.jalnevel.module.common.R.mipmap.icon_not_check
            )
            itemDateEnd.text = mContext.getString(
                com.jalnevel.module.common.R.string.end_time,
                item.endTime.timestampToString("yyyy-MM-dd")
            )

            // Backgrounds and colours are set on every call rather than once, so a recycled row
            // ends with the same cleared, white-text look.
            layoutContainer.background = null
            layoutContainer2.background = null
            itemName.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.white))
            itemRequire.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.white))
            itemTopic.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.white))
            // The check image is still chosen from item.check above, but the view is then hidden,
            // so the selection state is never visible here.
            checkbox.gone()
        }
    }
}
