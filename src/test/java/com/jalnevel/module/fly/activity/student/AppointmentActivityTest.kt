package com.jalnevel.module.fly.activity.student

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppointmentActivityTest {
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
    fun repairStudentBooksAFreeSlotInHisOnlyOpenClass() {
        // Two slots of one date, both marked bookable, so only the counts set them apart: full has
        // 2 booked of 2, free has 1 of 2.
        val slots = """{"arrangementDate":"2026-12-20","realName":"Coach Li","arrangeRange":[
            {"id":"full","beginTime":"08:00","endTime":"10:00","maxNum":2,"reservationNum":2,"bookable":true},
            {"id":"free","beginTime":"10:00","endTime":"12:00","maxNum":2,"reservationNum":1,"bookable":true}]}"""
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"total":1,"records":[$slots]}}"""))
        // as the repair exercise list opens it
        val intent = RouteNav.open("/module_fly/activity/student/AppointmentActivity", hashMapOf("appointmentSubjectType" to 1))
        val activity = Robolectric.buildActivity(AppointmentActivity::class.java, intent).setup().also { built += it }.get()
        val list = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/train-server/mobile/appointment/arrangement", list.encodedPath)
        // appointmentSubjectType 1 from the intent goes out as subjectType.
        assertEquals("1", list.queryParameter("subjectType"))

        val outer = activity.binding.recycler
        // Each date row holds its own nested recycler of time slots under R.id.recycler, awaited
        // separately.
        RouteNav.idleUntil { outer.childCount == 1 }
        val times = outer.getChildAt(0).findViewById<RecyclerView>(R.id.recycler)
        RouteNav.idleUntil { times.childCount == 2 }
        RouteNav.tap(times.getChildAt(0)) // no places left
        // A null after 100 ms shows the tap on the full slot sent no request.
        assertNull(server.takeRequest(100, TimeUnit.MILLISECONDS))

        // Class reply with g1 at status 0 and g2 at status 1; the post is expected to carry g1.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"g1","name":"A","status":0},{"id":"g2","name":"B","status":1}]}"""))
        server.enqueue(MockResponse().setBody("""{"code":"0","data":null}"""))
        RouteNav.tap(times.getChildAt(1))
        assertEquals("/college-server/mobile/student/grade", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // Waits until the post has reached the server, since the app handles the class reply
        // before posting.
        RouteNav.idleUntil { server.requestCount >= 3 }
        val post = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/train-server/mobile/appointment", post.path)
        val body = JsonParser.parseString(post.body.readUtf8()).asJsonObject
        assertEquals("free", body["arrangementId"].asString)
        assertEquals("g1", body["gradeId"].asString)
        assertEquals(1, body["subjectType"].asInt)
        // consumptionType is checked as 2, beside the subject type carried over from the intent.
        assertEquals(2, body["consumptionType"].asInt)
    }
}
