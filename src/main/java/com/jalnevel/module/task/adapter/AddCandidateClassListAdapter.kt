/*
 * Shows a list of classes in which at most one row is marked as clicked, and adds each class's
 * selected count as a gray suffix after its name. Each row's adapter position is stored in its
 * view tag when it is bound. A tap reads that position back, clears the clicked flag on every
 * item, sets it on the tapped item, redraws the whole list and then passes the item to the
 * callback.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import com.jalnevel.module.common.R
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.bean.ClassBean
import com.jalnevel.module.task.databinding.AddCandidateClassListItemBinding

class AddCandidateClassListAdapter(private val mContext: Context, override val callback: ((item: ClassBean, position: Int,v: View,i1: Int?) -> Unit)?) :
    BaseBindingQuickAdapter<ClassBean, AddCandidateClassListItemBinding>(AddCandidateClassListItemBinding::inflate){

    /**
     * One builder serves every row, so it is cleared before each use.
     */
    private val builder by lazy {
        SpannableStringBuilder()
    }


    override fun convert(holder: BaseBindingHolder<AddCandidateClassListItemBinding>, itemBean: ClassBean) {
        itemBean.let {
            with(holder.binding){
                // The clicked row gets a transparent background, and every other row gets the
                // tinted color resource.
                linear.setBackgroundResource(if (it.isClick) R.color.transparent else com.jalnevel.module.task.R.color.color_D4E8E8E8)
                // A count of zero or less shows only the plain name, with no suffix.
                if (it.selectNum<=0){
                    classNameTv.text=it.name
                }else{
                    val text = mContext.getString(com.jalnevel.module.task.R.string.add_candidate_class_name,it.name,it.selectNum)
                    builder.clear()
                    builder.append(text)
                    val color = ForegroundColorSpan(Color.parseColor("#666666"))
                    // The span starts at the name's length, so this assumes the formatted text
                    // begins with the name. For a name of 7 characters, everything from index 7 to
                    // the end turns gray. A null name gives 0, which grays the whole text.
                    builder.setSpan(color,it.name.orEmpty().length,text.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    classNameTv.text=builder
                }
                //点击事件
                linear.tag=holder.adapterPosition
                linear.setOnClickListener { view ->
                    val position = view.tag as Int
                    // All flags are cleared first, so only the tapped item stays clicked.
                    data.forEach {
                        it.isClick = false
                    }
                    data[position].isClick = true
                    // A full refresh is needed because the row that was clicked before can be
                    // anywhere in the list.
                    notifyDataSetChanged()
                    callback?.invoke(data[position],position,view,0)
                }
            }
        }
    }
}
