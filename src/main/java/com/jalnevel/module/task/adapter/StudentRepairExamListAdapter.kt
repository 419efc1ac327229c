/*
 * Fills exam list rows from RepairExamBean items with a type icon, an optional make-up tag on the
 * name, a time range, and a corner status badge with an optional score. The badge text and image
 * and the score's visibility are decided by status, and for finished exams also by correctStatus,
 * pass and type. Every status branch sets the badge text, badge image and score visibility, so a
 * recycled row does not keep the previous item's state. Tapping the row calls callback with only
 * the item.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.bean.RepairExamBean
import com.jalnevel.module.task.databinding.StudentRepairExamListItemBinding

class StudentRepairExamListAdapter(
    private val mContext: Context,
    override val callback: ((RepairExamBean, Int?, View?, Int?) -> Unit)?
) : BaseBindingQuickAdapter<RepairExamBean,StudentRepairExamListItemBinding>(StudentRepairExamListItemBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<StudentRepairExamListItemBinding>,
        item: RepairExamBean
    ) {
        holder.binding.apply {
            nameTv.text = item.name

            // Type 0 gets theory_type_img, 1 practical_type_img, 3 x_type_img; 2 and any other
            // value fall through to repait_type_img.
            when (item.type) {
                0 -> {
                    typeImg.setBackgroundResource(R.mipmap.theory_type_img)
                }
                1 -> {
                    typeImg.setBackgroundResource(R.mipmap.practical_type_img)
                }
                3 -> {
                    typeImg.setBackgroundResource(R.mipmap.x_type_img)
                }
                else -> {
                    typeImg.setBackgroundResource(R.mipmap.repait_type_img)
                }
            }
            // The make-up tag is added only when makeUpExam is 0, and cleared otherwise.
            if (item.makeUpExam == 0) {
                nameTv.setTextTag(mContext.getString(R.string.make_up_exam))
            } else {
                nameTv.setTextTag()
            }

            // The start time uses the extension's default pattern and the end time "MM-dd HH:mm";
            // the two fill the placeholders of exam_time in that order.
            val startTime = item.startTime.timestampToString()
            val endTime = item.endTime.timestampToString("MM-dd HH:mm")
            date.text = String.format(mContext.getString(R.string.exam_time),startTime,endTime)

            when(item.status) {
                0 -> {
                    itemStatus.text = mContext.getString(R.string.no_sign_up)
                    itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
                    score.invisible()
                }
                1,2 -> {
                    itemStatus.text = mContext.getString(R.string.exam_wait_start2)
                    itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_blue)
                    score.invisible()
                }
                3 -> {
                    itemStatus.text = mContext.getString(R.string.examing)
                    itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_blue)
                    score.invisible()
                }
                4 -> {
                    // A finished exam with correctStatus 1 is still shown as waiting for check
                    // with no score; any other correctStatus counts as complete.
                    if (item.correctStatus==1){
                        itemStatus.text = mContext.getString(R.string.wait_check2)
                        itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_yellow)
                        score.invisible()
                    }
                    else {
                        itemStatus.text = mContext.getString(R.string.have_complete)
                        itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_green)
                        score.visible()
                        // pass 0 colours the score with color_32DE82 and any other value with
                        // color_F23B34; the same pass value picks the pass or not-pass text below.
                        if (item.pass == 0) {
                            score.setTextColor(ContextCompat.getColor(mContext,R.color.color_32DE82))
                        } else {
                            score.setTextColor(ContextCompat.getColor(mContext,R.color.color_F23B34))
                        }

                        // Only type 0 exams show a numeric score, formatted by
                        // DoubleUtil.scoreFormat into score10 at 18sp; other types show pass or
                        // not pass at 16sp, and both size and text are set on each bind.
                        if (item.type == 0) {
                            score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                            score.text = String.format(mContext.getString(R.string.score10),DoubleUtil.scoreFormat(item.score))
                        } else {
                            score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                            if (item.pass == 0) {
                                score.text = mContext.getString(R.string.title_pass)
                            } else {
                                score.text = mContext.getString(R.string.title_not_pass)
                            }
                        }
                    }
                }
                5 -> {
                    itemStatus.text = mContext.getString(R.string.no_exam)
                    itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_red)
                    score.invisible()
                }
                6 -> {
                    itemStatus.text = mContext.getString(R.string.wait_ai_check)
                    itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_yellow)
                    score.invisible()
                }
                7 -> {
                    // This string comes from the task module's R, while the other strings here
                    // come from the common module's R imported above.
                    itemStatus.text = mContext.getString(com.jalnevel.module.task.R.string.force_end)
                    itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_red)
                    score.invisible()
                }
                else -> {
                    itemStatus.text = ""
                    itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
                    score.invisible()
                }
            }

            constraint.setOnClickListener {
                // Position, view and the last argument are passed as null, so the receiver gets
                // only the item.
                callback?.invoke(item,null,null,null)
            }
        }
    }

}
