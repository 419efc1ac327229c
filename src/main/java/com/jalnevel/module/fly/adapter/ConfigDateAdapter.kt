/*
 * Shows one row per appointment date, with a nested list of that date's time slots built during
 * convert. Taps on a slot's edit or cancel button are caught here and passed on through
 * OnDateConfigListener. Edit opens a time range picker, and confirming it writes the new times and
 * limit straight into the slot object before calling onEdit. Cancel asks for confirmation first,
 * then calls onDelete with the nested adapter that owns the slot. Nothing is reported if no
 * listener has been set.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.bean.AppointmentTimeEntity
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.databinding.ItemConfigDateBinding
import com.jalnevel.module.fly.view.TimeRangePickerDialog
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class ConfigDateAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<AppointmentDateEntity, ItemConfigDateBinding>(ItemConfigDateBinding::inflate) {
    /**
     * Replaced by a fresh adapter on every bind, so it only refers to the child adapter of the row
     * bound most recently.
     */
    private lateinit var mAdapter: ConfigTimeAdapter

    override fun convert(
        holder: BaseBindingHolder<ItemConfigDateBinding>,
        dateEntity: AppointmentDateEntity,
    ) {
        val binding = holder.binding
        binding.itemDate.text = dateEntity.arrangementDate
        // A new child adapter per bind keeps each date's slots separate, and a recycled row drops
        // its old slot list and click listener.
        mAdapter = ConfigTimeAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        binding.recycler.adapter = mAdapter
        mAdapter.setNewInstance(dateEntity.arrangeRange)
        mAdapter.addChildClickViewIds(R.id.item_edit, R.id.item_cancel)
        // The position comes from the child adapter, so it indexes this date's arrangeRange, not
        // the outer list of dates.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as AppointmentTimeEntity
            if (view.id == R.id.item_edit) {
                showTimeRangePickerDialog(dateEntity, item)
            } else if (view.id == R.id.item_cancel) {
                CommonDialog.show(
                    mContext,
                    context.getString(R.string.title_sure_to_delete_appointment_config),
                    false
                ) {
                    if (it) {
                        // Pass the adapter of the clicked row, not the one bound last
                        listener?.onDelete(item, position, adapter as ConfigTimeAdapter)
                    }
                }
            }
        }
    }

    private fun showTimeRangePickerDialog(
        dateEntity: AppointmentDateEntity,
        appointmentTimeEntity: AppointmentTimeEntity,
    ) {
        val timeDialog = TimeRangePickerDialog(
            mContext,
            appointmentTimeEntity.beingAndEndTime,
            appointmentTimeEntity.maxNum,
            object : TimeRangePickerDialog.ConfirmAction {
                // Dismissing the picker leaves the slot unchanged and reports nothing.
                override fun onLeftClick() {
                }

                // The slot is changed in place before onEdit is called, so the row shows the new
                // values the next time it is bound, whatever the listener does.
                override fun onRightClick(startTime: String, endTime: String, totalNum: Int) {
                    appointmentTimeEntity.maxNum = totalNum
                    appointmentTimeEntity.beginTime = startTime
                    appointmentTimeEntity.endTime = endTime
                    listener?.onEdit(dateEntity, appointmentTimeEntity)
                }
            })
        timeDialog.show()
    }

    private var listener: OnDateConfigListener? = null
    fun setOnDateConfigListener(listener: OnDateConfigListener?) {
        this.listener = listener
    }

    interface OnDateConfigListener {
        fun onDelete(
            entity: AppointmentTimeEntity,
            index: Int,
            adapeter: ConfigTimeAdapter,
        )

        fun onEdit(dateEntity: AppointmentDateEntity, timeEntity: AppointmentTimeEntity)
    }
}
