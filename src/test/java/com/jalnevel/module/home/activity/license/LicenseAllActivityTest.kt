/*
 * Drives the all-licences list screen in Robolectric against a MockWebServer. Each test opens the
 * screen by its route path, answers its page requests with canned JSON, and checks both the
 * request the screen sends and what its adapter ends up holding. setUp starts the server, hands it
 * to RouteNav and saves a signed-in user before any screen opens, so that requests made on launch
 * are expected on this server. The first test checks that the caller's classId is sent as gradeId.
 * The second loads two pages, posts a change event and expects the list to fall back to its first
 * page.
 */
package com.jalnevel.module.home.activity.license

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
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
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LicenseAllActivityTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own server, and queued
     * responses or recorded requests never carry over.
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
    fun listsTheLicensesOfTheClassGivenByTheCaller() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"current":0,"pages":1,"total":1,
            "records":[{"id":"l1","name":"Multirotor pilot"}]}}"""))
        val intent = RouteNav.open("/module_home/activity/LicenseAllActivity", hashMapOf("classId" to "c7"))
        assertEquals(LicenseAllActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(LicenseAllActivity::class.java, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the list's auto-refresh animation

        // takeRequest waits up to five seconds and returns null on timeout, so the !! ends the
        // test with an exception if the screen sends nothing.
        val url = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/aopa-server/mobile/license/page", url.encodedPath)
        assertEquals("c7", url.queryParameter("gradeId"))
        val adapter = activity.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
        // The response is bound after the request returns, so the test waits on the adapter's
        // contents instead of asserting at once.
        RouteNav.idleUntil { adapter.data.size == 1 }
        assertEquals("Multirotor pilot", (adapter.data[0] as com.jalnevel.module.common.bean.LicenseEntity).name)
    }

    @Test
    fun aLicenseChangeAfterLoadingMoreReloadsTheFirstPage() {
        // Echoes the requested page number into current and into the record id, so page 0 yields
        // l0 and page 1 yields l1. pages is 2, so a second page can be loaded.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val page = request.requestUrl!!.queryParameter("page")!!.toInt()
                return MockResponse().setBody("""{"code":"0","data":{"current":$page,"pages":2,"total":2,
                    "records":[{"id":"l$page","name":"License $page"}]}}""")
            }
        }
        val intent = RouteNav.open("/module_home/activity/LicenseAllActivity", hashMapOf("classId" to "c7"))
        val activity = Robolectric.buildActivity(LicenseAllActivity::class.java, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the list's auto-refresh animation
        val adapter = activity.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
        RouteNav.idleUntil { adapter.data.size == 1 }
        // Calls the load-more handler directly rather than scrolling; afterwards the adapter holds
        // l0 and l1.
        activity.onLoadMore(activity.binding.refreshLayout)
        RouteNav.idleUntil { adapter.data.size == 2 }

        // a license's detail screen reports a change (event 36)
        IEventBus.post(EventMsg<Any>(36))
        RouteNav.idleUntil { adapter.data.size == 1 }
        // l0 can only come from a page-0 response, so this shows that the reload replaced both
        // rows with the first page rather than keeping page 1.
        assertEquals("l0", (adapter.data[0] as com.jalnevel.module.common.bean.LicenseEntity).id)
    }
}
