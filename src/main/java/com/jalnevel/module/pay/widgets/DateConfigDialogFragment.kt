/*
 * Shows a bottom-sheet calendar dialog in one of two modes chosen by the "type" argument: 0
 * selects a date range, and any other value selects several separate dates. onCreateDialog
 * inflates the binding and reads type, then initData configures the calendar and initListener
 * wires the buttons. onStart pins the window to the bottom at full width. Taps are stored as
 * yyyy-MM-dd strings, and confirm hands them to the Callback given to newInstance. In range mode
 * the dialog reads a preset start and end from the host, which it casts to
 * CommissionFilterActivity.
 */
package com.jalnevel.module.pay.widgets

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.jalnevel.module.calendarview.Calendar
import com.jalnevel.module.calendarview.CalendarView
import com.jalnevel.module.common.R
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.datepicker.CustomMultiMonthView
import com.jalnevel.module.common.view.datepicker.CustomMultiWeekView
import com.jalnevel.module.common.view.datepicker.CustomRangeMonthView
import com.jalnevel.module.common.view.datepicker.CustomRangeWeekView
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.pay.activity.CommissionFilterActivity
import com.jalnevel.module.common.databinding.DateConfigDialogFragmentBinding

/**
 * 日期选择弹框
 */
class DateConfigDialogFragment : DialogFragment() {
    /**
     * 0 means range mode and anything else means multi-date mode; the value is read from arguments
     * in onCreateDialog before initData uses it.
     */
    private var type: Int = 0
    private var _binding: DateConfigDialogFragmentBinding? = null
    /**
     * Set in onCreateDialog before initData and initListener run, which is why every later use
     * dereferences it with !!.
     */
    private val binding get() = _binding

    /**
     * Holds the range start and end as yyyy-MM-dd, where an empty string means the date has not
     * been picked yet.
     */
    private var childmStartTime = ""
    private var childmEndTime = ""
    /**
     * Mirrors the calendar's multi-selection; each tap on a date toggles that date in or out of
     * this list.
     */
    private var childMultiSelectDateList = mutableListOf<String>()

    /**
     * Set by newInstance on this instance only; a dialog that the system restores after its
     * screen was recreated has none, so confirm only dismisses.
     */
    private var mListener: Callback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DateConfigDialogFragmentBinding.inflate(layoutInflater)
        // With no arguments Bundle the type falls back to 0, which gives range mode.
        type = arguments?.getInt("type") ?: 0
        val dialog = activity?.let { Dialog(it, R.style.dialog_fragment_style) }
        var dialogWindow: Window? = null
        var lp: WindowManager.LayoutParams? = null
        dialogWindow = dialog?.window
        lp = dialogWindow?.attributes
        // Writes to the window's own attribute object, so the dialog opens and closes with the
        // DialogAnimation style.
        lp?.windowAnimations = R.style.DialogAnimation
        dialog?.setContentView(binding!!.root)
        isCancelable = true
        // initData must run before initListener and after the inflate above, since both of them
        // use the binding.
        initData()
        initListener()
        return dialog!!
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.apply {
            // 外部背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            // Assigning the modified params back applies them to the window, which then sits at
            // the bottom, fills the width and wraps its content height.
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM// 对齐方式
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun initData() {
        if (type == 0){
            binding!!.calendarView2.setSelectRangeMode()
            binding!!.calendarView2.setWeekView(CustomRangeWeekView::class.java)
            binding!!.calendarView2.setMonthView(CustomRangeMonthView::class.java)
            // The host's range is preset on the calendar only when both its start and end pass
            // MyTextUtil.isValidate.
            if (MyTextUtil.isValidate((activity as CommissionFilterActivity).mStartTime) && MyTextUtil.isValidate((activity as CommissionFilterActivity).mEndTime)){
                binding!!.calendarView2.setSelectStartCalendar(getCalendar((activity as CommissionFilterActivity).mStartTime))
                binding!!.calendarView2.setSelectEndCalendar(getCalendar((activity as CommissionFilterActivity).mEndTime))
            }
        }else{
            binding!!.calendarView2.setSelectMultiMode()
            binding!!.calendarView2.setWeekView(CustomMultiWeekView::class.java)
            binding!!.calendarView2.setMonthView(CustomMultiMonthView::class.java)
        }
        binding!!.calendarView2.scrollToCurrent()
        binding!!.linear.layoutParams = binding!!.linear.layoutParams.apply {
            // The sheet is 4/5 of the height from DensityUtil.getDisplayHeight2; for example, 2000
            // gives 2000 / 5 * 4 = 1600.
            height = (DensityUtil.getDisplayHeight2(requireContext()) * 1.0f/5 *4 ).toInt()
        }
        binding!!.closeImg.setOnClickListener {
            dismiss()
        }

        // Sets the title for the initial month; the month-change listener below rewrites it on
        // each scroll.
        binding!!.dateTv.text =  String.format(getString(R.string.calendar_time),binding!!.calendarView2.curYear.toString(),binding!!.calendarView2.curMonth.toString())

    }

    private fun initListener() {
        // Clears both the calendar's selection and the local copies, so a following confirm sees
        // nothing chosen.
        binding!!.clearText.setOnClickListener {
            if (type == 0) {
                binding!!.calendarView2.clearSelectRange()
                childmStartTime = ""
                childmEndTime = ""
            } else {
                binding!!.calendarView2.clearMultiSelect()
                childMultiSelectDateList.clear()
            }
        }
        binding!!.calendarView2.setOnMonthChangeListener { year, month ->
            val monthStr = if (month < 10) "0$month" else month.toString()
            binding!!.dateTv.text =  String.format(getString(R.string.calendar_time),year.toString(),monthStr)
        }
        binding!!.calendarView2.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener{
            override fun onCalendarSelectOutOfRange(calendar: Calendar?) {

            }

            override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {

            }

            // Builds a yyyy-MM-dd string, so month 3 and day 7 become "-03-07". A start tap (isEnd
            // false) also clears the end so that a new range begins, and the next tap sets the
            // end.
            override fun onCalendarRangeSelect(calendar: Calendar, isEnd: Boolean) {
                val month = if (calendar.month < 10) "0${calendar.month}" else "${calendar.month}"
                val day = if (calendar.day < 10) "0${calendar.day}" else "${calendar.day}"
                val date = "${calendar.year}-$month-$day"
                if (!isEnd){
                    childmStartTime = date
                    childmEndTime = ""
                }else{
                    childmEndTime = date
                }

            }
        })

        binding!!.calendarView2.setOnCalendarMultiSelectListener(object : CalendarView.OnCalendarMultiSelectListener{
            override fun onCalendarMultiSelectOutOfRange(calendar: Calendar?) {

            }
            override fun onMultiSelectOutOfSize(calendar: Calendar?, maxSize: Int) {

            }
            override fun onCalendarMultiSelect(calendar: Calendar, curSize: Int, maxSize: Int) {
                val month = if (calendar.month < 10) "0${calendar.month}" else "${calendar.month}"
                val day = if (calendar.day < 10) "0${calendar.day}" else "${calendar.day}"
                val date = "${calendar.year}-$month-$day"
                // Tapping a date that is already chosen removes it, which keeps the list in step
                // with the calendar's deselection.
                if (childMultiSelectDateList.contains(date)){
                    childMultiSelectDateList.remove(date)
                }else{
                    childMultiSelectDateList.add(date)
                }

            }
        })

        binding!!.confirmBtn.setOnClickListener {//提交

            if (type == 0){ //时间范围
                // Without a start date the dialog shows a toast and stays open.
                if (MyTextUtil.isEmpty(childmStartTime)){
                    ToastUtil.showToast(R.string.please_choose_start_time2)
                    return@setOnClickListener
                }
                // A single tapped day becomes a one-day range, so the callback receives the same
                // date as both start and end.
                if (childmEndTime.isEmpty()){
                    childmEndTime = childmStartTime
                }
                // If mListener is null, nothing is delivered, but the dialog is still dismissed.
                mListener?.onSelectRangeDays(childmStartTime,childmEndTime)
                dismiss()
            }else{ //指定日期
                // The list is delivered and the dialog closed only when MyTextUtil.isValidate
                // accepts it; otherwise the dialog stays open without any message.
                if (MyTextUtil.isValidate(childMultiSelectDateList)){
                    mListener?.onSelectSpecificDays(childMultiSelectDateList)
                    dismiss()
                }
            }

        }

    }

    /**
     * 输入date格式为yyyy-MM-dd
     */
    private fun getCalendar(date:String):Calendar{
        // Expects three dash-separated numbers, so "-03-07" at the end gives month 3 and day 7;
        // fewer parts or non-numeric parts make the indexing or toInt throw.
        val dateList = date.split("-")
        return Calendar().apply {
            year = dateList[0].toInt()
            month = dateList[1].toInt()
            this.day = dateList[2].toInt()
        }
    }

    companion object {
        /**
         * type goes into the arguments Bundle, which is kept when the fragment is recreated, while
         * the listener is set only on this instance.
         */
        fun newInstance(type: Int,listener: Callback): DateConfigDialogFragment {
            val fragment = DateConfigDialogFragment()
            fragment.mListener = listener
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Both methods receive dates as yyyy-MM-dd strings built by the calendar listeners, and
         * onSelectSpecificDays receives the list that the dialog itself keeps.
         */
        interface Callback {
            /**
             * 选择的时间范围：起始时间、结束时间
             */
            fun onSelectRangeDays(start:String,end:String)

            /**
             * 多选时间（指定时间）
             */
            fun onSelectSpecificDays(dateList:List<String>)
        }
    }


}
