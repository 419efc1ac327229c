/*
 * Shows candidate students as rows with a checkbox, where any number of rows can be checked. A tap
 * flips that student's examSelected flag, redraws only that row and passes the item to the
 * callback, with 0 as the last argument.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View

import com.jalnevel.module.common.bean.CandidateBean
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.AddCandidateStudentListItemBinding

class AddCandidateStudentListAdapter(private val mContext: Context, override val callback: ((item: CandidateBean, position: Int,v: View,i1: Int?) -> Unit)?) :
    BaseBindingQuickAdapter<CandidateBean, AddCandidateStudentListItemBinding>(AddCandidateStudentListItemBinding::inflate){

    override fun convert(holder: BaseBindingHolder<AddCandidateStudentListItemBinding>, itemBean: CandidateBean) {
        itemBean.let {
            with(holder.binding){
                // Only an exact true shows the pressed image, so null counts as unchecked.
                checkImg.setImageResource(if (it.examSelected==true) R.mipmap.check_img4_press else R.mipmap.check_img4)
                nameTv.text=it.realName
                // A sex of 1 shows the man label, and any other value, including null, shows
                // woman.
                sexTv.text=mContext.getString(if (it.sex==1) R.string.man else R.string.woman)
                phoneTv.text=it.mobilePhone

                //点击事件
                linear.tag=holder.adapterPosition
                linear.setOnClickListener { view ->
                    val position = view.tag as Int
                    // A null flag counts as false here, so the first tap sets it to true.
                    data[position].examSelected=!(data[position].examSelected ?: false)
                    // Only this row changes, so only this row is redrawn.
                    notifyItemChanged(position)
                    callback?.invoke(data[position],position,view,0)
                }
            }
        }
    }
}
