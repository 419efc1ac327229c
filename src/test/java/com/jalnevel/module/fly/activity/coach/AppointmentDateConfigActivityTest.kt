/*
 * Drives the arrangement editing screen against a mock server. The server answers the first list
 * request with one configured day, and the test checks the query of that request. It then adds a
 * time slot through the picker dialog and reads back the posted body. Responses are queued in the
 * order the screen sends its requests, so each enqueue must come before the action that triggers
 * that request.
 */
package com.jalnevel.module.fly.activity.coach

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.jalnevel.module.fly.R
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
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppointmentDateConfigActivityTest {
    /**
     * Every controller built in a test is kept here so tearDown can pause, stop and destroy it
     * before the server shuts down.
     */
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
    fun listsTheConfiguredDaysAndAddsASlotAfterTheLastOne() {
        // Queued before the activity is built, because the screen's first request takes the head
        // of the queue. The one day holds a single 08:00–10:00 slot with id t1.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"total":1,"records":[
            {"arrangementDate":"2026-12-20","arrangeRange":[{"id":"t1","beginTime":"08:00","endTime":"10:00","maxNum":4}]}]}}"""))
        // as the config home's "modify" opens it
        val intent = RouteNav.open("/module_fly/activity/AppointmentDateConfigActivity", hashMapOf("subjectType" to 1, "openType" to 1))
        val activity = Robolectric.buildActivity(AppointmentDateConfigActivity::class.java, intent).setup().also { built += it }.get()
        // takeRequest returns null if no request arrives within five seconds, and the !! then
        // fails the test.
        val list = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/train-server/mobile/appointment/arrangement/coach", list.encodedPath)
        assertEquals("1", list.queryParameter("openStatus"))
        assertEquals("1", list.queryParameter("subjectType"))
        val recycler = activity.binding.recyclerDate
        // Waits for both the adapter count and a laid-out child, because the tap below needs a
        // real child view.
        RouteNav.idleUntil { recycler.adapter!!.itemCount == 1 && recycler.childCount == 1 }
        assertEquals(View.VISIBLE, activity.binding.tvNewDateSection.visibility)

        RouteNav.tap(recycler.getChildAt(0).findViewById<View>(R.id.title_new_time_section))
        val picker: Dialog = ShadowDialog.getLatestDialog()
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[]}"""))
        RouteNav.tap(picker.findViewById<TextView>(R.id.submitBtn))
        val create = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", create.method)
        val body = JsonParser.parseString(create.body.readUtf8()).asJsonObject
        assertEquals("2026-12-20", body["arrangementDate"].asString)
        // The existing slot ends at 10:00, so the new slot is expected to start at 10:00 and end
        // at 12:00.
        assertEquals("10:00", body["beginTime"].asString)
        assertEquals("12:00", body["endTime"].asString)
        assertEquals(1, body["subjectType"].asInt)
        assertEquals(1, body["openStatus"].asInt)
    }
}
