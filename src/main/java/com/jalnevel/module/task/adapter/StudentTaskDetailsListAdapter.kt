/*
 * Binds TaskBean question rows: the title editor loads the item's title data, the select view
 * receives the whole item, and the QA container is hidden for types 0 and 1 and shown for any
 * other type.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.view.SlateEditor
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.StudentTaskDetailsListItemBinding

class StudentTaskDetailsListAdapter(
    private val mContext: Context
) : BaseBindingQuickAdapter<TaskBean, StudentTaskDetailsListItemBinding>(StudentTaskDetailsListItemBinding::inflate) {

    private var correctRealName: String = ""

    override fun convert(
        holder: BaseBindingHolder<StudentTaskDetailsListItemBinding>,
        item: TaskBean
    ) {
        holder.binding.apply {
            // The index passed is the adapter position minus one, so position 1 passes 0.
            topicTitleEditor.loadData(item.titleSlateBean, 0, item.type, holder.adapterPosition - 1, item.score)
            topicSelectItemView.setTaskData(item)
            if (item.type == 0 || item.type == 1) qaParentLinear.visibility = View.GONE else qaParentLinear.visibility = View.VISIBLE
        }
    }

    fun setCorrectRealName(correctRealName: String) {
        this.correctRealName = correctRealName
    }

}
