/*
 * Opens the practice statistics screen from the coach home and checks how the statistics reply is
 * shown. The dispatcher answers the statistics path with fixed counts, scores and times, and gives
 * every other request an empty list. Non-zero counts and scores are expected to appear as plain
 * text. A count or time of zero is expected to show as a dash.
 */
package com.jalnevel.module.fly.activity.coach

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

@RunWith(RobolectricTestRunner::class)
class PracticeStatisticsActivityTest {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.startsWith("/drone-manage-record/mobile/uav-fly-record/coach/statistics")) """{"code":"0","data":{
                    "averageScore":86.5,"maxScore":98.0,"minScore":60.0,"flyTotal":12,"appointmentToFlyNum":0,"flyDirectlyNum":5,
                    "appointmentToFlyTime":0,"flyDirectlyTime":600,"flyTotalTime":3600,"personalFlyNum":2,"personalFlyTime":60}}"""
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
    fun showsTheClassesFlightCountsAndScoresWithADashForNone() {
        val home = Robolectric.buildActivity(FlyTeachHomeActivity::class.java,
            RouteNav.open("/module_fly/activity/FlyTeachHomeActivity")).setup().also { built += it }.get()
        RouteNav.tap(home.binding.layoutPracticeStatistics)
        // The home screen is built first so the test can check that its statistics entry is what
        // starts this activity.
        val activity = Robolectric.buildActivity(PracticeStatisticsActivity::class.java, RouteNav.nextStarted()).setup().also { built += it }.get()
        // flyTotal 12 is the first value checked, and the test waits until it shows before reading
        // the rest.
        RouteNav.idleUntil { activity.binding.tvTotalCount1.text.toString() == "12" }
        // appointmentToFlyNum is 0 and should show as "-", not "0". flyDirectlyNum 5 shows as "5"
        // below.
        assertEquals("-", activity.binding.tvTotalCount2.text.toString())
        assertEquals("5", activity.binding.tvTotalCount3.text.toString())
        assertEquals("86.5", activity.binding.tvScore1.text.toString())
        assertEquals("2", activity.binding.tvFlyAloneCount.text.toString())
        // The only zero time in the reply is appointmentToFlyTime, and this label's last line is
        // expected to be a lone dash.
        assertEquals(true, activity.binding.tvTotalFlyTime1.text.toString().endsWith("\n-"))
    }
}
