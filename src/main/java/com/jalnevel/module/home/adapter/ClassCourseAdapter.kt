/*
 * Binds each CourseEntity row to an ItemClassCourseBinding view inflated through the base
 * adapter's binding factory. convert fills the name, type and chapter-count views with fixed
 * values, not fields of the entity. A caller may register an OnItemClickListener, which is kept in
 * a nullable field.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.home.databinding.ItemClassCourseBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class ClassCourseAdapter(private val mContext: Context) : BaseBindingQuickAdapter<CourseEntity, ItemClassCourseBinding>(ItemClassCourseBinding::inflate) {

    private var listener: OnItemClickListener? = null

    override fun convert(holder: BaseBindingHolder<ItemClassCourseBinding>, item: CourseEntity) {
        holder.binding?.apply {
            // These literals are constant, so every row shows the same name and type whatever the
            // item holds.
            itemCourseName.text = "航拍取景构图的方法与技巧"
            itemCourseType.text = "理论"
            // The common-module format string receives the integers 5 and 8 as its two arguments,
            // in that order.
            itemCourseChapterCount.text = mContext.getString(R.string.title_chapter_count_and_section_count, 5, 8)
        }
    }

    /**
     * The callback carries a type code, the tapped view, the row position and the bound entity.
     */
    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View, position: Int, bean: CourseEntity)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

}
