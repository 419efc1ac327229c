/*
 * Declares a DataBean adapter over the TheoryExamMemberListItemBinding row layout, with a slot for
 * an optional click listener set from outside.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.DataBean
import com.jalnevel.module.home.databinding.TheoryExamMemberListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class OperationExamMemberListAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<DataBean, TheoryExamMemberListItemBinding>(
        TheoryExamMemberListItemBinding::inflate) {
    /**
     * Nullable, so setOnItemClickListener(null) clears it.
     */
    private var listener: OnItemClickListener? = null

    override fun convert(holder: BaseBindingHolder<TheoryExamMemberListItemBinding>, item: DataBean) {
        holder.binding.apply {

        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * The callback carries a type code, the tapped view (which may be null), the row position and
     * that row's bean.
     */
    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View?, position: Int, bean: DataBean)
    }
}
