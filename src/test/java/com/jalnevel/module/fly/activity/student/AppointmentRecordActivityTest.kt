package com.jalnevel.module.fly.activity.student

import android.graphics.Rect
import android.widget.TextView
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.fragment.AppointmentRecordFragmentForStudent
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.teacher.assertOneWholeLineIn
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppointmentRecordActivityTest {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()
    /**
     * Method and path of every non-GET request, polled to show whether a write happened.
     */
    private val changes = LinkedBlockingQueue<String>()
    /**
     * Paths of GET requests, so a test can check that a detail fetch took place.
     */
    private val asked = LinkedBlockingQueue<String>()
    /**
     * Set on the test thread and read on the dispatcher thread, hence volatile; its value is sent
     * as the body of the system time reply.
     */
    @Volatile private var now = 0L

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.method != "GET") changes += request.method + " " + request.path else asked += request.path
                // Three records: a1 at status 0 and cancellable, a2 at status 4 and not
                // cancellable, a3 at status 1 and cancellable; only a3 has a detail reply, with
                // order number N45. Any other path gets an empty array.
                return MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                    "/train-server/mobile/appointment/student" -> """{"code":"0","data":{"total":3,"records":[
                        {"id":"a1","status":0,"arrangementDate":"2026-12-20","isCancelAble":true},
                        {"id":"a2","status":4,"arrangementDate":"2026-12-01","isCancelAble":false},
                        {"id":"a3","status":1,"arrangementDate":"2026-12-22","isCancelAble":true}]}}"""
                    "/train-server/mobile/appointment/a3" -> """{"code":"0","data":{"id":"a3","status":1,"orderNo":"N45"}}"""
                    "/study-task-server/mobile/system/time" -> """{"code":"0","data":$now}"""
                    else -> """{"code":"0","data":[]}"""
                })
            }
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    /**
     * Both helpers read views of the latest dialog by ids from the common module, so they throw if
     * no dialog has been shown.
     */
    private fun latestMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(com.jalnevel.module.common.R.id.content).text.toString()

    private fun confirmLatestDialog() = RouteNav.tap(ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.jalnevel.module.common.R.id.determine))

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the action words are measured as drawn
    fun aBookingIsConfirmedOnlyOnItsDayAndCanBeCancelled() {
        // as the appointment screen's record button opens it
        val intent = RouteNav.open("/module_fly/activity/student/AppointmentRecordActivity", hashMapOf("appointmentSubjectType" to 0))
        val activity = Robolectric.buildActivity(AppointmentRecordActivity::class.java, intent).setup().also { built += it }.get()
        // single() requires exactly one record fragment to be attached.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<AppointmentRecordFragmentForStudent>().single()
        val recycler = page.binding.recycler
        RouteNav.idleUntil { recycler.adapter!!.itemCount == 3 && recycler.childCount > 0 }
        recycler.scrollToPosition(1) // down to the older booking, as a user scrolls
        RouteNav.idleUntil { recycler.findViewHolderForAdapterPosition(1) != null }
        val status = recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.item_status)
        // isShown together with a non-empty visible rect checks that the label is really on
        // screen, not just set.
        assertTrue(status.isShown && status.getGlobalVisibleRect(Rect()))
        assertEquals("Expired", status.text.toString())
        recycler.scrollToPosition(0)
        RouteNav.idleUntil { recycler.findViewHolderForAdapterPosition(0) != null }
        val row = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        // one filter row only: the working one, not a dead copy with the same words above it
        assertFalse(page.binding.layoutLicense.isShown || page.binding.layoutStatus.isShown || page.binding.layoutTime.isShown)
        // The combined option row is the one expected to show.
        assertTrue(page.binding.layoutOption.isShown)
        // "Confirm appointment" shows whole on the default screen: its lines fit the view
        val confirm = row.findViewById<TextView>(R.id.tv_confirm)
        // Text layout height plus vertical padding must not exceed the view height, or the last
        // line would be cut; the message prints the numbers on failure.
        assertTrue("${confirm.layout.height} + paddings > ${confirm.height}", confirm.layout.height + confirm.paddingTop + confirm.paddingBottom <= confirm.height)
        // The button's bottom must also lie within its parent's height.
        assertTrue(confirm.bottom <= (confirm.parent as android.view.View).height)

        now = 1797854400000 // noon the day after
        RouteNav.tap(row.findViewById<android.view.View>(R.id.tv_confirm))
        RouteNav.idleUntil { ShadowDialog.getLatestDialog() != null }
        // Kept so a later wait can tell a new dialog from this one by identity.
        val notThatDay = ShadowDialog.getLatestDialog()
        assertEquals("A booking can be confirmed only on its day", latestMessage())
        confirmLatestDialog()
        // Confirming the refusal dialog must write nothing within 200 ms.
        assertNull(changes.poll(200, TimeUnit.MILLISECONDS))

        now = 1797768000000 // noon that day
        RouteNav.tap(row.findViewById<android.view.View>(R.id.tv_confirm))
        // !== compares identity, so the wait ends only when a different dialog instance appears.
        RouteNav.idleUntil { ShadowDialog.getLatestDialog() !== notThatDay }
        assertEquals("Confirm this booking?", latestMessage())
        confirmLatestDialog()
        // Confirming sends a PUT to the confirm path with the booking id a1.
        assertEquals("PUT /train-server/mobile/appointment/confirm/a1", changes.poll(5, TimeUnit.SECONDS))

        // Rows are awaited again before the first one is read.
        RouteNav.idleUntil { recycler.childCount > 0 }
        RouteNav.tap(recycler.getChildAt(0).findViewById<android.view.View>(R.id.tv_cancel))
        confirmLatestDialog()
        // Cancelling sends a DELETE on the booking's own path once the dialog is confirmed.
        assertEquals("DELETE /train-server/mobile/appointment/a1", changes.poll(5, TimeUnit.SECONDS))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the action words are measured as drawn
    fun anUnpaidBookingIsPaidFromItsRow() {
        val intent = RouteNav.open("/module_fly/activity/student/AppointmentRecordActivity", hashMapOf("appointmentSubjectType" to 0))
        val activity = Robolectric.buildActivity(AppointmentRecordActivity::class.java, intent).setup().also { built += it }.get()
        val recycler = activity.supportFragmentManager.fragments.filterIsInstance<AppointmentRecordFragmentForStudent>().single().binding.recycler
        RouteNav.idleUntil { recycler.adapter!!.itemCount == 3 && recycler.childCount > 0 }
        // Position 2 is a3, the status 1 booking that is expected to read Unpaid.
        recycler.scrollToPosition(2)
        RouteNav.idleUntil { recycler.findViewHolderForAdapterPosition(2) != null }
        val row = recycler.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Unpaid", row.findViewById<TextView>(R.id.item_status).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.tv_cancel).isShown)
        // "Pay now" shows whole on the default screen: one line that fits the view, inside the row
        val pay = row.findViewById<TextView>(R.id.tvPayContinue)
        assertOneWholeLineIn(pay, row)

        RouteNav.tap(pay)
        val next = RouteNav.nextStarted()
        // The tap fetches a3's detail first, and its orderNo N45 goes into the OrderDetailActivity
        // intent.
        assertTrue(asked.contains("/train-server/mobile/appointment/a3"))
        assertEquals(com.jalnevel.module.pay.activity.OrderDetailActivity::class.java.name, next.component!!.className)
        assertEquals("N45", next.getStringExtra("orderNo"))
        // Paying from the row must write nothing to the booking within 200 ms.
        assertNull(changes.poll(200, TimeUnit.MILLISECONDS))
    }
}
