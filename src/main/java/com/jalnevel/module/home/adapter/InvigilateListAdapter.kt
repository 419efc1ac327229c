/*
 * Fills one exam row per CoachExamBean: a type icon, the name with an optional make-up tag, a time
 * range or a permanent label, an optional sign-in address and a status corner mark. isHistory sets
 * the status mark's visibility flag for every row. A tap on the row container reports the item,
 * its adapter position, the tapped view and state 0 through the constructor's callback.
 */
package com.jalnevel.module.home.adapter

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

class InvigilateListAdapter(
    private val mContext: Context, private val isHistory: Boolean,
    override val callback: ((item: CoachExamBean, position: Int, view: View, state: Int) -> Unit)?,
) : BaseBindingQuickAdapter<CoachExamBean, InvigilateListItemBinding>(InvigilateListItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<InvigilateListItemBinding>, item: CoachExamBean) {
        val b = holder.binding
        b.nameTv.setText(item.name)
        //考试类型
        when (item.type) {
            0 -> b.typeImg.setBackgroundResource(R.mipmap.theory_type_img)
            1 -> b.typeImg.setBackgroundResource(R.mipmap.practical_type_img)
            3 -> b.typeImg.setBackgroundResource(R.mipmap.x_type_img)
            4 -> b.typeImg.setBackgroundResource(R.mipmap.station_type_img)
            else -> b.typeImg.setBackgroundResource(R.mipmap.repait_type_img)
        }
        //是否是补考
        if (item.makeUpExam == 0) {
            // The make-up tag is set only when makeUpExam is 0; other values clear it, so a
            // recycled row drops the tag of the exam it showed before.
            b.nameTv.setTextTag(mContext.getString(R.string.make_up_exam))
        } else {
            b.nameTv.setTextTag()
        }

        val startTime = timestampToString(item.startTime)
        val endTime = timestampToString(item.endTime)
        // When permanent is 1, the fixed exam_time3 text is used and both timestamps are ignored;
        // any other value formats start and end into exam_time.
        b.timeTv.setText(
            if (item.permanent == 1) {
                mContext.getString(R.string.exam_time3)
            } else {
                String.format(mContext.getString(R.string.exam_time), startTime, endTime)
            }
        )
        //考试地点
        val examSign = item.examSign
        // The address row appears only when examSign is exactly 0; null and non-zero values both
        // hide it. A null examSignAddress becomes an empty string in the format.
        if(examSign != null){
            if(examSign==0){
                b.addressTv.visible()
                b.addressTv.setText(String.format(
                    mContext.getString(com.jalnevel.module.home.R.string.address),item.examSignAddress?:""
                ))
            }else{
                b.addressTv.gone()
            }
        }else{
            b.addressTv.gone()
        }

        //考试状态
        b.statusTv.visibleOrGone(!isHistory)
        // Every branch sets both text and background, so a recycled row never keeps the previous
        // exam's mark. Statuses 1, 2, 3 and unknown values are gray, 4 is blue and 5 is green.
        when (item.status) {
            1 -> {
                b.statusTv.setText(mContext.getString(R.string.have_release))
                b.statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
            }
            2 -> {
                b.statusTv.setText(mContext.getString(R.string.sign_uping))
                b.statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
            }
            3 -> {
                b.statusTv.setText(mContext.getString(R.string.no_start))
                b.statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
            }
            4 -> {
                b.statusTv.setText(mContext.getString(R.string.examing2))
                b.statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_blue)
            }
            5 -> {
                if (item.makeUpExam == 0) {
                    b.statusTv.setText(mContext.getString(R.string.have_end))
                } else {
                    b.statusTv.setText(mContext.getString(R.string.have_end))
                }
                b.statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_green)
            }
            else -> {
                b.statusTv.setText(mContext.getString(R.string.have_release))
                b.statusTv.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
            }
        }


        b.constraintLayout.setOnClickListener {
            // adapterPosition is read when the tap happens, not at bind time, so it reflects moves
            // made since binding; this row always sends state 0.
            callback?.invoke(item, holder.adapterPosition, it, 0)
        }

    }

}
