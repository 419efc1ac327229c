/*
 * Opens CoachRankActivity by route with no saved user and one queued page holding a single coach.
 * It checks the rank request path, that it asks for page "0", and that the adapter receives the
 * coach. The server is started and given to RouteNav.launched before the activity is built.
 */
package com.jalnevel.module.home.activity.coach

import com.jalnevel.module.lib_base.utils.Routes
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
class CoachRankActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun signedOutUserSeesTheCoachRanking() {
        // Only this reply is queued, so the first request the screen makes is expected to be the
        // rank page.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"records":[{"id":"c1","realName":"Wang Li"}]}}"""))
        val intent = RouteNav.open(Routes.COACH_RANK_ACTIVITY_PATH)
        val activity = Robolectric.buildActivity(CoachRankActivity::class.java, intent).setup().get()

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/college-server/mobile/coach/tenant/recommended/rank", request.requestUrl!!.encodedPath)
        assertEquals("0", request.requestUrl!!.queryParameter("page"))
        val adapter = activity.binding.recycler.adapter as com.jalnevel.module.home.adapter.CoachRankAdapter
        // Waits only until the adapter has any data, then reads the first record's realName.
        RouteNav.idleUntil { adapter.data.isNotEmpty() }
        assertEquals("Wang Li", adapter.data[0].realName)
    }
}
