/*
 * Binds station training entries into rows that show the user's avatar, name and UAV serial, with
 * a divider under every row except the last. convert first loads the avatar through glidePortrait.
 * When the avatar is null or empty, it then loads the default avatar over it, so the fallback
 * depends on that order.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.StationTrainingListBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.fly.databinding.ItemReplanTrainStatusBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class ReplanTrainStatusAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<StationTrainingListBean, ItemReplanTrainStatusBinding>(
        ItemReplanTrainStatusBinding::inflate
    ) {
    override fun convert(
        holder: BaseBindingHolder<ItemReplanTrainStatusBinding>,
        item: StationTrainingListBean
    ) {
        holder.binding.apply {
            imgAvatar.glidePortrait(mContext, item.avatar ?: "")
            tvName.text = item.userName ?: ""
            tvNumber.text = item.uavSerial ?: ""
            if (item.avatar.isNullOrEmpty()) imgAvatar.glide(mContext, R.mipmap.default_avatar, "")
            // The divider is hidden with invisible on the last position, found by comparing
            // against the adapter's data size.
            if (holder.adapterPosition != data.size - 1) line.visible() else line.invisible()
        }
    }
}
