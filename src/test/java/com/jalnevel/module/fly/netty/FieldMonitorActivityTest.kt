package com.jalnevel.module.fly.netty

import com.jalnevel.module.fly.activity.FieldMonitorActivity
import com.jalnevel.module.lib_base.bean.BasicUserBrief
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
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class FieldMonitorActivityTest {
    private val server = MockWebServer()
    private lateinit var station: GroundStation
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(id = "u1", currentTenantId = "t1")))
        // as the API config dialog does: the ground station is this machine
        station = groundStationForApp()
    }

    @After
    fun tearDown() {
        // closed as the user leaves them, so no screen of this test hears the next test's link
        // no retry may outlive the test and reach the next test's ground station
        NettyClient.getInstance().setReconnectNum(0)
        screens.forEach { it.pause().stop().destroy() }
        NettyClient.getInstance().disconnect()
        station.close()
        server.shutdown()
    }

    @Test
    fun asksTheGroundStationForOnlineDronesAndShowsThem() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[]}"""))
        val intent = RouteNav.open("/module_fly/activity/FieldMonitorActivity")
        assertEquals(FieldMonitorActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(FieldMonitorActivity::class.java, intent).setup().also { screens.add(it) }.get()

        // once the link is up and a heartbeat is answered, the screen asks for the drones online
        RouteNav.idleUntil(10000) { station.sent("UAV_ONLINE_LIST") != null }
        val ask = station.sent("UAV_ONLINE_LIST")!!
        assertEquals("tok", ask["accessToken"].asString)
        assertEquals("t1", ask["msgBody"].asJsonObject["tenantId"].asString)
        assertEquals("u1", ask["msgBody"].asJsonObject["userId"].asString)

        station.send("""{"type":"UAV_ONLINE_LIST","msgBody":{"uavSerials":["SN0012345678"],""" +
            """"onlineUavDtos":[{"uavSerial":"SN0012345678","lon":116.3,"lat":39.9}]}}""")
        RouteNav.idleUntil(10000) { activity.binding.tvDrone.text.toString() == "12345678" }
        assertEquals(1, activity.binding.recyclerOnlineUav.adapter!!.itemCount)
    }
}
