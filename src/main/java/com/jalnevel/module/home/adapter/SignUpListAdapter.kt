/*
 * Adapter that binds a list of DataBean items to rows built from SignUpListItemBinding through the
 * base quick adapter. A click listener can be stored for rows; convert only fetches the row
 * binding.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View

import com.jalnevel.module.common.bean.DataBean
import com.jalnevel.module.home.databinding.SignUpListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class SignUpListAdapter(private val mContext: Context) : BaseBindingQuickAdapter<DataBean, SignUpListItemBinding>(SignUpListItemBinding::inflate) {

    private var listener: OnItemClickListener? = null

    override fun convert(holder: BaseBindingHolder<SignUpListItemBinding>, item: DataBean) {
        val binding = holder.binding
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Callbacks receive a type code, the clicked view, the row position and its DataBean.
     */
    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View, position: Int, bean: DataBean)
    }
}
