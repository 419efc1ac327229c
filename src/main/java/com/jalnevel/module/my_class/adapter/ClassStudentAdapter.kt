/*
 * Binds class student entities to member rows showing the real name and avatar. The avatar is
 * loaded through the glide extension, which receives the common default avatar resource along with
 * the entity's avatar value. A click listener can be stored through setOnItemClickListener.
 */
package com.jalnevel.module.my_class.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.my_class.databinding.ItemClassStudentBinding

class ClassStudentAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<ClassStudentEntity, ItemClassStudentBinding>(ItemClassStudentBinding::inflate) {
    private var listener: OnItemClickListener? = null
    override fun convert(
        holder: BaseBindingHolder<ItemClassStudentBinding>,
        item: ClassStudentEntity
    ) {
        holder.binding_2.apply {
            classMemberName.text = item.realName
            classMemberAvatar.glide(mContext, R.mipmap.default_avatar, item.avatar)
        }
    }

    /**
     * The callback carries a type code, the clicked view, its adapter position and the student
     * entity.
     */
    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View, position: Int, bean: ClassStudentEntity)
    }

    /**
     * Replaces any stored listener; passing null clears it.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
