/*
 * Drives the two field-dotting screens with a MockWebServer and an in-process ground station that
 * reports drone positions. The dispatcher serves the drone list, puts every POST that saves a
 * field on a queue so tests can read its body, and gives other paths an empty list. The first test
 * names a circle field on the dot-type page, dots two points at reported positions and expects
 * both in the saved body. The other tests open the second screen through openDotting, which names
 * the field and places the drone. They then reopen the dot-type page through chooseAgain and
 * expect points dotted earlier to be dropped.
 */
package com.jalnevel.module.fly.activity.field

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.gson.JsonParser
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.fragment.dot.DotTypeSelectFragment
import com.jalnevel.module.fly.netty.GroundStation
import com.jalnevel.module.fly.netty.closeForApp
import com.jalnevel.module.fly.netty.groundStationForApp
import com.jalnevel.module.fly.view.InputDotHeightDialog
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.ved.RouteNav
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The field dotting screens: FieldDotActivityV2 from the field list, and FieldDotActivity2 from a confirmation page. */
@RunWith(RobolectricTestRunner::class)
class FieldDotScreensTest {
    private val server = MockWebServer()
    private lateinit var station: GroundStation
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * Only POSTs to the fields path are queued here, so saved.poll returns a field save or null
     * after its timeout.
     */
    private val saved = LinkedBlockingQueue<RecordedRequest>()
    /**
     * The drone given to the dotting screens, matching the one the drone-list path returns.
     */
    private val uav = UavEntity().apply { id = "u1"; name = "Eagle"; sn = "SN0012345678"; network = 0 }

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                return MockResponse().setBody(when {
                    path == "/drone-manage-device/mobile/uav" -> """{"code":"0","data":[{"id":"u1","name":"Eagle","sn":"SN0012345678","network":0}]}"""
                    path == "/drone-manage-device/mobile/fields" && request.method == "POST" -> {
                        saved.add(request)
                        // The saved field's reply carries ten points along latitude 39.9, with
                        // longitude 116.3 + i × 0.0001 for i from 0 to 9, so from 116.3 to
                        // 116.3009.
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
        // The right-hand title button on the field list starts FieldDotActivityV2.
        RouteNav.tap(fields.findViewById<View>(com.jalnevel.module.lib_base.R.id.layout_tv_right))
        val dot = Robolectric.buildActivity(FieldDotActivityV2::class.java, RouteNav.nextStarted()).also { screens.add(it) }.setup().get()

        // the way of dotting is asked first: the user names the field and starts
        val right = Robolectric.buildActivity(DotRightContainerActivity::class.java, RouteNav.nextStarted()).also { screens.add(it) }.setup().get()
        // Once set up, the dot screen has started the dot-type container, and its type page is
        // found by the fragment's class name as its tag.
        val select = right.supportFragmentManager.findFragmentByTag(DotTypeSelectFragment::class.java.name) as DotTypeSelectFragment
        select.binding.etName.setText("East")
        RouteNav.tap(select.binding.tvDot)
        // Tapping start should carry the typed name back to the dot screen, which shows it in its
        // title.
        assertEquals(dot.getString(com.jalnevel.module.fly.R.string.title_field_name, "East"), dot.binding.tvName.text.toString())

        var map: MapboxMap? = null
        dot.binding.mapView.getMapAsync { map = it }
        RouteNav.idleUntil(10000) { map != null && station.sent("UAV_EVALUATE_INFO") != null }
        // Each pair is a position the station reports and the button that dots the current
        // position as C1 or C2. The marker wait makes each dot use the position just reported.
        for ((point, button) in listOf(LatLng(39.9, 116.3) to dot.binding.tvC1Title, LatLng(39.9, 116.3006) to dot.binding.tvC2Title)) {
            station.send("""{"type":"UAV_ATTITUDE","msgBody":{"uavSerial":"SN0012345678","lat":${point.latitude},"lon":${point.longitude}}}""")
            RouteNav.idleUntil(10000) { map!!.markers.any { it.position == point } }
            RouteNav.tap(button)
        }
        RouteNav.tap(dot.binding.confirmDot)

        // Waits up to 5 s for the save. The asserted body has name East, fieldCode "0", method 0
        // and the two longitudes.
        val save = saved.poll(5, TimeUnit.SECONDS)!!
        val body = JsonParser.parseString(save.body.readUtf8()).asJsonObject
        assertEquals("East", body["name"].asString)
        assertEquals("0", body["fieldCode"].asString)
        assertEquals(0, body["method"].asInt)
        assertEquals(116.3, body["c1"].asJsonObject["longitude"].asDouble, 1e-9)
        assertEquals(116.3006, body["c2"].asJsonObject["longitude"].asDouble, 1e-9)
        // After saving, the C1 button is expected to be hidden.
        RouteNav.idleUntil { dot.binding.tvC1Title.visibility == View.GONE }
    }

    /** The dot type page that the screen opens first, before any dot: the user names the field and starts. */
    private fun startDotting(dot: FieldDotActivity2) {
        // Consumes the dot-type container intent that has just been started, so it has to run
        // right after the dot screen opens or after chooseAgain starts the container.
        val right = Robolectric.buildActivity(DotRightContainerActivity::class.java, RouteNav.nextStarted()).also { screens.add(it) }.setup().get()
        val select = right.supportFragmentManager.findFragmentByTag(DotTypeSelectFragment::class.java.name) as DotTypeSelectFragment
        select.binding.etName.setText("Cross")
        RouteNav.tap(select.binding.tvDot)
        assertEquals(dot.getString(R.string.title_field_name, "Cross"), dot.binding.tvName.text.toString())
    }

    /**
     * Dots one polygon point at the drone's current position by opening the height dialog, which
     * is found by the tag "dialog", entering height as text and confirming.
     */
    private fun dotPolygonPoint(dot: FieldDotActivity2, height: String) {
        RouteNav.tap(dot.binding.tvDotPolygon)
        // The main looper runs once so the dialog fragment is added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = dot.supportFragmentManager.findFragmentByTag("dialog") as InputDotHeightDialog
        dialog.requireView().findViewById<EditText>(R.id.dia_input_height).setText(height)
        RouteNav.tap(dialog.requireView().findViewById(R.id.dia_input_dot_height_confirm))
    }

    /** The screen as a confirmation page opens it for a field of [type], named and started, with the drone at 39.9, 116.3. */
    private fun openDotting(type: String): FieldDotActivity2 {
        // A bare FragmentActivity gives toActivity a context to start the dot screen from.
        val caller = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).also { screens.add(it) }.setup().get()
        FieldDotActivity2.toActivity(caller, uav, type, true)
        val dot = Robolectric.buildActivity(FieldDotActivity2::class.java, RouteNav.nextStarted()).also { screens.add(it) }.setup().get()
        startDotting(dot)
        // Waits for the screen to ask the station about the drone before reporting a position, so
        // the report is not dropped.
        RouteNav.idleUntil(10000) { station.sent("UAV_EVALUATE_INFO") != null }
        // The shown coordinates must read 39.9 and 116.3 before any dotting, so every later dot
        // starts from a known position.
        moveDrone(dot, "116.3")
        return dot
    }

    private fun moveDrone(dot: FieldDotActivity2, lon: String) {
        station.send("""{"type":"UAV_ATTITUDE","msgBody":{"uavSerial":"SN0012345678","lat":39.9,"lon":$lon}}""")
        // Waits until the formatted coordinates show exactly the sent lat and lon strings, so the
        // next dot uses this position.
        RouteNav.idleUntil(10000) { dot.binding.tvLatlng.text.toString() == dot.getString(R.string.title_uav_lat_lng2, "39.9", lon) }
    }

    /** The dot type page in its first form, opened once more, chooses [type] again: the screen starts afresh. */
    private fun chooseAgain(dot: FieldDotActivity2, type: String) {
        // Starts the container with doting false, which the test names as the dot-type page in its
        // first form, and startDotting then names the field Cross and starts again.
        Routes.startActivity(dot, Routes.DOT_RIGHT_CONTAINER_ACTIVITY_PATH,
            hashMapOf("pageType" to 1, "fieldType" to type, "uavSn" to uav, "fieldName" to "Cross", "doting" to false))
        startDotting(dot)
    }

    @Test
    fun aPolygonChosenAnewIsSavedWithOnlyThePointsDottedAfterIt() {
        val dot = openDotting(EnumFieldType.POLYGON.type)
        // A point at height 9 is dotted before the type is chosen again. The expected save has
        // only the heights 1, 2 and 3 dotted after it.
        dotPolygonPoint(dot, "9")
        chooseAgain(dot, EnumFieldType.POLYGON.type)
        for (height in listOf("1", "2", "3")) dotPolygonPoint(dot, height)
        // The polygon list is expected to show only the three newer points.
        assertEquals(3, dot.binding.recyclerPolygon.adapter!!.itemCount)
        RouteNav.tap(dot.binding.confirmDot)

        val body = JsonParser.parseString(saved.poll(5, TimeUnit.SECONDS)!!.body.readUtf8()).asJsonObject
        assertEquals(listOf(1.0, 2.0, 3.0), body["points"].asJsonArray.map { it.asJsonObject["height"].asDouble })
    }

    @Test
    fun aCircleChosenAnewAsksForItsPointsAgain() {
        val dot = openDotting(EnumFieldType.CIRCLE.type)
        RouteNav.tap(dot.binding.tvC1Title)
        moveDrone(dot, "116.3006")
        RouteNav.tap(dot.binding.tvC2Title)
        chooseAgain(dot, EnumFieldType.CIRCLE.type)
        // After choosing again, the C1 location text is expected to be empty, even though both
        // circle points were dotted before.
        assertEquals("", dot.binding.tvCircleC1Location.text.toString())
        RouteNav.tap(dot.binding.confirmDot)

        // Confirming with no points dotted should give the dot-first toast, and waiting 1 s should
        // show that no field save was posted.
        assertEquals(dot.getString(R.string.title_pls_dot_first), ShadowToast.getTextOfLatestToast())
        assertNull(saved.poll(1, TimeUnit.SECONDS))
    }
}
