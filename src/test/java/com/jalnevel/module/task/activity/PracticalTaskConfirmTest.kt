/*
 * Covers the practical-task confirmation screen, which loads a task's questions from a detail
 * endpoint, warns with a count on submit and posts the answers. The dispatcher serves the detail
 * by path and queues each submit body. setUp starts the server, passes it to RouteNav and saves a
 * user token, and every test runs after it. One test follows a full submit to the toast and the
 * finish. One swaps the dispatcher to reorder the questions and checks only the count. One holds
 * back the submit response to check that the button stays disabled in the meantime.
 */
package com.jalnevel.module.task.activity

import android.widget.TextView
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.R
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PracticalTaskConfirmTest {
    private val server = MockWebServer()
    /**
     * Written on the server thread and read by the test with a timed poll.
     */
    private val submitted = LinkedBlockingQueue<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                // q1 has type 4 and no flight records, and q2 has type 3 and one record; the
                // warning below expects a count of 1.
                request.path!!.contains("getStudentTaskDetail") -> """{"code":"0","data":{"questionAnswerList":[
                    {"id":"q1","answerId":"a1","type":4,"title":"Square route"},
                    {"id":"q2","answerId":"a2","type":3,"title":"Figure eight","uavFlyRecordResponses":[{"id":"f1"}]}]}}"""
                request.path!!.contains("task/submitTask") -> """{"code":"0","data":null}""".also { submitted.add(request.body.readUtf8()) }
                else -> """{"code":"0","data":null}"""
            })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aFlightQuestionWithoutRecordsIsNamedBeforeThePracticalTaskIsSubmitted() {
        // the practical-task answer screen opens the confirmation with its record id
        val activity = Robolectric.buildActivity(PracticalOperationTaskConfirmActivity::class.java,
            RouteNav.open("/module_task/activity/PracticalOperationTaskConfirmActivity", hashMapOf("taskRecordId" to "rec1"))).setup().get()
        // Both conditions must hold before the tap, with the button enabled and both rows laid
        // out, so the popup reflects the loaded list.
        RouteNav.idleUntil { activity.binding.submitTaskBtn.isEnabled && activity.binding.recyclerView.childCount == 2 }

        RouteNav.tap(activity.binding.submitTaskBtn)
        val pop = shadowOf(RouteNav.app).latestPopupWindow.contentView
        // Filled with the Int 1 through String.format, one question in the answer lacking records.
        assertEquals(String.format(activity.getString(R.string.sure_submit_task6), 1), pop.findViewById<TextView>(R.id.content).text.toString())
        RouteNav.tap(pop.findViewById<TextView>(R.id.submit_exam_tv))

        // Waits up to five seconds; if no submit arrives, poll returns null and the !! fails the
        // test.
        val body = JSONObject(submitted.poll(5, TimeUnit.SECONDS)!!)
        assertEquals("rec1", body.getString("taskRecordId"))
        // The second entry carries q2's answerId a2.
        assertEquals("a2", body.getJSONArray("answerList").getJSONObject(1).getString("answerId"))
        // The screen finishes after the successful submit, and only then is the latest toast read.
        RouteNav.idleUntil { activity.isFinishing }
        assertEquals(activity.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theWarningCountsTheFlightQuestionsWithoutRecords() {
        // Replaces the setUp dispatcher before the activity is built, so every path gets this
        // detail body. The question with a flight record now comes first and the one without comes
        // second, and the expected count is still 1.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"code":"0","data":{"questionAnswerList":[
                {"id":"q1","answerId":"a1","type":3,"title":"Hover","uavFlyRecordResponses":[{"id":"f1"}]},
                {"id":"q2","answerId":"a2","type":4,"title":"Square route"}]}}""")
        }
        val activity = Robolectric.buildActivity(PracticalOperationTaskConfirmActivity::class.java,
            RouteNav.open("/module_task/activity/PracticalOperationTaskConfirmActivity", hashMapOf("taskRecordId" to "rec1"))).setup().get()
        RouteNav.idleUntil { activity.binding.submitTaskBtn.isEnabled && activity.binding.recyclerView.childCount == 2 }

        RouteNav.tap(activity.binding.submitTaskBtn)

        val warning = shadowOf(RouteNav.app).latestPopupWindow.contentView.findViewById<TextView>(R.id.content).text.toString()
        assertEquals(String.format(activity.getString(R.string.sure_submit_task6), 1), warning)
    }

    @Test
    fun aPracticalTaskIsNotSubmittedAgainWhileItsSubmissionRuns() {
        val answer = java.util.concurrent.CountDownLatch(1)
        // Kept so that every response, including the delayed submit answer, still comes from the
        // setUp dispatcher.
        val base = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Blocks the server thread on the submit request for up to five seconds, which
                // keeps the submission in flight while the button is checked.
                if (request.path!!.contains("task/submitTask")) answer.await(5, TimeUnit.SECONDS)
                return base.dispatch(request)
            }
        }
        val activity = Robolectric.buildActivity(PracticalOperationTaskConfirmActivity::class.java,
            RouteNav.open("/module_task/activity/PracticalOperationTaskConfirmActivity", hashMapOf("taskRecordId" to "rec1"))).setup().get()
        RouteNav.idleUntil { activity.binding.submitTaskBtn.isEnabled && activity.binding.recyclerView.childCount == 2 }
        RouteNav.tap(activity.binding.submitTaskBtn)
        RouteNav.tap(shadowOf(RouteNav.app).latestPopupWindow.contentView.findViewById<TextView>(R.id.submit_exam_tv))

        // while the server has not answered, submit can't be tapped again
        assertEquals(false, activity.binding.submitTaskBtn.isEnabled)
        // Releasing the latch lets the submit answer arrive, after which the screen finishes.
        answer.countDown()
        RouteNav.idleUntil { activity.isFinishing }
    }
}
