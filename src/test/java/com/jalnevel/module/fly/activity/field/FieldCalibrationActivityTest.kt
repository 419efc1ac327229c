/*
 * Calibrates a field's centre to the drone's reported position, starting from the field list. A
 * MockWebServer serves queued replies in order, and an in-process ground station records what the
 * app sends and pushes drone attitudes back. The first test checks the polygon's drawn proportions
 * and that the screen asks the station about the field's drone. After the station reports a
 * position, the test expects a calibration request and, once the dialog is confirmed, a PUT
 * carrying that position as the new centre. The second test confirms before any report and expects
 * a toast naming the drone's serial.
 */
package com.jalnevel.module.fly.activity.field

import android.Manifest
import android.view.View
import com.google.gson.JsonParser
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.netty.GroundStation
import com.jalnevel.module.fly.netty.closeForApp
import com.jalnevel.module.fly.netty.groundStationForApp
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import com.mapbox.mapboxsdk.maps.MapboxMap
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FieldCalibrationActivityTest {
    private val server = MockWebServer()
    private lateinit var station: GroundStation
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        station = groundStationForApp()
        // The calibration screens are given the phone-state permission up front, so no permission
        // request interrupts the flow.
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    @After
    fun tearDown() {
        station.closeForApp { screens.reversed().forEach { it.pause().stop().destroy() } }
        server.shutdown()
    }

    /**
     * A four-corner field with point range 3.0 and deviation 1.0. The drawing check and the
     * saved-request checks both depend on these values.
     */
    private fun polygon() = """{"id":"f1","name":"North pad","fieldCode":"1","deviDist":1.0,"pointRange":3.0,"points":[""" +
        """{"latitude":39.9,"longitude":116.3},{"latitude":39.9,"longitude":116.3004},{"latitude":39.9003,"longitude":116.3004},{"latitude":39.9003,"longitude":116.3}]}"""

    @Test
    fun aFieldIsCalibratedToTheDronesPositionAndSaved() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[${polygon()}]}"""))
        val fields = Robolectric.buildActivity(MyFieldListActivity::class.java, RouteNav.open("/module_fly/activity/MyFieldListActivity")).also { screens.add(it) }.setup().get()
        val rv = fields.binding.recyclerView
        RouteNav.idleUntil { rv.childCount == 1 }
        // Enqueued before the tap, for the two requests the calibration screen makes as it opens:
        // the field detail, then the drone list.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":${polygon()}}"""))
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"u1","name":"Eagle","sn":"SN0012345678","network":0}]}"""))
        RouteNav.tap(rv.getChildAt(0).findViewById<View>(R.id.calibration_tv))

        val activity = Robolectric.buildActivity(FieldCalibrationActivity::class.java, RouteNav.nextStarted()).also { screens.add(it) }.setup().get()
        assertEquals(activity.getString(R.string.title_field_name, "North pad"), activity.binding.tvName.text.toString())
        // the polygon is drawn: its target points take the field's point range (3 m), its band the deviation (1 m each side)
        var map: MapboxMap? = null
        activity.binding.mapView.getMapAsync { map = it }
        RouteNav.idleUntil { map?.getLayer("center_point_layer") != null }
        val pointRadius = map!!.getLayer("center_point_layer")!!.properties["circle-radius"] as Float
        val bandWidth = map!!.getLayer("polygon_dev_layer")!!.properties["line-width"] as Float
        // The target points draw with a radius matching the 3 m point range, and the band with a
        // width of 1 m on each side, 2 m in all. 3.0 / 2.0 = 1.5, so the radius over the width
        // should be 1.5 within 0.001.
        assertEquals(3.0 / (2 * 1.0), (pointRadius / bandWidth).toDouble(), 1e-3)

        // the screen asks the ground station for the drone's state, which reports its position
        RouteNav.idleUntil(10000) { station.sent("UAV_EVALUATE_INFO") != null }
        // The message the screen sends to the station must carry the serial of the drone from the
        // drone list.
        assertEquals("SN0012345678", station.sent("UAV_EVALUATE_INFO")!!["msgBody"].asJsonObject["uavSerial"].asString)
        station.send("""{"type":"UAV_ATTITUDE","msgBody":{"uavSerial":"SN0012345678","lat":39.90015,"lon":116.3002}}""")
        // The shown coordinates change once the attitude is handled, so this wait makes the later
        // confirm use 39.90015, 116.3002.
        RouteNav.idleUntil(10000) { activity.binding.tvLatlng.text.contains("39.90015") }

        // One reply for the calibration request and one for the save that follows the dialog.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":${polygon()}}"""))
        server.enqueue(MockResponse().setBody("""{"code":"0","data":${polygon()}}"""))
        RouteNav.tap(activity.binding.layoutConfirm)
        // The list, detail and drone-list requests are drained so the next takeRequest is the
        // calibration request.
        repeat(3) { server.takeRequest(5, TimeUnit.SECONDS) }
        val calibrate = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/drone-manage-device/mobile/fields/calibration/site", calibrate.requestUrl!!.encodedPath)
        val body = JsonParser.parseString(calibrate.body.readUtf8()).asJsonObject
        assertEquals("f1", body["id"].asString)
        assertEquals(39.90015, body["centerPoint"].asJsonObject["latitude"].asDouble, 1e-9)
        // confirming the success saves the new centre
        val determine = com.jalnevel.module.common.R.id.determine
        // The success dialog is shown asynchronously, so the test waits until it is showing and
        // has its confirm button.
        RouteNav.idleUntil { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(determine) != null } == true }
        RouteNav.tap(ShadowDialog.getLatestDialog().findViewById<View>(determine))
        val save = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The save is a PUT whose body carries type 1 and the longitude reported by the station,
        // 116.3002.
        assertEquals("PUT", save.method)
        val saved = JsonParser.parseString(save.body.readUtf8()).asJsonObject
        assertEquals(1, saved["type"].asInt)
        assertEquals(116.3002, saved["centerPoint"].asJsonObject["longitude"].asDouble, 1e-9)
    }

    @Test
    fun calibratingBeforeTheDroneReportsNamesTheDroneToBringOnline() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[${polygon()}]}"""))
        val fields = Robolectric.buildActivity(MyFieldListActivity::class.java, RouteNav.open("/module_fly/activity/MyFieldListActivity")).also { screens.add(it) }.setup().get()
        val rv = fields.binding.recyclerView
        RouteNav.idleUntil { rv.childCount == 1 }
        server.enqueue(MockResponse().setBody("""{"code":"0","data":${polygon()}}"""))
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"u1","name":"Eagle","sn":"SN0012345678","network":0}]}"""))
        RouteNav.tap(rv.getChildAt(0).findViewById(R.id.calibration_tv))
        val activity = Robolectric.buildActivity(FieldCalibrationActivity::class.java, RouteNav.nextStarted()).also { screens.add(it) }.setup().get()

        // Confirms before the station has reported any position for the drone.
        RouteNav.tap(activity.binding.layoutConfirm)

        // The toast must name the serial of the drone to bring online, taken from the drone list.
        assertEquals(activity.getString(R.string.tip_pls_online_uav, "SN0012345678"), ShadowToast.getTextOfLatestToast())
    }
}
