/*
 * Runs the coach's exam monitoring screen against a MockWebServer back end and a GroundStation
 * stub. It checks that an exam is started over the link with the ids the back end gives, and is
 * then judged from drone attitude messages. The current-exam reply supplies the examinee, exam
 * record, drone, field and standard. The station records what the screen sends and pushes attitude
 * updates whose addition carries the exam state. Setup runs stub, server, account, permission,
 * then station. Teardown resets NettyClient, destroys the screens, and closes the station and then
 * the server.
 */
package com.jalnevel.module.fly.monitor

import android.Manifest
import android.view.View
import com.google.gson.JsonPrimitive
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.fly.activity.coach.ExamMonitorActivityV2
import com.jalnevel.module.fly.activity.coach.ExamTracksActivity
import com.jalnevel.module.fly.databinding.PracticalOperationCompleteViewBinding
import com.jalnevel.module.fly.netty.GroundStation
import com.jalnevel.module.fly.netty.groundStationForApp
import com.jalnevel.module.fly.netty.NettyClient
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.mapbox.mapboxsdk.maps.MapboxMap
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ExamMonitorLinkTest {
    private val server = MockWebServer()
    private lateinit var station: GroundStation
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Every id asserted in the start command comes from the current-exam reply, except the
            // subject, which comes from the intent, and the coach, which comes from the account.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                "/drone-manage-record/mobile/evaluate/coach/current-exam" -> """{"code":"0","data":{"studentId":"s1","studentName":"Wang",
                    "examRecordId":"er1","examStudentId":"es1","uavId":"d1","uavSerial":"SN0012345678","uavName":"M300","fieldId":"f1",
                    "fieldName":"Field A","fieldCode":"0","centerPoint":{"latitude":39.9,"longitude":116.3},"points":[{"latitude":39.90015,"longitude":116.2998},{"latitude":39.9,"longitude":116.29962},{"latitude":39.9,"longitude":116.3},{"latitude":39.9,"longitude":116.30038},{"latitude":39.90015,"longitude":116.3002},{"latitude":39.89985,"longitude":116.3002},{"latitude":39.89985,"longitude":116.2998},{"latitude":39.9,"longitude":116.2998},{"latitude":39.9,"longitude":116.3002}],"licenceId":"L1","licenceName":"Multirotor","standardId":"std1"}}"""
                "/drone-manage-device/mobile/uav" -> """{"code":"0","data":[{"id":"d1","sn":"SN0012345678","name":"M300","network":0}]}"""
                "/drone-manage-device/mobile/fields/list/by-code" -> """{"code":"0","data":[{"id":"f1","name":"Field A","fieldCode":"0",
                    "centerPoint":{"latitude":39.9,"longitude":116.3},"points":[{"latitude":39.90015,"longitude":116.2998},{"latitude":39.9,"longitude":116.29962},{"latitude":39.9,"longitude":116.3},{"latitude":39.9,"longitude":116.30038},{"latitude":39.90015,"longitude":116.3002},{"latitude":39.89985,"longitude":116.3002},{"latitude":39.89985,"longitude":116.2998},{"latitude":39.9,"longitude":116.2998},{"latitude":39.9,"longitude":116.3002}]}]}"""
                else -> """{"code":"0"}"""
            })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(realName = "Li", currentTenantId = "t1",
            mobileRole = MobileRole().apply { coachId = "c9" })))
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        station = groundStationForApp()
    }

    @After
    fun tearDown() {
        NettyClient.getInstance().setReconnectNum(0)
        screens.forEach { it.pause().stop().destroy() }
        NettyClient.getInstance().disconnect()
        station.close()
        server.shutdown()
    }

    /**
     * Fixed at the field centre, with 24.0 V and no heading.
     */
    private fun state(addition: String) = station.send("""{"type":"UAV_ATTITUDE","msgBody":{"uavSerial":"SN0012345678","lat":39.9,
        "lon":116.3,"height":8.0,"voltage":24.0,"addition":${JsonPrimitive(addition)}}}""")

    @Test
    fun anExamIsStartedOnTheLinkAndJudgedFromWhatTheDroneReports() {
        // as the exam member list opens it
        val subject = SubjectContentEntity().apply { id = "sub1"; name = "Figure eight"; fieldCode = "0" }
        // The exam id e5 is passed in but never asserted; the command's ids are checked against
        // the current-exam reply instead.
        val intent = RouteNav.open("/module_fly/activity/ExamMonitorActivity2", hashMapOf("subjectContentData" to subject, "examId" to "e5", "is1X" to false))
        val activity = Robolectric.buildActivity(ExamMonitorActivityV2::class.java, intent).setup().also { screens += it }.get()
        val b = activity.binding
        RouteNav.idleUntil { b.tvStudentName.text.toString() == "Wang" && b.tvFieldName.text.toString() == "Field A" }
        // The screen must have asked the station for its drone before the attitude is sent.
        RouteNav.idleUntil(10000) { station.sent("UAV_EVALUATE_INFO") != null }
        state("")
        // The voltage text confirms the attitude arrived before start is tapped.
        RouteNav.idleUntil(10000) { b.tvUavVoltage.text.toString() == "24.0v" }

        RouteNav.tap(b.tvStartPractice)
        // The exam start goes out as MSG_EXAM_CMD with cmd START_EXAM.
        RouteNav.idleUntil(10000) { station.sent("MSG_EXAM_CMD") != null }
        val start = station.sent("MSG_EXAM_CMD")!!["msgBody"].asJsonObject
        assertEquals("START_EXAM", start["cmd"].asString)
        assertEquals("er1", start["examRecordId"].asString)
        assertEquals("es1", start["examStudentId"].asString)
        assertEquals("SN0012345678", start["uavSerial"].asString)
        assertEquals("f1", start["fieldId"].asString)
        assertEquals("std1", start["standardId"].asString)
        assertEquals("sub1", start["uavSubjectId"].asString)
        assertEquals("c9", start["coachId"].asString)

        // while the drone reports this coach's exam, the start is hidden and the examinee can't be changed
        state("""{"coachId":"c9","uavUsage":2,"resultCode":0,"evaluateType":2,"result":"Take off"}""")
        RouteNav.idleUntil(10000) { b.tvStartPractice.visibility == View.GONE }
        // Started intents are cleared first, so a null afterwards shows that the tap on the name
        // started no screen.
        shadowOf(RouteNav.app).clearNextStartedActivities()
        RouteNav.tap(b.tvStudentName)
        assertNull(shadowOf(activity).nextStartedActivity)

        // the drone's verdict: failed, with its mistakes; the record opens for this exam
        state("""{"coachId":"c9","uavUsage":2,"resultCode":2,"evaluateType":2,"id":"fr1","result":"Not passed","mistakeLog":"Drifted,Too high",
            "mistakeTags":[{"tag":3,"lat":39.9002,"lng":116.3002,"resultCode":2},{"tag":4,"lat":39.9003,"lng":116.3003,"resultCode":1}]}""")
        RouteNav.idleUntil(10000) { activity.mPracticeFinishWindow.isShowing }
        // The start button is back once the verdict arrives.
        assertEquals(View.VISIBLE, b.tvStartPractice.visibility)
        val result = PracticalOperationCompleteViewBinding.bind(activity.mPracticeFinishWindow.contentView)
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.title_not_pass4), result.tvExamResult.text.toString())
        assertEquals("Drifted\nToo high", result.desTv1.text.toString())
        // the points where the drone was judged at fault are marked on the map, the ones it passed are not
        var map: MapboxMap? = null
        b.mapView.getMapAsync { map = it }
        RouteNav.idleUntil { map != null }
        // Markers are compared by latitude only, which is enough since the two tags differ in
        // latitude.
        val marked = map!!.markers.map { it.position.latitude }
        assertTrue(39.9002 in marked && 39.9003 !in marked)
        RouteNav.tap(result.tvToRecord)
        val record = RouteNav.nextStarted()
        // The record button is expected to open ExamTracksActivity with the exam record id er1
        // from the current-exam reply.
        assertEquals(ExamTracksActivity::class.java.name, record.component!!.className)
        assertEquals("er1", record.getStringExtra("examRecordId"))
        // The result window is closed before tearDown destroys the screen.
        activity.mPracticeFinishWindow.dismiss()
    }
}
