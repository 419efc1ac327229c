/*
 * Drives AllCoachActivity under Robolectric against a local MockWebServer. It checks which coach
 * list request the screen sends for each way of opening it, how the search box narrows the rows,
 * and how paging appends rows. Each test queues or dispatches canned JSON, opens the screen
 * through a RouteNav intent, then waits on the recycler before asserting. Every built controller
 * is kept so tearDown can take it through pause, stop and destroy before the server shuts down.
 */
package com.jalnevel.module.fly.activity.student

import com.jalnevel.module.home.activity.coach.CoachDetailActivity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import com.jalnevel.module.fly.adapter.AllCoachAdapter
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AllCoachActivityTest {
    /**
     * Controllers built by the tests; tearDown winds each one down so no activity outlives its
     * test.
     */
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // The server is started before RouteNav.launched receives it, so its address exists before
        // any activity is built.
        server.start()
        RouteNav.launched(server)
        // Saves a user with an access token before any screen opens, so each screen finds one
        // already stored.
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    @Test
    fun schoolsRecommendedCoachesAreAskedForThatSchoolFilteredByNameAndOpenTheirDetail() {
        // One queued reply with a plain array under data, holding coaches c1 and c2; the later
        // search and tap rely on these ids.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"c1","realName":"Li Wei"},{"id":"c2","realName":"Zhao Min"}]}"""))
        // as the school detail screen's "more recommended coaches" opens it
        val intent = RouteNav.open("/module_fly/activity/AllCoachActivity", hashMapOf("type" to 1, "id" to "t7"))
        val activity = Robolectric.buildActivity(AllCoachActivity::class.java, intent).setup().also { built += it }.get()
        // takeRequest returns null after five seconds without a request, so the !! fails the test
        // if nothing went out.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/college-server/mobile/coach/tenant/recommended/list", request.encodedPath)
        assertEquals("t7", request.queryParameter("tenantId"))
        val recycler = activity.binding.recycler
        // Both coaches must be bound before typing, otherwise the filter could run on an empty
        // list.
        RouteNav.idleUntil { recycler.adapter!!.itemCount == 2 }

        activity.binding.search.setText("Zhao")
        // Typing the second coach's name should leave one matching row; childCount is awaited too,
        // so a laid-out view exists to tap.
        RouteNav.idleUntil { recycler.adapter!!.itemCount == 1 && recycler.childCount == 1 }
        RouteNav.tap(recycler.getChildAt(0))
        val detail = RouteNav.nextStarted()
        assertEquals(CoachDetailActivity::class.java.name, detail.component!!.className)
        // The detail intent carries the coach id under data and the tenant id from the opening
        // intent, t7 here.
        assertEquals("c2", detail.getStringExtra("data"))
        assertEquals("t7", detail.getStringExtra("tenantId"))
    }

    @Test
    fun scrollingToTheEndOfTheRecommendedCoachesBringsTheNextCoachesNotTheFirstOnesAgain() {
        // A dispatcher instead of a queue answers by the page query: page "1" gets the record c3
        // with current 2, and any other value gets c1 and c2 with current 1, so a repeated
        // first-page request would show up as duplicate ids.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.requestUrl!!.queryParameter("page") == "1") """{"code":"0","data":{"current":2,"pages":2,"records":[{"id":"c3","realName":"Sun Yu"}]}}"""
                else """{"code":"0","data":{"current":1,"pages":2,"records":[{"id":"c1","realName":"Li Wei"},{"id":"c2","realName":"Zhao Min"}]}}""")
        }
        // as the home screen's "more recommended coaches" opens it
        val intent = RouteNav.open("/module_fly/activity/AllCoachActivity", hashMapOf("recommendStatus" to 1, "type" to 0, "enterType" to 0))
        val activity = Robolectric.buildActivity(AllCoachActivity::class.java, intent).setup().also { built += it }.get()
        val shown = activity.binding.recycler.adapter as AllCoachAdapter
        RouteNav.idleUntil { shown.data.size == 2 }
        // Called directly rather than by scrolling; the second request must ask for page "1" to
        // bring c3.
        activity.onLoadMore(activity.binding.refreshLayout)
        RouteNav.idleUntil { server.requestCount == 2 && shown.data.size > 2 }
        // The order c1, c2, c3 shows the next page was appended after the first, not put in its
        // place or repeated.
        assertEquals(listOf("c1", "c2", "c3"), shown.data.map { it.id })
    }
}
