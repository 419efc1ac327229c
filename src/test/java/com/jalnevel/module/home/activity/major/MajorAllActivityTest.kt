/*
 * Checks that the all-majors screen, opened through its route, asks the server for page 0 of the
 * major list and shows the one record it gets back. Before each test, setUp starts a
 * MockWebServer, hands it to RouteNav and saves a user with a token, so the screen starts signed
 * in; tearDown shuts the server down. The response is queued before the activity is built because
 * the request goes out while the screen starts.
 */
package com.jalnevel.module.home.activity.major

import com.chad.library.adapter.base.BaseQuickAdapter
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MajorAllActivityTest {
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
    fun listsTheFirstPageOfAllMajors() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"current":0,"pages":1,"total":1,
            "records":[{"id":"m2","name":"Crop spraying"}]}}"""))
        val intent = RouteNav.open("/module_home/activity/AllMajorActivity")
        assertEquals(MajorAllActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(MajorAllActivity::class.java, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the list's auto-refresh animation

        // takeRequest waits up to five seconds and returns null on timeout, so the !! fails the
        // test quickly if no request was made.
        val url = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/college-server/mobile/major", url.encodedPath)
        assertEquals("0", url.queryParameter("page"))
        val adapter = activity.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
        RouteNav.idleUntil { adapter.data.size == 1 }
        assertEquals("Crop spraying", (adapter.data[0] as com.jalnevel.module.common.bean.MajorEntity).name)
    }
}
