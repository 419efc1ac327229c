/*
 * Shows each LatLngExt waypoint as a read-only row with a 1-based index, its height in metres, its
 * speed in m/s, and its latitude above its longitude.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.fly.databinding.ItemPolygonFieldBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.bean.LatLngExt

class PolygonDotHeightAdapter(
    private val mContext: Context
) : BaseBindingQuickAdapter<LatLngExt, ItemPolygonFieldBinding>
    (ItemPolygonFieldBinding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ItemPolygonFieldBinding>,
        item: LatLngExt
    ) {
        val binding = holder.binding
        // The number comes from the row's layout position and not from the item, so position 0 is
        // shown as "1".
        binding.polygonFieldIndex.text = (holder.layoutPosition+1).toString()
        binding.polygonFieldHeight.text = "${item.height}m"
        binding.polygonFieldSpeed.text = "${item.speed}m/s"
        // The newline puts latitude and longitude on two lines, for example "30.5" on the first
        // line and "114.3" on the second.
        binding.polygonFieldLocation.text = "${item.latitude}\n${item.longitude}"
    }

}
