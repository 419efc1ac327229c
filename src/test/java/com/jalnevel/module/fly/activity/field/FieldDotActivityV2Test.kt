package com.jalnevel.module.fly.activity.field

import android.Manifest
import android.view.View
import com.google.gson.JsonParser
import com.jalnevel.module.fly.fragment.dot.DotTypeSelectFragment
import com.jalnevel.module.fly.netty.GroundStation
import com.jalnevel.module.fly.netty.closeForApp
import com.jalnevel.module.fly.netty.groundStationForApp
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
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
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FieldDotActivityV2Test {
    private val server = MockWebServer()
    private lateinit var station: GroundStation
    private val screens = mutableListOf<ActivityController<*>>()
    private val saved = LinkedBlockingQueue<RecordedRequest>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                return MockResponse().setBody(when {
                    path == "/drone-manage-device/mobile/uav" -> """{"code":"0","data":[{"id":"u1","name":"Eagle","sn":"SN0012345678","network":0}]}"""
                    path == "/drone-manage-device/mobile/fields" && request.method == "POST" -> {
                        saved.add(request)
                        val points = (0 until 10).joinToString(",") { """{"latitude":39.9,"longitude":${116.3 + it * 0.0001}}""" }
                        """{"code":"0","data":{"id":"f2","name":"East","fieldCode":"0","points":[$points]}}"""
                    }
                    else -> """{"code":"0","data":[]}"""
                })
            }
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        station = groundStationForApp()
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    @After
    fun tearDown() {
        station.closeForApp { screens.reversed().forEach { it.pause().stop().destroy() } }
        server.shutdown()
    }

    @Test
    fun aCircleFieldDottedAtTwoDronePositionsIsSaved() {
        val fields = Robolectric.buildActivity(MyFieldListActivity::class.java, RouteNav.open("/module_fly/activity/MyFieldListActivity")).also { screens.add(it) }.setup().get()
        RouteNav.tap(fields.findViewById<View>(com.jalnevel.module.lib_base.R.id.layout_tv_right))
        val dot = Robolectric.buildActivity(FieldDotActivityV2::class.java, RouteNav.nextStarted()).also { screens.add(it) }.setup().get()

        // the way of dotting is asked first: the user names the field and starts
        val right = Robolectric.buildActivity(DotRightContainerActivity::class.java, RouteNav.nextStarted()).also { screens.add(it) }.setup().get()
        val select = right.supportFragmentManager.findFragmentByTag(DotTypeSelectFragment::class.java.name) as DotTypeSelectFragment
        select.binding.etName.setText("East")
        RouteNav.tap(select.binding.tvDot)
        assertEquals(dot.getString(com.jalnevel.module.fly.R.string.title_field_name, "East"), dot.binding.tvName.text.toString())

        var map: MapboxMap? = null
        dot.binding.mapView.getMapAsync { map = it }
        RouteNav.idleUntil(10000) { map != null && station.sent("UAV_EVALUATE_INFO") != null }
        for ((point, button) in listOf(LatLng(39.9, 116.3) to dot.binding.tvC1Title, LatLng(39.9, 116.3006) to dot.binding.tvC2Title)) {
            station.send("""{"type":"UAV_ATTITUDE","msgBody":{"uavSerial":"SN0012345678","lat":${point.latitude},"lon":${point.longitude}}}""")
            RouteNav.idleUntil(10000) { map!!.markers.any { it.position == point } }
            RouteNav.tap(button)
        }
        RouteNav.tap(dot.binding.confirmDot)

        val save = saved.poll(5, TimeUnit.SECONDS)!!
        val body = JsonParser.parseString(save.body.readUtf8()).asJsonObject
        assertEquals("East", body["name"].asString)
        assertEquals("0", body["fieldCode"].asString)
        assertEquals(0, body["method"].asInt)
        assertEquals(116.3, body["c1"].asJsonObject["longitude"].asDouble, 1e-9)
        assertEquals(116.3006, body["c2"].asJsonObject["longitude"].asDouble, 1e-9)
        RouteNav.idleUntil { dot.binding.tvC1Title.visibility == View.GONE }
    }
}
