package com.jalnevel.module.home.activity.ucloud

import com.jalnevel.module.home.adapter.UcloudFlyRecordAdapter
import com.jalnevel.module.lib_base.bean.BasicUserBrief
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UCloudFlyRecordActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("flytime/item")) """{"code":"0","data":[{"flyTime":"2026-12-01"}]}"""
                else """{"code":"-1","msg":""}""")
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(id = "u5")))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun asksForTheLastThirtyDaysOfTheUsersFlights() {
        // the UCloud sync screen opens the records from its activity
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        UCloudFlyRecordActivity.toActivity(host)
        val activity = Robolectric.buildActivity(UCloudFlyRecordActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        var request = server.takeRequest(5, TimeUnit.SECONDS)!!
        while (!request.path!!.contains("flytime/item")) request = server.takeRequest(5, TimeUnit.SECONDS)!!
        val url = request.requestUrl!!
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -29) }
        assertEquals("u5", url.queryParameter("id"))
        assertEquals(sdf.format(start.time), url.queryParameter("startTime"))
        assertEquals(sdf.format(Calendar.getInstance().time), url.queryParameter("endTime"))
        val adapter = activity.binding.recyclerView.adapter as UcloudFlyRecordAdapter
        RouteNav.idleUntil { adapter.data.size == 1 }
        assertEquals("2026-12-01", adapter.data[0].flyTime)
    }

    @Test
    fun aFailedFirstQueryOffersARetry() {
        val asked = java.util.concurrent.atomic.AtomicInteger()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path!!.contains("flytime/item")) asked.incrementAndGet()
                return MockResponse().setBody("""{"code":"-1","msg":"busy"}""")
            }
        }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        UCloudFlyRecordActivity.toActivity(host)
        val activity = Robolectric.buildActivity(UCloudFlyRecordActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val frame = activity.binding.refreshLayout.parent as android.view.ViewGroup
        val retry = (0 until frame.childCount).map { frame.getChildAt(it) }.filter { it !== activity.binding.refreshLayout }
            .firstNotNullOf { it.findViewById<android.view.View>(com.jalnevel.module.common.R.id.retry_tv) }
        RouteNav.idleUntil { retry.isShown }
        RouteNav.tap(retry)
        RouteNav.idleUntil { asked.get() == 2 }
    }
}
