/*
 * Shows files in a grid, each cell holding an image resource and a numbered file name. Taps on a
 * cell go to the optional callback.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.home.databinding.GeneralPrepareListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.bean.FileTypeBean

class GeneralPrepareGridAdapter constructor(
    private val mContext: Context,
    override val callback: ((FileTypeBean, Int, View, Int) -> Unit)? = null
) : BaseBindingQuickAdapter<FileTypeBean, GeneralPrepareListItemBinding>(
        inflateMethod = { inflater, parent, attach ->
            GeneralPrepareListItemBinding.inflate(
                inflater,
                parent,
                attach
            )
        }
    ) {
    override fun convert(
        holder: BaseBindingHolder<GeneralPrepareListItemBinding>,
        item: FileTypeBean
    ) {
        // A null pathId falls back to resource 0, which makes the view show no background.
        holder.binding.preImg1.setBackgroundResource(item.pathId?:0)
        // Numbering starts at 1, so the holder at position 0 shows "1. " followed by the file
        // name.
        holder.binding.logoTv.text = "${holder.bindingAdapterPosition + 1}. ${item.fileName}"

        holder.binding.itemLayout.setOnClickListener {
            // The position is read when the cell is tapped, not when it was bound, and the last
            // argument is always 0.
            callback?.invoke(item, holder.bindingAdapterPosition, it, 0)
        }
    }
}
