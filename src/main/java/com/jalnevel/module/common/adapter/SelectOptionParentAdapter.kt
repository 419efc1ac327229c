/*
 * Renders a row of option headers, each showing its hint or selected text with a triangle that
 * points up while the option is checked and down otherwise. Every item is sized to an equal slice
 * of the display width, counted from the list passed to the constructor. A click listener can be
 * stored with setOnItemClickListener.
 */
package com.jalnevel.module.common.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import com.jalnevel.module.common.databinding.ItemSelectOptionParentBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil

class SelectOptionParentAdapter(
    private val mContext: Context,
    private var datas: List<SelectOptionParentEntity>
) :
    BaseBindingQuickAdapter<SelectOptionParentEntity, ItemSelectOptionParentBinding>(ItemSelectOptionParentBinding::inflate) {


    private var listener: OnItemClickListener? = null

    override fun convert(
        holder: BaseBindingHolder<ItemSelectOptionParentBinding>,
        item: SelectOptionParentEntity
    ) {
        holder.binding.tvName.hint = item.hint
        holder.binding.tvName.text = item.selectText

        // The triangle goes in the right-hand drawable slot, and passing null for the other three
        // slots clears any drawable a recycled view still holds.
        if (item.check) {
            holder.binding.tvName.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.mipmap.triangle_gray_top),
                null
            )
        } else {
            holder.binding.tvName.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.mipmap.triangle_gray_bottom),
                null
            )
        }

        // Each option takes an equal share of the display width
        val width = DensityUtil.getDisplayWidth3(mContext) / datas.size
        // Integer division drops the remainder, so a 1000 px width over 3 options gives 333 px
        // each. Assigning layoutParams back makes the view apply the new width.
        val lp = holder.itemView.layoutParams
        lp.width = width
        holder.itemView.layoutParams = lp
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View?, position: Int, bean: String?)
    }

}
