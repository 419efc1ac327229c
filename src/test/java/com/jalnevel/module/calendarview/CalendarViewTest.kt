/*
 * Robolectric tests of CalendarView selection and paging, driven through onDayClick and pageDays.
 * The single, range and multi modes are each checked through the events passed to their listeners
 * and through isSelected afterwards. A last test wraps the view in a CalendarLayout and checks
 * that shrinking it shows the selected day's week.
 */
package com.jalnevel.module.calendarview

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalendarViewTest {
    /**
     * JUnit creates a new test object for each test, so every test gets a fresh view in its
     * default mode.
     */
    private val view = CalendarView(RuntimeEnvironment.getApplication())

    private fun day(y: Int, m: Int, d: Int) = Calendar.of(y, m, d)

    @Test
    fun tappingADayOfTheNextMonthSelectsItAndTurnsThePage() {
        val picked = mutableListOf<Pair<String, Boolean>>()
        val months = mutableListOf<Int>()
        // On January 2024's page, 31 January is a Wednesday, so the last row ends on Saturday 3
        // February. That cell belongs to the next month.
        view.scrollToCalendar(2024, 1, 15)
        view.setOnMonthChangeListener { _, month -> months.add(month) }
        view.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {}
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                picked.add(calendar.toString() to isClick)
            }
        })

        // Tapping a cell of the next month both selects that day, with isClick true, and turns the
        // page once, to month 2.
        view.onDayClick(view.pageDays().last())

        assertEquals(listOf("20240203" to true), picked)
        assertEquals(listOf(2), months)
        assertTrue(view.isSelected(day(2024, 2, 3)))
    }

    @Test
    fun rangeNeedsItsEndWithinTheAllowedSize() {
        val events = mutableListOf<String>()
        view.setSelectRangeMode()
        // The minimum is -1 and the maximum is 3 days. 10 to 12 March covers three days and is
        // accepted, while 10 to 20 March covers eleven.
        view.setSelectRange(-1, 3)
        view.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {
            override fun onCalendarSelectOutOfRange(calendar: Calendar) {}
            override fun onSelectOutOfRange(calendar: Calendar, isOutOfMinRange: Boolean) {
                events.add("out:$calendar:$isOutOfMinRange")
            }
            override fun onCalendarRangeSelect(calendar: Calendar, isEnd: Boolean) {
                events.add("$calendar:$isEnd")
            }
        })

        view.onDayClick(day(2024, 3, 10))
        // This range is too long, so it is reported as out of range with isOutOfMinRange false.
        // The start stays at 10 March.
        view.onDayClick(day(2024, 3, 20))
        // This click ends the range, so 11 March lies inside it and 13 March does not.
        view.onDayClick(day(2024, 3, 12))

        assertEquals(listOf("20240310:false", "out:20240320:false", "20240312:true"), events)
        assertTrue(view.isSelected(day(2024, 3, 11)))
        assertFalse(view.isSelected(day(2024, 3, 13)))
    }

    @Test
    fun multiSelectionTogglesAndSkipsDaysOutOfRange() {
        val sizes = mutableListOf<Int>()
        var outOfRange = 0
        view.setSelectMultiMode()
        view.setRange(2024, 5, 1, 2024, 5, 31)
        view.setOnCalendarMultiSelectListener(object : CalendarView.OnCalendarMultiSelectListener {
            override fun onCalendarMultiSelectOutOfRange(calendar: Calendar) {
                outOfRange++
            }
            override fun onMultiSelectOutOfSize(calendar: Calendar, maxSize: Int) {}
            override fun onCalendarMultiSelect(calendar: Calendar, curSize: Int, maxSize: Int) {
                sizes.add(curSize)
            }
        })

        view.onDayClick(day(2024, 5, 2))
        view.onDayClick(day(2024, 5, 3))
        // A second click on 2 May deselects it, and the reported size drops from 2 back to 1.
        view.onDayClick(day(2024, 5, 2))
        // 1 June is outside the range set for May, so it reaches only the out-of-range callback
        // and adds no size.
        view.onDayClick(day(2024, 6, 1))

        assertEquals(listOf(1, 2, 1), sizes)
        assertEquals(1, outOfRange)
        assertTrue(view.isSelected(day(2024, 5, 3)))
        assertFalse(view.isSelected(day(2024, 5, 2)))
    }

    @Test
    fun shrinkingTheLayoutShowsTheSelectedWeek() {
        val layout = CalendarLayout(RuntimeEnvironment.getApplication())
        layout.addView(view)
        val weeks = mutableListOf<List<Calendar>>()
        var toTop: Boolean? = null
        // 14 February 2024 is a Wednesday, so its week starts on Sunday 11 February.
        view.scrollToCalendar(2024, 2, 14)
        view.setOnWeekChangeListener { weeks.add(it) }
        layout.setCalendarScrollToTopListener { toTop = it }

        // Shrinking collapses the layout to one week, reports that it scrolled to the top, and
        // fires exactly one week change.
        layout.shrink()

        assertFalse(layout.isExpand)
        assertEquals(true, toTop)
        assertEquals(day(2024, 2, 11), weeks.single().first())
        // After shrinking, the page holds only the selected week's 7 days.
        assertEquals(7, view.pageDays().size)
    }
}
