/*
 * Shows the active filters as a horizontal row of removable chips. A tap deletes that filter from
 * the adapter's data and reports it through the optional callback, with type fixed at 0. This lets
 * the host update its own filter state to match.
 */
package com.jalnevel.module.pay.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.pay.bean.FilterBean
import com.jalnevel.module.pay.databinding.CommissionFilterItemBinding

class FilterListAdapter(
    private val mContext: Context,
    override val callback: ((t: FilterBean, position: Int, view: View, type: Int) -> Unit)?
) :
    BaseBindingQuickAdapter<FilterBean, CommissionFilterItemBinding>(CommissionFilterItemBinding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<CommissionFilterItemBinding>,
        item: FilterBean,
    ) {
        holder.binding.apply {
            nameTv.text = item.name
            // The last chip gets no trailing margin, and every other chip gets 5 converted by
            // toPx. Spacing therefore appears only between chips, never after the final one.
            if (holder.adapterPosition == data.size - 1) {
                // The cast assumes the chip's parent is a LinearLayout; any other layout params
                // type would throw ClassCastException here.
                val layoutParams = nameTv.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginEnd = 0
                nameTv.layoutParams = layoutParams
            } else {
                val layoutParams = nameTv.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginEnd = 5.toPx().toInt()
                nameTv.layoutParams = layoutParams
            }
            nameTv.setOnClickListener {
                // The item is removed before the callback runs, so the position passed to the
                // callback is read before the removal.
                val position = holder.adapterPosition
                remove(item)
                callback?.invoke(item, position, it, 0)
            }

        }
    }
}
