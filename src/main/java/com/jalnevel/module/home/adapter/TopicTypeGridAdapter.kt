/*
 * Binds each PointCategoryBean to a grid cell whose label, background and text colour follow the
 * item's checked flag. Taps are handed back through callback2 with the item and its adapter
 * position.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.KnowPointTypeItem2Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class TopicTypeGridAdapter constructor(
    private val mContext: Context,
    override val callback2: ((PointCategoryBean, Int) -> Unit)? = null
) : BaseBindingQuickAdapter<PointCategoryBean, KnowPointTypeItem2Binding>(KnowPointTypeItem2Binding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<KnowPointTypeItem2Binding>,
        item: PointCategoryBean
    ) {
        holder.binding.apply {
            typeTv.text = item.name ?: ""
            // Both the checked and unchecked styles are set on every bind, so a reused cell never
            // keeps an earlier item's look.
            typeTv.setBackgroundResource(if (item.checked) R.drawable.blue_fill_shape4_5 else R.drawable.gray_fill_shape4)
            typeTv.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (item.checked) com.jalnevel.module.common.R.color.theme_color2 else R.color.color_333333
                )
            )
            typeTv.setOnClickListener {
                // The position is read when the tap happens, so it reflects any moves since the
                // cell was bound.
                callback2?.invoke(item, holder.bindingAdapterPosition)
            }
        }

    }
}
