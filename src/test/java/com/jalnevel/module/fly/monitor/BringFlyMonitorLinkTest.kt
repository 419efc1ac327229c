/*
 * Drives the coach's flight monitoring screen against two stubs: a MockWebServer for the back end
 * and a GroundStation from groundStationForApp. The station both pushes messages to the screen
 * through send and records what the screen sends over the link, read back through sent and
 * sentAll. The back-end replies describe one drone, licence, standard and field. The two requests
 * whose contents matter, creating a training record and asking for the next subject, are also
 * queued in posts in arrival order. The tests cover a full lesson, a quick monitor fed by a
 * station push, and a reminder that does not return once cancelled.
 */
package com.jalnevel.module.fly.monitor

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.JsonParser
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.coach.BringFlyMonitorActivity
import com.jalnevel.module.fly.databinding.DialogEmergencyShutDownBinding
import com.jalnevel.module.fly.databinding.PracticalOperationCompleteViewBinding
import com.jalnevel.module.fly.netty.GroundStation
import com.jalnevel.module.fly.netty.groundStationForApp
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.bean.MobileRole
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import com.mapbox.mapboxsdk.maps.MapboxMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

// the manifest opens the monitor landscape (its emergency dialog keeps 200dp free on each side)
@Config(qualifiers = "land")
@RunWith(RobolectricTestRunner::class)
class BringFlyMonitorLinkTest {
    private val server = MockWebServer()
    /**
     * Filled on dispatch threads and drained by the test with poll timeouts, hence a blocking
     * queue. The creation request arrives first and the next-subject request second.
     */
    private val posts = LinkedBlockingQueue<RecordedRequest>()
    /**
     * Set only in setUp, after the account is stored and the permission granted.
     */
    private lateinit var station: GroundStation
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // The drone's warning value of 22 is above the 20.5 V that state reports. The field's
            // c1 and c2 lie 0.00027° of latitude apart, about 30 m, and the field title is
            // expected to show a radius of 15.0, half that span. The creation reply's data tr9 is
            // the record id later expected in both practice commands.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                "/drone-manage-device/mobile/uav" -> """{"code":"0","data":[{"id":"d1","sn":"SN0012345678","name":"M300","network":0,
                    "lastSelect":true,"voltageWarningType":0,"voltageWarningValue":22}]}"""
                "/aopa-server/mobile/license/list" -> """{"code":"0","data":[{"id":"L1","name":"Multirotor"}]}"""
                "/aopa-server/mobile/standard/options" -> """{"code":"0","data":[{"id":"std1","subjectDefault":0}]}"""
                "/course-server/mobile/course-item/subjects/next" -> { posts += request; """{"code":"0","data":{"nextStep":{"id":"c2","content":{"name":"Square"}}}}""" }
                "/drone-manage-device/mobile/fields/list/by-code" -> """{"code":"0","data":[{"id":"f1","name":"Field A","fieldCode":"0",
                    "c1":{"latitude":39.9,"longitude":116.3},"c2":{"latitude":39.90027,"longitude":116.3},
                    "centerPoint":{"latitude":39.9,"longitude":116.3},"points":[{"latitude":39.90015,"longitude":116.2998},{"latitude":39.9,"longitude":116.29962},{"latitude":39.9,"longitude":116.3},{"latitude":39.9,"longitude":116.30038},{"latitude":39.90015,"longitude":116.3002},{"latitude":39.89985,"longitude":116.3002},{"latitude":39.89985,"longitude":116.2998},{"latitude":39.9,"longitude":116.2998},{"latitude":39.9,"longitude":116.3002}]}]}"""
                "/drone-manage-record/mobile/train-record" -> { posts += request; """{"code":"0","data":"tr9"}""" }
                else -> """{"code":"0"}"""
            })
        }
        server.start()
        RouteNav.launched(server)
        // The coach id c9 matches the coachId in the addition and push messages the screen is
        // expected to act on. The push carrying c1 is expected to leave the lesson unchanged.
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(realName = "Li", currentTenantId = "t1",
            isSyncUCloud = true, mobileRole = MobileRole().apply { coachId = "c9" })))
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        station = groundStationForApp()
    }

    @After
    fun tearDown() {
        // NettyClient is reached through getInstance as one shared object, so its reconnect count
        // is set to 0 and it is disconnected before the station closes.
        NettyClient.getInstance().setReconnectNum(0)
        screens.forEach { it.pause().stop().destroy() }
        NettyClient.getInstance().disconnect()
        station.close()
        server.shutdown()
    }

    /**
     * The addition text is embedded as a JSON string literal through JsonPrimitive, so an object
     * passed in arrives quoted inside msgBody rather than nested in it.
     */
    private fun state(addition: String) = station.send("""{"type":"UAV_ATTITUDE","msgBody":{"uavSerial":"SN0012345678","lat":39.9001,
        "lon":116.3001,"height":12.3,"voltage":20.5,"heading":90,"addition":${com.google.gson.JsonPrimitive(addition)}}}""")

    /**
     * Among all PRACTICE_CMD-type messages sent, returns the body of the first whose cmd matches.
     * It returns null if none matches; a body with no cmd never matches.
     */
    private fun sentCmd(type: String, cmd: String) = station.sentAll(type).map { it["msgBody"].asJsonObject }.firstOrNull { it["cmd"]?.asString == cmd }

    @Test
    fun aLessonOnTheLinkShowsTheDroneAndSendsTheCoachsCommands() {
        // as the coach's recent-lesson entry opens it (FlyTeachHomeActivity)
        val lesson = MonitorInfoEntity().apply {
            // The subject's fieldCode "0" matches the field in the field-list reply, and the
            // lesson id r5 reappears as trainRecordId in the creation request.
            id = "r5"; status = 1; businessType = 1
            student = ClassStudentEntity().apply { id = "s1"; userId = "u1"; realName = "Wang"; gradeId = "g1"; sync2Ucloud = true }
            subject = SubjectContentEntity().apply { id = "sub1"; name = "Hover"; fieldCode = "0" }
            license = LicenseEntity().apply { id = "L1"; name = "Multirotor" }
        }
        val intent = RouteNav.open("/module_fly/activity/BringFlyMonitorActivity", hashMapOf("data" to lesson, "showRegisterUCloudTip" to true))
        val controller = Robolectric.buildActivity(BringFlyMonitorActivity::class.java, intent).setup().also { screens += it }
        val activity = controller.get()
        val b = activity.binding
        // The drone line joins name and serial with a line break. The field line starts with the
        // name and goes on with the radius, so startsWith is used while waiting.
        RouteNav.idleUntil { b.tvUavName.text.toString() == "M300\nSN0012345678" && b.tvFieldName.text.startsWith("Field A") }
        assertEquals("Wang", b.tvStudentName.text.toString())
        assertEquals("Field A\n" + activity.getString(R.string.title_number_radius, "15.0"), b.tvFieldName.text.toString())

        // once the link is up the screen asks the station for the drone of this lesson
        RouteNav.idleUntil(10000) { station.sent("UAV_EVALUATE_INFO") != null }
        // The serial is that of the drone marked lastSelect in the device reply.
        assertEquals("SN0012345678", station.sent("UAV_EVALUATE_INFO")!!["msgBody"].asJsonObject["uavSerial"].asString)

        // live state: position on the map, readings, and a voltage under the drone's warning value
        state("")
        // Waiting on the voltage text shows the attitude message has been applied before the other
        // readings are checked.
        RouteNav.idleUntil(10000) { b.tvUavVoltage.text.toString() == "20.5v" }
        assertEquals("12.3m", b.tvUavHeight.text.toString())
        assertEquals(ContextCompat.getColor(activity, com.jalnevel.module.common.R.color.color_E80909), b.tvUavVoltage.currentTextColor)
        // The latest dialog is the low-voltage warning; it is dismissed before the test goes on.
        val warning = ShadowDialog.getLatestDialog()
        assertTrue(warning.isShowing)
        assertEquals(activity.getString(R.string.the_voltage_is_low), warning.findViewById<TextView>(com.jalnevel.module.common.R.id.content).text.toString())
        warning.dismiss()
        var map: MapboxMap? = null
        // The map arrives through a callback, so the test waits for it before reading markers.
        b.mapView.getMapAsync { map = it }
        RouteNav.idleUntil { map != null }
        // The marker must sit exactly at the reported 39.9001, 116.3001.
        assertTrue(map!!.markers.any { it.position.latitude == 39.9001 && it.position.longitude == 116.3001 })

        // start: the record is asked of the back end, then the practice goes to the station with it
        RouteNav.tap(b.tvStartPractice)
        // poll waits up to 5 s, and the !! fails the test if nothing arrived. This first entry is
        // the creation request, whose JSON body carries the lesson's student, subject and record
        // ids.
        val create = JsonParser.parseString(posts.poll(5, TimeUnit.SECONDS)!!.body.readUtf8()).asJsonObject
        assertEquals("s1", create["studentId"].asString)
        assertEquals("sub1", create["uavSubjectId"].asString)
        assertEquals("r5", create["trainRecordId"].asString)
        // The start command carries the record id tr9 from the creation reply, together with field
        // f1 and standard std1 from the other replies.
        RouteNav.idleUntil(10000) { sentCmd("PRACTICE_CMD", "START_PRACTICE") != null }
        val start = sentCmd("PRACTICE_CMD", "START_PRACTICE")!!
        assertEquals("tr9", start["trainRecordId"].asString)
        assertEquals("SN0012345678", start["uavSerial"].asString)
        assertEquals("f1", start["fieldId"].asString)
        assertEquals("std1", start["standardId"].asString)

        // the station reports this coach's drone in practice: start gives way to the end button
        state("""{"coachId":"c9","uavUsage":1,"resultCode":0,"result":"Take off","heightDeviation":"0.5","distanceDeviation":"1.2"}""")
        RouteNav.idleUntil(10000) { b.tvStartPractice.visibility == View.GONE }
        assertEquals(View.VISIBLE, b.imgEnd.visibility)
        // The deviations are shown exactly as the strings the station sent.
        assertEquals("0.5" to "1.2", b.tvHeightDev.text.toString() to b.tvHorizontalDev.text.toString())

        // emergency shut-down only after the slider is pulled to its end and confirmed
        RouteNav.tap(b.tvEmergencyShutDown)
        // The shut-down dialog is a fragment tagged "dialog", and its view must exist before it
        // can be bound.
        RouteNav.idleUntil { activity.supportFragmentManager.findFragmentByTag("dialog")?.view != null }
        val shutDown = DialogEmergencyShutDownBinding.bind(activity.supportFragmentManager.findFragmentByTag("dialog")!!.requireView())
        val slider = shutDown.slideToUnlockView
        val t = SystemClock.uptimeMillis()
        // All three events share one down time. The press starts at x = 1, and the move and
        // release land at twice the slider's width, past its end.
        listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to slider.width * 2f, MotionEvent.ACTION_UP to slider.width * 2f)
            .forEach { (action, x) -> slider.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 1f, 0)) }
        RouteNav.tap(shutDown.determine)
        RouteNav.idleUntil(10000) { station.sent("URGENCY") != null }
        // The urgency message names the drone by its serial, under cpuId.
        assertEquals("SN0012345678", station.sent("URGENCY")!!["msgBody"].asJsonObject["cpuId"].asString)

        // the station's verdict on the flight: its score, and the next step the back end gives for this record
        state("""{"coachId":"c9","uavUsage":1,"resultCode":2,"evaluateType":1,"id":"fr9","score":"92.5","scoreTip":"Good","result":"Passed",
            "heightDeviation":"0.5","distanceDeviation":"1.2"}""")
        RouteNav.idleUntil(10000) { activity.mPracticeFinishWindow.isShowing }
        val done = PracticalOperationCompleteViewBinding.bind(activity.mPracticeFinishWindow.contentView)
        assertEquals("92.5", done.tvScore.text.toString())
        // The second queued request is the next-subject lookup, with tr9 as its trainRecordId
        // query parameter. Its reply names "Square", which fills the next-practice button.
        assertEquals("tr9", posts.poll(5, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("trainRecordId"))
        RouteNav.idleUntil { done.tvNext.text.toString() == activity.getString(R.string.title_next_practice, "Square") }

        // finishing here ends the practice of this record at the station
        RouteNav.tap(done.tvFinish)
        RouteNav.idleUntil(10000) { sentCmd("PRACTICE_CMD", "END_PRACTICE") != null }
        assertEquals("tr9", sentCmd("PRACTICE_CMD", "END_PRACTICE")!!["trainRecordId"].asString)
        // The start button is visible again once the end command has gone out.
        assertEquals(View.VISIBLE, b.tvStartPractice.visibility)
    }

    @Test
    fun aQuickMonitorTakesTheLessonTheStationPushesForThisCoach() {
        // the coach's quick monitoring entry (FlyTeachHomeActivity) opens it in practice mode with no lesson
        val intent = RouteNav.open("/module_fly/activity/BringFlyMonitorActivity", hashMapOf("model" to 0))
        // model 0 with no data opens the screen without a lesson.
        val b = Robolectric.buildActivity(BringFlyMonitorActivity::class.java, intent).setup().also { screens += it }.get().binding
        // the first heartbeat answered picks the online drone
        RouteNav.idleUntil(10000) { b.tvUavName.text.toString() == "M300\nSN0012345678" }
        // The push's coachId c9 matches the stored account, and its student, subject, field and
        // licence names are expected on screen.
        station.send("""{"type":"UAV_EVALUATE_INFO","msgBody":{"type":0,"businessType":1,"coachId":"c9","flyContentSourceType":0,
            "studentId":"s2","studentName":"Zhao","uavId":"d1","uavSerial":"SN0012345678","uavName":"M300","fieldId":"f1","fieldName":"Field A",
            "licenceId":"L1","licenceName":"Multirotor","uavSubjectId":"sub2","uavSubjectName":"Square","trainRecordId":"tr7"}}""")
        RouteNav.idleUntil(10000) { b.tvStudentName.text.toString() == "Zhao" }
        assertEquals("Square", b.tvSubjectName.text.toString())
        assertEquals("Field A", b.tvFieldName.text.toString())
        assertEquals("Multirotor", b.tvStudentLicense.text.toString())
        // a push for another coach's lesson changes nothing
        station.send("""{"type":"UAV_EVALUATE_INFO","msgBody":{"type":0,"businessType":1,"coachId":"c1","studentName":"Sun","uavSerial":"SN0012345678","uavName":"M350"}}""")
        // Waiting for the drone name to change to M350 shows this push was processed, so the
        // unchanged student checked next is not a matter of timing.
        RouteNav.idleUntil(10000) { b.tvUavName.text.toString() == "M350\nSN0012345678" }
        assertEquals("Zhao", b.tvStudentName.text.toString())
    }

    @Test
    fun aStudentNotOnTheCloudIsRemindedUntilTheCoachSaysNotToAsk() {
        val lesson = MonitorInfoEntity().apply {
            id = "r5"; status = 1; businessType = 1
            // Unlike the first test's student, no sync2Ucloud flag is set here, and a phone number
            // is given for the reminder text.
            student = ClassStudentEntity().apply { id = "s1"; userId = "u1"; realName = "Wang"; mobilePhone = "13800000000" }
        }
        // Each call builds a fresh screen from the same lesson with showRegisterUCloudTip set, and
        // registers it for tearDown.
        fun open() = Robolectric.buildActivity(BringFlyMonitorActivity::class.java, RouteNav.open("/module_fly/activity/BringFlyMonitorActivity",
            hashMapOf("data" to lesson, "showRegisterUCloudTip" to true))).setup().also { screens += it }
        val first = open()
        val text = first.get().getString(R.string.title_do_not_register_ucloud2, "Wang", "13800000000")
        // Robolectric keeps every dialog shown during the test in getShownDialogs, so the count
        // can only grow. Reminders are picked out by their exact text with the student's name and
        // phone.
        fun reminders() = ShadowDialog.getShownDialogs().filter { it.findViewById<TextView>(com.jalnevel.module.common.R.id.content)?.text?.toString() == text }
        assertEquals(1, reminders().size)
        // The reminder is answered with cancel before the first screen is closed.
        RouteNav.tap(reminders().single().findViewById<View>(com.jalnevel.module.common.R.id.cancel))
        first.pause().stop().destroy()
        // Removed from screens so tearDown does not destroy it a second time.
        screens.remove(first)
        open()
        // Still one after the second screen opens, so the reopened screen showed no new reminder.
        assertEquals(1, reminders().size)
    }
}
