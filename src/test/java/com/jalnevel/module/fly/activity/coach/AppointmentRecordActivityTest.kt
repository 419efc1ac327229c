/*
 * Opens the coach's booking record screen with subject type 0 and checks three things: the list
 * query, a keyword search, and the launch of a finished booking's flight record. The dispatcher
 * returns two bookings only for the coach list path with a query string, and an empty list for
 * every other request. The test therefore scans the request stream for the request it wants.
 */
package com.jalnevel.module.fly.activity.coach

import com.jalnevel.module.fly.fragment.AppointmentRecordFragmentForCoach
import com.jalnevel.module.fly.activity.FlyRecordForAppointmentActivity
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppointmentRecordActivityTest {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // request.path includes the query, so the prefix ending in "?" only matches list
            // requests that carry parameters.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.startsWith("/train-server/mobile/appointment/coach?")) """{"code":"0","data":{"total":2,"records":[
                    {"id":"a1","realName":"Wang","status":3},{"id":"a2","realName":"Zhao","status":0}]}}"""
                else """{"code":"0","data":[]}""")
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

    @Test
    fun listsTheCoachsBookingsSearchesThemAndOpensAFinishedOnesRecord() {
        // as the appointment config home's "record" button opens it
        val intent = RouteNav.open("/module_fly/activity/coach/AppointmentRecordActivity", hashMapOf("appointmentSubjectType" to 0))
        val activity = Robolectric.buildActivity(AppointmentRecordActivity::class.java, intent).setup().also { built += it }.get()
        // Reads requests until the coach list request arrives. If none comes within five seconds,
        // takeRequest returns null, the sequence ends and first throws.
        val list = generateSequence { server.takeRequest(5, TimeUnit.SECONDS) }.map { it.requestUrl!! }
            .first { it.encodedPath == "/train-server/mobile/appointment/coach" }
        assertEquals("0", list.queryParameter("subjectType"))
        assertEquals("0", list.queryParameter("openStatus"))
        // The fragment tag ends in the appointmentSubjectType passed in, 0 here.
        val recycler = (activity.supportFragmentManager.findFragmentByTag("AppointmentRecordFragmentForCoach_0") as AppointmentRecordFragmentForCoach).binding.recycler
        RouteNav.idleUntil { recycler.adapter!!.itemCount == 2 && recycler.childCount > 0 }

        activity.mTitleBar.iconEditText.setText("Wang")
        // Typing into the search box in the title bar must send a new request with a keywords
        // parameter.
        val searched = generateSequence { server.takeRequest(5, TimeUnit.SECONDS) }.map { it.requestUrl!! }
            .first { it.queryParameter("keywords") != null }
        assertEquals("Wang", searched.queryParameter("keywords"))

        // The first row is booking a1 for Wang with status 3, and tapping it must open the flight
        // record for that id.
        RouteNav.tap(recycler.getChildAt(0))
        val started = RouteNav.nextStarted()
        assertEquals(FlyRecordForAppointmentActivity::class.java.name, started.component!!.className)
        assertEquals("a1", started.getStringExtra("id"))
    }
}
