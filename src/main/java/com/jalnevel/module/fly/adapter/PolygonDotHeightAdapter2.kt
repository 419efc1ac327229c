/*
 * Binds each LatLngExt waypoint with a 1-based index and its coordinates, and puts its height into
 * the editable heightEt field instead of a fixed label.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.fly.databinding.ItemPolygonField2Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.bean.LatLngExt

class PolygonDotHeightAdapter2(
    private val mContext: Context
) : BaseBindingQuickAdapter<LatLngExt, ItemPolygonField2Binding>
    (ItemPolygonField2Binding::inflate) {

    override fun convert(
        holder: BaseBindingHolder<ItemPolygonField2Binding>,
        item: LatLngExt
    ) {
        val binding = holder.binding
        binding.polygonFieldIndex.text = (holder.layoutPosition+1).toString()
        // The height goes into the field as bare number text with no unit. This method adds no
        // listener, so anything typed into the field is not written back to the item here.
        binding.heightEt.setText(item.height.toString())
        binding.polygonFieldLocation.text = "${item.latitude}\n${item.longitude}"
    }

}
