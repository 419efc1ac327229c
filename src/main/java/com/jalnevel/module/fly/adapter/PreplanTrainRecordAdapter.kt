/*
 * Fills one training-record row per PreplanRecordListEntity through the item view binding: a pass
 * or fail label and colour, the subject, one name chosen by mType, the flight duration, the start
 * and end time range, and the class names. The name, duration and class lines are each rebuilt as
 * a SpannableString so that their first three characters show in grey.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.fly.bean.PreplanRecordListEntity
import com.jalnevel.module.fly.databinding.ItemPrePlanTrainRecordBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class PreplanTrainRecordAdapter(private val mContext: Context, private val mType: Int,private val mFreeFly:Boolean=false) :
    BaseBindingQuickAdapter<PreplanRecordListEntity,ItemPrePlanTrainRecordBinding>(ItemPrePlanTrainRecordBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<ItemPrePlanTrainRecordBinding>, item: PreplanRecordListEntity) {
        holder.binding.apply {
            // Only pass == 1 counts as passed; any other value shows the not-pass text in red.
            tvScore.text=if (item.pass==1){
                mContext.getString(com.jalnevel.module.common.R.string.title_pass)
            }else{
                mContext.getString(R.string.title_not_pass4)
            }
            tvScore.setTextColor(ContextCompat.getColor(mContext,if (item.pass==1){
                R.color.color_34DB68
            }else{
                R.color.color_F31212
            })
            )
            tvSubjectName.text=item.subjectName
            // One grey span object is reused on all three spannables below.
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_999))
            var span: SpannableString
            span = SpannableString("")

            // mType 1 shows the student's userName; any other value shows examinerName under the
            // coach label. A null name becomes an empty string.
            tvName.text=if (mType==1)mContext.getString(R.string.title_student2,item.userName?:"")else mContext.getString(R.string.title_coach2,item.examinerName?:"")
            // grey out the leading label of each line
            span = SpannableString(tvName.text.toString())
            // setSpan needs the formatted text to have at least three characters, so the string
            // resource's label must supply them even when the name is empty.
            span.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            tvName.text = span

            tvDuration.text= mContext.getString(com.jalnevel.module.fly.R.string.title_fly_duration2, TimeUtils.computingTime2(item.duration))
            span = SpannableString(tvDuration.text.toString())
            span.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            tvDuration.text = span

            // Both timestamps use the same minute-precision pattern, joined by " - ".
            tvTime.text="${item.startTime.timestampToString("yyyy-MM-dd HH:mm")} - ${item.endTime.timestampToString("yyyy-MM-dd HH:mm")}"
            // A null name inside gradeList gives an empty entry, so names A, null, B become
            // "A,,B". A null list gives an empty string.
            tvClassName.text=mContext.getString(R.string.title_class_name,  item.gradeList?.joinToString(","){ it.name?:"" }?:"")
            span = SpannableString(tvClassName.text.toString())
            span.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            tvClassName.text = span
        }
    }
}
