/*
 * Shows a strip of seven equal-width day cells, starting with today, and highlights one of them.
 * At construction each cell is inflated and labelled with its weekday and day of month. Each cell
 * also gets a click handler that moves the highlight and reports that cell's date to the
 * registered listener. The custom measure and layout passes split the width into seven columns and
 * make the strip as tall as its tallest cell.
 */
package com.jalnevel.module.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import java.util.Calendar

class WeekDatePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    interface OnDateSelectedListener {
        fun onDateSelected(date: java.util.Calendar)
    }

    /**
     * Only cell clicks call this listener, so registering it after construction loses nothing; the
     * default selection of today is never reported.
     */
    private var listener: OnDateSelectedListener? = null
    private val dayViews = mutableListOf<View>()
    /**
     * Holds the date-number TextViews in the same order as dayViews; the highlight goes on these,
     * not on the whole cells.
     */
    private val dayTextViews = mutableListOf<TextView>()
    /**
     * -1 means nothing is highlighted yet, which tells setSelectedIndex that there is no previous
     * cell to reset.
     */
    private var selectedIndex = -1

    init {
        initViews()
    }

    private fun initViews() {
        val calendar = java.util.Calendar.getInstance()
        for (i in 0 until 7) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_week_date, this, false)
            val tvDay = view.findViewById<TextView>(R.id.tv_day)
            val tvDate = view.findViewById<TextView>(R.id.tv_date)

            val day = getWeekdayLabel(calendar.get(java.util.Calendar.DAY_OF_WEEK))
            val date = calendar.get(java.util.Calendar.DAY_OF_MONTH)
            val dayString = when {
                i == 0 -> "今" // Today
                else -> day
            }
            tvDay.text = dayString
            tvDate.text = date.toString()

            // The calendar is advanced after each pass, so each click handler needs its own copy;
            // without it every cell would report the same, final date.
            val dateCloned = calendar.clone() as java.util.Calendar
            view.setOnClickListener {
                setSelectedIndex(i)
                listener?.onDateSelected(dateCloned)
            }

            dayViews.add(view)
            dayTextViews.add(tvDate)
            addView(view)
            // Moves to the next day, rolling over month and year as needed, e.g. from the 31st to
            // the 1st.
            calendar.add(java.util.Calendar.DAY_OF_MONTH, 1)
        }
        setSelectedIndex(0) // Default select today
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) {
        this.listener = listener
    }

    private fun setSelectedIndex(index: Int) {

        // Restores the previous cell's plain look before highlighting the new one; clicking the
        // selected cell again just resets and reapplies the same index.
        if (selectedIndex != -1) {
            dayTextViews[selectedIndex].setBackgroundResource(0)
            dayTextViews[selectedIndex].setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    context, com.jalnevel.module.common.R.color.color_333
                )
            )
        }

        selectedIndex = index
        dayTextViews[selectedIndex].setBackgroundResource(com.jalnevel.module.common.R.drawable.bg_circle_blue)
        dayTextViews[selectedIndex].setTextColor(
            androidx.core.content.ContextCompat.getColor(
                context,
                com.jalnevel.module.common.R.color.white
            )
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Integer division can leave up to six pixels unused at the right edge, e.g. a 1080 px
        // width gives 154 px cells with 2 px left over.
        val childWidth = width / 7
        var maxHeight = 0

        for (view in dayViews) {
            measureChild(
                view, MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), heightMeasureSpec
            )
            maxHeight = maxOf(maxHeight, view.measuredHeight)
        }

        setMeasuredDimension(width, maxHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childWidth = width / 7

        for (i in dayViews.indices) {
            val child = dayViews[i]
            // Cells sit left to right from x = 0 and top 0, so with 154 px cells index 3 spans 462
            // to 616.
            val left = i * childWidth
            child.layout(left, 0, left + childWidth, child.measuredHeight)
        }
    }

    /**
     * Maps the Calendar DAY_OF_WEEK constants to the one-character labels shown in each cell.
     */
    private fun getWeekdayLabel(dayOfWeek: Int): String {
        return when (dayOfWeek) {
            java.util.Calendar.SUNDAY -> "日"
            java.util.Calendar.MONDAY -> "一"
            java.util.Calendar.TUESDAY -> "二"
            java.util.Calendar.WEDNESDAY -> "三"
            java.util.Calendar.THURSDAY -> "四"
            java.util.Calendar.FRIDAY -> "五"
            java.util.Calendar.SATURDAY -> "六"
            else -> ""
        }
    }
}
