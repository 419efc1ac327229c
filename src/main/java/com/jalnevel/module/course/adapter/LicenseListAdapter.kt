/*
 * Binds license cards with a name, an introduction and a cover image. registrationRequired then
 * sets the action label, the join-status tag and the class-name line. Values 0 and 2 set different
 * labels and hide the tag, while 1 shows the tag and the class name. CLICK_ITEM and CLICK_BUTTON
 * are two distinct constants for telling an item click from a button click.
 */
package com.jalnevel.module.course.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.course.databinding.ItemCourseLicenseBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class LicenseListAdapter(private val mContext: Context, val isAllCard: Boolean = false) :
    BaseBindingQuickAdapter<LicenseEntity, ItemCourseLicenseBinding>(ItemCourseLicenseBinding::inflate) {

    companion object {
        const val CLICK_ITEM = 1
        const val CLICK_BUTTON = 2
    }

    override fun convert(
        holder: BaseBindingHolder<ItemCourseLicenseBinding>,
        item: LicenseEntity
    ) {
        holder.binding.apply {
            nameTv.text = item.name
            desTv.text = item.introduction
            glide(cardImg, mContext, item.cover)
            // Value 1 does not set itemSign, so the label keeps the layout's text or the text from
            // an earlier bind. Any other value changes nothing in this block.
            when (item.registrationRequired) {
                0 -> {
                    itemSign.text = mContext.getString(R.string.go_understand)
                    tvJoinStatus.gone()
                }
                1 -> {
                    tvJoinStatus.visible()
                }
                2 -> {
                    itemSign.text = mContext.getString(R.string.go_sign2)
                    tvJoinStatus.gone()
                }
                else -> {
                }
            }
            // The class line shows only for value 1. When studyGrade is null, the not-joined-class
            // text is shown instead.
            if (item.registrationRequired == 1) {
                tvClassName.visible()
                //或者没有关联班级
                tvClassName.text =
                    item.studyGrade?.name ?: context.getString(R.string.title_not_join_class)
            } else {
                tvClassName.gone()
            }
        }
    }
}
