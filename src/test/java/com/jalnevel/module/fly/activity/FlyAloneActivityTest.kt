/*
 * Exercises the solo practice-flight screen against a MockWebServer and a GroundStation obtained
 * from groundStationForApp(). The server supplies the licence, standard, field, drone and the new
 * train-record id. The station is used both to read the messages the app sends and to push
 * messages back to it. Any path not listed answers with success and an empty list. The first test
 * follows a task's subject from loading through the start command to the practice-under-way
 * display. The second checks that a drone whose reported time runs ahead of its online time brings
 * up the compass-compare prompt after 10 s.
 */
package com.jalnevel.module.fly.activity

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.uav.CompassCalibrationActivity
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FlyAloneActivityTest {
    private val server = MockWebServer()
    @Volatile private var created: RecordedRequest? = null
    private lateinit var station: GroundStation
    private var screen: ActivityController<FlyAloneActivity>? = null

    // a figure-eight field is drawn from nine points
    private val eightPoints = (0..8).joinToString(",") { """{"latitude":${39.9 + (it % 3 - 1) * 0.0002},"longitude":${116.3 + (it / 3 - 1) * 0.0002}}""" }

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                "/train-server/mobile/appointment/student/license", "/aopa-server/mobile/license/list" ->
                    """{"code":"0","data":[{"id":"L1","name":"Multirotor"}]}"""
                "/aopa-server/mobile/standard/options" -> """{"code":"0","data":[{"id":"st1","subjectDefault":0}]}"""
                "/drone-manage-device/mobile/fields/list/by-code" -> """{"code":"0","data":[{"id":"f1","name":"Eight","fieldCode":"0",
                    "centerPoint":{"latitude":39.9,"longitude":116.3},"points":[$eightPoints]}]}"""
                "/drone-manage-device/mobile/uav" -> """{"code":"0","data":[{"id":"1","name":"Eagle","sn":"SN0012345678","network":0}]}"""
                "/drone-manage-record/mobile/train-record" -> { created = request; """{"code":"0","data":"r9"}""" }
                "/drone-manage-device/mobile/uav/fence/info" -> """{"code":"0"}"""
                else -> """{"code":"0","data":[]}"""
            })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(id = "u1", realName = "Li",
            currentTenantId = "t1", mobileRole = MobileRole().apply { currentRole = "STUDENT"; studentId = "s1" })))
        // The phone-state permission is granted before any screen is built.
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        station = groundStationForApp()
    }

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        // getInstance() returns a shared client, so it is disconnected here and not carried into
        // the next test.
        NettyClient.getInstance().disconnect()
        station.close()
        server.shutdown()
    }

    @Test
    fun aTasksSubjectIsFlownAloneOnTheListedDroneAndField() {
        // as a practical task hands its subject over
        val chapter = SubjectChapterEntity().apply {
            flyContentSourceType = 1; taskRecordId = "tr1"; answerId = "a1"; courseId = "c1"; courseItemId = "ci1"
            content = SubjectContentEntity().apply { id = "sub1"; name = "Hover"; fieldCode = "0" }
        }
        screen = Robolectric.buildActivity(FlyAloneActivity::class.java,
            RouteNav.open("/module_fly/activity/FlyAloneActivity", hashMapOf("subjectChapter" to chapter))).setup()
        val b = screen!!.get().binding
        assertEquals("Hover", b.tvSubjectName.text.toString())
        // the licence, its standard, the subject's field and the online drone are taken as listed
        RouteNav.idleUntil { b.tvFieldName.text.toString() == "Eight" && b.tvUavName.text.toString() == "Eagle" }
        assertEquals("Multirotor", b.tvStudentLicense.text.toString())
        // the first answered heartbeat reloads the drone list: the drone is let go and taken again
        RouteNav.idleUntil(10000) { station.sent("REJECTION_UAV_STATE_MSG") != null }

        RouteNav.tap(b.tvStartPractice)
        RouteNav.idleUntil(10000) { station.sent("PRACTICE_CMD") != null }
        // The train-record body combines licence L1 from the list, subject sub1 from the chapter's
        // content and tr1 from the task.
        val record = JsonParser.parseString(created!!.body.readUtf8()).asJsonObject
        assertEquals(0, record["businessType"].asInt)
        assertEquals("L1", record["licenseId"].asString)
        assertEquals("sub1", record["uavSubjectId"].asString)
        assertEquals("tr1", record["taskRecordId"].asString)
        val cmd = station.sent("PRACTICE_CMD")!!["msgBody"].asJsonObject
        assertEquals("START_PRACTICE", cmd["cmd"].asString)
        // The command carries r9, the data returned when the train record was created, which ties
        // the command to that record.
        assertEquals("r9", cmd["trainRecordId"].asString)
        // The remaining ids match the listed drone's serial, field f1 and standard st1 from the
        // options reply.
        assertEquals("SN0012345678", cmd["uavSerial"].asString)
        assertEquals("f1", cmd["fieldId"].asString)
        assertEquals("st1", cmd["standardId"].asString)

        // the ground station reports the practice under way: start gives way to restart, the countdown shows
        station.send("""{"type":"UAV_ATTITUDE","msgBody":{"uavSerial":"SN0012345678","lat":39.9,"lon":116.3,"height":5,""" +
            """"addition":"{\"startClient\":0,\"uavUsage\":1,\"result\":\"Climb to 5 m\",\"countDown\":7,""" +
            """\"headingDeviation\":3,\"heightDeviation\":0.5,\"distanceDeviation\":1.2}"}}""")
        // The addition field is a JSON string nested inside the message; its countDown of 7 drives
        // the countdown text checked below.
        RouteNav.idleUntil(10000) { b.tvStartPractice.visibility == View.GONE }
        assertEquals(View.VISIBLE, b.tvRestart.visibility)
        assertEquals(screen!!.get().getString(R.string.title_second, 7), b.tvCountdown.text.toString())
    }

    @Test
    fun aSwitchedDroneWhoseTimeRunsMoreThan10PastItsOnlineTimeGetsTheCompassCompare() {
        // a new lone flight, as the practice home opens it: the first answered heartbeat switches to the online drone
        screen = Robolectric.buildActivity(FlyAloneActivity::class.java, RouteNav.open("/module_fly/activity/FlyAloneActivity")).setup()
        val activity = screen!!.get()
        RouteNav.idleUntil(10000) { activity.binding.tvUavName.text.toString() == "Eagle" }
        // The drone reports uavTime 1000 against uavOnline 989, so its time runs 11 ahead, more
        // than 10.
        station.send("""{"type":"UAV_ATTITUDE","msgBody":{"uavSerial":"SN0012345678","lat":39.9,"lon":116.3,"uavTime":1000,"uavOnline":989}}""")
        // The attitude message is stored on the activity before the clock is advanced.
        RouteNav.idleUntil(10000) { activity.mMsgUavState != null }

        // 10 s after the switch the compass-compare prompt comes up; confirming opens that drone's compass calibration
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.ui_compare_compass),
            dialog.findViewById<TextView>(com.jalnevel.module.common.R.id.content).text.toString())
        RouteNav.tap(dialog.findViewById(com.jalnevel.module.common.R.id.determine))
        // The calibration screen is started by the activity itself, with the switched drone's
        // serial passed as serialNumber.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CompassCalibrationActivity::class.java.name, started.component!!.className)
        assertEquals("SN0012345678", started.getStringExtra("serialNumber"))
    }
}
