/*
 * Exercises drone fences through the monitor side panel, a MockWebServer with queued replies and
 * an in-process ground station that records the app's socket messages and can push messages to it.
 * Queued replies are served in the order they were enqueued, so each test enqueues them just
 * before the request that should get them, and drains earlier requests with takeRequest before
 * checking one. The first test marks three corners at reported drone positions and expects the
 * fence save to carry them in marking order. The second expects a side length of only "." to be
 * refused with a toast and no request.
 */
package com.jalnevel.module.fly.activity.field

import android.view.View
import com.google.gson.JsonParser
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.MonitorRightContainerActivity
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.databinding.ItemMyUav2Binding
import com.jalnevel.module.fly.fragment.ElectronicFenceFragment
import com.jalnevel.module.fly.fragment.UavListFragment
import com.jalnevel.module.fly.netty.GroundStation
import com.jalnevel.module.fly.netty.closeForApp
import com.jalnevel.module.fly.netty.groundStationForApp
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CreateFieldFenceActivityTest {
    private val server = MockWebServer()
    /**
     * Set up fresh for each test by groundStationForApp. sent(type) returns the last message of
     * that type the app sent, or null, and send pushes a message to the app.
     */
    private lateinit var station: GroundStation
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        // The station is created after the user is saved, so screens that connect during setup
        // find both in place.
        station = groundStationForApp()
    }

    @After
    fun tearDown() {
        // The screens are destroyed inside closeForApp, newest first, so each one tears down
        // before the one that opened it while the station is being closed.
        station.closeForApp { screens.reversed().forEach { it.pause().stop().destroy() } }
        server.shutdown()
    }

    @Test
    fun aFenceMarkedAtThreeDronePositionsIsSaved() {
        val uav = UavEntity().apply { id = "u1"; sn = "SN0012345678"; name = "Eagle"; network = 0 }
        // The first reply lists the one drone. The second answers the request the fence page makes
        // when it opens.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"u1","sn":"SN0012345678","name":"Eagle","network":0}]}"""))
        server.enqueue(MockResponse().setBody("""{"code":"0"}"""))
        val intent = RouteNav.open("/module_fly/activity/MonitorRightContainerActivity", hashMapOf("pageType" to 1, "selectUav" to uav))
        val panel = Robolectric.buildActivity(MonitorRightContainerActivity::class.java, intent).also { screens.add(it) }.setup().get()
        val list = (panel.supportFragmentManager.findFragmentByTag(UavListFragment::class.java.name) as UavListFragment).binding.recyclerView
        RouteNav.idleUntil { list.adapter!!.itemCount == 1 }
        RouteNav.tap(ItemMyUav2Binding.bind(list.getChildAt(0)).tvUavFence)
        RouteNav.idleUntil { panel.supportFragmentManager.findFragmentByTag(ElectronicFenceFragment::class.java.name)?.isVisible == true }
        // Drops the drone-list request, so the next takeRequest returns the fence page's request,
        // which must carry the drone id u1.
        server.takeRequest(5, TimeUnit.SECONDS)
        assertEquals("u1", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("id"))
        RouteNav.tap((panel.supportFragmentManager.findFragmentByTag(ElectronicFenceFragment::class.java.name) as ElectronicFenceFragment).binding.btToCreateFence)

        val fence = Robolectric.buildActivity(CreateFieldFenceActivity::class.java, RouteNav.nextStarted()).also { screens.add(it) }.setup().get()
        var map: MapboxMap? = null
        fence.binding.mapView.getMapAsync { map = it }
        // The map may load at any time, and the screen has to ask the station about the drone
        // before positions it receives are used. The wait is 10 s for both.
        RouteNav.idleUntil(10000) { map != null && station.sent("UAV_EVALUATE_INFO") != null }
        // the user flies the drone to each corner and marks it
        val corners = listOf(39.9 to 116.3, 39.9 to 116.3004, 39.9003 to 116.3004)
        // For each corner, the station reports the drone there. The test waits for a marker at
        // that exact position before tapping mark, so each marked point is the newly reported one.
        for ((lat, lon) in corners) {
            station.send("""{"type":"UAV_ATTITUDE","msgBody":{"uavSerial":"SN0012345678","lat":$lat,"lon":$lon}}""")
            RouteNav.idleUntil(10000) { map!!.markers.any { it.position == LatLng(lat, lon) } }
            RouteNav.tap(fence.binding.imMarkPoint)
        }
        // Enqueued before tapping done, so this reply goes to the fence save request taken below.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"method":2}}"""))
        RouteNav.tap(fence.binding.drawFenceDown)

        val save = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/drone-manage-device/mobile/uav/setting/fence", save.requestUrl!!.encodedPath)
        val body = JsonParser.parseString(save.body.readUtf8()).asJsonObject
        assertEquals("u1", body["uavId"].asString)
        assertEquals(2, body["method"].asInt)
        // Each fence point becomes a latitude-longitude pair so the list can be compared with
        // corners, including their order.
        val points = body["fencePoints"].asJsonArray.map { it.asJsonObject["latitude"].asDouble to it.asJsonObject["longitude"].asDouble }
        assertEquals(corners, points)
    }

    @Test
    fun aLonePointForTheSideOfACircleFieldFenceAsksForACorrectLength() {
        val uav = UavEntity().apply { id = "u1"; sn = "SN0012345678"; name = "Eagle"; network = 0 }
        val field = FieldInfoEntity().apply { id = "f1"; name = "Ring"; fieldCode = EnumFieldType.CIRCLE.type }
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"u1","sn":"SN0012345678","name":"Eagle","network":0}]}"""))
        server.enqueue(MockResponse().setBody("""{"code":"0"}"""))
        val intent = RouteNav.open("/module_fly/activity/MonitorRightContainerActivity", hashMapOf("pageType" to 1, "selectUav" to uav, "selectField" to field))
        val panel = Robolectric.buildActivity(MonitorRightContainerActivity::class.java, intent).also { screens.add(it) }.setup().get()
        val list = (panel.supportFragmentManager.findFragmentByTag(UavListFragment::class.java.name) as UavListFragment).binding.recyclerView
        RouteNav.idleUntil { list.adapter!!.itemCount == 1 }
        RouteNav.tap(ItemMyUav2Binding.bind(list.getChildAt(0)).tvUavFence)
        RouteNav.idleUntil { panel.supportFragmentManager.findFragmentByTag(ElectronicFenceFragment::class.java.name)?.isVisible == true }
        // Drains the drone-list request and the fence page's own request, so only a request sent
        // after saving could arrive in the wait below.
        server.takeRequest(5, TimeUnit.SECONDS)
        server.takeRequest(5, TimeUnit.SECONDS)
        val page = panel.supportFragmentManager.findFragmentByTag(ElectronicFenceFragment::class.java.name) as ElectronicFenceFragment
        // the user picks the field-fence mode, types only the decimal point as the side and saves
        RouteNav.tap(page.binding.rbA)
        // "." alone is not a valid number, so saving is expected to stop with the correct-length
        // toast.
        page.binding.etLength.setText(".")
        RouteNav.tap(page.binding.tvSave)
        assertEquals(panel.getString(R.string.input_correct_length), ShadowToast.getTextOfLatestToast())
        // A 200 ms wait with no request shows the invalid length never reached the server.
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS))
    }
}
