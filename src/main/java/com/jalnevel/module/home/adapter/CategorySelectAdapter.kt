/*
 * Binds each category to a row that shows its name, tinted in one color while its click flag is
 * set and in a dark default color otherwise.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.CategorySelectItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class CategorySelectAdapter(
    private val mContext:Context,
    private val size:Int
):BaseBindingQuickAdapter<PointCategoryBean, CategorySelectItemBinding>(
    CategorySelectItemBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<CategorySelectItemBinding>,
        item: PointCategoryBean
    ) {
        val binding = holder.binding
        binding.contentTv.text = item.name ?: ""
        binding.contentTv.setTextColor(
            ContextCompat.getColor(mContext,if (item.isClick)R.color.color_4AA2F9 else R.color.color_333333)
        )
        // The divider shows only when the row's adapter position equals size: with size 3, only
        // the fourth row (position 3) gets it.
        binding.line.visibleOrGone(holder.bindingAdapterPosition == size)
    }
}
