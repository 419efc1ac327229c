/*
 * Shows a bottom-anchored calendar dialog where the user either picks a date range (type 0) or
 * toggles any number of single dates (any other type). onCreateDialog inflates the binding, reads
 * the type, then initData preselects dates from the host AppointmentDateBatchConfigActivity and
 * initListener wires the buttons and calendar events. Range picks are kept in this fragment's own
 * strings until confirm passes them to the callback. Multi picks are written straight into the
 * activity's multiSelectDateList, so onSelectSpecificDays carries no data and the host reads that
 * list itself.
 */
package com.jalnevel.module.fly.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.jalnevel.module.calendarview.Calendar
import com.jalnevel.module.calendarview.CalendarView
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.activity.coach.AppointmentDateBatchConfigActivity
import com.jalnevel.module.fly.databinding.AppointmentDateConfigDialogFragmentBinding
import com.jalnevel.module.common.view.datepicker.CustomMultiMonthView
import com.jalnevel.module.common.view.datepicker.CustomMultiWeekView
import com.jalnevel.module.common.view.datepicker.CustomRangeMonthView
import com.jalnevel.module.common.view.datepicker.CustomRangeWeekView
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil

class AppointmentDateConfigDialogFragment() : DialogFragment() {

    /**
     * Assigned in onCreateDialog, so every binding!! access below depends on that call having run
     * first.
     */
    private var _binding: AppointmentDateConfigDialogFragmentBinding? = null
    private val binding get() = _binding

    /**
     * Zero selects range mode; any other value selects multi-select mode.
     */
    private var type = 0

    private var childMultiSelectDateList = arrayListOf<String>()
    /**
     * Dates are held as year-month-day strings with two-digit month and day; an empty string means
     * that end is not chosen yet.
     */
    private var childRangeSelectStartTime = ""
    private var childRangeSelectEndTime = ""
    /**
     * Kept per instance so onDestroy can tell whether the shared listener still belongs to this
     * dialog.
     */
    private var ownListener: Callback? = null

    companion object {
        /**
         * Lives in the companion, so all instances share it and each newInstance call replaces it;
         * every callback below goes through this field.
         */
        private var mListener: Callback? = null

        fun newInstance(type:Int, listener:Callback) =
            AppointmentDateConfigDialogFragment().apply {
                mListener = listener
                ownListener = listener
                // The type goes into arguments, which the fragment framework restores when it
                // recreates the fragment.
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }

        interface Callback{
            fun onClearDate()
            fun onSelectRangeDays(start:String, end:String)
            fun onSelectSpecificDays()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = AppointmentDateConfigDialogFragmentBinding.inflate(layoutInflater)

        // With no arguments the dialog falls back to range mode.
        type = arguments?.getInt("type") ?: 0


        // Needs an attached activity; if it is null, dialog stays null and the dialog!! on return
        // throws.
        val dialog = activity?.let { Dialog(it, com.jalnevel.module.common.R.style.dialog_fragment_style) }
        dialog?.window?.attributes?.windowAnimations = com.jalnevel.module.common.R.style.DialogAnimation

        dialog?.setContentView(binding!!.root)
        this.isCancelable = true

        // initData reads the host's saved selection before initListener registers the handlers.
        initData()
        initListener()

        return dialog!!
    }

    override fun onStart() {
        super.onStart()

        // Window size and gravity are set here because they need the dialog's window, which exists
        // only after onCreateDialog has returned it.
        val dialog = dialog!!
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared listener only if it is still this instance's, so a listener set by a
        // newer dialog is kept.
        if (mListener === ownListener) mListener = null
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // The range is restored only when both ends are valid. It is copied into the child fields
        // so confirm succeeds without picking again.
        if (type == 0){
            binding!!.tvTip.gone()
            binding!!.calendarView2.setSelectRangeMode()
            binding!!.calendarView2.setWeekView(CustomRangeWeekView::class.java)
            binding!!.calendarView2.setMonthView(CustomRangeMonthView::class.java)
            // The host must be AppointmentDateBatchConfigActivity; any other activity makes this
            // cast throw.
            if (MyTextUtil.isValidate((activity as AppointmentDateBatchConfigActivity).rangeSelectStartTime) && MyTextUtil.isValidate((activity as AppointmentDateBatchConfigActivity).rangeSelectEndTime)){
                binding!!.calendarView2.setSelectStartCalendar(getCalendar((activity as AppointmentDateBatchConfigActivity).rangeSelectStartTime))
                binding!!.calendarView2.setSelectEndCalendar(getCalendar((activity as AppointmentDateBatchConfigActivity).rangeSelectEndTime))
                childRangeSelectStartTime = (activity as AppointmentDateBatchConfigActivity).rangeSelectStartTime
                childRangeSelectEndTime = (activity as AppointmentDateBatchConfigActivity).rangeSelectEndTime
            }
        }
        else{
            binding!!.tvTip.visible()
            binding!!.calendarView2.setSelectMultiMode()
            binding!!.calendarView2.setWeekView(CustomMultiWeekView::class.java)
            binding!!.calendarView2.setMonthView(CustomMultiMonthView::class.java)
            // Each stored string is parsed by getCalendar, so every entry must be in
            // year-month-day form.
            if (MyTextUtil.isValidate((activity as AppointmentDateBatchConfigActivity).multiSelectDateList)){
                val list = arrayListOf<Calendar>()
                for (date in (activity as AppointmentDateBatchConfigActivity).multiSelectDateList){
                    list.add(getCalendar(date))
                }
                binding!!.calendarView2.setMultiSelectCalendars(list)
            }
        }
        binding!!.calendarView2.scrollToCurrent()

        binding!!.linear.layoutParams = binding!!.linear.layoutParams.apply {
            // The panel takes four fifths of the value from getDisplayHeight2; for 2000 that is
            // 1600.
            height = (DensityUtil.getDisplayHeight2(requireContext()) * 1F / 5 * 4).toInt()
        }
        binding!!.closeImg.setOnClickListener {
            this.dismiss()
        }

        // 设置头部日历时间
        binding!!.dateTv.text = String.format(getString(com.jalnevel.module.fly.R.string.calendar_time), binding!!.calendarView2.curYear.toString(), binding!!.calendarView2.curMonth.toString())
    }

    /**
     * 处理View相关逻辑
     */
    private fun initListener() {
        binding!!.clearText.setOnClickListener {
            // In range mode only this dialog's fields are cleared and no callback fires; multi
            // mode empties the host list at once and notifies it.
            if (type == 0){
                binding!!.calendarView2.clearSelectRange()
                childRangeSelectStartTime = ""
                childRangeSelectEndTime = ""
            }
            else {
                binding!!.calendarView2.clearMultiSelect()
                (activity as AppointmentDateBatchConfigActivity).multiSelectDateList.clear()
                mListener?.onClearDate()
            }
        }

        // 月份改变监听
        binding!!.calendarView2.setOnMonthChangeListener { year, month ->
            var monthStr = if (month < 10){
                "0$month"
            } else month.toString()
            // The month is zero-padded, e.g. 7 becomes "07", while 11 stays "11".
            binding!!.dateTv.text = String.format(getString(com.jalnevel.module.fly.R.string.calendar_time), year.toString(), monthStr)
        }

        // 日历选中点击
        binding!!.calendarView2.setOnCalendarRangeSelectListener(object :
            CalendarView.OnCalendarRangeSelectListener {
            override fun onCalendarSelectOutOfRange(calendar: Calendar?) {
            }

            override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {
            }

            // A tap with isEnd false starts a new range, so the old end is cleared and confirm
            // requires a second tap.
            override fun onCalendarRangeSelect(calendar: Calendar, isEnd: Boolean) {
                var monthStr = if (calendar.month < 10){
                    "0${calendar.month}"
                } else calendar.month

                var dayStr = if (calendar.day < 10){
                    "0${calendar.day}"
                } else calendar.day

                // Uses the same padding as the month header, giving strings that getCalendar can
                // parse back.
                val time = "${calendar.year}-$monthStr-$dayStr"
                if (!isEnd){
                    childRangeSelectStartTime = time
                    childRangeSelectEndTime = ""
                }
                else{
                    childRangeSelectEndTime = time
                }
            }
        })

        binding!!.calendarView2.setOnCalendarMultiSelectListener(object : CalendarView.OnCalendarMultiSelectListener{
            override fun onCalendarMultiSelectOutOfRange(calendar: Calendar?) {
            }

            override fun onMultiSelectOutOfSize(calendar: Calendar?, maxSize: Int) {
            }

            override fun onCalendarMultiSelect(calendar: Calendar, curSize: Int, maxSize: Int) {
                var monthStr = if (calendar.month < 10){
                    "0${calendar.month}"
                } else calendar.month

                var dayStr = if (calendar.day < 10){
                    "0${calendar.day}"
                } else calendar.day

                val time = "${calendar.year}-$monthStr-$dayStr"
                // Toggles the date. A tap on a stored date removes it and a tap on any other date
                // adds it, so the list never holds duplicates.
                if ((activity as AppointmentDateBatchConfigActivity).multiSelectDateList.contains(time)){
                    (activity as AppointmentDateBatchConfigActivity).multiSelectDateList.remove(time)
                }
                else{
                    (activity as AppointmentDateBatchConfigActivity).multiSelectDateList.add(time)
                }
            }
        })

        // Each mode checks its own selection. On failure it shows a toast and keeps the dialog
        // open.
        binding!!.confirmBtn.setOnClickListener {
            if (type == 0){
                if (MyTextUtil.isEmpty(childRangeSelectStartTime)){
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.please_choose_start_time2)
                    return@setOnClickListener
                }

                if (MyTextUtil.isEmpty(childRangeSelectEndTime)){
                    ToastUtil.showToast(com.jalnevel.module.fly.R.string.please_choose_end_time2)
                    return@setOnClickListener
                }

                // Start and end are passed as the padded year-month-day strings built in
                // onCalendarRangeSelect.
                mListener?.onSelectRangeDays(childRangeSelectStartTime, childRangeSelectEndTime)
                this.dismiss()
            }
            else{
                // Only non-emptiness is checked; the host reads the actual dates from its own
                // list.
                if (MyTextUtil.isValidate((activity as AppointmentDateBatchConfigActivity).multiSelectDateList)){
                    mListener?.onSelectSpecificDays()
                    this.dismiss()
                }
                else{
                    ToastUtil.showToast(com.jalnevel.module.fly.R.string.please_choose_date)
                    return@setOnClickListener
                }
            }
        }
    }


    /**
     * Splits on "-" and converts the first three parts to int, e.g. "07" becomes month 7. Fewer
     * than three parts throws IndexOutOfBoundsException, and a non-numeric part throws
     * NumberFormatException.
     */
    private fun getCalendar(date:String):Calendar{
        val dateList = date.split("-")
        val calendar = Calendar()
        calendar.year = dateList[0].toInt()
        calendar.month = dateList[1].toInt()
        calendar.day = dateList[2].toInt()
        return calendar
    }
}
