/*
 * Presents a bottom dialog around CalendarView that lets the user pick either a date range (type
 * 0) or a set of single dates (type 1), set up from the arguments bundle that newInstance writes.
 * onCreateDialog reads those arguments into fields, then initData sets the calendar's mode, views
 * and any preselected range, and initListener wires the buttons and calendar callbacks. The
 * selection callbacks keep the chosen dates as zero-padded year-month-day strings in fields. The
 * confirm button passes those strings to the Callback and dismisses. onStart then pins the window
 * to the bottom of the screen at full width.
 */
package com.jalnevel.module.common.view.datepicker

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
import com.jalnevel.module.calendarview.CalendarView
import com.jalnevel.module.calendarview.Calendar
import com.jalnevel.module.common.R
import com.jalnevel.module.common.databinding.DateConfigDialogFragmentBinding
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil

class DateConfigDialogFragment : DialogFragment() {

    private var _binding: DateConfigDialogFragmentBinding? = null
    /**
     * Non-null from onCreateDialog onward; every later access asserts this with !!.
     */
    private val binding get() = _binding

    /**
     * Set by newInstance on this instance only; a dialog that the system restores after its
     * screen was recreated has none, so confirm only dismisses.
     */
    private var mListener: Callback? = null

    companion object {

        /**
         * @param type 0为选日期段，1为选具体日期
         */
        fun newInstance(
            type: Int, startTime: String, endTime: String, limitRange: Boolean, listener: Callback
        ): DateConfigDialogFragment {
            val fragment = DateConfigDialogFragment()
            fragment.mListener = listener
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("startTime", startTime)
            bundle.putString("endTime", endTime)
            bundle.putBoolean("limitRange", limitRange)
            fragment.arguments = bundle
            return fragment
        }

        interface Callback {
            /**
             * 选择指定时间段
             */
            fun onSelectRangeDays(start: String, end: String)

            /**
             * 选择具体日期
             */
            fun onSelectSpecificDays(dateList: List<String>)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DateConfigDialogFragmentBinding.inflate(layoutInflater)
        // The arguments are read here, before initData and initListener, because both branch on
        // type and use the range fields.
        type = arguments?.getInt("type") ?: 0
        mStartTime = arguments?.getString("startTime").toString()
        mEndTime = arguments?.getString("endTime").toString()
        mLimitRange = arguments?.getBoolean("limitRange", false) ?: false
        val dialog = activity?.let {
            Dialog(it, R.style.dialog_fragment_style)
        }
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog?.setContentView(binding!!.root)
        setCancelable(true)
        initData()
        initListener()
        return dialog!!
    }

    //设置Dialog 的底部参数
    override fun onStart() {
        super.onStart()
        //在onStart()里调用一下，这些设置就会生效
        val dialog: Dialog = dialog!!
        val window: Window? = dialog.window
        // A transparent window background lets the layout's own background show, and bottom
        // gravity with full width and wrapped height makes the dialog sit as a sheet along the
        // bottom edge.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val wl: WindowManager.LayoutParams = window.attributes
        wl.gravity = Gravity.BOTTOM
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT

        //控制height
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = wl
    }


    private var type = 0
    private var mLimitRange = false
    private var mStartTime = ""
    private var mEndTime = ""
    /**
     * Dates picked in multi-select mode, in tap order; tapping a date that is already listed
     * removes it.
     */
    private val childMultiSelectDateList = mutableListOf<String>()
    /**
     * Range bounds as year-month-day strings; an empty end means only a start has been picked so
     * far.
     */
    private var childmStartTime = ""
    private var childmEndTime = ""
    private fun initData() {
        // setSelectRange is applied only when the caller asks to limit the range; otherwise the
        // calendar keeps its own limits.
        if (mLimitRange) {
            binding!!.calendarView2.setSelectRange(-1, 30)
        }
        if (type == 0) {
            binding!!.calendarView2.setSelectRangeMode()
            binding!!.calendarView2.setWeekView(CustomRangeWeekView::class.java)
            binding!!.calendarView2.setMonthView(CustomRangeMonthView::class.java)
            // A preselection needs both bounds, so a start given alone is ignored; getCalendar
            // expects each bound to have three numeric parts.
            if (mStartTime.isNotBlank()) {
                if (mEndTime.isNotBlank()) {
                    binding!!.calendarView2.setSelectStartCalendar(getCalendar(mStartTime))
                    binding!!.calendarView2.setSelectEndCalendar(getCalendar(mEndTime))
                    childmStartTime = mStartTime
                    childmEndTime = mEndTime
                }
            }
        } else {
            binding!!.calendarView2.setSelectMultiMode()
            binding!!.calendarView2.setWeekView(CustomMultiWeekView::class.java)
            binding!!.calendarView2.setMonthView(CustomMultiMonthView::class.java)
        }
        binding!!.calendarView2.scrollToCurrent()
        val layoutParams = binding!!.linear.layoutParams
        // The content area takes four fifths of the display height, e.g. a 2000 px display gives
        // 1600 px.
        layoutParams.height = (DensityUtil.getDisplayHeight2(requireContext()) * 1.0f / 5 * 4).toInt()
        binding!!.linear.layoutParams = layoutParams
        binding!!.closeImg.setOnClickListener {
            dismiss()
        }
        binding!!.dateTv.text = String.format(
            getString(R.string.calendar_time),
            binding!!.calendarView2.curYear.toString(),
            binding!!.calendarView2.curMonth.toString()
        )
    }

    /**
     * 限制日历选择日期范围
     */
    private fun limitCalenderRange() {
        val currentDay = java.util.Calendar.getInstance()
        val maxYear = currentDay.get(java.util.Calendar.YEAR)
        val maxMonth = currentDay.get(java.util.Calendar.MONTH)
        val maxDay = currentDay.get(java.util.Calendar.DAY_OF_MONTH)
        // 往前30天
        val canSelectDay = 30
        currentDay.add(java.util.Calendar.DAY_OF_MONTH, -canSelectDay)
        val minYear = currentDay.get(java.util.Calendar.YEAR)
        val minMonth = currentDay.get(java.util.Calendar.MONTH)
        val minDay = currentDay.get(java.util.Calendar.DAY_OF_MONTH)
        binding!!.calendarView2.setRange(minYear, minMonth + 1, minDay, maxYear, maxMonth + 1, maxDay)
    }

    private fun initListener() {
        // Clearing resets both the calendar's selection and the stored strings, so a confirm right
        // after it finds nothing picked.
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
            val month = if (month < 10) "0$month" else month.toString()
            binding!!.dateTv.text = String.format(getString(R.string.calendar_time), year.toString(), month)
        }
        binding!!.calendarView2.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {
            override fun onCalendarSelectOutOfRange(calendar: Calendar) {
            }

            override fun onSelectOutOfRange(
                calendar: Calendar?, isOutOfMinRange: Boolean
            ) {
            }

            // A start tap (isEnd false) also blanks the end, so a new range never keeps the
            // previous end; month and day are zero-padded, e.g. 2024, 3, 5 becomes 2024-03-05.
            override fun onCalendarRangeSelect(calendar: Calendar, isEnd: Boolean) {
                val month = if (calendar.month < 10) "0${calendar.month}" else calendar.month
                val day = if (calendar.day < 10) "0${calendar.day}" else calendar.day
                val value = calendar.year.toString() + "-" + month + "-" + day
                if (!isEnd) {
                    childmStartTime = value
                    childmEndTime = ""
                } else {
                    childmEndTime = value
                }
            }
        })
        binding!!.calendarView2.setOnCalendarMultiSelectListener(object : CalendarView.OnCalendarMultiSelectListener {
            override fun onCalendarMultiSelect(calendar: Calendar, curSize: Int, maxSize: Int) {
                val month = if (calendar.month < 10) "0${calendar.month}" else calendar.month
                val day = if (calendar.day < 10) "0${calendar.day}" else calendar.day
                val value = calendar.year.toString() + "-" + month + "-" + day
                // The tapped date is toggled: a listed date is removed and an unlisted one is
                // added.
                if (childMultiSelectDateList.contains(value)) {
                    childMultiSelectDateList.remove(value)
                } else {
                    childMultiSelectDateList.add(value)
                }
            }

            override fun onCalendarMultiSelectOutOfRange(calendar: Calendar?) {
            }

            override fun onMultiSelectOutOfSize(calendar: Calendar?, maxSize: Int) {
            }
        })
        binding!!.confirmBtn.setOnClickListener {
            if (type == 0) {
                if (MyTextUtil.isEmpty(childmStartTime)) {
                    ToastUtil.showToast(R.string.please_choose_start_time2)
                } else {
                    // With only a start picked, the range is that one day, e.g. 2024-03-05 to
                    // 2024-03-05.
                    if (childmEndTime.isEmpty()) {
                        childmEndTime = childmStartTime
                    }
                    mListener?.onSelectRangeDays(childmStartTime, childmEndTime)
                    dismiss()
                }
            } else {
                // If MyTextUtil.isValidate rejects the list, the dialog stays open and shows no
                // message.
                if (MyTextUtil.isValidate(childMultiSelectDateList)) {
                    mListener?.onSelectSpecificDays(childMultiSelectDateList)
                    dismiss()
                }
            }
        }
    }

    /**
     * Parses a dash-separated year-month-day string into the calendar library's Calendar, using
     * the same month numbering that the selection callbacks write out. Fewer than three parts, or
     * a part that is not a number, makes this throw.
     */
    private fun getCalendar(date: String): Calendar {
        val split = date.split(Regex("-"))
        val instance = Calendar()
        instance.year = split[0].toInt()
        instance.month = split[1].toInt()
        instance.day = split[2].toInt()
        return instance
    }

}
