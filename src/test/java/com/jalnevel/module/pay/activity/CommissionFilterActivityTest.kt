/*
 * Checks that a day confirmed in the date dialog after the screen was recreated does not reach the
 * screen that existed before. The test opens the dialog on the first instance and recreates the
 * activity. It finds the dialog again under its fragment tag in the new instance, taps a day on
 * the calendar's first page and confirms. Finally it reads the old instance's start and end times.
 */
package com.jalnevel.module.pay.activity

import android.content.Intent
import android.view.MotionEvent
import com.jalnevel.module.calendarview.CalendarView
import com.jalnevel.module.common.R
import com.jalnevel.module.pay.widgets.DateConfigDialogFragment
import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommissionFilterActivityTest {
    @Before
    fun setUp() = RouteNav.launched()

    @Test
    fun aDayPickedAfterTheScreenTurnedDoesNotReachTheClosedScreen() {
        val controller = Robolectric.buildActivity(CommissionFilterActivity::class.java,
            Intent(RouteNav.app, CommissionFilterActivity::class.java)).setup()
        val old = controller.get()
        RouteNav.tap(old.binding.slotSetLinear)
        // the screen turns with the calendar open; in the calendar shown again the user taps a day and confirms
        controller.recreate()
        var dialog: android.app.Dialog? = null
        // Polls until the restored fragment has its dialog, keeping it for the taps.
        RouteNav.idleUntil { (controller.get().supportFragmentManager.findFragmentByTag("DateConfigDialogFragment") as DateConfigDialogFragment?)?.dialog?.also { dialog = it } != null }
        val page = dialog!!.findViewById<CalendarView>(R.id.calendarView2).getChildAt(0)
        RouteNav.idleUntil { page.width > 0 }
        // An x of a fourteenth of the width is the middle of the first of seven columns, and a y
        // one pixel above the bottom falls in the last row. Down then up makes a tap.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { page.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, page.width / 14f, page.height - 1f, 0)) }
        RouteNav.tap(dialog!!.findViewById(R.id.confirm_btn))
        // The old instance still holds the empty times it started with.
        assertEquals("" to "", old.mStartTime to old.mEndTime)
    }
}
