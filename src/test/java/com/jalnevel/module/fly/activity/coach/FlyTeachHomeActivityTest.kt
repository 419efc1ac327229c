/*
 * Checks the coach home screen against a MockWebServer that answers two path prefixes, recent
 * lessons and the count of drones needing an update, and gives an empty list to all others. The
 * test waits for the single recent lesson and a badge showing 3. It then checks that tapping the
 * lesson starts FlyRecordActivity with the lesson's id, and that the appointment-config entry
 * starts AppointmentDateConfigHomeActivity.
 */
package com.jalnevel.module.fly.activity.coach

import android.view.View
import com.jalnevel.module.fly.activity.FlyRecordActivity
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
class FlyTeachHomeActivityTest {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                // request.path includes the query string, so startsWith is used and these paths
                // match whatever query parameters the screen adds.
                request.path!!.startsWith("/drone-manage-record/mobile/train-record/coach/recently") ->
                    """{"code":"0","data":[{"id":"r5","status":0,"flyTotalTime":0,"student":{"realName":"Wang"}}]}"""
                request.path!!.startsWith("/drone-manage-device/mobile/uav/need/update/num") -> """{"code":"0","data":3}"""
                else -> """{"code":"0","data":[]}"""
            })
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
    fun showsRecentLessonsAndFirmwareBadgeAndOpensRecordsAndAppointmentConfig() {
        val intent = RouteNav.open("/module_fly/activity/FlyTeachHomeActivity")
        val activity = Robolectric.buildActivity(FlyTeachHomeActivity::class.java, intent).setup().also { built += it }.get()
        val recent = activity.binding.recyclerRecentBringFly
        // The list and the badge load from separate requests that may finish in either order, so
        // the test waits for both.
        RouteNav.idleUntil { recent.childCount == 1 && activity.binding.redNumTv.text.toString() == "3" }
        assertEquals(View.VISIBLE, activity.binding.redNumTv.visibility)

        RouteNav.tap(recent.getChildAt(0))
        // The lesson's id r5 from the recent reply should be passed on as the id extra.
        val record = RouteNav.nextStarted()
        assertEquals(FlyRecordActivity::class.java.name, record.component!!.className)
        assertEquals("r5", record.getStringExtra("id"))

        RouteNav.tap(activity.binding.layoutAppointConfig)
        assertEquals(AppointmentDateConfigHomeActivity::class.java.name, RouteNav.nextStarted().component!!.className)
    }
}
