/*
 * Binds each track event to a list row showing its 1-based position, its tag name, and a
 * background colour picked by the event's checked flag.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.fly.bean.FlyTrackEntity
import com.jalnevel.module.fly.databinding.ItemTrackStepBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class TrackStepAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<FlyTrackEntity.TracksBean.EventBean, ItemTrackStepBinding>(ItemTrackStepBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ItemTrackStepBinding>,
        item: FlyTrackEntity.TracksBean.EventBean
    ) {
        holder.binding.run {
            // The number comes from the row's layout position, not from the item, so the row at
            // position 0 shows 1 and the numbers follow the current list order.
            tvIndex.text = (holder.layoutPosition + 1).toString()
            tvName.text = item.tagName

            if (item.isChecked) {
                layoutContent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_4A79C7))
            } else {
                layoutContent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black_alpha30))
            }
        }
    }
}
