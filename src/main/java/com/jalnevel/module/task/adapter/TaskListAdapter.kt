/*
 * Renders task rows from DoTaskListChildBean and routes row taps to the constructor callback.
 * convert sets the name, a type icon, the redo tag, end date and teacher name, then a status
 * corner mark with an optional progress or score. Every one of these properties is rewritten on
 * each bind because rows are recycled. The Context supplies the strings, colours and templates
 * used throughout.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.DoTaskListChildBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.ItemTaskBinding

class TaskListAdapter(
    private val mContext: Context,
    override val callback: ((item: DoTaskListChildBean, position: Int, view: View?, clickType: Int) -> Unit)?,

    ) : BaseBindingQuickAdapter<DoTaskListChildBean, ItemTaskBinding>(
    inflateMethod = ItemTaskBinding::inflate
) {

    private var listener: OnItemClickListener? = null

    override fun convert(
        holder: BaseBindingHolder<ItemTaskBinding>,
        item: DoTaskListChildBean
    ) {
        with(holder.binding) {
            nameTv.text = item.name


            // Types 0 and 1 pick their own icons, and any other type, negatives included, falls
            // through to the third icon.
            when (item.type) {
                0 -> {
                    typeImg.setBackgroundResource(com.jalnevel.module.common.R.mipmap.theory_type_img)
                }

                1 -> {
                    typeImg.setBackgroundResource(com.jalnevel.module.common.R.mipmap.practical_type_img)

                }

                else -> {
                    typeImg.setBackgroundResource(com.jalnevel.module.common.R.mipmap.repait_type_img)
                }
            }
            // A started task (status not 0) with redoTask 0 gets the redo tag and no end date.
            // Both branches set the tag and visibility because recycled rows keep the previous
            // item's state.
            if (item.taskRecordStatus != 0 && item.redoTask == 0) {
                nameTv.setTextTag(mContext.getString(com.jalnevel.module.task.R.string.re_do))
                date.gone()
            } else {
                nameTv.setTextTag()
                date.visible()
            }
            // The date is filled on every bind, even when the view was hidden above, with endTime
            // converted by timestampToString into the end_time template.
            date.text =
                String.format(
                    mContext.getString(com.jalnevel.module.common.R.string.end_time),
                    item.endTime.timestampToString()
                )
            // A null releaseUserName falls back to the line string, so the teacher_name template
            // always gets an argument.
            coachName.text = String.format(
                mContext.getString(com.jalnevel.module.common.R.string.teacher_name),
                item.releaseUserName ?: mContext.getString(com.jalnevel.module.common.R.string.line)
            )
            // Each status sets the corner label, its colour and the state of scoreTv. Values other
            // than 0 to 3 change none of them.
            when (item.taskRecordStatus) {
                0 -> {/*未做*/
                    // Unstarted tasks read wait_re_do when redoTask is 0 and no_submit otherwise,
                    // and both use the red corner mark.
                    if (item.redoTask == 0) {
                        itemClassStatus.text = mContext.getString(com.jalnevel.module.task.R.string.wait_re_do)

                    } else {
                        itemClassStatus.text = mContext.getString(com.jalnevel.module.task.R.string.no_submit)
                    }
                    itemClassStatus.setBackgroundResource(com.jalnevel.module.common.R.mipmap.icon_corner_mark_red)

                    // Progress above zero shows as a percentage, so progress 40 gives "40%". Zero
                    // or less hides the view.
                    if (item.progress > 0) {
                        scoreTv.visible()
                        scoreTv.text = "${item.progress}" + "%"
                    } else {
                        scoreTv.gone()
                    }
                }

                1 -> {/*待批改*/
                    scoreTv.gone()
                    itemClassStatus.text = mContext.getString(com.jalnevel.module.task.R.string.title_not_check)
                    itemClassStatus.setBackgroundResource(com.jalnevel.module.common.R.mipmap.icon_corner_mark_blue)

                }

                2 -> {/*已完成*/
                    itemClassStatus.text = mContext.getString(com.jalnevel.module.task.R.string.title_have_complete)
                    itemClassStatus.setBackgroundResource(com.jalnevel.module.common.R.mipmap.icon_corner_mark_green)
                    // Only type 0 tasks show a score here, formatted by DoubleUtil.scoreFormat
                    // into the score10 template. Other types hide scoreTv.
                    if(item.taskRecordStatus == 2 && item.type == 0 ) {
                        scoreTv.visible()
                        scoreTv.text =
                            String.format(mContext.getString(com.jalnevel.module.common.R.string.score10),
                                DoubleUtil.scoreFormat(item.score)
                            )
                        // Reaching passScore exactly counts as passing: a score of 6 with
                        // passScore 6 uses theme_color2, while 5.5 uses color_F23B34.
                        if(item.score >= item.passScore){
                            scoreTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.lib_base.R.color.theme_color2))
                        }else{
                            scoreTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_F23B34))
                        }

                    }else{
                        scoreTv.gone()
                    }

                }
                3 -> {/*未完成*/
                    scoreTv.gone()
                    itemClassStatus.text = mContext.getString(com.jalnevel.module.task.R.string.title_no_complete)
                    itemClassStatus.setBackgroundResource(com.jalnevel.module.common.R.mipmap.icon_corner_mark_gray)
                }
            }
            // A tap on the whole row reports click type 0 with the holder's adapter position,
            // which is read at tap time rather than at bind time. Nothing happens when callback is
            // null.
            constraintLayout.setOnClickListener {
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View, position: Int, bean: DoTaskListChildBean?)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

}
