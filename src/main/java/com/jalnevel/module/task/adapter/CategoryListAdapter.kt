/*
 * Renders PointCategoryBean items as a single-select row of tabs, where the isClick flag decides
 * both the fill background and the text color.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.ExerciseTypeItemBinding

class CategoryListAdapter(
    private val mContext: Context,
    override val callback: ((PointCategoryBean, Int, View, Int) -> Unit)?
) : BaseBindingQuickAdapter<PointCategoryBean, ExerciseTypeItemBinding>(ExerciseTypeItemBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<ExerciseTypeItemBinding>, item: PointCategoryBean) {
        holder.binding.run {
            typeTv.text = item.name
            typeTv.setBackgroundResource(if(item.isClick) R.drawable.blue_fill_shape4 else com.jalnevel.module.common.R.drawable.blue_stroke_shape4)
            typeTv.setTextColor(ContextCompat.getColor(mContext,if(item.isClick) R.color.color_FFFFFF else R.color.color_333333))
            // The position stored here at bind time is what the click handler reads back.
            typeTv.tag = holder.adapterPosition
            typeTv.setOnClickListener {
                val pos = it.tag as Int
                // Clearing every flag before setting the tapped one leaves a single selection. For
                // example, with item 0 selected, tapping item 2 leaves only item 2 true, and
                // notifyDataSetChanged rebinds all rows so item 0 loses its fill.
                data.forEach { it.isClick=false }
                data[pos].isClick=true
                notifyDataSetChanged()
                callback?.invoke(data[pos],pos,it,0)
            }
        }
    }
}
