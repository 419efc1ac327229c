/*
 * Opens CollectTopicActivity by route, and checks the collected-question statistics request and
 * that the total text shows the count from the reply. A Dispatcher answers the statistics path and
 * gives code "-1" to everything else, so the order of the screen's requests does not matter.
 */
package com.jalnevel.module.home.activity.collect

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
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
class CollectTopicActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("getQuestionCollectStatistics")) """{"code":"0","data":{"records":[],"extData":17}}"""
                else """{"code":"-1","msg":""}""")
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun showsTheTotalOfCollectedQuestions() {
        val intent = RouteNav.open(Routes.COLLECT_TOPIC_ACTIVITY_PATH)
        val activity = Robolectric.buildActivity(CollectTopicActivity::class.java, intent).setup().get()

        var request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // Skips other recorded requests until the statistics one, waiting up to 5 seconds for
        // each.
        while (!request.path!!.contains("getQuestionCollectStatistics")) request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/comment-server/mobile/collection/getQuestionCollectStatistics", request.requestUrl!!.encodedPath)
        // The statistics call asks for a page size of "20".
        assertEquals("20", request.requestUrl!!.queryParameter("size"))
        RouteNav.idleUntil { activity.binding.totalTopicTv.text.toString() == "17" }
    }
}
