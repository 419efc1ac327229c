/*
 * Checks that the address picker, opened with a latitude, longitude and old address,
 * reverse-geocodes that point and, on confirm, returns the address and point as its result. The
 * dispatcher answers only the geo decoder path, with a fixed formatted address. It records each
 * lookup's lat and lng as one string. Every other path gets a code -1 body.
 */
package com.jalnevel.module.home.activity.org

import android.app.Activity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import com.mapbox.mapboxsdk.geometry.LatLng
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
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class JoinOrgAddressSelectActivityTest {
    private val server = MockWebServer()
    private val lookups = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                if (url.encodedPath != "/college-server/mobile/geo/decoder") return MockResponse().setBody("""{"code":"-1","msg":""}""")
                // Joining the two query parameters with a comma gives, for the extras passed
                // below, the string 30.5,120.25, which the test compares with the last lookup.
                lookups.add(url.queryParameter("lat") + "," + url.queryParameter("lng"))
                return MockResponse().setBody("""{"code":"0","data":{"formatted_address":"1 Runway Rd"}}""")
            }
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun mapCentresOnThePassedPointAndConfirmHandsBackItsAddress() {
        // the join form opens it with the point chosen before
        val activity = Robolectric.buildActivity(JoinOrgAddressSelectActivity::class.java,
            RouteNav.open("/module_home/activity/JoinOrgAddressSelectActivity",
                hashMapOf("latitude" to 30.5, "longitude" to 120.25, "mAddress" to "old"))).setup().get()
        RouteNav.idleUntil { activity.binding.addrTv.text.toString() == "1 Runway Rd" }
        // Only the most recent lookup is compared, so any earlier lookups do not fail the test.
        assertEquals("30.5,120.25", lookups.last())

        RouteNav.tap(activity.binding.confirmTv)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("1 Runway Rd", result.getStringExtra("address"))
        // The point comes back as a parcelable LatLng under mPoint; a delta of 0.0 requires the
        // latitude to match exactly.
        assertEquals(30.5, result.getParcelableExtra<LatLng>("mPoint")!!.latitude, 0.0)
    }
}
