/*
 * Works as single-select category tabs driven by each item's isClick flag, with the selected item
 * marked by the line view's visibility and bold text instead of colors.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.task.databinding.ExerciseTypeItem2Binding

class CategoryListAdapter2(
    private val mContext: Context,
    override val callback: ((PointCategoryBean, Int, View, Int) -> Unit)?
) : BaseBindingQuickAdapter<PointCategoryBean, ExerciseTypeItem2Binding>(ExerciseTypeItem2Binding::inflate) {
    override fun convert(holder: BaseBindingHolder<ExerciseTypeItem2Binding>, item: PointCategoryBean) {
        holder.binding.run {
            typeTv.text = item.name
            line.visibleOrInvisible(item.isClick)
            typeTv.setTypeface(null, if(item.isClick) Typeface.BOLD else Typeface.NORMAL)
            // The tag carries the bind-time position into the listener.
            typeTv.tag = holder.adapterPosition
            typeTv.setOnClickListener {
                val pos = it.tag as Int
                // The handler clears all flags, sets the flag at the tag's position and rebinds
                // all rows, and only then fires the callback with the newly selected item and
                // action code 0.
                data.forEach { it.isClick=false }
                data[pos].isClick=true
                notifyDataSetChanged()
                callback?.invoke(data[pos],pos,it,0)
            }
        }
    }
}
