/*
 * Drives the field list screen into the field edit screen against a mock HTTP server. The list
 * loads one polygon field, and a tap on its row starts the edit screen. That screen fetches the
 * field by id, fills in its name and type, and draws it on the map. Once the name is changed it
 * sends a PUT and finishes with RESULT_OK. Responses are queued on the server in the order the
 * screens ask for them, and each screen built is kept so tearDown can close it.
 */
package com.jalnevel.module.fly.activity.field

import android.Manifest
import android.app.Activity
import android.view.View
import com.google.gson.JsonParser
import com.jalnevel.module.fly.R
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import com.mapbox.mapboxsdk.maps.MapboxMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FieldEditActivityTest {
    /**
     * Answers requests in the order responses were enqueued, and records them so the test can read
     * them back in that same order.
     */
    private val server = MockWebServer()
    /**
     * Each activity controller built in the test, the list first and then the edit screen.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // The server is started before RouteNav.launched receives it.
        server.start()
        RouteNav.launched(server)
        // A saved user with access token "tok" is in place before any screen is built.
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    @After
    fun tearDown() {
        // Reversed so the edit screen is taken down before the list screen that started it.
        screens.reversed().forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    /**
     * A field with four corner points and fieldCode "1", which the test expects the edit screen to
     * label as a polygon field.
     */
    private val polygon = """{"id":"f1","name":"North pad","fieldCode":"1","deviDist":1.0,"points":[""" +
        """{"latitude":39.9,"longitude":116.3},{"latitude":39.9,"longitude":116.3004},{"latitude":39.9003,"longitude":116.3004},{"latitude":39.9003,"longitude":116.3}]}"""

    @Test
    fun aFieldTappedInTheListIsShownOnTheMapAndRenamed() {
        // The first response answers the list fetch with a one-item array.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[$polygon]}"""))
        val fields = Robolectric.buildActivity(MyFieldListActivity::class.java, RouteNav.open("/module_fly/activity/MyFieldListActivity")).also { screens.add(it) }.setup().get()
        val rv = fields.binding.recyclerView
        RouteNav.idleUntil { rv.adapter!!.itemCount == 1 }
        // Queued before the tap, so the edit screen's fetch of the single field finds its reply
        // ready.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":$polygon}"""))
        RouteNav.tap(rv.getChildAt(0))

        // RouteNav.nextStarted gives the intent the row tap started, so the edit screen is built
        // with the extras the list put in it.
        val controller = Robolectric.buildActivity(FieldEditActivity::class.java, RouteNav.nextStarted()).also { screens.add(it) }.setup()
        val edit = controller.get()
        // The first recorded request is the list fetch and is skipped. The second is the edit
        // screen's fetch, whose id query parameter must be f1.
        assertEquals("f1", server.run { takeRequest(5, TimeUnit.SECONDS); takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("id") })
        assertEquals("North pad", edit.binding.nameEt.text.toString())
        assertEquals(edit.getString(R.string.polygon_field), edit.binding.tvFieldType.text.toString())
        // the saved field is drawn once the map is ready
        var map: MapboxMap? = null
        edit.binding.mapView.getMapAsync { map = it }
        RouteNav.idleUntil { map?.getLayer("polygon_dev_layer") != null }

        // Save stays disabled while the name is the loaded one and enables after it changes.
        assertFalse(edit.binding.saveFieldBtn.isEnabled)
        edit.binding.nameEt.setText("South pad")
        assertTrue(edit.binding.saveFieldBtn.isEnabled)
        server.enqueue(MockResponse().setBody("""{"code":"0","msg":"ok"}"""))
        RouteNav.tap(edit.binding.saveFieldBtn)
        val put = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("PUT", put.method)
        // The PUT body is parsed as JSON, so field order and spacing don't matter.
        val body = JsonParser.parseString(put.body.readUtf8()).asJsonObject
        assertEquals("f1", body["id"].asString)
        assertEquals("South pad", body["name"].asString)
        assertEquals(0, body["type"].asInt)
        // The result code is only read once the edit screen is finishing.
        RouteNav.idleUntil { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
    }
}
