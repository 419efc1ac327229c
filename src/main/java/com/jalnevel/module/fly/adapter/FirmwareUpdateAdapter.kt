/*
 * Binds firmware-update rows and refreshes their progress in place. A full bind fills the module
 * name, versions, file size, release time and update content, then calls the payload overload with
 * "progress" so the progress bar and status label show the item's current state. updateProgress
 * matches incoming sub-update messages to rows by device type. It writes progress and state into
 * the UpdateInfo objects held in data, then posts a "progress" payload change so only the progress
 * part is redrawn.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.drone.protocol.model.UavSubUpdateInfoMsg
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.FirmWareDeviceType
import com.jalnevel.module.fly.bean.UpdateInfo
import com.jalnevel.module.fly.databinding.ItemFirmwareUpdateBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class FirmwareUpdateAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<UpdateInfo, ItemFirmwareUpdateBinding>(ItemFirmwareUpdateBinding::inflate) {
    override fun convert(holder: BaseBindingHolder<ItemFirmwareUpdateBinding>, item: UpdateInfo) {
        val binding = holder.binding
        // Linear scan over every FirmWareDeviceType entry. If several share the item's code, the
        // last match sets the name. If none match, tvModuleName is not assigned in this bind.
        for (element in FirmWareDeviceType.values().toList()) {
            if (item.deviceType == element.code) {
                binding.tvModuleName.text =
                    context.getString(R.string.update_firmware_name, element.value)
            }
        }
        binding.tvCurrentVersion.text =
            context.getString(R.string.current_version, item.currentVersion)
        binding.tvNewVersion.text = context.getString(R.string.the_new_version, item.newVersion)
        binding.tvFileSize.text = context.getString(R.string.update_file_size, item.size.toString())
        binding.tvDate.text = mContext.getString(com.jalnevel.module.common.R.string.release_time, item.releaseTime)
        binding.tvContent.text = context.getString(R.string.the_update_content, item.updateContent)
        // The content line is hidden when updateContent is null, empty or whitespace only.
        binding.tvContent.visibleOrGone(!item.updateContent.isNullOrBlank())
        binding.tvProgress.visibleOrGone(item.showProgress)
        // Calling the payload overload here means a full bind and a partial update draw the
        // progress state the same way.
        convert(holder, item, listOf("progress"))
    }

    /**
     * For each message, every row whose deviceType equals updatingDst is updated, so rows sharing
     * a device type all change together. An empty list changes nothing. The work grows as messages
     * times rows.
     */
    fun updateProgress(list: List<UavSubUpdateInfoMsg>) {
        for (msg in list) {
            for ((position, updateInfo) in data.withIndex()) {
                val dType = updateInfo.deviceType
                if (dType == msg.updatingDst) {
                    updateInfo.progress = msg.subProgress
                    updateInfo.updateState = msg.updateStat
                    // The "progress" payload routes the rebind through the payload overload, which
                    // touches only the progress views and leaves the texts bound earlier as they
                    // are.
                    notifyItemChanged(position, "progress")
                }
            }
        }
    }

    override fun convert(
        holder: BaseBindingHolder<ItemFirmwareUpdateBinding>,
        item: UpdateInfo,
        payloads: List<Any>
    ) {
        // Only the first payload is checked. An empty payload list, or any other first payload, is
        // handed to the base class.
        if (payloads.isNotEmpty()) {
            if (payloads[0] == "progress") {
                // progress
                val binding = holder.binding
                binding.progressBar.progress = item.progress
                // States -1 and -2 both count as a failure and take priority over the progress
                // value, giving a red label with the fail icon.
                if (item.updateState == -1 || item.updateState == -2) {
                    binding.tvProgress.text = context.getString(R.string.install_fail)
                    binding.tvProgress.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_EE4646
                        )
                    )
                    binding.tvProgress.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_firmware_update_fail, 0, 0, 0
                    )
                } else {
                    // Worked cases: progress 100 shows the done text in green. Progress 42 shows
                    // "42%" in blue with the updating icon.
                    if (item.progress == 100) {
                        binding.tvProgress.text = context.getString(R.string.update_done)
                        binding.tvProgress.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                com.jalnevel.module.common.R.color.color_34C759
                            )
                        )
                        binding.tvProgress.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.icon_firmware_update_done, 0, 0, 0
                        )
                    } else {
                        binding.tvProgress.text = item.progress.toString() + "%"
                        binding.tvProgress.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                com.jalnevel.module.common.R.color.color_499FFD
                            )
                        )
                        binding.tvProgress.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.icon_firmware_updating, 0, 0, 0
                        )
                    }
                }
            } else {
                super.convert(holder, item, payloads)
            }
        } else {
            super.convert(holder, item, payloads)
        }
    }

}
