/*
 * Drives the drone monitor screen end to end: a mock HTTP server supplies the drone list, and a
 * GroundStation plays the WebSocket side of the link. The test opens the monitor from the list
 * row, checks the state request the screen sends once connected, feeds it one attitude message and
 * checks what is shown, then confirms a coordinate reset and checks the control command that goes
 * out. setUp calls RouteNav.launched before groundStationForApp, which points the app's link
 * settings at the station. tearDown ends the screens first, then the shared client, then both
 * servers.
 */
package com.jalnevel.module.fly.netty

import android.Manifest
import android.view.View
import android.widget.TextView
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.uav.MyUavActivity
import com.jalnevel.module.fly.activity.uav.UavMonitorActivity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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

@RunWith(RobolectricTestRunner::class)
class UavMonitorActivityTest {
    private val server = MockWebServer()
    private lateinit var station: GroundStation
    /**
     * Every screen built is kept so tearDown can take each one through pause, stop and destroy.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        // Only a token is saved; the requests checked below carry the drone serial, not user or
        // tenant ids.
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        station = groundStationForApp()
    }

    @After
    fun tearDown() {
        // Screens end before the shared client disconnects, in the order a user leaving them would
        // produce.
        screens.forEach { it.pause().stop().destroy() }
        NettyClient.getInstance().disconnect()
        station.close()
        server.shutdown()
    }

    @Test
    fun showsTheDronesStateAndSendsItsCommands() {
        // opened from the drone list, as the coach does
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"1","name":"Eagle","sn":"SN0012345678","network":0}]}"""))
        // The one queued response becomes the list's only row; its sn is the serial every later
        // message carries.
        val list = Robolectric.buildActivity(MyUavActivity::class.java, RouteNav.open("/module_fly/activity/MyUavActivity")).setup().also { screens += it }.get()
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val rv = list.binding.recyclerView
        // The list fills from the HTTP reply asynchronously, so the row count is polled rather
        // than read once.
        RouteNav.idleUntil { rv.adapter!!.itemCount == 1 }
        RouteNav.tap(rv.getChildAt(0).findViewById<View>(R.id.item_to_monitor))
        // Robolectric records the started intent instead of launching it, so the monitor is built
        // by hand from that intent.
        val intent = RouteNav.nextStarted()
        assertEquals(UavMonitorActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(UavMonitorActivity::class.java, intent).setup().also { screens += it }.get()

        // connected: the screen asks for this drone's state
        RouteNav.idleUntil(10000) { station.sent("UAV_EVALUATE_INFO") != null }
        // The first recorded evaluate request is read; heartbeats never reach the list, so it
        // holds only app requests.
        val ask = station.sent("UAV_EVALUATE_INFO")!!["msgBody"].asJsonObject
        assertEquals("SN0012345678", ask["uavSerial"].asString)
        assertEquals(0, ask["type"].asInt)

        station.send("""{"type":"UAV_ATTITUDE","msgBody":{"uavSerial":"SN0012345678","lat":39.9,"lon":116.3,"height":12.34,"voltage":24.5,"heading":90}}""")
        // The drone label shows the serial's last eight characters: "SN0012345678" gives
        // "12345678".
        RouteNav.idleUntil(10000) { activity.binding.tvDrone.text.toString() == "12345678" }
        // Height 12.34 shows with one decimal as 12.3 plus "m"; formatting the expected text with
        // String.format keeps both sides under the same default locale.
        assertEquals(String.format("%.1f", 12.34) + "m", activity.binding.tvXiangduigaodu.text.toString())
        // Voltage 24.5 shows as 24.5 followed by "v".
        assertEquals(String.format("%.1f", 24.5) + "v", activity.binding.tvDianya.text.toString())

        // resetting the coordinates is confirmed, then sent as control command 15
        RouteNav.tap(activity.binding.imgResetCoord)
        // The confirm button belongs to the common module's layout, hence that module's R class.
        RouteNav.tap(ShadowDialog.getLatestDialog().findViewById<TextView>(com.jalnevel.module.common.R.id.determine))
        RouteNav.idleUntil(10000) { station.sent("CM_CONTROL") != null }
        // Unlike the evaluate request's uavSerial, the control message names the drone under
        // serialNumber.
        val cmd = station.sent("CM_CONTROL")!!["msgBody"].asJsonObject
        assertEquals(15, cmd["cmd"].asInt)
        assertEquals("SN0012345678", cmd["serialNumber"].asString)
    }
}
