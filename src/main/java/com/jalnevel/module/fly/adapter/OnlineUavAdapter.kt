/*
 * Binds each UavEntity row to its name and serial number through formatted string resources, and
 * shows or hides the tvToFly view according to the adapter's type and the flag stored by
 * setCanFly.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.fly.databinding.ItemOnlineUavBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class OnlineUavAdapter(
    private val mContext: Context,
    private val type: Int = 0
) : BaseBindingQuickAdapter<UavEntity, ItemOnlineUavBinding>
    (ItemOnlineUavBinding::inflate) {

    private var mCanFlyOneself: Boolean = false // 是否有单飞资质

    /**
     * Only stores the flag and does not refresh the list, so rows that are already bound keep
     * their old tvToFly visibility until they are bound again.
     */
    fun setCanFly(able: Boolean) {
        mCanFlyOneself = able
    }

    override fun convert(
        holder: BaseBindingHolder<ItemOnlineUavBinding>,
        item: UavEntity,
    ) {
        val binding = holder.binding
        binding.tvName.text = mContext.getString(R.string.title_name, item.name)
        binding.tvSerialNum.text = mContext.getString(R.string.title_serial_number, item.sn)
        // With type 0, tvToFly follows the flag. With type 1 it is always shown. Any other type
        // never touches it, so the view keeps its visibility from the layout.
        if (type == 0) {
            binding.tvToFly.visibleOrGone(mCanFlyOneself)
        } else if (type == 1) {
            binding.tvToFly.visible()
        }
    }
}
