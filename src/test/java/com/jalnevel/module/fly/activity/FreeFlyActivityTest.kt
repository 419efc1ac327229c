/*
 * Runs the free-flight screen for a student against a mock HTTP server and an in-process ground
 * station. The dispatcher answers by path: the drone list, the fields near a drone, and an empty
 * list for anything else. Each field request is also kept for inspection. The test waits for the
 * screen to ask the station about the drone, picks a field in the side panel, then feeds a drone
 * position and checks the voltage and distance tip. Screens, the socket client, the station and
 * the server are all closed after each test.
 */
package com.jalnevel.module.fly.activity

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.fly.R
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class FreeFlyActivityTest {
    private val server = MockWebServer()
    /**
     * Appended from the server's dispatcher thread and read by the test thread, hence a
     * copy-on-write list.
     */
    private val fieldAsks = CopyOnWriteArrayList<RecordedRequest>()
    private lateinit var station: GroundStation
    /**
     * Every screen built, so tearDown can close them, newest first.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    // a figure-eight field is drawn from nine points
    private val eightPoints = (0..8).joinToString(",") { """{"latitude":${39.9 + (it % 3 - 1) * 0.0002},"longitude":${116.3 + (it / 3 - 1) * 0.0002}}""" }

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Answering by path, not from a queue, keeps every response right however often and in
            // whatever order the screens ask.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                "/drone-manage-device/mobile/uav" -> """{"code":"0","data":[{"id":"1","name":"Eagle","sn":"SN0012345678","network":0}]}"""
                "/drone-manage-device/mobile/fields/list/by-code" -> fieldAsks.add(request).let {
                    """{"code":"0","data":[{"id":"f1","name":"Eight","fieldCode":"0","centerPoint":{"latitude":39.9,"longitude":116.3},
                    "points":[$eightPoints]}]}"""
                }
                else -> """{"code":"0","data":[]}"""
            })
        }
        server.start()
        RouteNav.launched(server)
        // A student login with user, tenant and student ids and the STUDENT role.
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(id = "u1", realName = "Li",
            currentTenantId = "t1", mobileRole = MobileRole().apply { currentRole = "STUDENT"; studentId = "s1" })))
        // the home screen opens free flight once the phone-state permission is granted
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // The ground station the screen's socket client talks to. Its sent and send calls are how
        // the test reads the screen's commands and feeds it drone reports.
        station = groundStationForApp()
    }

    @After
    fun tearDown() {
        // Reverse of opening order, so a side panel closes before the screen beneath it.
        screens.reversed().forEach { it.pause().stop().destroy() }
        // The client is reached through getInstance, not through a screen, so it is disconnected
        // here to keep the link from reaching the next test.
        NettyClient.getInstance().disconnect()
        station.close()
        server.shutdown()
    }

    @Test
    fun picksTheOnlineDroneAndAFieldThenShowsTheDronesDistanceFromIt() {
        val activity = Robolectric.buildActivity(FreeFlyActivity::class.java, RouteNav.open("/module_fly/activity/FreeFlyActivity"))
            .setup().also { screens += it }.get()

        // once the ground station answers, the online drone of the user's list is taken and asked for
        RouteNav.idleUntil(10000) { station.sent("UAV_EVALUATE_INFO") != null }
        // The serial of the one drone the dispatcher lists.
        assertEquals("SN0012345678", station.sent("UAV_EVALUATE_INFO")!!["msgBody"].asJsonObject["uavSerial"].asString)
        // After the evaluate request, the screen also sends SEND_UCLOUD, whose body type must be
        // 1.
        RouteNav.idleUntil(10000) { station.sent("SEND_UCLOUD") != null }
        assertEquals(1, station.sent("SEND_UCLOUD")!!["msgBody"].asJsonObject["type"].asInt)
        // The label shows the serial's first five characters, SN001, not the drone's name Eagle.
        assertEquals("SN001", activity.binding.tvUavName.text.toString())

        // the field list is the user's circle fields near that drone; one is picked and confirmed
        RouteNav.tap(activity.binding.tvFieldName)
        // The field picker opens as a separate side-panel activity, built from the intent the tap
        // started.
        val panel = Robolectric.buildActivity(MonitorRightContainerActivity::class.java, RouteNav.nextStarted())
            .setup().also { screens += it }.get()
        val list = panel.findViewById<RecyclerView>(R.id.recyclerView)
        RouteNav.idleUntil { list.adapter!!.itemCount == 1 }
        // The first field request must carry field code 0 and the chosen drone's serial.
        val ask = fieldAsks[0].requestUrl!!
        assertEquals("0", ask.queryParameter("fieldCode"))
        assertEquals("SN0012345678", ask.queryParameter("uavSerial"))
        RouteNav.tap(list.getChildAt(0))
        // The confirmation dialog's button id comes from the common module's resources.
        RouteNav.tap(ShadowDialog.getLatestDialog().findViewById<TextView>(com.jalnevel.module.common.R.id.determine))
        RouteNav.idleUntil { activity.binding.tvFieldName.text.toString() == "Eight" }

        // the drone reports itself about 1.1 km north of the field's centre
        station.send("""{"type":"UAV_ATTITUDE","msgBody":{"uavSerial":"SN0012345678","lat":39.91,"lon":116.3,"height":12.34,"voltage":24.5,"heading":90}}""")
        // 24.5 is formatted to one decimal in the default locale plus "v", matching the screen's
        // own formatting. Once this text appears, the attitude report has been handled.
        RouteNav.idleUntil(10000) { activity.binding.tvUavVoltage.text.toString() == String.format("%.1f", 24.5) + "v" }
        // 0.01° of latitude is about 1.11 km, which the tip shows as 1km.
        assertEquals(activity.getString(R.string.title_field_is_far_away_from_uav, "1km"), activity.binding.tvDistanceTip.text.toString())
    }
}
