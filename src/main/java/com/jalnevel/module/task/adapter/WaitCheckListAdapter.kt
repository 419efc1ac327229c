/*
 * Binds each TaskStateStudentChildBean to a row of students waiting to be checked, showing the
 * avatar, the student's name, a redo state label and the submit time formatted by TimeUtils. A tap
 * on the row's constraint forwards the item, its current position, the view and action code 0 to
 * the optional callback.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.TaskStateStudentChildBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.WaitCheckListItemBinding

/**
 * 待检查任务列表
 */
class WaitCheckListAdapter(private val mContext: Context,
                           override val callback: ((item: TaskStateStudentChildBean, position: Int, view: View, type: Int) -> Unit)?) :
    BaseBindingQuickAdapter<TaskStateStudentChildBean, WaitCheckListItemBinding>(WaitCheckListItemBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<WaitCheckListItemBinding>,
        item: TaskStateStudentChildBean
    ) {
        holder.binding.apply {
            // The avatar is loaded through the glide extension, which is given the default_avatar
            // resource together with studentHeadPic.
            headImg.glide(mContext, R.mipmap.default_avatar, item.studentHeadPic)
            nameTv.text = item.studentName

            //0：未重做 1：已重做
            if (item.redoTask == 0) {
                // The label shows only for redoTask exactly 0; any other value hides it and frees
                // its space.
                stateTv.visibility = View.VISIBLE
            } else {
                stateTv.visibility = View.GONE
            }

            timeTv.text = TimeUtils.getTimeString(item.submitTime)

            // The position is taken when the tap happens, so it follows the holder's current place
            // in the list.
            constraint.setOnClickListener {
                callback?.invoke(item,holder.adapterPosition,it,0)
            }

        }
    }
}
