/*
 * Binds TaskBean question rows. The title editor loads the title content with type, score and an
 * index. topicSelectItemView receives the whole item. An answer/analysis block is shown or hidden
 * based on the item's answer and analysis. The divider `line` stores its layout height in its tag
 * on first bind, so the 30-unit height given to the last row can be undone when that view is
 * reused for another row.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.bean.TaskListChildBean
import com.jalnevel.module.task.databinding.TeacherTaskDetailsListItemBinding

class TeacherTaskDetailsListAdapter(
    private val mContext: Context,
    val isSeeDetails: Boolean
) :
    BaseBindingQuickAdapter<TaskBean, TeacherTaskDetailsListItemBinding>(
        TeacherTaskDetailsListItemBinding::inflate
    ) {

    /**
     * Null by default; set only through setOnItemClickListener.
     */
    private var listener: OnItemClickListener? = null

    override fun convert(
        holder: BaseBindingHolder<TeacherTaskDetailsListItemBinding>,
        item: TaskBean
    ) {
        // topicIndex is adapterPosition - 1, so the row at position 1 passes 0.
        holder.binding.topicTitleEditor.loadData(
            item.titleSlateBean, topicType = item.type, topicIndex = holder.adapterPosition - 1, score = item.score
        )
        holder.binding.topicSelectItemView.setTaskData(item)
        //答案为空,题解也为空，就隐藏整个答案解析区域
        if (MyTextUtil.isEmpty(item.answer) && MyTextUtil.isEmpty(item.analysis)) {
            holder.binding.answerAnalysisLinear.gone()
        } else {
            holder.binding.answerAnalysisLinear.visible()
            //题解为空就影藏
            if (MyTextUtil.isValidate(item.analysis) && (item.analysis != "null")) {
                holder.binding.analysisTitleTv.visible()
                holder.binding.analysisEditor.visible()
                holder.binding.analysisEditor.loadData(item.analysisSlateBean)
                if(item.analysisSlateBean == null || item.analysisSlateBean!!.isEmpty()){
                    holder.binding.analysisTitleTv.gone()
                    holder.binding.analysisEditor.gone()
                }
            }else{
                holder.binding.analysisTitleTv.gone()
                holder.binding.analysisEditor.gone()
            }
            // A hidden analysis title hides the whole block, so an answer with no usable analysis
            // is not shown either.
            if(holder.binding.analysisTitleTv.visibility == View.GONE){
                holder.binding.answerAnalysisLinear.gone()
            }
        }

        // The tag lives on the reused view, so the original height is captured once and survives
        // later changes.
        if (holder.binding.line.tag == null) {
            holder.binding.line.tag = holder.binding.line.layoutParams.height
        }
        if (holder.adapterPosition == data.size - 1) {
            val params: LinearLayout.LayoutParams =
                holder.binding.line.layoutParams as LinearLayout.LayoutParams
            //注意使用的父容器类型，也可以是ScrollView、RelativeLayout等。
            params.height = 30.toPx().toInt()
            holder.binding.line.layoutParams = params
        } else {
            val params = holder.binding.line.layoutParams
            // Restores the stored height for non-last rows.
            params.height = holder.binding.line.tag as Int
            holder.binding.line.layoutParams = params
        }

    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Callback taking a type, the view, a position and a TaskListChildBean.
     */
    interface OnItemClickListener {
        /**
         * @param type Int
         * @param position Int
         * @param bean TaskListChildBean
         */
        fun onItemClick(
            type: Int,
            view: View?,
            position: Int,
            bean: TaskListChildBean
        )
    }
}
