/*
 * Binds each student row with an avatar loaded through the glide extension, using default_avatar
 * as the fallback image, and the student's real name. A tap on the join-exercise view calls the
 * callback with the student, the row position, the view and 0.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.bean.RepairStudentBean
import com.jalnevel.module.task.databinding.RepairClassStudentItemBinding

class RepairClassStudentListAdapter (private val mContext: Context, override val callback: ((
RepairStudentBean, Int, view: View,temp:Int) -> Unit)?):
    BaseBindingQuickAdapter<RepairStudentBean, RepairClassStudentItemBinding>(RepairClassStudentItemBinding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<RepairClassStudentItemBinding>,
        item: RepairStudentBean
    ) {
        holder.binding.run {
            headImg.glide(mContext,R.mipmap.default_avatar,item.avatar)
            nameTv.text=item.realName
            joinExerciseTv.setOnClickListener {
                callback?.invoke(item,holder.adapterPosition,it,0)
            }
        }
    }
}
