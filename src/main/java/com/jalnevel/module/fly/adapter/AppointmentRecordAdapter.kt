/*
 * Binds each appointment record to one item row. convert fills the coach name, license type, time
 * range and class name from string resources, and maps the numeric status to a label and a
 * corner-mark background. It then shows the confirm, cancel and continue-payment buttons based on
 * the status and the cancelable flag. The subject type is fixed for each adapter instance and only
 * decides whether the license line is visible.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.AppointmentRecordEntity
import com.jalnevel.module.common.bean.EnumAppointmentStatus
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.fly.databinding.ItemAppointmentRecordBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class AppointmentRecordAdapter(private val mContext: Context, private val appointSubjectType: Int) :
    BaseBindingQuickAdapter<AppointmentRecordEntity, ItemAppointmentRecordBinding>(ItemAppointmentRecordBinding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<ItemAppointmentRecordBinding>,
        item: AppointmentRecordEntity,
    ) {
        holder.binding.apply {
            tvName.text = mContext.getString(R.string.title_coach2, item.realName)
            tvLicenseType.text =
                mContext.getString(R.string.title_license_type2, item.licenseName)
            // The license type is only shown for subject type 0
            tvLicenseType.visibleOrGone(appointSubjectType == 0)
            // Joins the date, a space and the begin-end range: with beginTime 08:00 and endTime
            // 10:00, the text shows the date followed by 08:00-10:00.
            itemTime.text = mContext.getString(R.string.title_time,
                item.arrangementDate + " " + item.beginTime + "-" + item.endTime)
            // A null gradeName falls back to the title_empty string, so the format never receives
            // null.
            tvClassName.text = mContext.getString(R.string.title_class_name,
                item.gradeName ?: mContext.getString(R.string.title_empty))
            // Checks every status entry and sets the label only when the codes match; if several
            // entries shared a code, the last one in declaration order would win.
            for (enum in EnumAppointmentStatus.values().toList()) {
                if (item.status == enum.code)
                    itemStatus.text = mContext.getString(enum.desc)
            }
            // Only expired, finished and canceled get gray, and only underway gets blue; every
            // other code, including waiting-confirm and not-paid, gets green.
            when (item.status) {
                EnumAppointmentStatus.STATUS_EXPIRED.code,
                EnumAppointmentStatus.STATUS_FINISHED.code,
                EnumAppointmentStatus.STATUS_CANCELED.code -> {
                    itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_gray)
                }
                EnumAppointmentStatus.STATUS_UNDERWAY.code -> {
                    itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_blue)
                }
                else -> {
                    itemStatus.setBackgroundResource(R.mipmap.icon_corner_mark_green)
                }
            }
            // Confirm and cancel are hidden through visibleOrInvisible, while continue-payment
            // uses visibleOrGone.
            tvConfirm.visibleOrInvisible(item.status == EnumAppointmentStatus.STATUS_WAIT_CONFIRM.code)
            tvCancel.visibleOrInvisible(item.isCancelAble)
            tvPayContinue.visibleOrGone(item.status == EnumAppointmentStatus.STATUS_NOT_PAY.code)
        }
    }
}
