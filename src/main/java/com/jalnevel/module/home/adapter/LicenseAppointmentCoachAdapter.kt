/*
 * Binds each AppointmentDateEntity as a coach entry with name and avatar, passing
 * R.mipmap.default_avatar to glide along with the avatar. The status label shows only when at
 * least one slot in arrangeRange has alreadyAppoint set.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.home.databinding.LicenseReservationTeacherItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class LicenseAppointmentCoachAdapter(
    private val mContext: Context
) : BaseBindingQuickAdapter<AppointmentDateEntity, LicenseReservationTeacherItemBinding>(
    LicenseReservationTeacherItemBinding::inflate
) {

    override fun convert(
        holder: BaseBindingHolder<LicenseReservationTeacherItemBinding>,
        item: AppointmentDateEntity
    ) {

        holder.binding.apply {
            tvCoachName.text = item.realName
            glide(ivCoachAvatar, mContext, R.mipmap.default_avatar, item.avatar)

            //是否有预约
            tvStatus.visibleOrGone(item.arrangeRange.find {
                // find stops at the first booked slot, and an empty arrangeRange gives null, so
                // the label is gone.
                it.alreadyAppoint
            } != null)
        }
    }

}
