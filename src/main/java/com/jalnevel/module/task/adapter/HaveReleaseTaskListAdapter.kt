/*
 * Binds each TaskParentBean into a released-task card with a type icon, a running or finished
 * badge, release and end times, the releaser's name and counts of pending work. Taps on the card
 * go to the listener registered through setOnItemClickListener, tagged with one of the companion
 * flags so the receiver can tell the actions apart.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.HaveReleaseTaskListItemBinding

class HaveReleaseTaskListAdapter(
    private val mContext : Context
) : BaseBindingQuickAdapter<TaskParentBean, HaveReleaseTaskListItemBinding>(HaveReleaseTaskListItemBinding::inflate) {

    private var listener: OnItemClickListener? = null

    override fun convert(holder: BaseBindingHolder<HaveReleaseTaskListItemBinding>, item: TaskParentBean) {
        holder.binding.run {
            nameTv.text = item.name
            // Types 0 and 1 get their own icons, and every other type falls to the third image.
            when(item.type){
                // 0 理论考核 1 实操考核 其他 补救
                0->{
                    typeImg.setBackgroundResource(R.mipmap.theory_type_img)
                }
                1->{
                    typeImg.setBackgroundResource(R.mipmap.practical_type_img)
                }
                else ->{
                    typeImg.setBackgroundResource(R.mipmap.repait_type_img)
                }
            }
            // Each status sets the text and the corner-mark background together, so the badge
            // colour matches its label.
            when(item.status){
                // 1 进行中  2 已结束
                1->{
                    taskStateTv.text = mContext.getString(com.jalnevel.module.task.R.string.on_go)
                    taskStateTv.setBackgroundResource(R.mipmap.icon_corner_mark_blue)
                }
                2->{
                    taskStateTv.text = mContext.getString(com.jalnevel.module.task.R.string.have_end)
                    taskStateTv.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
                }
            }

            // Both timestamps use the same month-day hour-minute pattern, which leaves out the
            // year.
            releaseTimeTv.text = String.format(mContext.getString(R.string.release_time), timestampToString(item.releaseTime, "MM-dd HH:mm"))

            endTimeTv.text = String.format(mContext.getString(R.string.end_time), timestampToString(item.endTime, "MM-dd HH:mm"))

            releaseNameTv.text = String.format(mContext.getString(com.jalnevel.module.task.R.string.release_name), item.releaseUserName ?: "")

            // The first count is work submitted but not yet corrected, and the second is students
            // who have not submitted. For example, studentCount 30, submitCount 20 and
            // correctCount 15 give 5 and 10.
            stateTv.text = String.format(
                mContext.getString(com.jalnevel.module.task.R.string.task_state_num),
                item.submitCount - item.correctCount,
                item.studentCount - item.submitCount
            )
            constraintLayout.setOnClickListener {
                // This card always reports CHECK_TASK_FLAG, and a tap does nothing until a
                // listener has been set.
                listener?.onItemClick(CHECK_TASK_FLAG, it, holder.adapterPosition, item)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View, position: Int, bean: TaskParentBean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    companion object {
        const val TASK_DETAILS_FLAG = 0
        const val CHECK_TASK_FLAG = 1
    }
}
