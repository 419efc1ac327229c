/*
 * Renders one exam row: a type icon, a time range or a fixed permanent-exam text, a status badge,
 * and a score area. The score area is shown only for finished, corrected exams. Each convert call
 * sets the icon, time text, badge text and badge background for every case, so a reused row keeps
 * nothing from its previous item. The score view is made invisible in every status branch except
 * the graded one, where its color, size and text are set. The whole row sends taps to the callback
 * with only the item.
 */
package com.jalnevel.module.my_class.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.my_class.bean.ExamBean
import com.jalnevel.module.my_class.databinding.ItemExamBinding

@SuppressLint("SetTextI18n")
class ExamAdapter(private val mContext: Context, override val callback: ((ExamBean, Int?, View?, Int?) -> Unit)?) :
    BaseBindingQuickAdapter<ExamBean, ItemExamBinding>(ItemExamBinding::inflate) {

    override fun convert(holder: BaseBindingQuickAdapter.BaseBindingHolder<ItemExamBinding>, item: ExamBean) {
        item.let {
            holder.binding_2.nameTv.text = it.name
            // type 2 and any value other than 0, 1, 3 or 4 fall to the last branch and get the
            // fallback icon.
            if (it.type == 0) {
                //理论考试
                holder.binding_2.typeImg.setBackgroundResource(R.mipmap.theory_type_img)
            } else if (it.type == 1) {
                //实操考试
                holder.binding_2.typeImg.setBackgroundResource(R.mipmap.practical_type_img)
            } else if (it.type == 3) {
                //x考试
                holder.binding_2.typeImg.setBackgroundResource(R.mipmap.x_type_img)
            } else if (it.type == 4) {
                //station考试
                holder.binding_2.typeImg.setBackgroundResource(R.mipmap.station_type_img)
            } else {
                //其他类型考试
                holder.binding_2.typeImg.setBackgroundResource(R.mipmap.repait_type_img)
            }
            // The start time uses timestampToString's default pattern, while the end time is
            // formatted as month-day hour:minute. Both are computed even when a permanent exam
            // does not use them.
            val startTime = timestampToString(it.startTime)
            val endTime = timestampToString(it.endTime, "MM-dd HH:mm")
            // permanent 1 replaces the range with the fixed exam_time3 text. Otherwise exam_time
            // is used as a format string, with the start filled in first and the end second.
            var timeStr = if (it.permanent == 1) {
                mContext.getString(R.string.exam_time3)
            } else {
                mContext.getString(R.string.exam_time).format(startTime, endTime)
            }
            holder.binding_2.date.text = timeStr
            // status picks the badge text and background. Statuses 1 and 2 share the same waiting
            // badge, and only status 4 can show the score.
            when (it.status) {
                0 -> {
                    holder.binding_2.itemStatus.text = mContext.getString(R.string.no_sign_up)
                    holder.binding_2.itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
                    invisible(holder.binding_2.score)
                }

                1, 2 -> {
                    holder.binding_2.itemStatus.text = mContext.getString(R.string.exam_wait_start2)
                    holder.binding_2.itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_blue)
                    invisible(holder.binding_2.score)
                }

                3 -> {
                    holder.binding_2.itemStatus.text = mContext.getString(R.string.examing)
                    holder.binding_2.itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_blue)
                    invisible(holder.binding_2.score)
                }

                4 -> {
                    // correctStatus 1 shows wait_check2 on a yellow badge and keeps the score
                    // hidden. Any other value is treated as completed and reveals the score view.
                    if (it.correctStatus == 1) {
                        holder.binding_2.itemStatus.text = mContext.getString(R.string.wait_check2)
                        holder.binding_2.itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_yellow)
                        invisible(holder.binding_2.score)
                    } else {
                        holder.binding_2.itemStatus.text = mContext.getString(R.string.have_complete)
                        holder.binding_2.itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_green)
                        visible(holder.binding_2.score)

                        /**
                         * 0 及格展示绿色，否则展示红色
                         *  */
                        if (it.pass == 0) {
                            holder.binding_2.score.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.color_32DE82
                                )
                            )
                        } else {
                            holder.binding_2.score.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.color_F23B34
                                )
                            )
                        }

                        // Only type 0 shows a number, formatted by DoubleUtil.scoreFormat into the
                        // score10 string at 18sp. Every other type shows the pass or fail label at
                        // 16sp, so the size is reset on each bind.
                        if (it.type == 0) {
                            //展示理论考试分数
                            holder.binding_2.score.textSize = 18f
                            holder.binding_2.score.text = mContext.getString(R.string.score10)
                                .format(DoubleUtil.scoreFormat(it.score))
                        } else {
                            holder.binding_2.score.textSize = 16f
                            //展示及格与不及格
                            if (it.pass == 0) {
                                holder.binding_2.score.text = mContext.getString(R.string.title_pass)
                            } else {
                                holder.binding_2.score.text = mContext.getString(R.string.title_not_pass4)
                            }

                        }

                    }
                }

                5 -> {
                    holder.binding_2.itemStatus.text = mContext.getString(R.string.no_exam)
                    holder.binding_2.itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_red)
                    invisible(holder.binding_2.score)
                }

                6 -> {
                    holder.binding_2.itemStatus.text = mContext.getString(R.string.wait_ai_check)
                    holder.binding_2.itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_yellow)
                    invisible(holder.binding_2.score)
                }
                //强制结束考试
                7 -> {
                    // force_end2 comes from this module's R, while the other strings and mipmaps
                    // come from the common module's R imported above.
                    holder.binding_2.itemStatus.text = mContext.getString(com.jalnevel.module.my_class.R.string.force_end2)
                    holder.binding_2.itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_red)
                    invisible(holder.binding_2.score)
                }

                else -> {
                    // Unknown statuses clear the badge text, use the gray mark and hide the score.
                    holder.binding_2.itemStatus.text = ""
                    holder.binding_2.itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
                    invisible(holder.binding_2.score)
                }
            }

            // The tap reports only the item; position, view and the last argument are passed as
            // null.
            holder.binding_2.constraint.setOnClickListener { _ ->
                callback?.invoke(it, null, null, null)
            }
        }
    }
}
