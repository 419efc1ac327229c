/*
 * Binds UAV records into a selection list where the row whose id equals the adapter's id is marked
 * as chosen. Only that row shows the divider and an action panel. Whether the module panel or the
 * UAV panel appears, and which image is used, depends on isModule. The freeFly flag collapses rows
 * to show the serial number in the name slot. The voltage-warning text and the firmware labels are
 * set from the record's warning type and update flag.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.fly.databinding.ItemMyUav2Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class MyUavAdapter2(private val mContext: Context, private val id: String,private val freeFly: Boolean) :
    BaseBindingQuickAdapter<UavEntity, ItemMyUav2Binding>(ItemMyUav2Binding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemMyUav2Binding>, item: UavEntity) {
        // 设置 TextView 的文本
        val binding = holder.binding_2
        binding.serialNumberTv.text =
            mContext.getString(R.string.title_serial_number, item.sn)
        binding.nameTv.text = mContext.getString(R.string.title_name, item.name)
        if (item.isOnline) {
            binding.itemStatus.text = mContext.getString(R.string.online)
            // The selected state is set in both branches, so the badge's online state and text
            // switch together.
            binding.itemStatus.isSelected = true
        } else {
            binding.itemStatus.text = mContext.getString(R.string.title_offline)
            binding.itemStatus.isSelected = false
        }
        // This chooses which action panel and image a module or plain UAV gets. The id check below
        // can still hide both panels.
        if (item.isModule) {
            binding.layoutModuleAction.visible()
            binding.layoutUavAction.gone()
            binding.uavImg.setImageResource(com.jalnevel.module.fly.R.mipmap.icon_uav_module)
        }else {
            binding.layoutModuleAction.gone()
            binding.layoutUavAction.visible()
            binding.uavImg.setImageResource(com.jalnevel.module.fly.R.mipmap.icon_uav_dot)
        }

        // This must run after the isModule branch. For rows that are not selected, it hides both
        // action panels and the divider regardless of what that branch chose; the selected row
        // keeps its panel.
        if (id != item.id) {
            binding.layoutModuleAction.gone()
            binding.layoutUavAction.gone()
            binding.line.gone()
        }else{
            binding.line.visible()
        }
        binding.ivSelected.visibleOrGone(id == item.id)
        // The warning-command label is hidden for every row.
        binding.tvUavWarningCmd.gone()
        // In freeFly mode the image and serial views are hidden. The name line is overwritten with
        // the serial-number template.
        if (freeFly){
            binding.uavImg.gone()
            binding.serialNumberTv.gone()
            binding.nameTv.text = mContext.getString(R.string.title_serial_number, item.sn)
        }

        // Type 0 appends the value with "V" and type 1 appends it with "%". For example, a value
        // of 22.2 with type 0 shows as the voltage label followed by "(22.2V)". Any other type
        // leaves tvVoltageWarning unchanged.
        when(item.voltageWarningType) {
            //电压报警
            0 -> {
                binding.tvVoltageWarning.text = "${mContext.getString(com.jalnevel.module.fly.R.string.voltage_warning)}(${item.voltageWarningValue}V)"
            }
            //电量报警
            1 -> {
                binding.tvVoltageWarning.text = "${mContext.getString(com.jalnevel.module.fly.R.string.electric_warn)}(${item.voltageWarningValue}%)"
            }

        }
        // Both firmware labels use the same condition: they show only when hasUpdate equals 1.
        binding.tvFirmwareUpdate.visibleOrGone(item.hasUpdate==1)
        binding.tvFirmwareUpdate2.visibleOrGone(item.hasUpdate==1)
    }


}
