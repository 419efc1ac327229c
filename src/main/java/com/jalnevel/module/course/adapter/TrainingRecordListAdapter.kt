/*
 * Fills each training-record row with the coach name, formatted creation time, note and score, and
 * takes a callback that overrides the base adapter's callback property.
 */
package com.jalnevel.module.course.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.course.bean.TrainingRecordBean
import com.jalnevel.module.course.databinding.ItemCustomSubjectTrainRecordBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class TrainingRecordListAdapter(val mContext: Context, override val callback:(TrainingRecordBean,Int,View,Int)->Unit) : BaseBindingQuickAdapter<TrainingRecordBean, ItemCustomSubjectTrainRecordBinding>(ItemCustomSubjectTrainRecordBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ItemCustomSubjectTrainRecordBinding>,
        item: TrainingRecordBean
    ) {
        // A null coachName is shown as empty text rather than the word null.
        holder.binding_2.teacherNameTv.text = item.coachName?:""
        holder.binding_2.timeTv.text = item.createTime.timestampToString()
        // Null, empty or whitespace-only notes fall back to the title_empty string resource, so
        // the remark view is never left blank.
        holder.binding_2.tvRemark.text = if(item.note.isNullOrBlank()) mContext.getText(R.string.title_empty) else item.note
        holder.binding_2.tvScore.text = item.score.toString()
    }
}
