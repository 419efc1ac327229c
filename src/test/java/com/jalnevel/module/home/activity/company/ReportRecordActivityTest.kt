/*
 * Checks the feedback records list in two ways. First, the advice type (1) loads its first page
 * from the feedback page endpoint, and a tap opens the advice detail screen with the record's id.
 * Second, after a pull-up fails, pulling up again requests the same page once more and appends
 * only that page's records. Each dispatcher answers the page endpoint and gives code -1 elsewhere.
 * The second test swaps in one that records and varies its reply by page.
 */
package com.jalnevel.module.home.activity.company

import android.os.Looper
import com.jalnevel.module.home.adapter.ReportJobRecordAdapter
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import com.scwang.smart.refresh.layout.constant.RefreshState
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
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReportRecordActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // A single record, f7, whose id the tapped row must pass on.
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
        // The adapter is cast inside the poll and checked for data before the row is looked up.
        RouteNav.idleUntil { (recycler.adapter as com.jalnevel.module.home.adapter.ReportJobRecordAdapter).data.isNotEmpty() }
        RouteNav.idleUntil { recycler.findViewHolderForAdapterPosition(0) != null }
        RouteNav.tap(recycler.findViewHolderForAdapterPosition(0)!!.itemView)
        // The started intent is captured rather than launched; its id extra must be f7 from the
        // reply.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ReportAdviceDetailActivity::class.java.name, next.component!!.className)
        assertEquals("f7", next.getStringExtra("id"))
    }

    @Test
    fun pullingUpAgainAfterAFailedPageLoadsTheNextAdviceOnce() {
        // the pages asked for; page 1 fails the first time
        val asked = CopyOnWriteArrayList<String>()
        // The dispatcher is swapped before the screen is built, so every page request in this test
        // goes through it.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.contains("feedback/page")) return MockResponse().setBody("""{"code":"-1","msg":""}""")
                // The page parameter is recorded as sent: 0 for the first load, then 1 for each
                // pull-up until one succeeds.
                val page = request.requestUrl!!.queryParameter("page")!!
                asked.add(page)
                // Page 0 returns current 1 of 3 pages. The first request for page 1 gets code -1
                // and the second gets f8. Any other page gets f9, so skipping past the failed page
                // would show up as f9 in the list.
                return MockResponse().setBody(when (page) {
                    "0" -> """{"code":"0","data":{"current":1,"pages":3,"records":[{"id":"f7","content":"Map is slow"}]}}"""
                    "1" -> if (asked.count { it == "1" } == 1) """{"code":"-1","msg":"Busy"}"""
                        else """{"code":"0","data":{"current":2,"pages":3,"records":[{"id":"f8","content":"Add night mode"}]}}"""
                    else -> """{"code":"0","data":{"current":3,"pages":3,"records":[{"id":"f9","content":"Show wind speed"}]}}"""
                })
            }
        }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ReportRecordActivity.toActivity(host, 1)
        val activity = Robolectric.buildActivity(ReportRecordActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val adapter = activity.binding.recyclerView.adapter as ReportJobRecordAdapter
        val refresh = activity.binding.refreshLayout
        // Waits until exactly the given number of page requests has been made and the refresh
        // layout is idle again. Each check advances the main looper by 100 ms so that delayed work
        // scheduled by the layout can run.
        fun settled(requests: Int) = RouteNav.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            asked.size == requests && refresh.state == RefreshState.None
        }
        // the screen loads the first page on showing
        settled(1)
        // One record, from page 0.
        assertEquals(1, adapter.data.size)

        // the first pull-up fails, and the user pulls up again
        refresh.autoLoadMore()
        // After the failed pull-up, two page requests have been made: 0 and 1.
        settled(2)
        refresh.autoLoadMore()
        settled(3)
        // Three requests (0, 1, 1) leave f7 and f8. The failed page was asked for again rather
        // than skipped to page 2, and f7 was not added twice.
        assertEquals(listOf("f7", "f8"), adapter.data.map { it.id })
    }
}
