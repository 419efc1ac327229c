/*
 * Robolectric test of the fly record screen. Opening it should send one records request with
 * status 2 and page 0. When the reply has no records, the common empty view should show the
 * no_data string.
 */
package com.jalnevel.module.task.activity

import android.widget.TextView
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TaskFlyRecordActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun openingAsksForTheRecordsAndSaysWhenThereAreNone() {
        // The reply has one page and an empty records list, so the empty view is the expected
        // outcome.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"current":1,"pages":1,"records":[]}}"""))
        val activity = Robolectric.buildActivity(TaskFlyRecordActivity::class.java,
            RouteNav.open("/module_task/activity/TaskFlyRecordActivity")).setup().get()

        // With a timeout, takeRequest returns null if nothing arrives within 5 seconds, and the
        // next assertion turns that into a readable failure.
        val request = server.takeRequest(5, TimeUnit.SECONDS)
        assertNotNull("no request for the records", request)
        assertEquals("2", request!!.requestUrl!!.queryParameter("status"))
        assertEquals("0", request.requestUrl!!.queryParameter("page"))
        val empty = activity.findViewById<TextView>(com.jalnevel.module.common.R.id.empty_tv)
        RouteNav.idleUntil { empty.isShown }
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.no_data), empty.text.toString())
    }
}
