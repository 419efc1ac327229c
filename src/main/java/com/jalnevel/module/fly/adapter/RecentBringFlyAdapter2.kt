/*
 * Binds each training record into a row of the bring-fly record list. The row shows the license,
 * class name and flight duration, then picks its labels and which views are visible from the
 * business type and the status. The base adapter inflates an ItemRecentBringFly2Binding for each
 * holder and calls convert for each item. convert only writes into that holder's binding and keeps
 * no state besides the context it uses to resolve strings. Holders are reused, so each handled
 * branch sets both the text and the visibility, and a row does not carry over another record's
 * layout.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.ItemRecentBringFly2Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * @des 带飞记录适配器
 */
class RecentBringFlyAdapter2(private val mContext: Context) :
    BaseBindingQuickAdapter<TrainRecordEntity, ItemRecentBringFly2Binding>(ItemRecentBringFly2Binding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<ItemRecentBringFly2Binding>,
        item: TrainRecordEntity
    ) {
        holder.binding.apply {
            // The license name comes from the student's selected license. Either the student or
            // the license may be null, and the nullable name is passed straight into the format
            // arguments.
            itemLicense.text =
                mContext.getString(
                    R.string.title_license_type2,
                    item.student?.selectLicense?.name
                )
            itemClassName.text =
                mContext.getString(R.string.title_class_name, item.grade?.name ?: "")
            // The duration text is always written, but only status 1 makes it visible, and status
            // 0 hides it.
            itemFlyDuration.text = mContext.getString(
                com.jalnevel.module.fly.R.string.title_fly_duration,
                TimeUtils.computingTime2(item.flyTotalTime)
            )
            // Only appointment records show the class name. Every other business type hides it
            // with gone, so it takes no space in the row.
            if (item.businessType == EnumStudentFlyMode.FLY_WITH_COACH_APPOINTMENT.code) {
                itemType.text = mContext.getString(R.string.title_appointment_bring_fly)
                itemClassName.visible()
            } else {
                itemType.text = mContext.getString(R.string.title_direct_bring_fly)
                itemClassName.gone()
            }
            // Only statuses 0 and 1 are handled. Any other value leaves the status text, the
            // button text and the visibility of the time and duration as the reused holder last
            // had them.
            when (item.status) {
                0 -> {
                    itemStatus.text = mContext.getString(
                        com.jalnevel.module.fly.R.string.title_bring_fly_status,
                        mContext.getString(com.jalnevel.module.fly.R.string.title_not_start)
                    )
                    itemToBringFly.text =
                        mContext.getString(com.jalnevel.module.fly.R.string.title_to_bring_fly)
                    itemTime.gone()
                    itemFlyDuration.gone()
                }
                1 -> {
                    itemStatus.text = mContext.getString(
                        com.jalnevel.module.fly.R.string.title_bring_fly_status,
                        mContext.getString(com.jalnevel.module.fly.R.string.title_under_way)
                    )
                    itemToBringFly.text =
                        mContext.getString(com.jalnevel.module.fly.R.string.title_to_bring_fly_continue)
                    // The start time is shown only for an ongoing record, formatted by
                    // timestampToString. A null beginTime is passed as null.
                    itemTime.text =
                        mContext.getString(
                            R.string.title_start_time,
                            item.beginTime?.timestampToString()
                        )
                    itemTime.visible()
                    itemFlyDuration.visible()
                }
            }
        }
    }
}
