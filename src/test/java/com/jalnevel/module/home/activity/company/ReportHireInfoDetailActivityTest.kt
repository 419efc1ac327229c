/*
 * Checks that the job report detail screen, opened with type 0 and id r1, fetches that report from
 * the complaints endpoint and shows its reason and the reply. Only paths containing complaints/one
 * get data; every other call gets code -1, and its recorded request is skipped.
 */
package com.jalnevel.module.home.activity.company

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReportHireInfoDetailActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("complaints/one")) """{"code":"0","data":{"id":"r1","content":"Fake job ad","createTime":0,"replyTime":0,"replyContent":"We removed it"}}"""
                else """{"code":"-1","msg":""}""")
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Drops recorded requests until the complaints/one call; each wait is capped at five seconds,
     * and the !! fails the test on a timeout.
     */
    private fun request(): RecordedRequest {
        var request = server.takeRequest(5, TimeUnit.SECONDS)!!
        while (!request.path!!.contains("complaints/one")) request = server.takeRequest(5, TimeUnit.SECONDS)!!
        return request
    }

    @Test
    fun showsTheReportAndTheReply() {
        // the report records screen opens a job report (type 0) this way
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ReportHireInfoDetailActivity.toActivity(host, 0, "r1")
        val activity = Robolectric.buildActivity(ReportHireInfoDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The report id must arrive as the id query parameter, matching the r1 given to
        // toActivity.
        assertEquals("r1", request().requestUrl!!.queryParameter("id"))
        RouteNav.idleUntil { activity.binding.tvReason.text.toString() == "Fake job ad" }
        assertEquals("We removed it", activity.binding.tvReply.text.toString())
        // With a non-empty replyContent in the reply, the whole reply section, parents included,
        // is expected to be visible.
        assertTrue(activity.binding.layoutReply.isShown)
    }
}
