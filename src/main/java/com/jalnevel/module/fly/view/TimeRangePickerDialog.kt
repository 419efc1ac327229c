/*
 * Fills two 24-hour pickers from the given range and a count field from totalNum, then reports the
 * edited values through ConfirmAction. The submit button rejects an end time that is not later
 * than the start.
 */
package com.jalnevel.module.fly.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.databinding.DialogTimeRangePickerBinding

/**
 * Picks a time range ("HH:mm - HH:mm", as [timeRange] is given) and the number of people for it.
 */
class TimeRangePickerDialog(
    context: Context,
    private val timeRange: String,
    private val totalNum: Int,
    private val action: ConfirmAction
) : Dialog(context, com.jalnevel.module.common.R.style.dialog) {

    private val binding = DialogTimeRangePickerBinding.inflate(LayoutInflater.from(context))

    interface ConfirmAction {
        fun onLeftClick()
        fun onRightClick(startTime: String, endTime: String, totalNum: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.timePickerStart.setIs24HourView(true)
        binding.timePickerEnd.setIs24HourView(true)
        // For "08:00 - 10:30" this gives ["08:00", "10:30"]; a missing or unparsable part leaves
        // that picker at its current time.
        val times = timeRange.split("-").map { it.trim() }
        setTime(binding.timePickerStart, times.getOrNull(0))
        setTime(binding.timePickerEnd, times.getOrNull(1))
        binding.etTotalNum.setText(totalNum.toString())
        binding.cancelBtn.setOnClickListener {
            action.onLeftClick()
            dismiss()
        }
        binding.submitBtn.setOnClickListener {
            val start = format(binding.timePickerStart)
            val end = format(binding.timePickerEnd)
            // An empty or non-numeric count is sent as 0.
            val num = binding.etTotalNum.text.toString().toIntOrNull() ?: 0
            // Comparing the strings works because format zero-pads both fields, so "09:05" <
            // "10:00". Equal times are refused as well, and the dialog stays open.
            if (end <= start) {
                ToastUtil.showToast(R.string.please_choose_end_time2)
                return@setOnClickListener
            }
            action.onRightClick(start, end, num)
            dismiss()
        }
    }

    private fun setTime(picker: android.widget.TimePicker, time: String?) {
        // Only parts that parse as integers are applied, so "9:" sets just the hour.
        val parts = time?.split(":") ?: return
        parts.getOrNull(0)?.toIntOrNull()?.let { picker.hour = it }
        parts.getOrNull(1)?.toIntOrNull()?.let { picker.minute = it }
    }

    /**
     * Always two digits per field; for example, 7 and 5 become "07:05".
     */
    private fun format(picker: android.widget.TimePicker) = String.format("%02d:%02d", picker.hour, picker.minute)
}
