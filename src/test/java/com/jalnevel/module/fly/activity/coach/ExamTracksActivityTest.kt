/*
 * Replays a finished exam in the exam tracks screen from responses served by a MockWebServer. The
 * dispatcher returns the exam detail, with a four-point polygon field, and a track sent as two
 * JSON result blocks separated by whitespace. The test waits until the step list and the student
 * name are filled in. It then expects exactly one step, built from the START and END events that
 * share the tag Hover, carrying the SCORING event's deduction text and seek-bar bounds relative to
 * the track's first point.
 */
package com.jalnevel.module.fly.activity.coach

import android.view.View
import com.jalnevel.module.fly.bean.FlyTrackEntity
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
class ExamTracksActivityTest {
    /**
     * Collects every activity controller built by a test, so tearDown can pause, stop and destroy
     * each one before the server shuts down.
     */
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()
    /**
     * Builds one track point JSON object, with an eventList only when events is non-empty. For
     * example, point(9000) gives utcTime 9000 at 30.0, 120.0 with no eventList key.
     */
    private fun point(t: Int, events: String = "") = """{"utcTime":$t,"lat":30.0,"lon":120.0${if (events.isEmpty()) "" else ",\"eventList\":[$events]"}}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Each reply is picked by exact encoded path, with any query ignored. The tracks reply
            // is two complete JSON documents joined by tab, newline and CRLF: the first holds the
            // points at 1000 and 5000, the second the point at 9000.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                "/drone-manage-record/mobile/uav-fly-record/exam/detail" -> """{"code":"0","data":{"id":"x1","studentName":"Wang","pass":2,
                    "licenceName":"Multirotor","flyStartTime":0,"flyEndTime":9000,"examiner":{"realName":"Li"},
                    "uavField":{"fieldCode":"1","name":"Field A","deviDist":10,"pointRange":2,"points":[{"latitude":30.0,"longitude":120.0},
                    {"latitude":30.001,"longitude":120.0},{"latitude":30.001,"longitude":120.001},{"latitude":30.0,"longitude":120.001}]}}}"""
                // the track arrives as a stream of result blocks
                "/drone-manage-record/mobile/uav-fly-record/tracks" -> """{"code":"0","data":[${point(1000, """{"eventType":"START","utcTime":1000,"tagName":"Hover"}""")},
                    ${point(5000, """{"eventType":"SCORING","utcTime":5000,"metaData":"-5 drift"},{"eventType":"END","utcTime":5000,"tagName":"Hover"}""")}]}""" +
                    "\t\n\r\n" + """{"code":"0","data":[${point(9000)}]}"""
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
    fun replaysTheExamWithEachStepFromItsStartToItsEndAndItsDeduction() {
        // as the exam member list opens it
        val intent = RouteNav.open("/module_fly/activity/ExamTracksActivity", hashMapOf("examRecordId" to "x1"))
        val activity = Robolectric.buildActivity(ExamTracksActivity::class.java, intent).setup().also { built += it }.get()
        val steps = activity.binding.recyclerStep
        // Both the step list and the header must be filled before the checks run. The step count
        // of 1 means the START and END events at 1000 and 5000 form a single step.
        RouteNav.idleUntil { steps.adapter!!.itemCount == 1 && activity.binding.tvName.text.toString() == "Wang" }
        assertEquals("Field A", activity.binding.tvFieldName.text.toString())
        assertEquals(View.VISIBLE, activity.binding.actMapTracksSeekbarLayout.visibility)
        @Suppress("UNCHECKED_CAST")
        val step = (steps.adapter as com.chad.library.adapter.base.BaseQuickAdapter<FlyTrackEntity.TracksBean.EventBean, *>).data.single()
        assertEquals("Hover", step.tagName)
        assertEquals("-5 drift", step.metaData)
        // The expected bounds are the START and END event times minus the first point's time: 1000
        // - 1000 = 0 and 5000 - 1000 = 4000.
        assertEquals(0L, step.seekBarStartTime)
        assertEquals(4000L, step.seekBarEndTime)
    }
}
