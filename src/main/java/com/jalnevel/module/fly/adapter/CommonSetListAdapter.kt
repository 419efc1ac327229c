/*
 * Lists CommonSetBean options as a single-choice list. The selected entry is drawn in color_009BFF
 * and the others in color_333. A click clears isSelect across the whole data list, marks the
 * tapped bean, and rebinds every row. It then reports the position and bean to the listener set
 * through setOnMyItemClickListener.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.fly.bean.CommonSetBean
import com.jalnevel.module.fly.databinding.ItemCommonSetBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class CommonSetListAdapter(
    private val mContext: Context
) :
    BaseBindingQuickAdapter<CommonSetBean, ItemCommonSetBinding>(ItemCommonSetBinding::inflate) {

    private var listener: OnMyItemClickListener? = null

    override fun convert(holder: BaseBindingHolder<ItemCommonSetBinding>, item: CommonSetBean) {
        val binding = holder.binding_2
        if (item.isSelect) {
            binding.textView.setTextColor(
                ContextCompat.getColor(
                    context, R.color.color_009BFF
                )
            )
        } else {
            binding.textView.setTextColor(
                ContextCompat.getColor(
                    context, R.color.color_333
                )
            )
        }
        binding.textView.text = item.txt
        // The bound layoutPosition is stored in the view tag, so the click handler reads the row's
        // position as it was at bind time.
        binding.textView.tag = holder.layoutPosition
        // Single selection: clear all, select the tapped item, then notify the listener
        binding.textView.setOnClickListener {
            val position = it.tag as Int
            for (bean in data) {
                bean.isSelect = false
            }
            data[position].isSelect = true
            // A full refresh is needed because the previously selected row must also be rebound to
            // drop its highlight.
            notifyDataSetChanged()
            // The listener is optional, and with none set the selection still changes.
            listener?.onMyItemClickListener(position, data[position])

        }
    }

    fun setOnMyItemClickListener(listener: OnMyItemClickListener?) {
        this.listener = listener

    }

    interface OnMyItemClickListener {
        fun onMyItemClickListener(p: Int, data: CommonSetBean)
    }

}
