/*
 * Drives RechargeRecordActivity under Robolectric against a MockWebServer that answers from a
 * queue of JSON replies, and checks the paged package request, what the list adapter holds and
 * where a row tap leads. Each test starts the screen the way a caller does: toActivity is called
 * on a plain host activity, and the activity is then built from the intent that the host's shadow
 * recorded. setUp starts the server and hands it to RouteNav.launched before any activity is
 * built, and saves a user with a token. Queued replies are used in the order the requests arrive,
 * so each reply is queued just before the request it answers.
 */
package com.jalnevel.module.home.activity

import com.jalnevel.module.home.activity.major.MajorDetailsActivity
import com.jalnevel.module.home.adapter.RechargeRecordAdapter
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import org.robolectric.Shadows.shadowOf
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
import android.os.Looper
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RechargeRecordActivityTest {
    /**
     * JUnit 4 makes a new test instance for each test, so each test gets a fresh server with an
     * empty queue.
     */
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
    fun listsThePackagesOfTheFirstPage() {
        // The one record has id c1, and the row tap later must pass that id on.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"records":[{"id":"c1","name":"Pilot pack","price":500}],"total":1}}"""))
        // the personal authentication screen opens it from its "recharge record" button
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        RechargeRecordActivity.toActivity(host)
        // nextStartedActivity takes the intent that toActivity fired, so the activity is built
        // with the extras a real launch would carry.
        val activity = Robolectric.buildActivity(RechargeRecordActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // takeRequest waits up to 5 seconds and returns null on timeout, which the !! turns into a
        // test failure.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/mall-server/mobile/combo/page", request.requestUrl!!.encodedPath)
        // Pages count from 0, so the first load asks for page "0".
        assertEquals("0", request.requestUrl!!.queryParameter("page"))
        val adapter = activity.binding.recyclerView.adapter as RechargeRecordAdapter
        // The parsed record reaches the adapter asynchronously, so the test polls until the one
        // record is there.
        RouteNav.idleUntil { adapter.data.size == 1 }
        assertEquals("Pilot pack", adapter.data[0].name)

        val list = activity.binding.recyclerView
        // A row has no view holder until it is laid out, so the test waits for position 0 before
        // it taps.
        RouteNav.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        RouteNav.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val details = RouteNav.nextStarted()
        assertEquals(MajorDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("c1", details.getStringExtra("id"))
    }

    @Test
    fun pullingUpLoadsTheNextPage() {
        // The first reply says current 1 of pages 2, which leaves a second page to load.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"current":1,"pages":2,"records":[{"id":"c1","name":"Pilot pack","price":500}],"total":2}}"""))
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        RechargeRecordActivity.toActivity(host)
        val activity = Robolectric.buildActivity(RechargeRecordActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val adapter = activity.binding.recyclerView.adapter as RechargeRecordAdapter
        RouteNav.idleUntil { adapter.data.size == 1 }

        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"current":2,"pages":2,"records":[{"id":"c2","name":"Cargo pack","price":800}],"total":2}}"""))
        // autoLoadMore sets off the refresh layout's load-more, as a pull-up would, and idleFor(2
        // seconds) runs the delayed main-looper work it schedules.
        activity.binding.refreshLayout.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The first recorded request is the initial page load and is thrown away. The next one
        // must ask for page "1", the second page in 0-based numbering.
        server.takeRequest(5, TimeUnit.SECONDS)
        assertEquals("1", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("page"))
        // The second page is appended, not swapped in: the list grows from 1 to 2 and the new
        // record sits at index 1.
        RouteNav.idleUntil { adapter.data.size == 2 }
        assertEquals("Cargo pack", adapter.data[1].name)
    }
}
