/*
 * Shows exam draft rows with the draft's name, its exam content codes turned into labels and its
 * creation time. A tap on the task type view passes the item and its current position to
 * callback2. Nothing else is wired to a click.
 */
package com.jalnevel.module.task.adapter

import android.content.Context

import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ExamDraftBean
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.ItemExamAddDraftBinding

class AddExamDraftListAdapter(private val mContext: Context, override val callback2: ((item: ExamDraftBean, position: Int) -> Unit)? = null) :
    BaseBindingQuickAdapter<ExamDraftBean, ItemExamAddDraftBinding>(ItemExamAddDraftBinding::inflate){

    /**
     * Turns the content codes "0", "1" and "2" into text labels. The map is built once for each
     * adapter from the context.
     */
    val map: Map<String, String> =
        mapOf("0" to mContext.getString(R.string.pre_plan),"1" to mContext.getString(R.string.re_plan),"2" to mContext.getString(
            R.string.emergency_return2))

    override fun convert(holder: BaseBindingHolder<ItemExamAddDraftBinding>, itemBean: ExamDraftBean) {
        itemBean.let {

            with(holder.binding){
                nameTv.text=it.name
                // The content line is hidden when examContent is null or empty.
                examContentTv.visibleOrGone(!it.examContent.isNullOrEmpty())
                // Unknown codes are dropped. For example, "0,2,5" becomes the labels for 0 and 2,
                // joined by a comma.
                examContentTv.text=mContext.getString(com.jalnevel.module.task.R.string.exam_content2,it.examContent?.split(",")?.mapNotNull { value->map[value] }?.joinToString(","))
                // A null createTime falls back to 0 before being formatted as month-day
                // hour:minute.
                releaseTimeTv.text=mContext.getString(com.jalnevel.module.task.R.string.edit_time,  timestampToString(it.createTime?:0L,"MM-dd HH:mm"))

                // The position is read when the tap happens, not when the row is bound.
                taskTypeTv.setOnClickListener {view->
                    callback2?.invoke(itemBean,holder.bindingAdapterPosition)
                }
            }
        }
    }
}
