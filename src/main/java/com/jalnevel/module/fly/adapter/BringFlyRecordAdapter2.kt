/*
 * Binds a TrainRecordEntity to a training-record row: the student name, a license label, a time
 * line and the action entries. The todayRecord flag is fixed at construction. When true, the row
 * shows only the start time and the bring-fly entry is passed to visibleOrGone(true). When false,
 * it shows a begin–end range and that entry gets visibleOrGone(false).
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.ItemBringFlyRecord2Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class BringFlyRecordAdapter2(private val mContext: Context, private val todayRecord: Boolean) :
    BaseBindingQuickAdapter<TrainRecordEntity, ItemBringFlyRecord2Binding>(
        ItemBringFlyRecord2Binding::inflate
    ) {

    override fun convert(
        holder: BaseBindingHolder<ItemBringFlyRecord2Binding>,
        item: TrainRecordEntity
    ) {
        val binding = holder.binding_2
        binding.itemType.gone()
        // Visibility of the see-appraise entry depends only on whether the record's evaluation has
        // an id.
        binding.itemSeeAppraise.visibleOrGone(item.trainEvaluateDto.id != null)
        binding.itemName.text = item.student?.realName

        // The license label falls back in order: the last flown license, then the selected
        // license, then the no_data2 placeholder. Each goes into the same title_license_type2
        // format.
        if (item.student?.lastFlyLicense?.name != null) {
            binding.itemLicenseType.text =
                mContext.getString(R.string.title_license_type2, item.student?.lastFlyLicense?.name)
        } else if (item.student?.selectLicense?.name != null) {
            binding.itemLicenseType.text =
                mContext.getString(R.string.title_license_type2, item.student?.selectLicense?.name)
        } else {
            binding.itemLicenseType.text =
                mContext.getString(R.string.title_license_type2, mContext.getString(R.string.no_data2))
        }

        // Past records show both ends. For example, a known begin with a null end gives "<begin> -
        // " followed by the title_not_available text.
        if (todayRecord)
            binding.itemDate.text =
                mContext.getString(R.string.title_start_time, item.beginTime?.timestampToString())
        else
            binding.itemDate.text = StringBuilder()
                .append(item.beginTime?.timestampToString() ?: mContext.getString(R.string.title_not_available))
                .append(" - ")
                .append(item.endTime?.timestampToString() ?: mContext.getString(R.string.title_not_available))
                .toString()
        binding.itemAvatar.gone()
        binding.itemFlyMode.gone()
        binding.itemToBringFly.visibleOrGone(todayRecord)
    }
}
