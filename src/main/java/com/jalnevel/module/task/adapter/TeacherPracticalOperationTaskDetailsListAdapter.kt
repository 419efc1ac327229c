/*
 * Fills each task row from a TaskBean. The title goes to an editor view, and the subject, fly
 * count, average score and remark go to text views. Each bind first resets the bean's correct and
 * error label lists.
 */
package com.jalnevel.module.task.adapter

import android.content.Context

import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.TeacherPracticalOperationTaskDetailsListItemBinding

/**
 *  教师端实操任务详情列表适配器
 */
class TeacherPracticalOperationTaskDetailsListAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<TaskBean, TeacherPracticalOperationTaskDetailsListItemBinding>(
        TeacherPracticalOperationTaskDetailsListItemBinding::inflate
    ) {

    override fun convert(
        holder: BaseBindingHolder<TeacherPracticalOperationTaskDetailsListItemBinding>,
        item: TaskBean
    ) {
        holder.binding.apply {
            // Both label lists are replaced with new empty lists on every bind, so whatever they
            // held on the item is dropped each time the row is shown.
            item.correctLabelList = arrayListOf()
            item.errorLabelList = arrayListOf()
            topicTitleEditor.loadData(item.titleSlateBean, -1, null, holder.adapterPosition - 1)
            // A null subject or remark shows as empty text, which also clears any value left over
            // from a reused row.
            subjectTv.text = item.subjectInfo?.name ?: ""
            // 飞行次数
            flyNumTv.text = String.format(mContext.getString(R.string.num2, item.flyCount))
            // 平均分
            averageTv.text = String.format(
                mContext.getString(
                    com.jalnevel.module.common.R.string.score10,
                    DoubleUtil.scoreFormat(item.avgScore)
                )
            )
            // 备注
            remarkTv.text = item.remark ?: ""
        }
    }
}
