/*
 * Adapter that binds DataBean items to rows from TheoryExamMemberListItemBinding through the base
 * quick adapter. It also stores an optional click listener, and convert only fetches the row
 * binding.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View

import com.jalnevel.module.common.bean.DataBean
import com.jalnevel.module.home.databinding.TheoryExamMemberListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class TheoryExamMemberListAdapter(private val mContext: Context) : BaseBindingQuickAdapter<DataBean, TheoryExamMemberListItemBinding>(TheoryExamMemberListItemBinding::inflate) {

    private var listener: OnItemClickListener? = null

    override fun convert(holder: BaseBindingHolder<TheoryExamMemberListItemBinding>, item: DataBean) {
        val binding = holder.binding
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Callbacks carry a type code, the clicked view, the row position and its DataBean.
     */
    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View, position: Int, bean: DataBean)
    }
}
