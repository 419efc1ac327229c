/*
 * Opens the practice monitor with a student bean and checks that it fetches that student's re-plan
 * record by id, shows the drone, and then opens a connection to the ground station. A loopback
 * ServerSocket on a port chosen by the system is written into BaseConfigs before the activity
 * starts, so the app's connection reaches it. The test then accepts that connection to confirm it
 * was made.
 */
package com.jalnevel.module.fly.activity.station

import com.jalnevel.module.common.bean.StationTrainingListBean
import com.jalnevel.module.lib_base.bean.BaseConfigs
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
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StationPracticeMonitorActivityTest {
    private val server = MockWebServer()
    /**
     * Port 0 lets the system pick a free port. The backlog is 1 and the socket is bound to
     * loopback only.
     */
    private val station = ServerSocket(0, 1, InetAddress.getLoopbackAddress())

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        // Host and port must be set before the activity is built, because the connection is made
        // with these values.
        BaseConfigs.NETTY_HOST = "127.0.0.1"
        BaseConfigs.NETTY_PORT = station.localPort
    }

    @After
    fun tearDown() {
        server.shutdown()
        station.close()
    }

    @Test
    fun loadsTheReplanRecordOfTheStudentThenJoinsTheGroundStation() {
        // The record's serial SN-7 and name M300 are the values checked on the screen later.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"id":"t1","uavSerial":"SN-7","uavName":"M300","pass":0,"startTime":0,"endTime":0}}"""))
        // as the re-plan status list hands over the tapped student
        val student = StationTrainingListBean().apply { id = "t1"; type = 1; userName = "Wang Fang"; uavSerial = "SN-7" }
        val controller = Robolectric.buildActivity(StationPracticeMonitorActivity::class.java,
            RouteNav.open("/module_fly/activity/StationPracticeMonitorActivity", hashMapOf("data" to student))).setup()
        val activity = controller.get()
        // The name comes straight from the passed bean, so it is checked before the request has
        // been answered.
        assertEquals("Wang Fang", activity.binding.tvStudentName.text.toString())
        RouteNav.idleUntil { server.requestCount > 0 }
        // The bean's id t1 becomes the last path segment.
        assertEquals("/drone-manage-record/mobile/ground-station/re-planned/record/t1", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        RouteNav.idleUntil { activity.binding.tvDroneSe.text.toString() == "SN-7" }
        assertEquals("M300", activity.binding.tvDroneName.text.toString())

        // Without a timeout, accept would block forever if the app never connected. With 5000 ms
        // it throws instead, which fails the test.
        station.soTimeout = 5000
        station.accept().close()
        controller.pause().stop().destroy()
    }
}
