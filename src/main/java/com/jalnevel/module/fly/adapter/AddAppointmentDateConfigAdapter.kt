/*
 * Binds editable appointment time-slot rows, showing each slot's time range and maximum headcount.
 * A tap on the time area reports type 0 and a tap on the headcount reports type 1 through the
 * callback, together with the row's adapter position and the tapped view. The delete icon removes
 * its row from the adapter.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import android.view.View
import com.jalnevel.module.common.bean.AppointmentTimeEntity
import com.jalnevel.module.fly.databinding.AppointmentsSlotConfigListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class AddAppointmentDateConfigAdapter(private val mContext: Context, override val callback: ((entity: AppointmentTimeEntity, position: Int, view: View, type: Int) -> Unit)?) :
    BaseBindingQuickAdapter<AppointmentTimeEntity, AppointmentsSlotConfigListItemBinding>(AppointmentsSlotConfigListItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<AppointmentsSlotConfigListItemBinding>, item: AppointmentTimeEntity) {
        with(holder.binding) {
            timeTv.text = item.beingAndEndTime

            personNumTv.text = item.maxNum.toString()

            timeLinear.setOnClickListener { callback?.invoke(item, holder.adapterPosition, it, 0) }
            personNumLinear.setOnClickListener { callback?.invoke(item, holder.adapterPosition, it, 1) }

            // The position is stored in the tag when the row is bound, and the delete click reads
            // it back for removeAt.
            delImg.tag = holder.adapterPosition
            delImg.setOnClickListener { removeAt(it.tag as Int) }
        }
    }
}
