/*
 * Binds TenantBean items to LocationSchoolItemBinding rows showing a cover image, a name and a
 * formatted distance. A tap hands that TenantBean to the optional callback1.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.bean.TenantBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.LocationSchoolItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class OrgListAdapter(private val mContext: Context,
                     override val callback1: ((TenantBean) -> Unit)?,  //选择后的回调
) : BaseBindingQuickAdapter<TenantBean, LocationSchoolItemBinding>(
    LocationSchoolItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<LocationSchoolItemBinding>, item: TenantBean) {
        holder.binding.apply {
            // A null contentCover becomes an empty string before it is passed, together with
            // gray_fill_shape6, to the glide extension.
            schoolImg.glide(
                mContext,
                R.drawable.gray_fill_shape6,
                item.contentCover ?: ""
            )
            // The distance is divided by 1000 as a Float before DoubleUtil.scoreFormat, so 2500
            // becomes 2.5, which then fills the drone_distance2 string.
            distanceTv.text = mContext.getString(R.string.drone_distance2,
                DoubleUtil.scoreFormat(item.distance.toFloat() / 1000))
            schoolNameTv.text = item.name ?: ""

            itemLayout.setOnClickListener {
                // Does nothing when callback1 is null.
                callback1?.invoke(item)
            }
        }
    }
}
