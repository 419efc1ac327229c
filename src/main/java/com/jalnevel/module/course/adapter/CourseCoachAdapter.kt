/*
 * Binds each ClassCoachEntity to an item view, showing the avatar through the glide extension with
 * a default image, the real name and a fixed type label, and passes row taps to the listener if
 * one is set.
 */
package com.jalnevel.module.course.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.course.databinding.ItemCourseCoachBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class CourseCoachAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<ClassCoachEntity, ItemCourseCoachBinding>(ItemCourseCoachBinding::inflate) {

    /**
     * Stays null until setOnItemClickListener is called, so taps before then do nothing.
     */
    private var listener: OnItemClickListener? = null

    override fun convert(holder: BaseBindingHolder<ItemCourseCoachBinding>, item: ClassCoachEntity) {
        holder.binding.run {
            classCoachAvatar.glide(mContext, R.mipmap.default_avatar, item.avatar)
            classCoachName.text = item.realName
            classCoachType.text = "外场实飞教员"
            // The position is read from holder.layoutPosition when the tap happens, not when the
            // row is bound, and the type argument is always 0.
            root.setOnClickListener { view ->
                listener?.onItemClick(0, view, holder.layoutPosition, item)
            }
        }
    }

    interface OnItemClickListener {

        fun onItemClick(type: Int, view: View, position: Int, bean: ClassCoachEntity)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
