/*
 * Binds LicenseEntity rows to MyLicenseListItemBinding views and reports taps through an optional
 * listener. isAllLicense is fixed at construction and decides whether the join-status label may
 * appear. Within that, registrationRequired == 1 shows the join-status label, and the same value
 * drives the class-name and training-mode labels from studyGrade. Each row has two tap targets,
 * which send CLICK_BUTTON or CLICK_ITEM with the holder's position and the item. The listener is
 * read at tap time, so it only needs to be set before a tap.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.home.databinding.MyLicenseListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class MyLicenseListAdapter(private val mContext: Context, val isAllLicense: Boolean = false) : BaseBindingQuickAdapter<LicenseEntity, MyLicenseListItemBinding>(MyLicenseListItemBinding::inflate) {

    private var listener: OnItemClickListener? = null

    companion object {
        /**
         * These type codes are the first argument of onItemClick and match the 1 and 2 values in
         * the interface's doc comment.
         */
        const val CLICK_ITEM = 1
        const val CLICK_BUTTON = 2
    }

    override fun convert(holder: BaseBindingHolder<MyLicenseListItemBinding>, item: LicenseEntity) {
        holder.binding?.apply {
            nameTv.text = item.name
            desTv.text = item.introduction

            cardImg.glide(mContext, item.cover)
            // itemSign is hidden on every bind, even when isAllLicense restyles its background, so
            // it keeps its layout space but is not shown.
            itemSign.visibility = View.INVISIBLE
            if (isAllLicense) {
                itemSign.setBackgroundResource(R.drawable.blue_stroke_shape4)
                // Only value 1 shows the status label. A value outside 0 to 2 matches no branch,
                // so a recycled view keeps its previous visibility.
                when (item.registrationRequired) {
                    0 -> {
                        tvJoinStatus.gone()
                    }
                    1 -> {
                        tvJoinStatus.visible()

                    }
                    2 -> {
                        tvJoinStatus.gone()

                    }
                }
            } else {
                tvJoinStatus.gone()
            }
            // This applies in both list modes: registered licenses show class details, and all
            // others hide both labels.
            if (item.registrationRequired == 1) {
                tvClassName.visible()
                if (item.studyGrade == null) {
                    tvClassName.text = context.getString(R.string.title_not_join_class)
                    tvTrainingMode.gone()
                } else {
                    tvClassName.text = item.studyGrade?.name
                    tvTrainingMode.visible()
                    // trainingMode 0 and 1 each pick a string. Any other value leaves the label
                    // visible with text from an earlier bind of this view.
                    if (item.studyGrade?.trainingMode == 0) {
                        tvTrainingMode.text = context.getString(R.string.title_free_mode)
                    } else if (item.studyGrade?.trainingMode == 1) {
                        tvTrainingMode.text = context.getString(R.string.title_training_camp_mode)
                    }
                }
            } else {
                tvClassName.gone()
                tvTrainingMode.gone()
            }
            // bindingAdapterPosition is read when tapped, not when bound, so it follows later
            // moves. It can be RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
            itemSign.setOnClickListener {
                listener?.onItemClick(CLICK_BUTTON, it, holder.bindingAdapterPosition, item)
            }
            constraintLayout.setOnClickListener {
                listener?.onItemClick(CLICK_ITEM, it, holder.bindingAdapterPosition, item)
            }
        }
    }

    interface OnItemClickListener {
        /**
         * 点击监听
         * @param type 类型 1 item; 2 购买按钮
         *
         */
        fun onItemClick(type: Int, view: View, position: Int, bean: LicenseEntity)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

}
