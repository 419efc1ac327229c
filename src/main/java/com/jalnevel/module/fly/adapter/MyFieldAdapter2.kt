/*
 * Binds field records into a picker-style list where each row shows the name in an editable view,
 * a tick on the row whose id matches the adapter's id, the bound UAV's serial and ownership, and
 * the distance to the UAV. The selected id and the showDistance flag are fixed when the adapter is
 * built. Rows are labelled in kilometres or metres depending on the distance.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.databinding.ItemMyField2Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class MyFieldAdapter2(
    private val mContext: Context,
    private val id: String,
    private val showDistance: Boolean,
) : BaseBindingQuickAdapter<FieldInfoEntity, ItemMyField2Binding>(ItemMyField2Binding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemMyField2Binding>, item: FieldInfoEntity) {
        val binding = holder.binding_2
        // 设置 TextView 的文本
        binding.etName.setText(item.name)
        binding.ivSelected.visibleOrGone(id == item.id)
        // The UAV line is shown only for status 1 or 2, and only when a uav object is present.
        binding.tvBindUav.visibleOrGone((item.status == 1 || item.status == 2) && item.uav != null)
        // The text is built whether or not the line is visible. A null uav reaches the template
        // through the safe call as a null serial.
        binding.tvBindUav.text = StringBuilder().apply {
            append(context.getString(R.string.title_field_bind_uav_name, item.uav?.sn)).append("  ")
                .apply {
                    // belongToMe is read only when uav is non-null, so a missing UAV takes the
                    // "others' device" branch.
                    if (item.uav != null && item.uav.belongToMe) {
                        append(context.getString(R.string.title_my_device))
                    } else {
                        append(context.getString(R.string.title_others_device))
                    }
                }
        }.toString()

        // Values above 1000 are divided and truncated: for example, 2750 becomes 2.75, then 2,
        // which shows as "2km". Exactly 1000 falls to the metres branch.
        if (item.distToUav > 1000) {
            binding.tvDistance.text = context.getString(
                R.string.title_field_distance_to_uav,
                (item.distToUav / 1000).toInt().toString() + "km"
            )
        } else {
            binding.tvDistance.text = context.getString(
                R.string.title_field_distance_to_uav,
                DoubleUtil.retainDecimalPoint(item.distToUav) + "m"
            )
        }
        // The distance is hidden when the adapter was built without showDistance or when the value
        // is exactly 0.0.
        binding.tvDistance.visibleOrGone(showDistance && item.distToUav != 0.0)
    }
}
