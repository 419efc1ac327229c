/*
 * Binds each coach to a row with an avatar loaded through the glide helper, given the default
 * avatar resource, plus the coach's real name and its label names joined into one line.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.databinding.ItemClassCoach2Binding
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class ClassCoachAdapter2(private val mContext: Context) :
    BaseBindingQuickAdapter<ClassCoachEntity, ItemClassCoach2Binding>(
        ItemClassCoach2Binding::inflate) {

    private var listener: OnItemClickListener? = null

    override fun convert(
        holder: BaseBindingHolder<ItemClassCoach2Binding>,
        item: ClassCoachEntity
    ) {
        val binding = holder.binding
        glide(binding.classCoachAvatar, mContext, R.mipmap.default_avatar, item.avatar)
        binding.classCoachName.text = item.realName
        // joinToString uses its default comma-and-space separator. When labels is null the whole
        // expression is null, and the text view then shows empty text.
        binding.classCoachType.text = item.labels?.joinToString{
            it.labelName
        }
    }

    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View, position: Int, bean: ClassCoachEntity)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
