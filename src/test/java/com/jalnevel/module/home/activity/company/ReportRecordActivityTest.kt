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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReportRecordActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("feedback/page")) """{"code":"0","data":{"records":[{"id":"f7","content":"Map is slow"}]}}"""
                else """{"code":"-1","msg":""}""")
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun adviceRecordsListTheUsersFeedbackAndOpenItsDetail() {
        // the mine page opens the advice records (type 1)
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ReportRecordActivity.toActivity(host, 1)
        val activity = Robolectric.buildActivity(ReportRecordActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        var request = server.takeRequest(5, TimeUnit.SECONDS)!!
        while (!request.path!!.contains("feedback/page")) request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/comment-server/mobile/feedback/page", request.requestUrl!!.encodedPath)
        val recycler = activity.binding.recyclerView
        RouteNav.idleUntil { (recycler.adapter as com.jalnevel.module.home.adapter.ReportJobRecordAdapter).data.isNotEmpty() }
        RouteNav.idleUntil { recycler.findViewHolderForAdapterPosition(0) != null }
        RouteNav.tap(recycler.findViewHolderForAdapterPosition(0)!!.itemView)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ReportAdviceDetailActivity::class.java.name, next.component!!.className)
        assertEquals("f7", next.getStringExtra("id"))
    }
}
