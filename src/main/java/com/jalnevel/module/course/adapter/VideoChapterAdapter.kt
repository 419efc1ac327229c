/*
 * Binds course chapters to rows that show the node number and name, the type label, and a
 * background that marks the chosen chapter. The highlight follows each entity's isChoose flag, so
 * changing the selection means updating that flag and rebinding the affected rows.
 */
package com.jalnevel.module.course.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.course.bean.CourseChapterEntity
import com.jalnevel.module.course.databinding.ItemVideoChapterBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class VideoChapterAdapter(  private val mContext: Context) : BaseBindingQuickAdapter<CourseChapterEntity, ItemVideoChapterBinding>(ItemVideoChapterBinding::inflate) {
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener ) {
        this.listener=listener
    }
    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View, position: Int, bean: CourseChapterEntity)
    }

    override fun convert(
        holder: BaseBindingHolder<ItemVideoChapterBinding>,
        item: CourseChapterEntity
    ) {
        // Joins the two values with a dash, for example nodeNumber "1" and name "Intro" give "1 -
        // Intro".
        holder.binding_2.tvName.text=item.nodeNumber+" - "+item.name

        holder.binding_2.tvType.text=item.typeLabel

        // Both branches assign a drawable, so a recycled row never keeps the previous item's
        // highlight.
        holder.binding_2.layout_7.background=ContextCompat.getDrawable(mContext,if(item.isChoose) R.drawable.shape_rectangle_blue2_conner8 else R.drawable.shape_rectangle_gray_radius8_e9e9e9)
    }

}
