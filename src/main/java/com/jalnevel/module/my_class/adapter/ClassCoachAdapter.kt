/*
 * Fills each coach row with avatar, real name, label names and an appointment caption whose
 * visibility follows appointmentAble; the base adapter inflates the binding and calls convert for
 * every row.
 */
package com.jalnevel.module.my_class.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.my_class.databinding.ItemClassCoachBinding

class ClassCoachAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<ClassCoachEntity, ItemClassCoachBinding>(ItemClassCoachBinding::inflate) {

    private var listener: ClassCoachAdapter.OnItemClickListener? = null

    override fun convert(
        holder: BaseBindingHolder<ItemClassCoachBinding>,
        item: ClassCoachEntity
    ) {
        holder.binding.run {
            classCoachAvatar.glide(mContext, R.mipmap.default_avatar, item.avatar)
            classCoachName.text = item.realName
            // Labels join with Kotlin's default ", " separator; a null label list sets the text to
            // null.
            classCoachType.text = item.labels?.joinToString { it.labelName }
            // Inside run, this is the binding, so the adapter's context needs the qualified this;
            // my_class's R is spelled out because the imported R is the common module's.
            classCoachDesc.text = this@ClassCoachAdapter.context.getString(com.jalnevel.module.my_class.R.string.title_can_appointment)
            classCoachDesc.visibleOrInvisible(item.appointmentAble)
        }
    }

    //此方法是让外部调用设置监听器
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View, position: Int, bean: ClassCoachEntity)
    }

}
