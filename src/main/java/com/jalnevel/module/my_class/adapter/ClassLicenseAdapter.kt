/*
 * Shows MyClassRecourseEntity rows with name and cover, then sets the row's action views from
 * joinStatus and, for status 0, from whether a study grade is bound. The base adapter inflates
 * ItemClassLicenseBinding and calls convert per row.
 */
package com.jalnevel.module.my_class.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.MyClassRecourseEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.my_class.databinding.ItemClassLicenseBinding

class ClassLicenseAdapter(private val mContext: Context, private val mClassId: String) :
    BaseBindingQuickAdapter<MyClassRecourseEntity,
            ItemClassLicenseBinding>(ItemClassLicenseBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemClassLicenseBinding>, item: MyClassRecourseEntity) {
        holder.binding.run {
            itemLicenseName.text = item.contentName
            img.glide(mContext, item.cover)
            // Each branch sets the visibility of itemStudying, itemConfirm, tvClassName and
            // ivOtherAction, because a recycled holder keeps the previous item's state; any
            // joinStatus other than 0 or 1 leaves all of them unchanged.
            when (item.joinStatus) {
                0 -> {
                    itemStudying.visible()

                    // A null studyGradeId makes the confirm button offer binding a class and the
                    // name line show that none is bound; otherwise the grade's name shows and
                    // ivOtherAction appears.
                    if (item.studyGradeId == null) {
                        itemConfirm.visible()
                        itemConfirm.text = mContext.getString(com.jalnevel.module.my_class.R.string.title_bind_this_class)
                        tvClassName.visible()
                        tvClassName.text = this@ClassLicenseAdapter.context.getString(com.jalnevel.module.my_class.R.string.title_not_bind_class)
                        ivOtherAction.gone()
                    } else {
                        itemConfirm.gone()
                        tvClassName.visible()
                        tvClassName.text = item.studyGradeName
                        ivOtherAction.visible()
                    }
                }
                1 -> {
                    itemStudying.gone()
                    itemConfirm.visible()
                    itemConfirm.text = mContext.getString(R.string.title_i_want_study)
                    tvClassName.gone()
                    ivOtherAction.gone()
                }
            }
        }
    }

}
