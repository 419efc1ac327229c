/*
 * Tests the flight record screen, opened from a bare host through toActivity, with a dispatcher
 * that serves one record only for flytime/item paths and code -1 elsewhere. The signed-in user has
 * id u5. One test checks that the first flight query asks for that user over a 30-day range ending
 * today. One swaps in an always-failing dispatcher and checks that a retry view appears and leads
 * to a second query. One checks that a date picked after the activity is recreated leaves the old
 * instance's range untouched.
 */
package com.jalnevel.module.home.activity.ucloud

import android.view.MotionEvent
import com.jalnevel.module.calendarview.CalendarView
import com.jalnevel.module.common.R
import com.jalnevel.module.common.view.datepicker.DateConfigDialogFragment
import com.jalnevel.module.home.adapter.UcloudFlyRecordAdapter
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UCloudFlyRecordActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("flytime/item")) """{"code":"0","data":[{"flyTime":"2026-12-01"}]}"""
                else """{"code":"-1","msg":""}""")
        }
        server.start()
        RouteNav.launched(server)
        // The user id u5 is what the records query is expected to send as id.
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(id = "u5")))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun asksForTheLastThirtyDaysOfTheUsersFlights() {
        // the UCloud sync screen opens the records from its activity
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        UCloudFlyRecordActivity.toActivity(host)
        val activity = Robolectric.buildActivity(UCloudFlyRecordActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // Other requests may arrive first, so requests are taken until a flytime/item one appears;
        // each take waits up to five seconds, and a timeout fails through the !!.
        var request = server.takeRequest(5, TimeUnit.SECONDS)!!
        while (!request.path!!.contains("flytime/item")) request = server.takeRequest(5, TimeUnit.SECONDS)!!
        val url = request.requestUrl!!
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // The offset is -29 and not -30 because the range includes today: today minus 29 through
        // today is 30 days, such as the 2nd through the 31st of a month.
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -29) }
        assertEquals("u5", url.queryParameter("id"))
        assertEquals(sdf.format(start.time), url.queryParameter("startTime"))
        assertEquals(sdf.format(Calendar.getInstance().time), url.queryParameter("endTime"))
        val adapter = activity.binding.recyclerView.adapter as UcloudFlyRecordAdapter
        // The record is applied after the response arrives, so the adapter is polled until it
        // holds one item.
        RouteNav.idleUntil { adapter.data.size == 1 }
        assertEquals("2026-12-01", adapter.data[0].flyTime)
    }

    @Test
    fun aFailedFirstQueryOffersARetry() {
        // Counts only flytime/item requests; it is an atomic because the dispatcher increments it
        // on server threads while the test reads it.
        val asked = java.util.concurrent.atomic.AtomicInteger()
        // Replaces the dispatcher set in setUp on the already started server, so every request now
        // fails with a busy message.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path!!.contains("flytime/item")) asked.incrementAndGet()
                return MockResponse().setBody("""{"code":"-1","msg":"busy"}""")
            }
        }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        UCloudFlyRecordActivity.toActivity(host)
        val activity = Robolectric.buildActivity(UCloudFlyRecordActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The retry view is searched for in the refresh layout's siblings within its parent,
        // skipping the refresh layout itself; firstNotNullOf throws if no sibling holds retry_tv.
        val frame = activity.binding.refreshLayout.parent as android.view.ViewGroup
        val retry = (0 until frame.childCount).map { frame.getChildAt(it) }.filter { it !== activity.binding.refreshLayout }
            .firstNotNullOf { it.findViewById<android.view.View>(com.jalnevel.module.common.R.id.retry_tv) }
        RouteNav.idleUntil { retry.isShown }
        RouteNav.tap(retry)
        // Two queries: the failed first load and the one the retry tap sends.
        RouteNav.idleUntil { asked.get() == 2 }
    }

    @Test
    fun aDayPickedAfterTheScreenTurnedDoesNotReachTheClosedScreen() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        UCloudFlyRecordActivity.toActivity(host)
        val controller = Robolectric.buildActivity(UCloudFlyRecordActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val old = controller.get()
        // The range shown before recreation, kept for the comparison at the end.
        val range = old.binding.startTimeTv.text.toString() to old.binding.endTimeTv.text.toString()
        RouteNav.tap(old.binding.slotSetLinear)
        // the screen turns with the calendar open; in the calendar shown again the user taps a day and confirms
        controller.recreate()
        var dialog: android.app.Dialog? = null
        // Polls until the restored fragment exists and has a dialog, storing that dialog for the
        // steps below.
        RouteNav.idleUntil { (controller.get().supportFragmentManager.findFragmentByTag("DateConfigDialogFragment") as DateConfigDialogFragment?)?.dialog?.also { dialog = it } != null }
        val page = dialog!!.findViewById<CalendarView>(R.id.calendarView2).getChildAt(0)
        // The touch position is worked out from the page's size, so the test waits until the page
        // has been laid out.
        RouteNav.idleUntil { page.width > 0 }
        // A down and an up at one point make a tap; x is width / 14, half of one seventh, the
        // centre of the leftmost column if there are seven (width 700 gives 50), and y is one
        // pixel above the bottom.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { page.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, page.width / 14f, page.height - 1f, 0)) }
        RouteNav.tap(dialog!!.findViewById(R.id.confirm_btn))
        // old is the instance from before recreation; its range texts must equal the saved pair,
        // so the pick never reached it.
        assertEquals(range, old.binding.startTimeTv.text.toString() to old.binding.endTimeTv.text.toString())
    }
}
