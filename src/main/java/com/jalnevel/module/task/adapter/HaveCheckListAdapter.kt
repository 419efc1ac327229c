/*
 * Binds each TaskStateStudentChildBean into a row with the student's avatar, name, formatted score
 * and submit time, and reports row taps through callback. The constructor's type decides whether
 * the score is shown, so one adapter class serves lists both with and without scores.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.TaskStateStudentChildBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.HaveCheckListItemBinding

class HaveCheckListAdapter(
    private val mContext : Context, val type: Int, override val callback: ((TaskStateStudentChildBean, position: Int, view: View, type: Int) -> Unit)?
) : BaseBindingQuickAdapter<TaskStateStudentChildBean, HaveCheckListItemBinding>(HaveCheckListItemBinding::inflate) {
    private var listener: OnItemClickListener? = null


    override fun convert(holder: BaseBindingHolder<HaveCheckListItemBinding>, item: TaskStateStudentChildBean) {
        holder.binding.run {
            headImg.glide(mContext, R.mipmap.default_avatar, item.studentHeadPic)
            nameTv.text = item.studentName
            // Only a type of 0 shows the score; any other value hides it and frees its space.
            scoreTv.visibleOrGone(type == 0)
            // The score passes through DoubleUtil.scoreFormat before it is put into the score10
            // template.
            scoreTv.text = String.format(context.getString(R.string.score10), DoubleUtil.scoreFormat(item.score))
            timeTv.text = TimeUtils.getTimeString(item.submitTime)
            constraint.setOnClickListener {
                // The position is read when the row is tapped, not when it is bound, so it follows
                // later moves of the row; the last argument is always 0.
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View, position: Int, bean: TaskStateStudentChildBean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
