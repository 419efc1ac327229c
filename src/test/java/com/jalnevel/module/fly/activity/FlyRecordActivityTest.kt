/*
 * Drives the coach's flight-record list against a mock HTTP server. The list screen is opened
 * through its route path and fetches one training's flights on its own. Each row's guide link
 * starts the guide editor, whose submission is then read back as JSON. Responses are queued in the
 * order the screens ask for them, so every enqueue must come before the action that triggers its
 * request. A second case checks that an empty later page leaves the rows already loaded in the
 * adapter.
 */
package com.jalnevel.module.fly.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.coach.WriteFlyGuideActivity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import com.chad.library.adapter.base.BaseQuickAdapter
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FlyRecordActivityTest {
    /**
     * Started before and shut down after each test; requests are read back from it in arrival
     * order with takeRequest.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // Called with the server before any screen is built; every request checked below is read
        // back from this server.
        RouteNav.launched(server)
        // A saved login carrying an access token, set before any screen opens.
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun coachSeesATrainingsFlightsAndWritesAGuideForOne() {
        // Queued before the screen opens, because the list asks for it unprompted. One record with
        // pages 1 and total 1, so the adapter ends with exactly one row. The row's guide label is
        // checked against what this record gives.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"current":1,"pages":1,"total":1,"records":[
            {"id":"r1","businessType":2,"evaluateType":1,"studentId":"s1","studentName":"Li","coachId":"c1",
             "uavSubjectName":"Hover","flyStartTime":1765000000000,"flyDuration":60,"score":88.5,
             "trainGuideDto":{"open":true},"studentType":0}]}}"""))
        // as the teach page opens the records of one training
        val intent = RouteNav.open("/module_fly/activity/coach/FlyRecordActivity", hashMapOf("id" to "tr1", "type" to 1))
        val activity = Robolectric.buildActivity(FlyRecordActivity::class.java, intent).setup().get()
        // the list refreshes itself once shown, after the pull-down animation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Waits until the server has counted a request; otherwise takeRequest could block for its
        // full five seconds.
        RouteNav.idleUntil { server.requestCount > 0 }
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/drone-manage-record/mobile/uav-fly-record/train-record", request.requestUrl!!.encodedPath)
        // The route extra id arrives as the trainRecordId query parameter.
        assertEquals("tr1", request.requestUrl!!.queryParameter("trainRecordId"))

        val rv = activity.binding.recycler
        // Child views are read only once the adapter holds the one record, because rows are bound
        // after the response is parsed.
        RouteNav.idleUntil { rv.adapter!!.itemCount == 1 }
        val guide = rv.getChildAt(0).findViewById<TextView>(R.id.item_guide)
        assertEquals(activity.getString(R.string.title_train_guide), guide.text.toString())
        assertTrue(rv.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.contains("Li"))

        // no guide yet: the guide editor opens with this flight
        RouteNav.tap(guide)
        val next = RouteNav.nextStarted()
        assertEquals(WriteFlyGuideActivity::class.java.name, next.component!!.className)
        // The editor asks the server as it is created, so its empty answer is queued before the
        // editor is built.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[]}"""))
        val writer = Robolectric.buildActivity(WriteFlyGuideActivity::class.java, next).setup().get()
        assertEquals("Li", writer.binding.tvName.text.toString())
        // Consumes the editor's opening request, so the next takeRequest returns the submission
        // and not this one.
        server.takeRequest(5, TimeUnit.SECONDS)!!

        server.enqueue(MockResponse().setBody("""{"code":"0"}"""))
        writer.binding.etSuggestion.setText("Keep the nose steady")
        RouteNav.tap(writer.binding.tvSubmit)
        val submit = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/comment-server/mobile/train-guide/trainGuide", submit.path)
        // The body ties the guide to record r1 and student s1 from the queued list response, with
        // the typed text as content.
        val body = JsonParser.parseString(submit.body.readUtf8()).asJsonObject
        assertEquals("r1", body["businessId"].asString)
        assertEquals("s1", body["studentId"].asString)
        assertEquals("Keep the nose steady", body["content"].asString)
        // The editor finishes itself only after the {"code":"0"} answer to the submission.
        RouteNav.idleUntil { writer.isFinishing }
    }

    @Test
    fun anEmptyFurtherPageKeepsTheFlightsAlreadyListed() {
        // current 1 of pages 2 tells the list that a further page exists, so loading more is
        // allowed.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"current":1,"pages":2,"total":1,"records":[
            {"id":"r1","businessType":2,"evaluateType":1,"studentId":"s1","studentName":"Li","coachId":"c1",
             "uavSubjectName":"Hover","flyStartTime":1765000000000,"flyDuration":60,"score":88.5,
             "trainGuideDto":{"open":true},"studentType":0}]}}"""))
        val intent = RouteNav.open("/module_fly/activity/coach/FlyRecordActivity", hashMapOf("id" to "tr1", "type" to 1))
        val activity = Robolectric.buildActivity(FlyRecordActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val rv = activity.binding.recycler
        RouteNav.idleUntil { rv.adapter!!.itemCount == 1 }

        // the user pulls up for more; the next page comes back with no flights
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"current":2,"pages":2,"total":1,"records":[]}}"""))
        activity.binding.refreshLayout.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Both conditions must hold: the second request was made and the load-more state has
        // ended. Only then does the adapter check below see the list after the empty page was
        // handled.
        RouteNav.idleUntil { server.requestCount == 2 && !activity.binding.refreshLayout.isLoading }
        // Still only r1: the empty page added nothing and did not clear the first page.
        assertEquals(1, (rv.adapter as BaseQuickAdapter<*, *>).data.size)
    }
}
