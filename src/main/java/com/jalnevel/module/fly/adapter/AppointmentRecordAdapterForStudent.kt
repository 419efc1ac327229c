/*
 * Binds one appointment record per row for the student side: coach name, time slot, flight
 * duration, a class or phone field, a status label and colour, and which action buttons show. The
 * appointSubjectType passed at construction stays fixed for the adapter's life and decides for
 * every row whether the license and duration rows appear. The base adapter calls convert for each
 * bound row, and most views are set again on every bind.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.AppointmentRecordEntity
import com.jalnevel.module.common.bean.EnumAppointmentStatus
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.fly.databinding.ItemAppointmentRecordBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class AppointmentRecordAdapterForStudent(
    private val mContext: Context,
    private val appointSubjectType: Int
) :
    BaseBindingQuickAdapter<AppointmentRecordEntity, ItemAppointmentRecordBinding>(
        ItemAppointmentRecordBinding::inflate
    ) {
    override fun convert(
        holder: BaseBindingHolder<ItemAppointmentRecordBinding>,
        item: AppointmentRecordEntity
    ) {
        holder.binding.apply {
            tvName.text = mContext.getString(R.string.title_coach2, item.realName)
            tvLicenseType.text = item.licenseName
            // Only appointSubjectType 0 shows the license and duration rows; any other value, such
            // as 1, passes false for all four views.
            titleLicense.visibleOrGone(appointSubjectType == 0)
            tvLicenseType.visibleOrGone(appointSubjectType == 0)
            itemTime.text = "${item.arrangementDate} ${item.beginTime}-${item.endTime}"
            titleFlyDuration.visibleOrGone(appointSubjectType == 0)
            itemFlyDuration.visibleOrGone(appointSubjectType == 0)
            itemFlyDuration.text = TimeUtils.computingTime2(item.flyTotalTime)
            // openStatus 0 labels the field as class and shows gradeName, and 1 labels it as
            // contact and shows mobilePhone, each falling back to title_empty when null; any other
            // value leaves both views as they were.
            when (item.openStatus) {
                0 -> {
                    titleClass.text = mContext.getString(R.string.class_s2)
                    tvClassName.text = item.gradeName ?: mContext.getString(R.string.title_empty)
                }
                1 -> {
                    titleClass.text = mContext.getString(R.string.connect_way2)
                    tvClassName.text = item.mobilePhone ?: mContext.getString(R.string.title_empty)
                }
            }
            // Each enum entry's code is compared with item.status, so a code that matches none
            // leaves the itemStatus text unchanged.
            EnumAppointmentStatus.values().toList().forEach {
                if (item.status == it.code) {
                    itemStatus.text = mContext.getString(it.desc)
                }
            }
            // Expired, finished and canceled use color_999; underway, waiting-practice and
            // waiting-confirm use color_499FFD; not-paid uses color_FF9B59; any other code also
            // falls back to color_999.
            if (item.status == EnumAppointmentStatus.STATUS_EXPIRED.code
                || item.status == EnumAppointmentStatus.STATUS_FINISHED.code
                || item.status == EnumAppointmentStatus.STATUS_CANCELED.code
            ) {
                itemStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999))
            } else if (item.status == EnumAppointmentStatus.STATUS_UNDERWAY.code
                || item.status == EnumAppointmentStatus.STATUS_WAIT_PRACTICE.code
                || item.status == EnumAppointmentStatus.STATUS_WAIT_CONFIRM.code
            ) {
                itemStatus.setTextColor(ContextCompat.getColor(context, R.color.color_499FFD))
            } else if (item.status == EnumAppointmentStatus.STATUS_NOT_PAY.code) {
                itemStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FF9B59))
            } else {
                itemStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999))
            }
            // Confirm shows only while waiting for confirmation, cancel only when isCancelAble is
            // true (null counts as false), pay only when not paid, and detail only when finished
            // or underway.
            tvConfirm.visibleOrInvisible(item.status == EnumAppointmentStatus.STATUS_WAIT_CONFIRM.code)
            tvCancel.visibleOrInvisible(item.isCancelAble == true)
            tvPayContinue.visibleOrGone(item.status == EnumAppointmentStatus.STATUS_NOT_PAY.code)
            tvToDetail.visibleOrInvisible(item.status == EnumAppointmentStatus.STATUS_FINISHED.code
                    || item.status == EnumAppointmentStatus.STATUS_UNDERWAY.code)
        }
    }
}
