/*
 * Opens SchoolDetailActivity by route with id t1, then checks the fields it fills from the tenant
 * detail reply and that the call button starts nothing when that reply fails. A Dispatcher answers
 * by path instead of a queue, so the order of the screen's requests does not matter. Only the
 * detail path gets real data. detailReply is the one piece of mutable state: a test changes it
 * before opening the activity, and the dispatcher then serves the failing body.
 */
package com.jalnevel.module.home.activity

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SchoolDetailActivityTest {
    private val server = MockWebServer()
    /**
     * The dispatcher reads this on every request, so a value set in a test before the activity is
     * built is what the detail call gets.
     */
    private var detailReply = """{"code":"0","data":{"id":"t1","name":"Sky School","address":"1 Field Road"}}"""

    @Before
    fun setUp() {
        // A path ending in /tenant/recommended/detail gets detailReply. Every other path gets code
        // "1", so no other call returns data.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.requestUrl!!.encodedPath.endsWith("/tenant/recommended/detail"))
                    detailReply else """{"code":"1","msg":"none"}""")
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun showsTheSchoolTheListOpened() {
        // the school lists open it by route with the school's id
        val intent = RouteNav.open("/module_home/activity/SchoolDetailActivity", hashMapOf("id" to "t1", "type" to 0, "clientType" to 0))
        assertEquals(SchoolDetailActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SchoolDetailActivity::class.java, intent).setup().get()

        RouteNav.idleUntil { activity.binding.tvName.text.toString() == "Sky School" }
        assertEquals("1 Field Road", activity.binding.tvLocation.text.toString())
        // generateSequence pulls recorded requests one at a time, and first skips the non-detail
        // ones. If a wait of 1 second passes with no request, takeRequest returns null, the
        // sequence ends and first throws.
        val detail = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }
            .first { it.requestUrl!!.encodedPath.endsWith("/tenant/recommended/detail") }
        // The route's id extra reaches the detail call as the tenantId parameter.
        assertEquals("t1", detail.requestUrl!!.queryParameter("tenantId"))
    }

    @Test
    fun tappingCallWhenTheSchoolFailedToLoadDoesNothing() {
        // A code of "1" makes the detail load fail, so the screen has no school data.
        detailReply = """{"code":"1","msg":"busy"}"""
        val intent = RouteNav.open("/module_home/activity/SchoolDetailActivity", hashMapOf("id" to "t1", "type" to 0, "clientType" to 0))
        val activity = Robolectric.buildActivity(SchoolDetailActivity::class.java, intent).setup().get()
        // Waiting for the detail request means the failing load has been requested before the call
        // button is tapped.
        generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }
            .first { it.requestUrl!!.encodedPath.endsWith("/tenant/recommended/detail") }

        RouteNav.tap(activity.binding.phone)
        // With no school loaded, the tap must not start any activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
