/*
 * Binds LicenseEntity rows with name, introduction and cover, then sets status views according to
 * isAllLicense. When it is true, registrationRequired decides whether the review badges show, and
 * myStatus picks the badge image. When it is false, the join-status text is hidden instead. Class
 * name and training mode are hidden on every row.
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

class LicenseAllAdapter(
    private val mContext: Context,
    val isAllLicense: Boolean = false
) : BaseBindingQuickAdapter<LicenseEntity, MyLicenseListItemBinding>(MyLicenseListItemBinding::inflate) {

    companion object {
        const val CLICK_ITEM = 0x01
        const val CLICK_BUTTON = 0x02
    }

    override fun convert(
        holder: BaseBindingHolder<MyLicenseListItemBinding>,
        item: LicenseEntity
    ) {
        holder.binding.apply {

            nameTv.text = item.name
            desTv.text = item.introduction

            glide(cardImg, mContext, item.cover)

            // itemSign is made invisible on every bind; the branch below changes only its
            // background, never its visibility.
            itemSign.visibility = View.INVISIBLE
            if (isAllLicense) {
                itemSign.setBackgroundResource(R.drawable.blue_stroke_shape4)
                // A registrationRequired value outside 0 to 2 leaves both badges with whatever
                // visibility the reused view had.
                when (item.registrationRequired) {
                    /*免登记的证照，不显示审核标*/
                    0 -> {
                        ivStatus.gone()
                        ivAuthStatus.gone()
                    }
                    /*需登记的证照，显示审核标签*/
                    1 -> {
                        ivStatus.visible()
                        ivAuthStatus.visible()
                        // Only 0 and 1 set an image; any other myStatus keeps the image the reused
                        // view held before.
                        when (item.myStatus) {
                            0 -> ivAuthStatus.setImageResource(R.mipmap.icon_license_platform_unauth)
                            1 -> ivAuthStatus.setImageResource(R.mipmap.icon_license_platform_auth)
                        }
                    }
                    /*敬请期待的证照，不显示审核标签*/
                    2 -> {
                        ivStatus.gone()
                        ivAuthStatus.gone()
                    }
                }
            } else {
                tvJoinStatus.gone()
            }

            tvClassName.gone()
            tvTrainingMode.gone()
        }
    }

    interface OnItemClickListener {
        fun onItemClick(type: Int, view: View, position: Int, bean: LicenseEntity)
    }
}
