/*
 * Checks that the wrong-answer bank screen shows today's and the total wrong counts, plus one row
 * per chapter. A Dispatcher answers the info and statistics endpoints by path and gives every
 * other request an empty list. Because of this, the order in which the screen sends its requests
 * does not matter.
 */
package com.jalnevel.module.home.activity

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

@RunWith(RobolectricTestRunner::class)
class ErrorBankActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                request.path!!.contains("getErrorQuestionInfo") ->
                    """{"code":"0","data":{"todayErrorNumber":3,"allErrorNumber":12,"removeQuestion":1,"answerTimes":1}}"""
                request.path!!.contains("getErrorQuestionStatistics") ->
                    """{"code":"0","data":{"total":1,"records":[{"categoryId":"c1","categoryNameList":["Airspace"],"questionNumber":40,"errorNumber":12,"knowledgePointCategoryId":"k1","knowledgePointId":"p1"}]}}"""
                else -> """{"code":"0","data":[]}"""
            })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun showsTodaysAndAllWrongAnswersWithTheirChapters() {
        // the exercises home opens it by its route
        val intent = RouteNav.open("/module_home/activity/ErrorBankActivity")
        val activity = Robolectric.buildActivity(ErrorBankActivity::class.java, intent).setup().get()

        // The total is filled in only after its reply arrives, so the test waits on it before
        // reading the today count and the row count.
        RouteNav.idleUntil { activity.binding.totalErrorNumTv.text.toString() == "12" }
        assertEquals("3", activity.binding.todayErrorTv.text.toString())
        assertEquals(1, activity.binding.recyclerView.adapter!!.itemCount)
    }
}
