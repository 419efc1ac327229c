/*
 * Binds UAV records into rows that show type, model, serial number, name, an online/offline badge,
 * an image and an update indicator. The badge text and background are both set in each branch, so
 * the two always change together. When the adapter is built with mPlatform true, each row is
 * collapsed to a compact form: the serial number appears in the name slot and the other detail
 * views are hidden. The update layout depends only on hasUpdate.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.databinding.ItemMyUavBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class MyUavAdapter(private val mContext: Context, private val mPlatform: Boolean) :
    BaseBindingQuickAdapter<UavEntity, ItemMyUavBinding>(ItemMyUavBinding::inflate){

    override fun convert(holder: BaseBindingHolder<ItemMyUavBinding>, item: UavEntity) {
        val binding = holder.binding_2
        // A null typeName is replaced by the common "empty" placeholder string.
        binding.tvUavType.text = mContext.getString(R.string.title_uav_type2, item.typeName ?: context.getString(com.jalnevel.module.common.R.string.title_empty))
        binding.tvModelType.text = mContext.getString(R.string.uav_type,
            item.model.let{
                // Model values that are null, empty or whitespace-only all show the same
                // placeholder; any other value is passed through unchanged.
                if (it.isNullOrBlank()){
                    context.getString(com.jalnevel.module.common.R.string.title_empty)
                } else item.model
            }
        )

        binding.serialNumberTv.text =
            mContext.getString(com.jalnevel.module.common.R.string.title_serial_number, item.sn)
        binding.nameTv.text = mContext.getString(com.jalnevel.module.common.R.string.title_name, item.name)
        // Online rows get the green corner mark and offline rows get the gray one.
        if (item.isOnline) {
            binding.itemStatus.text = mContext.getString(com.jalnevel.module.common.R.string.online)
            binding.itemStatus.setBackgroundResource(com.jalnevel.module.common.R.mipmap.icon_corner_mark_green)
        } else {
            binding.itemStatus.text = mContext.getString(com.jalnevel.module.common.R.string.title_offline)
            binding.itemStatus.setBackgroundResource(com.jalnevel.module.common.R.mipmap.icon_corner_mark_gray)
        }

        // Serial numbers starting with "017" or "024" get the module image; every other serial
        // gets the default UAV image.
        if (item.sn.startsWith("017") || item.sn.startsWith("024")) {
            binding.uavImg.setImageResource(R.mipmap.icon_uav_module2)
        } else {
            binding.uavImg.setImageResource(R.mipmap.icon_uav)
        }
        // Platform mode hides the image, type, model, serial and monitor views. It also overwrites
        // the name text set above with the serial-number template, so in this mode the name line
        // shows the serial.
        if (mPlatform) {
            binding.uavImg.gone()
            binding.tvUavType.gone()
            binding.tvModelType.gone()
            binding.serialNumberTv.gone()
            binding.itemToMonitor.gone()
            binding.nameTv.text = mContext.getString(com.jalnevel.module.common.R.string.title_serial_number, item.sn)
        }
        // Only hasUpdate == 1 shows the update layout; every other value hides it.
        binding.layoutUpdate.visibleOrGone(item.hasUpdate == 1)
    }


}
