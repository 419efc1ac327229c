/*
 * Renders coach rows like ClassCoachAdapter, but from the common module's ItemClassCoach2Binding
 * and without the appointment caption: only avatar, real name and joined label names. A click
 * listener can be stored through setOnItemClickListener.
 */
package com.jalnevel.module.my_class.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.databinding.ItemClassCoach2Binding
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class ClassCoachAdapter2(private val mContext: Context) :
    BaseBindingQuickAdapter<ClassCoachEntity, ItemClassCoach2Binding>(ItemClassCoach2Binding::inflate) {

    private var listener: ClassCoachAdapter2.OnItemClickListener? = null

    override fun convert(
        holder: BaseBindingHolder<ItemClassCoach2Binding>,
        item: ClassCoachEntity
    ) {
        holder.binding.run {
            classCoachAvatar.glide(mContext, R.mipmap.default_avatar, item.avatar)
            classCoachName.text = item.realName
            // Names join with ", "; when labels is null the text becomes null, so the row shows no
            // type.
            classCoachType.text = item.labels?.joinToString { it.labelName }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View, position: Int, bean: ClassCoachEntity)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        // Passing null drops any stored listener.
        this.listener = listener
    }
}
