/*
 * Shows each course as a cover image and a name. Taps on the row container go to the constructor
 * callback with the item, its adapter position, the tapped view and a fixed 0 as the last
 * argument.
 */
package com.jalnevel.module.my_class.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.my_class.databinding.CourseChooseListItemBinding

class CourseChooseListAdapter(
    private val mContext: Context,
    override val callback: ((CourseEntity?, Int?, View?, Int?) -> Unit)?
) : BaseBindingQuickAdapter<CourseEntity, CourseChooseListItemBinding>(
    CourseChooseListItemBinding::inflate
) {

    override fun convert(
        holder: BaseBindingQuickAdapter.BaseBindingHolder<CourseChooseListItemBinding>,
        item: CourseEntity
    ) {
        item.let {
            val binding = holder.binding_2
            glide(binding.courseImg, mContext, it.cover)
            // A null name is shown as an empty string.
            binding.courseNameTv.text = it.name ?: ""
            // adapterPosition is read when the tap happens, not at bind time, so the callback gets
            // the row's position at that moment.
            binding.linear.setOnClickListener { view ->
                callback?.invoke(it, holder.adapterPosition, view, 0)
            }
        }
    }
}
