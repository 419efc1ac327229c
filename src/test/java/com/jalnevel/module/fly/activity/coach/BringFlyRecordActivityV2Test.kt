/*
 * Covers the second lesson record screen in both of its types. Type 0 lists the coach's records,
 * and type 1 lists today's lessons through the recently endpoint. One dispatcher logs every
 * request in arrival order and serves the same single row for both lists. The start-subject info
 * body is kept in a field, so a test can change it before opening the screen. The tests check
 * which list endpoint each type calls, what the row and its buttons launch, and that a missing
 * info payload starts nothing.
 */
package com.jalnevel.module.fly.activity.coach

import android.Manifest
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.FlyRecordActivity
import com.jalnevel.module.fly.activity.student.SeeBringFlyAppraiseActivity
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.bean.MobileRole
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
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The coach's lesson records ("type" 0) and today's lessons ("type" 1), as the teach tab opens them. */
@RunWith(RobolectricTestRunner::class)
class BringFlyRecordActivityV2Test {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()
    /**
     * Holds every request in arrival order, so each poll takes the oldest request not yet read.
     */
    private val requests = LinkedBlockingQueue<RecordedRequest>()
    /**
     * The row's evaluation id e1 is what the appraisal screen must receive.
     */
    private val row = """{"id":"r1","student":{"realName":"Wang"},"trainEvaluateDto":{"id":"e1","open":true}}"""
    /**
     * A test that needs a different info response replaces this before calling open(), and the
     * dispatcher reads it on each request.
     */
    private var monitorInfo = """{"code":"0","data":{"id":"r1","businessType":1}}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                return MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                    "/drone-manage-record/mobile/train-record/coach" -> """{"code":"0","data":{"total":1,"records":[$row]}}"""
                    "/drone-manage-record/mobile/train-record/coach/recently" -> """{"code":"0","data":[$row]}"""
                    "/drone-manage-record/mobile/train-record/start-subject/info" -> monitorInfo
                    else -> """{"code":"0","data":[]}"""
                })
            }
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(mobileRole = MobileRole().apply { coachId = "c9" })))
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    /**
     * Builds the screen with the given type extra and registers its controller for tearDown.
     */
    private fun open(type: Int) = Robolectric.buildActivity(BringFlyRecordActivityV2::class.java,
        RouteNav.open("/module_fly/activity/coach/BringFlyRecordActivity2", hashMapOf("type" to type))).setup().also { built += it }.get()

    @Test
    fun recordsOfTheCoachOpenTheFlightsAndTheStudentsEvaluation() {
        val activity = open(0)
        // The first request for type 0 is expected to be the coach list, filtered by the coach id
        // c9.
        assertEquals("c9", requests.poll(5, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("coachId"))
        val recycler = activity.binding.recycler
        RouteNav.idleUntil { recycler.childCount == 1 }
        RouteNav.tap(recycler.getChildAt(0))
        val record = RouteNav.nextStarted()
        assertEquals(FlyRecordActivity::class.java.name, record.component!!.className)
        // Opening a record from this screen passes type 1 to the flight record screen.
        assertEquals(1, record.getIntExtra("type", -1))

        RouteNav.tap(recycler.getChildAt(0).findViewById<android.view.View>(R.id.item_see_appraise))
        val see = RouteNav.nextStarted()
        assertEquals(SeeBringFlyAppraiseActivity::class.java.name, see.component!!.className)
        assertEquals("e1", see.getStringExtra("guideId"))
    }

    @Test
    fun todaysLessonGoesBackToItsMonitor() {
        val activity = open(1)
        // Type 1 must start with the recently list rather than the coach list.
        assertEquals("/drone-manage-record/mobile/train-record/coach/recently", requests.poll(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        val recycler = activity.binding.recycler
        RouteNav.idleUntil { recycler.childCount == 1 }
        RouteNav.tap(recycler.getChildAt(0).findViewById<android.view.View>(R.id.item_to_bring_fly))
        // Tapping the bring-fly button must fetch the lesson's start info using the row's id, r1.
        assertEquals("r1", requests.poll(5, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("id"))
        val monitor = RouteNav.nextStarted()
        assertEquals(BringFlyMonitorActivity::class.java.name, monitor.component!!.className)
        assertEquals("r1", monitor.getParcelableExtra<MonitorInfoEntity>(BringFlyMonitorActivity.DATA)!!.id)
    }

    @Test
    fun todaysLessonWithNoMonitorInfoLeavesTheListOpen() {
        // An info body with no data field.
        monitorInfo = """{"code":"0"}"""
        val activity = open(1)
        // Discards the recently list request so that the next poll sees the info request.
        requests.poll(5, TimeUnit.SECONDS)
        val recycler = activity.binding.recycler
        RouteNav.idleUntil { recycler.childCount == 1 }
        RouteNav.tap(recycler.getChildAt(0).findViewById<android.view.View>(R.id.item_to_bring_fly))
        assertEquals("r1", requests.poll(5, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("id"))
        // Runs thirty idle passes over roughly 300 ms so the info response is handled before the
        // test checks that no screen was started.
        repeat(30) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(null, shadowOf(RouteNav.app).nextStartedActivity)
        assertEquals(1, recycler.childCount)
    }
}
