/*
 * Binds a ClassCoachEntity to a coach card. The card shows the avatar, the name, the star rating
 * as both a rating bar and score text, the tenant name, the county and the distance. Row taps are
 * forwarded through callback1.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.home.databinding.ReTeacherItem2Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class TrainCoachListAdapterV2 constructor(
    private val mContext: Context
    ,override  val callback1: ((ClassCoachEntity) -> Unit)?
) : BaseBindingQuickAdapter<ClassCoachEntity, ReTeacherItem2Binding>(ReTeacherItem2Binding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<ReTeacherItem2Binding>,
        item: ClassCoachEntity
    ) {
        holder.binding.apply {
            headImg.glide(mContext, item.avatar)
            nameTv.text = item.realName
            ratingbar.rating= item.avgStars.toFloat()
            scoreTv.text= mContext.getString(R.string.score10, item.avgStars.toString())
            addressTv.text=item.tenantName
            cityTv.text=item.addressCounty
            // The distance is divided by 1000 before formatting, so 2500 becomes 2.5 under
            // drone_distance2. The shown digits depend on DoubleUtil.scoreFormat.
            distanceTv.text= mContext.getString(com.jalnevel.module.home.R.string.drone_distance2, DoubleUtil.scoreFormat(item.distance.toFloat() / 1000))
            itemLayout.setOnClickListener {
                callback1?.invoke(item)
            }
        }
    }
}
