/*
 * Checks that the feedback detail screen, opened for feedback f7, requests that feedback's
 * messages from the comment server and lists them in reply order. The dispatcher answers any path
 * containing feedback/f7 with two messages, one from each sender type, and every other path with
 * code -1.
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
class ReportAdviceDetailActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("feedback/f7")) """{"code":"0","data":[{"id":"m1","content":"Map is slow","createTime":0,"senderType":0},{"id":"m2","content":"Fixed in 2.1","createTime":0,"senderType":1}]}"""
                else """{"code":"-1","msg":""}""")
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Skips requests other than the one for f7, waiting up to five seconds for each; the !! fails
     * the test if nothing arrives.
     */
    private fun request(): RecordedRequest {
        var request = server.takeRequest(5, TimeUnit.SECONDS)!!
        while (!request.path!!.contains("feedback/f7")) request = server.takeRequest(5, TimeUnit.SECONDS)!!
        return request
    }

    @Test
    fun listsTheMessagesOfTheFeedback() {
        // the report records screen opens a feedback (type 1) this way
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ReportAdviceDetailActivity.toActivity(host, 1, "f7")
        val activity = Robolectric.buildActivity(ReportAdviceDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // encodedPath leaves out any query string, so only the service prefix and the id carried
        // in the path are compared.
        assertEquals("/comment-server/mobile/feedback/f7", request().requestUrl!!.encodedPath)
        val adapter = activity.binding.recyclerView.adapter as com.jalnevel.module.home.adapter.ReportDetailAdapter
        // Both messages must arrive before their order is checked; m2, the senderType 1 reply, is
        // expected second, as sent.
        RouteNav.idleUntil { adapter.data.size == 2 }
        assertEquals("Fixed in 2.1", adapter.data[1].content)
    }
}
