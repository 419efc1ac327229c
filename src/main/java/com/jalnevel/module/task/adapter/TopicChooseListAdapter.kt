/*
 * Fills each topic row from a TaskBean with a rich-text title editor, a topic selection view and a
 * check image. The editor's tag holds the id of the item it last loaded, so rebinding the same
 * item skips the reload. A tap on the check image flips isCheck on the item itself and rebinds
 * that row, which redraws the image in its new state.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.TopicChooseItemBinding

class TopicChooseListAdapter(
    private val mContext: Context
) :
    BaseBindingQuickAdapter<TaskBean, TopicChooseItemBinding>(
        TopicChooseItemBinding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<TopicChooseItemBinding>,
        item: TaskBean
    ) {
        holder.binding.apply {
            // Reload the slate content only when the editor is not already showing this item
            if (topicTitleEditor.tag == null || (topicTitleEditor.tag as String) != item.id) {
                // topicIndex is the position at load time. The id check skips reloads, so it is
                // not refreshed if the same item is later bound at another position.
                topicTitleEditor.loadData(
                    item.titleSlateBean,
                    topicType = item.type,
                    topicIndex = holder.adapterPosition,
                    tenantId = item.tenantId)
                topicTitleEditor.tag = item.id
            }
            topicSelectItemView.setTaskData(item)
            checkImg.tag = holder.adapterPosition
            checkImg.setImageDrawable(if (item.isCheck)ContextCompat.getDrawable(mContext,R.mipmap.check_img3_press)
            else ContextCompat.getDrawable(mContext,R.mipmap.check_img3))
            checkImg.setOnClickListener {
                // The index is the position saved in the tag during the last bind.
                val index = it.tag as Int
                item.isCheck = !item.isCheck
                notifyItemChanged(index)
            }
        }
    }
}
