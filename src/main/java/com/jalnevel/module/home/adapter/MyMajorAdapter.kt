/*
 * Lists majors with their name, introduction and cover, and reports row clicks through an
 * OnItemClickListener registered with setOnItemClickListener. The joined badge appears only when
 * the adapter was built with isAllMajor true and the item's isJoin() returns true. Class name and
 * training mode are hidden on every row.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.MajorEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.home.databinding.MyMajorListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class MyMajorAdapter(private val mContext: Context,private val isAllMajor: Boolean =false) :
    BaseBindingQuickAdapter<MajorEntity, MyMajorListItemBinding>(MyMajorListItemBinding::inflate) {
    private var listener: OnItemClickListener? = null

    companion object {
        const val CLICK_ITEM = 1//点击整个Item
        const val CLICK_BUTTON = 2//点击按钮
    }

    override fun convert(holder: BaseBindingHolder<MyMajorListItemBinding>, item: MajorEntity) {
        holder.binding?.let {
            it.nameTv.text=item.name

            it.desTv.text=item.introduction
            it.cardImg.glide(mContext,item.cover)
            if (isAllMajor){
                if (item.isJoin()){
                    it.tvJoinStatus.visible()
                }else{
                    it.tvJoinStatus.gone()
                }
            }else{
                it.tvJoinStatus.gone()
            }
            it.tvClassName.gone()
            it.tvTrainingMode.gone()
            // The listener is read when the click happens, so a listener set after binding still
            // receives clicks. The position comes from adapterPosition at that moment, not from
            // when the row was bound.
            it.constraintLayout.setOnClickListener { view ->
                listener?.onItemClick(CLICK_ITEM, view, holder.adapterPosition, item)
            }
        }


    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View, position: Int, bean: MajorEntity)
    }
}
