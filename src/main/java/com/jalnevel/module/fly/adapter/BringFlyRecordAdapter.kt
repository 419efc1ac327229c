/*
 * Binds flight training records into rows showing avatar, name, license, time range, flight
 * duration, class and mode label. The record's businessType picks the shown name, the class row's
 * visibility and the mode text. It is compared as a string against EnumBringFlyMode codes and
 * directly against an EnumStudentFlyMode code.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.EnumBringFlyMode
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.ItemBringFlyRecordBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class BringFlyRecordAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<TrainRecordEntity, ItemBringFlyRecordBinding>(ItemBringFlyRecordBinding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<ItemBringFlyRecordBinding>,
        item: TrainRecordEntity
    ) {
        holder.binding.apply {
            // The see-evaluation view appears only when the nested evaluation carries an id.
            itemSeeAppraise.visibleOrGone(item.trainEvaluateDto.id != null)
            itemAvatar.glide(
                mContext,
                R.mipmap.default_avatar,
                item.student?.avatar
            )
            // In the fly-oneself mode, roleCode 1 shows the coach's name, and any other role shows
            // the student's real name or an empty string; every other mode shows the student's
            // name.
            if (item.businessType.toString() == EnumBringFlyMode.FLY_ONESELF.code) {
                itemName.text =
                    if (item.roleCode == 1) item.coachName
                    else item.student?.realName ?: ""
            } else {
                itemName.text = item.student?.realName
            }
            // The license falls back in order: the last flown license, then the selected license,
            // then no_data2, each formatted through title_license_type2.
            if (item.student?.lastFlyLicense?.name != null) {
                itemLicenseType.text = mContext.getString(
                    R.string.title_license_type2,
                    item.student?.lastFlyLicense?.name
                )
            } else if (item.student?.selectLicense?.name != null) {
                itemLicenseType.text = mContext.getString(
                    R.string.title_license_type2,
                    item.student?.selectLicense?.name
                )
            } else {
                itemLicenseType.text = mContext.getString(
                    R.string.title_license_type2,
                    mContext.getString(R.string.no_data2)
                )
            }
            // Each end of the range falls back to title_not_available on its own, so a record with
            // only a beginTime shows the start time, a dash, then the placeholder.
            itemDate.text = "${
                item.beginTime?.timestampToString() ?: mContext.getString(R.string.title_not_available)
            } - ${
                item.endTime?.timestampToString() ?: mContext.getString(R.string.title_not_available)
            }"
            itemFlyDuration.text =
                mContext.getString(
                    com.jalnevel.module.fly.R.string.title_fly_duration,
                    TimeUtils.computingTime2(item.flyTotalTime)
                )
            itemClassName.text = mContext.getString(
                R.string.title_class_name,
                item.grade?.name ?: mContext.getString(R.string.title_empty)
            )
            itemClassName.visibleOrGone(item.businessType == EnumStudentFlyMode.FLY_WITH_COACH_APPOINTMENT.code)
            ivTemporary.visibleOrGone(item.student?.temporaryStudent() == true)

            // Each mode is checked, and a businessType that matches no mode leaves the itemFlyMode
            // text unchanged.
            EnumBringFlyMode.values().toList().forEach {
                if (it.code == item.businessType.toString()) {
                    itemFlyMode.text = mContext.getString(it.desc)
                }
            }
        }
    }
}
