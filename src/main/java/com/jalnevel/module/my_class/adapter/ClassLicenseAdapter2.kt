/*
 * Binds each resource entity to a license card: title, introduction, cover image, class name, and
 * a corner badge and sign button chosen by join status. The base adapter calls convert for each
 * row, and convert writes straight into that row's view binding. Text and images are loaded
 * through the passed-in context, except the fallback class name, which comes from the binding's
 * own context.
 */
package com.jalnevel.module.my_class.adapter

import android.content.Context
import com.jalnevel.module.common.bean.MyClassRecourseEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.my_class.R
import com.jalnevel.module.my_class.databinding.ItemClassLicense2Binding

class ClassLicenseAdapter2(private val mContext: Context,val isAllLicense:Boolean = false) :
    BaseBindingQuickAdapter<MyClassRecourseEntity, ItemClassLicense2Binding>(ItemClassLicense2Binding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ItemClassLicense2Binding>,
        item: MyClassRecourseEntity
    ) {
        // Row views are reused, so each join-status branch sets the badge and also the visibility
        // of both the sign button and the class name.
        holder.binding_2.apply {
            nameTv.text = item.contentName
            desTv.text = item.introduction
            cardImg.glide(mContext, item.cover)
            //studyGradeName 班级名称 1.传就显示对应的班级名称 2.没有传显示未选班级
            if (item.studyGradeName != null) {
                tvClassName.text = item.studyGradeName
            } else {
                tvClassName.text = context.getString(R.string.title_not_select_class)
            }
            // Status 0 gets a green signed-up badge and the class name with no button. Status 1
            // gets a gray badge and the button with no class name. Any other value leaves these
            // views as they are.
            when (item.joinStatus) {
                0 -> {
                    studyStatusTv.setBackgroundResource(com.jalnevel.module.common.R.mipmap.icon_corner_mark_green)
                    studyStatusTv.text = mContext.getString(com.jalnevel.module.common.R.string.title_already_sign_in)
                    itemSign.gone()
                    tvClassName.visible()
                }

                1 -> {
                    studyStatusTv.setBackgroundResource(com.jalnevel.module.common.R.mipmap.icon_corner_mark_gray)
                    studyStatusTv.text = mContext.getString(com.jalnevel.module.common.R.string.no_sign_up)
                    itemSign.visible()
                    tvClassName.gone()
                    // The button reads the go-understand label only for content type 0 that is not
                    // trainable. For example, contentType 0 with trainAble true, or contentType 1,
                    // gets the sign-up label.
                    if (item.contentType ==  0 && !item.trainAble){
                        itemSign.text = mContext.getString(com.jalnevel.module.common.R.string.go_understand)
                    }else{
                        itemSign.text = mContext.getString(com.jalnevel.module.common.R.string.go_sign2)
                    }
                }
            }
        }
    }
}
