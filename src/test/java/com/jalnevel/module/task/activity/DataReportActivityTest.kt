/*
 * Checks that DataReportActivity shows a knowledge category's answer statistics and requests them
 * for the category id given in its intent. The mock server answers the statistic and daily paths
 * with fixed numbers and records every path for the final assertion.
 */
package com.jalnevel.module.task.activity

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
class DataReportActivityTest {
    private val server = MockWebServer()
    /**
     * A plain list is used, so every access, both in the dispatcher on the server's thread and in
     * the test, is wrapped in synchronized(paths).
     */
    private val paths = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                // Top-level totals are 40 answered, 29 correct and 6 days. statisticsVo holds a
                // separate count of 12 and an accuracy of 75.0.
                request.path!!.contains("brush-question/statistic") -> """{"code":"0","data":{"accuracy":72.5,"answerCount":40,"correctCount":29,"days":6,"statisticsVo":{"answerCount":12,"accuracy":75.0}}}"""
                request.path!!.contains("brush-question/daily") -> """{"code":"0","data":[{"accuracy":70.0,"answerCount":10,"correctCount":7,"date":"12-14","dateStart":"","dateEnd":"","dateType":0}]}"""
                else -> """{"code":"0","data":null}"""
            }).also { synchronized(paths) { paths.add(request.path!!) } }
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun reportShowsTheCategorysAnswerStatistics() {
        // the licence-training screen opens it with the knowledge category
        val intent = RouteNav.open("/module_task/activity/DataReportActivity", hashMapOf("isEnterprise" to false, "knowledgePointCategoryId" to "k9"))
        val activity = Robolectric.buildActivity(DataReportActivity::class.java, intent).setup().get()

        // The condition uses the first total only. The other fields come from the same reply, so
        // they are read without waiting again.
        RouteNav.idleUntil { activity.binding.tvTotalCount1.text.toString() == "40" }
        assertEquals("29", activity.binding.tvTotalCount2.text.toString())
        assertEquals("6", activity.binding.tvTotalCount3.text.toString())
        // tvScore1 shows statisticsVo's answerCount of 12, not the top-level 40.
        assertEquals("12", activity.binding.tvScore1.text.toString())
        // The accuracy 75.0 reaches the text as "75.0", keeping its decimal, inside
        // title_study_progress.
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.title_study_progress, "75.0"), activity.binding.tvScore2.text.toString())
        // The intent's knowledgePointCategoryId is expected to be sent as categoryId.
        assertEquals(true, synchronized(paths) { paths.any { it.contains("brush-question/statistic") && it.contains("categoryId=k9") } })
    }
}
