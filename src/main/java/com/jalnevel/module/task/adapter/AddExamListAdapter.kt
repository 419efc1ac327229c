/*
 * Binds each CoachExamBean to one InvigilateListItemBinding row. convert picks a type image from
 * item.type and builds either a time range or a permanent label. It shows the sign address only
 * when examSign is 0 and maps item.status to a corner badge text and background. A tap on the row
 * goes to the constructor callback with the item, the adapter position, the clicked view and
 * action code 0.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CoachExamBean
import com.jalnevel.module.common.databinding.InvigilateListItemBinding
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class AddExamListAdapter(
    private val mContext: Context,
    private val isHistory: Boolean,
    override val callback: ((CoachExamBean, Int, View, Int) -> Unit)?
) : BaseBindingQuickAdapter<CoachExamBean, InvigilateListItemBinding>(InvigilateListItemBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<InvigilateListItemBinding>, item: CoachExamBean) {
        holder.binding.run {
            nameTv.text = item.name
            // Type 2, and any value other than 0, 1, 3 or 4, falls to the else image.
            when(item.type){
                0 -> typeImg.setBackgroundResource(R.mipmap.theory_type_img)
                1 -> typeImg.setBackgroundResource(R.mipmap.practical_type_img)
                3 -> typeImg.setBackgroundResource(R.mipmap.x_type_img)
                4 -> typeImg.setBackgroundResource(R.mipmap.station_type_img)
                else -> typeImg.setBackgroundResource(R.mipmap.repait_type_img)
            }
            if(item.makeUpExam==0){
                nameTv.setTextTag(mContext.getString(R.string.make_up_exam))
            }else{
                nameTv.setTextTag()
            }
            val startTime = timestampToString(item.startTime)
            val endTime = timestampToString(item.endTime)
            // When permanent is 1, the fixed exam_time3 string replaces the formatted start and
            // end range, though both timestamps are still converted above.
            timeTv.text=if(item.permanent==1) mContext.getString(R.string.exam_time3)
            else String.format(mContext.getString(R.string.exam_time),startTime,endTime)
            // The address row is shown only for examSign 0, and a null examSignAddress formats as
            // an empty string rather than the text null.
            if(item.examSign==0){
                addressTv.visible()
                addressTv.text=String.format(mContext.getString(com.jalnevel.module.task.R.string.address),item.examSignAddress?:"")
            }else {
                addressTv.gone()
            }
            // Visibility follows isHistory, but the text and background below are set in every
            // mode.
            statusTv.visibleOrGone(!isHistory)
            // Statuses 1 to 3 and any unknown value get the gray badge, 4 gets the blue one and 5
            // the green one.
            when(item.status){
                1 ->{
                    statusTv.text=mContext.getString(R.string.have_release)
                    statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
                }
                2 ->{
                    statusTv.text=mContext.getString(R.string.sign_uping)
                    statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
                }
                3 ->{
                    statusTv.text=mContext.getString(R.string.no_start)
                    statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
                }
                4 ->{
                    statusTv.text=mContext.getString(R.string.examing2)
                    statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_blue)
                }
                5 ->{
                    statusTv.text=if(item.makeUpExam==0) mContext.getString(R.string.have_end)
                    else mContext.getString(R.string.have_end)
                    statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_green)
                }
                else->{
                    statusTv.text=mContext.getString(R.string.have_release)
                    statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
                }
            }
            constraintLayout.setOnClickListener {
                // adapterPosition is read when the tap happens, not when the row was bound.
                callback?.invoke(item,holder.adapterPosition,it,0)
            }
        }
    }

}
