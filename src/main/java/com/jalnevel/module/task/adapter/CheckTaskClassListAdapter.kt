/*
 * Binds class records to list rows showing the class name and a student count, picking which count
 * field to show from the type given at construction. Row taps go to the listener set through
 * setOnItemClickListener, with flag 0, the holder's adapter position at tap time and the bound
 * item; taps before a listener is set are ignored.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.CheckTaskClassListItemBinding

class CheckTaskClassListAdapter(val mContext: Context, val type: Int) : BaseBindingQuickAdapter<CoachGradeBean, CheckTaskClassListItemBinding>(CheckTaskClassListItemBinding::inflate) {

    private var listener: OnItemClickListener? = null

    override fun convert(holder: BaseBindingHolder<CheckTaskClassListItemBinding>, item: CoachGradeBean) {
        holder.binding.run {
            nameTv.text = item.name
            studentNumTv.visible()
            // Type 0 shows studentNum; any other value shows gradeStudentNum, both formatted into
            // the same string resource.
            if (type == 0) {
                studentNumTv.text = String.format(mContext.getString(R.string.class_student_num), item.studentNum)
            } else {
                studentNumTv.text = String.format(mContext.getString(R.string.class_student_num), item.gradeStudentNum)
            }
            constraintLayout.setOnClickListener {
                listener?.onItemClick(0, it, holder.adapterPosition, item)
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(flag: Int, view: View, position: Int, bean: CoachGradeBean)
    }

}
