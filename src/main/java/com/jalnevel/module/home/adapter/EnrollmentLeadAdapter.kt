/*
 * Binds each EnrollmentLeadEntity to a row that shows the avatar, name, address, phone and the
 * creation time formatted as yyyy-MM-dd HH:mm:ss. The claim label takes one of three styles,
 * chosen from status and currentTenant. Status 1 with currentTenant false shows the grey
 * other_tenant_get style. Status 1 otherwise shows the blue-outlined have_get style. Any other
 * status shows the blue-filled click_to_get style.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ItemEnrollmentLeadBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.common.R as CommonR

class EnrollmentLeadAdapter(
    private val mContext: Context
) :
    BaseBindingQuickAdapter<EnrollmentLeadEntity, ItemEnrollmentLeadBinding>(
        ItemEnrollmentLeadBinding::inflate
    ) {
    override fun convert(
        holder: BaseBindingHolder<ItemEnrollmentLeadBinding>,
        item: EnrollmentLeadEntity
    ) {
        with(holder.binding){
            glide(headImg, mContext, item.avatar)
            tvName.text = item.userName ?: ""
            // Address and phone fall back to empty strings, so the format placeholders never
            // receive null.
            tvAddress.text = mContext.getString(R.string.at_address, item.address ?: "")
            tvPhone.text = mContext.getString(CommonR.string.connect_way3, item.mobilePhone ?: "")
            tvTime.text =
                mContext.getString(R.string.xs_data, item.createTime.timestampToString("yyyy-MM-dd HH:mm:ss"))
            when (item.status) {
                1 -> {
                    // Only an explicit false selects the grey style, so a null currentTenant falls
                    // through to the blue-outlined branch.
                    if (item.currentTenant == false) {
                        tvGet.setBackgroundResource(CommonR.drawable.gray_fill_shape20_2)
                        tvGet.text = mContext.getString(R.string.other_tenant_get)
                        tvGet.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                CommonR.color.color_999999
                            )
                        )
                    } else {
                        tvGet.setBackgroundResource(CommonR.drawable.blue_stroke_shape20)
                        tvGet.text = mContext.getString(R.string.have_get)
                        tvGet.setTextColor(ContextCompat.getColor(mContext, CommonR.color.theme_color2))
                    }
                }
                else -> {
                    // This branch covers every status other than 1, including 0 and negative
                    // values.
                    tvGet.setBackgroundResource(CommonR.drawable.shape_rectangle_blue_radius20)
                    tvGet.text = mContext.getString(R.string.click_to_get)
                    tvGet.setTextColor(ContextCompat.getColor(mContext, CommonR.color.color_FFFFFF))
                }
            }
        }
    }
}
