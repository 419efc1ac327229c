/*
 * Checks how the random-test screen starts. Given a category, a count and a business type, it
 * posts a start request and shows the returned paper. Given a record id and the continue flag, it
 * reopens a paper at its first unanswered question. Responses are enqueued in order, so the
 * screen's first request gets the body enqueued before the activity is built; setUp must first
 * start the server and save the token.
 */
package com.jalnevel.module.task.activity

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RandomTestActivityTest {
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
    fun randomTestAsksForTheChosenCountAndShowsThePaper() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"brushQuestionRecordId":"b1","answerIndex":-1,"questionAnswerList":[
            {"id":"q1","answerId":"a1","type":0,"answer":"B","title":"Night flying needs?","options":[{"label":"A","value":"Nothing"},{"label":"B","value":"Lights"}]},
            {"id":"q2","answerId":"a2","type":0,"answer":"A","title":"Max height?","options":[{"label":"A","value":"120 m"},{"label":"B","value":"500 m"}]}]}}"""))

        // the type-set screen starts it with the category, the count and the business type
        val intent = RouteNav.open("/module_task/activity/RandomTestActivity", hashMapOf("knowledgePointCategoryId" to "c1", "itemCount" to 2, "businessType" to 1))
        val activity = Robolectric.buildActivity(RandomTestActivity::class.java, intent).setup().get()
        // takeRequest blocks until the screen's first request reaches the server.
        val request = server.takeRequest()
        // x2 filled with "2": the itemCount asked for and the number of questions returned.
        RouteNav.idleUntil { activity.binding.allNumTv.text.toString() == activity.getString(com.jalnevel.module.common.R.string.x2, "2") }

        assertEquals("/study-task-server/mobile/random-test/startRandomTest", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("c1", body.getString("knowledgePointCategoryId"))
        // itemCount and businessType are posted as JSON numbers, so they are read with getInt.
        assertEquals(2, body.getInt("itemCount"))
        assertEquals(1, body.getInt("businessType"))
    }

    @Test
    fun aResumedRandomTestOpensAtTheFirstUnansweredQuestion() {
        // q1 already has userAnswer B and q2 has none, so the first unanswered question is at
        // index 1.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"brushQuestionRecordId":"b2","questionAnswerList":[
            {"id":"q1","answerId":"a1","type":0,"answer":"B","userAnswer":"B","title":"Night flying needs?","options":[{"label":"A","value":"Nothing"},{"label":"B","value":"Lights"}]},
            {"id":"q2","answerId":"a2","type":0,"answer":"A","title":"Max height?","options":[{"label":"A","value":"120 m"},{"label":"B","value":"500 m"}]}]}}"""))

        // the type-set screen's "continue" opens the unfinished test by its record id
        val intent = RouteNav.open("/module_task/activity/RandomTestActivity", hashMapOf("brushQuestionRecordId" to "b2", "isContinue" to true, "isEnterprise" to false))
        val activity = Robolectric.buildActivity(RandomTestActivity::class.java, intent).setup().get()
        RouteNav.idleUntil { activity.binding.viewPager2.adapter?.itemCount == 2 }

        assertEquals(1, activity.binding.viewPager2.currentItem)
    }
}
