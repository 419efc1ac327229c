package com.jalnevel.module.fly.activity.student

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppointmentActivityTest {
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
    fun searchesTheChosenCoachsBookableDays() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"current":1,"pages":1,"total":1,"records":[
            {"arrangementDate":"2026-12-20","realName":"Zhang","arrangeRange":[
              {"id":"a1","beginTime":"08:00","endTime":"10:00","maxNum":4,"reservationNum":1,"remainNum":3,"bookable":true}]}]}}"""))
        // the licence page opens it with the coach the student tapped
        val intent = RouteNav.open("/module_fly/activity/student/AppointmentActivity", hashMapOf("coachName" to "Zhang"))
        val activity = Robolectric.buildActivity(AppointmentActivity::class.java, intent).setup().get()

        val url = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/train-server/mobile/appointment/arrangement", url.encodedPath)
        assertEquals("Zhang", url.queryParameter("keywords"))
        assertEquals("0", url.queryParameter("page"))
        assertEquals("Zhang", activity.binding.search.text.toString())
        @Suppress("UNCHECKED_CAST")
        val days = activity.binding.recycler.adapter as BaseQuickAdapter<AppointmentDateEntity, *>
        RouteNav.idleUntil { days.data.size == 1 }
        assertEquals("08:00 - 10:00", days.data[0].arrangeRange.single().beingAndEndTime)
    }
}
