package com.jalnevel.module.fly.activity.student

import com.google.gson.JsonParser
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.bean.AppointmentTimeEntity
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.fly.R
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppointmentConfirmActivityTest {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    @Test
    fun booksTheChosenSlotWithTheChosenFreeLicence() {
        // One licence L1 with needPay false; after picking it the button text is expected to
        // become appoint_now.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[
            {"coachId":"c1","createBy":"","createTime":0,"id":"1","licenseId":"L1","licenseName":"Multirotor","tenantId":"","userId":"","needPay":false}]}"""))
        // as the appointment list hands over a date with its chosen slot and the student's class
        val date = AppointmentDateEntity("2026-12-20").apply {
            coachId = "c1"; realName = "Coach Li"
            selectAppointmentTimeEntity = AppointmentTimeEntity().apply { id = "t9"; beginTime = "10:00"; endTime = "12:00" }
        }
        val intent = RouteNav.open("/module_fly/activity/student/AppointmentConfirmActivity",
            hashMapOf("dataAppointment" to date, "dataClass" to ClassEntity().apply { id = "g1" }))
        val activity = Robolectric.buildActivity(AppointmentConfirmActivity::class.java, intent).setup().also { built += it }.get()
        assertEquals("c1", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("coachId"))
        // The date and the slot range are joined by two spaces, and begin and end time by a
        // hyphen.
        assertEquals("2026-12-20  10:00-12:00", activity.binding.itemDate.text.toString())

        val licences = activity.binding.recycler
        RouteNav.idleUntil { licences.childCount == 1 }
        val pay = activity.binding.tvToPay
        // Tapped before any licence is chosen: a toast asks for a type and licence, and a 100 ms
        // poll shows no request left.
        RouteNav.tap(pay)
        assertEquals(activity.getString(R.string.select_uav_type_and_license), ShadowToast.getTextOfLatestToast())
        assertNull(server.takeRequest(100, TimeUnit.MILLISECONDS))
        RouteNav.tap(licences.getChildAt(0))
        assertEquals(activity.getString(R.string.appoint_now), pay.text.toString())
        // Queued only now, so the refused tap earlier could not have taken this reply.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":null}"""))
        RouteNav.tap(pay)
        val body = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()).asJsonObject
        // arrangementId is the chosen slot's id t9, while licenseId and gradeId come from the
        // picked licence row and the passed class.
        assertEquals("t9", body["arrangementId"].asString)
        assertEquals("L1", body["licenseId"].asString)
        assertEquals("g1", body["gradeId"].asString)
        // The screen finishes once the booking reply with null data arrives.
        RouteNav.idleUntil { activity.isFinishing }
    }
}
