/*
 * Binds one appointment record per row for the coach's record list. Each bind fills in the name,
 * license, time, class or phone, flight duration and status. It then colours the status text and
 * decides whether the detail link shows. appointSubjectType is fixed per adapter: when it is 0,
 * the license and flight-duration views are visible, and any other value hides them.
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
import com.jalnevel.module.fly.databinding.ItemAppointmentRecordForCoachBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class AppointmentRecordAdapterForCoach(private val mContext: Context, private val appointSubjectType: Int) :
    BaseBindingQuickAdapter<AppointmentRecordEntity, ItemAppointmentRecordForCoachBinding>(
        ItemAppointmentRecordForCoachBinding::inflate
    ) {

    override fun convert(
        holder: BaseBindingHolder<ItemAppointmentRecordForCoachBinding>,
        item: AppointmentRecordEntity
    ) {
        holder.binding.apply {
            //姓名
            tvName.text = when (item.openStatus) {
                //在读
                0 -> {
                    // openStatus 0 uses the student name format; any other value, including 1,
                    // uses the plain user name format.
                    mContext.getString(R.string.title_student2, item.realName)
                }
                else -> {
                    mContext.getString(R.string.title_user_name, item.realName)
                }
            }

            tvLicenseType.text = item.licenseName
            titleLicense.visibleOrGone(appointSubjectType == 0)
            tvLicenseType.visibleOrGone(appointSubjectType == 0)

            // Date, begin and end are joined as "date begin-end" before being passed into the
            // title_time format.
            itemTime.text =
                mContext.getString(R.string.title_time, "${item.arrangementDate} ${item.beginTime}-${item.endTime}")

            // openStatus 0 labels the field as class and shows gradeName. openStatus 1 labels it
            // as contact and shows mobilePhone. A null value shows title_empty.
            when (item.openStatus) {
                //在校生、学生
                0 -> {
                    titleClass.text = mContext.getString(R.string.class_s2)
                    tvClassName.text = item.gradeName ?: mContext.getString(R.string.title_empty)
                }
                //准学员
                1 -> {
                    titleClass.text = mContext.getString(R.string.connect_way2)
                    tvClassName.text = item.mobilePhone ?: mContext.getString(R.string.title_empty)
                }
            }

            titleFlyDuration.visibleOrGone(appointSubjectType == 0)
            itemFlyDuration.visibleOrGone(appointSubjectType == 0)
            itemFlyDuration.text = TimeUtils.computingTime2(item.flyTotalTime)

            // Scans every EnumAppointmentStatus constant and takes the desc string resource of the
            // one whose code equals item.status.
            EnumAppointmentStatus.values().toList().forEach {
                if (item.status == it.code) {
                    itemStatus.text = mContext.getString(it.desc)
                }
            }
            // Expired, finished and canceled records and any unlisted status are grey. Underway,
            // waiting-for-practice and waiting-for-confirmation records are blue, and unpaid ones
            // are orange.
            when (item.status) {
                EnumAppointmentStatus.STATUS_EXPIRED.code,
                EnumAppointmentStatus.STATUS_FINISHED.code,
                EnumAppointmentStatus.STATUS_CANCELED.code,
                -> {
                    itemStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999))
                }
                //状态为 预约中、待实操、待确定
                EnumAppointmentStatus.STATUS_UNDERWAY.code,
                EnumAppointmentStatus.STATUS_WAIT_PRACTICE.code,
                EnumAppointmentStatus.STATUS_WAIT_CONFIRM.code,
                -> {
                    itemStatus.setTextColor(ContextCompat.getColor(context, R.color.color_499FFD))
                }
                //待支付
                EnumAppointmentStatus.STATUS_NOT_PAY.code -> {
                    itemStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FF9B59))
                }
                else -> {
                    itemStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999))
                }
            }

            // The detail link is visible only for finished or underway records; every other status
            // goes through visibleOrInvisible with false.
            tvToDetail.visibleOrInvisible(
                item.status in arrayListOf(
                    EnumAppointmentStatus.STATUS_FINISHED.code,
                    EnumAppointmentStatus.STATUS_UNDERWAY.code
                )
            )
        }
    }
}
