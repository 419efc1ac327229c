/*
 * Checks that the all-packages screen, started through its own toActivity helper with the keyword
 * "pilot", asks the combo page endpoint for that keyword and platform 0, puts the keyword in its
 * search box, and fills its list from the reply. The plain host activity is used only to fire the
 * start intent, which the test takes back from Robolectric and uses to build the real screen.
 */
package com.jalnevel.module.home.activity.combo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalnevel.module.common.bean.PackageEntity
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PackageAllActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun searchesThePackagesOfThePlatformForTheGivenKeyword() {
        // Three copies of the same one-record page are queued so that up to three requests from
        // the screen get an answer; only the first recorded request is checked below.
        repeat(3) {
            server.enqueue(MockResponse().setBody("""{"code":"0","data":{"current":0,"pages":1,"total":1,
                "records":[{"id":"p1","name":"Pilot bundle","clientType":0}]}}"""))
        }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PackageAllActivity.toActivity(host, 0, 0, "pilot")
        // nextStartedActivity is the intent that toActivity handed to the host, so the screen is
        // built with the extras a real launch would pass.
        val activity = Robolectric.buildActivity(PackageAllActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // takeRequest returns null if no request arrives within five seconds, and the !! then
        // fails the test instead of letting it hang.
        val url = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/mall-server/mobile/combo/page", url.encodedPath)
        assertEquals("pilot", url.queryParameter("keywords"))
        assertEquals("0", url.queryParameter("platform"))
        assertEquals("pilot", activity.binding.includeSearchLayout.editText.text.toString())
        val adapter = activity.binding.recycler.adapter as BaseQuickAdapter<*, *>
        // The reply is handled away from the test thread, so the list is polled until the single
        // record from the queued page has arrived.
        RouteNav.idleUntil { adapter.data.size == 1 }
        assertEquals("Pilot bundle", (adapter.data[0] as PackageEntity).name)
    }
}
