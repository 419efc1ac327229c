/*
 * Opens CoachDetailActivity through COACH_DETAIL_ACTIVITY_PATH2 with no saved user, and checks the
 * coach detail request, the name, school and intro it shows, and that the try-practice layout is
 * visible. A Dispatcher serves the coach record to any path containing coach/detail and code "-1"
 * to everything else, so other calls the screen makes get no data.
 */
package com.jalnevel.module.home.activity.coach

import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CoachDetailActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("coach/detail")) """{"code":"0","data":{"id":"c1","realName":"Wang Li",
                    "tenantName":"Blue Sky School","description":"Ten years of crop spraying","flyCount":3,"flyTime":0,
                    "avgScore":9.5,"avgUserStars":4.5}}"""
                else """{"code":"-1","msg":""}""")
        }
        server.start()
        RouteNav.launched(server)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun signedOutUserSeesTheCoachFromTheRanking() {
        // the coach ranking opens a coach this way
        val intent = RouteNav.open(Routes.COACH_DETAIL_ACTIVITY_PATH2, hashMapOf("data" to "c1", "enterType" to 1))
        val activity = Robolectric.buildActivity(CoachDetailActivity::class.java, intent).setup().get()

        var request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // Skips other recorded requests until the coach detail one. Each wait lasts up to 5
        // seconds, and the !! fails the test on a timeout.
        while (!request.path!!.contains("coach/detail")) request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The data extra is sent as the id query parameter.
        assertEquals("c1", request.requestUrl!!.queryParameter("id"))
        RouteNav.idleUntil { activity.binding.tvName.text.toString() == "Wang Li" }
        assertEquals("Blue Sky School", activity.binding.tvAddress.text.toString())
        assertEquals("Ten years of crop spraying", activity.binding.tvIntro.text.toString())
        // isShown is true only if this view and every ancestor are visible, so this case must show
        // the whole try-practice block.
        assertTrue(activity.binding.layoutTryPractice.isShown)
    }
}
