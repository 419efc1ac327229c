/*
 * Binds each CourseEntity to a row that shows its cover image, its name (blank when null) and its
 * progress as a percentage. Taps on the row go to the optional callback with the item, its adapter
 * position and type 0.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.home.databinding.CourseProgressListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class CourseProgressListAdapter(
    private val mContext: Context,
    override val callback:
    ((CourseEntity, position: Int, view: View, type: Int) -> Unit)? = null
) : BaseBindingQuickAdapter<CourseEntity, CourseProgressListItemBinding>(
    CourseProgressListItemBinding::inflate
) {
    override fun convert(
        holder: BaseBindingHolder<CourseProgressListItemBinding>,
        item: CourseEntity
    ) {
        with(holder.binding) {
            glide(img, mContext, item.cover)
            nameTv.text = item.name ?: ""
            // Progress is shown as given, with no rounding or clamping, so a progress of 45 reads
            // as 45%.
            progressTv.text = "${item.progress}%"
            linear.setOnClickListener {
                callback?.invoke(item, holder.adapterPosition, it, 0)
            }
        }
    }
}
