/*
 * Binds each TaskParentBean to a list row that shows its name, an icon for its type and a
 * formatted end time. Taps on the row's type label go to one listener, set through
 * setOnItemClickListener. The listener sits in a single nullable field, so taps do nothing until
 * one is set or after null is passed.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.NoReleaseTaskListItemBinding

class NoReleaseTaskListAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<TaskParentBean, NoReleaseTaskListItemBinding>(NoReleaseTaskListItemBinding::inflate) {

    private var listener: OnItemClickListener? = null

    override fun convert(holder: BaseBindingHolder<NoReleaseTaskListItemBinding>, item: TaskParentBean) {
        holder.binding.apply {
            nameTv.text = item.name
            // Types 0 and 1 each have their own icon, and any other value, including negative
            // ones, gets the third icon.
            when (item.type) {
                0 -> {
                    typeImg.setBackgroundResource(R.mipmap.theory_type_img) }
                1 -> {
                    typeImg.setBackgroundResource(R.mipmap.practical_type_img) }
                else -> {
                    typeImg.setBackgroundResource(R.mipmap.repait_type_img) }
            }
            // The end_time resource is the format pattern, and the end timestamp is rendered as
            // month-day hour:minute, for example "03-07 14:05".
            releaseTimeTv.text = String.format(
                mContext.getString(R.string.end_time),
                item.endTime.timestampToString("MM-dd HH:mm")
            )
            taskTypeTv.setOnClickListener {
                // The type argument is always 0 here. The position is read when the click happens,
                // not when the row is bound, so it follows later moves, and it can be -1 while the
                // row is being removed.
                listener?.onItemClick(0, it, holder.adapterPosition, item)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View, position: Int, bean: TaskParentBean)
    }

    //暴露接口给外部使用,用于回调
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.listener = onItemClickListener
    }

}
