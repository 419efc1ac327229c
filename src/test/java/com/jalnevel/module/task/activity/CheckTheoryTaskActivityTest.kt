/*
 * Checks two flows of CheckTheoryTaskActivity against a MockWebServer whose replies are chosen by
 * request path. The first flow streams an AI analysis into a question. The second corrects a
 * record with two scored questions and sends the corrected total. Bodies of correctTask requests
 * are copied into a queue so the test can inspect what was sent. AiHttpManager uses its own base
 * URL, which one test points at the mock server and tearDown resets afterwards.
 */
package com.jalnevel.module.task.activity

import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.http.AiHttpManager
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.fragment.CheckTheoryTaskFragment
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class CheckTheoryTaskActivityTest {
    private val server = MockWebServer()
    /**
     * Holds the body of each correctTask request in arrival order. take() on the test thread
     * returns them one at a time.
     */
    private val corrections = LinkedBlockingQueue<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                // This case must come before the "correctTask" case, because "correctTaskDetail"
                // contains "correctTask". In the other order the detail request would be recorded
                // as a correction and answered with null data. The two questions score 0.1 and
                // 0.2.
                request.path!!.contains("correctTaskDetail") -> """{"code":"0","data":{"taskRecordId":"t1","passScore":60,"questionAnswerList":[
                    {"id":"q1","answerId":"a1","type":0,"answer":"A","userAnswer":"A","title":"Q1","giveScore":0.1,"score":0.1},
                    {"id":"q2","answerId":"a2","type":0,"answer":"B","userAnswer":"B","title":"Q2","giveScore":0.2,"score":0.2}]}}"""
                // The body is two "data:" events, "Hello" and "World". The test expects them
                // joined with nothing between them.
                request.path!!.contains("question/ai/parse") -> "data: Hello\n\ndata: World\n\n"
                // The request body is read only on this path, after the reply string is built, so
                // only correction submissions reach the queue.
                request.path!!.contains("correctTask") -> """{"code":"0","data":null}""".also { corrections.add(request.body.readUtf8()) }
                else -> """{"code":"0","data":null}"""
            })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() {
        server.shutdown()
        // The base URL is restored after every test. Otherwise a URL set by the AI test would keep
        // pointing at a server that has just been shut down.
        AiHttpManager.reSetBaseUrl(BaseConfigs.BASE_URL)
    }

    @Test
    fun theWholeStreamedAiAnalysisIsKeptOnTheQuestion() {
        // AI requests go through AiHttpManager rather than the address set by RouteNav.launched,
        // so they are pointed at the mock server separately.
        AiHttpManager.reSetBaseUrl(server.url("/").toString())
        val intent = RouteNav.open("/module_task/activity/CheckTheoryTaskActivity", hashMapOf("studentName" to "Lee", "taskRecordId" to "t1", "taskRecordStatus" to 1))
        val activity = Robolectric.buildActivity(CheckTheoryTaskActivity::class.java, intent).setup().get()
        var page: CheckTheoryTaskFragment? = null
        // The lambda assigns page as a side effect, so once the condition holds, page is the first
        // CheckTheoryTaskFragment that has a view.
        RouteNav.idleUntil {
            page = activity.supportFragmentManager.fragments.filterIsInstance<CheckTheoryTaskFragment>().firstOrNull { it.view != null }
            page != null
        }
        RouteNav.tap(page!!.binding.aiAnalysisTv)
        // The test takes the analysis button becoming enabled again as the sign that the stream
        // has ended.
        RouteNav.idleUntil { page!!.binding.aiAnalysisTv.isEnabled }
        // Both streamed chunks must be kept in order on taskBean. Keeping only the last chunk
        // would give "World".
        assertEquals("HelloWorld", page!!.taskBean!!.aiAnalysis)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun correctedScoresAreSummedExactlyAndSent() {
        // the task's member list opens a submitted record for correcting
        val intent = RouteNav.open("/module_task/activity/CheckTheoryTaskActivity", hashMapOf("studentName" to "Lee", "taskRecordId" to "t1", "taskRecordStatus" to 1))
        val activity = Robolectric.buildActivity(CheckTheoryTaskActivity::class.java, intent).setup().get()
        var page: CheckTheoryTaskFragment? = null
        RouteNav.idleUntil {
            page = activity.supportFragmentManager.fragments.filterIsInstance<CheckTheoryTaskFragment>().firstOrNull { it.view != null }
            page != null
        }
        // the question count's index is laid out wide enough to be seen beside "/2"
        assertTrue(activity.binding.indexNumTv.width > 0)

        RouteNav.tap(page!!.binding.submitBtn)
        // The hint popup is read only once the latest popup window reports that it is showing.
        RouteNav.idleUntil { shadowOf(RouteNav.app).latestPopupWindow?.isShowing == true }
        val hint = HintPopViewBinding.bind(shadowOf(RouteNav.app).latestPopupWindow.contentView)
        // 0.1 + 0.2 is 0.3, not 0.30000000000000004
        assertEquals(activity.getString(R.string.check_result_hint, "Lee", "0.3"), hint.content.text.toString())

        RouteNav.tap(hint.sure)
        RouteNav.idleUntil { corrections.isNotEmpty() }
        val sent = JSONObject(corrections.take())
        assertEquals("t1", sent.getString("taskRecordId"))
        // A delta of 0.0 demands exactly 0.3 in the sent JSON, matching the text shown in the
        // hint.
        assertEquals(0.3, sent.getDouble("score"), 0.0)
        // Index 1 is the second question, so the list keeps the detail's question order and its
        // answerId "a2".
        assertEquals("a2", sent.getJSONArray("correctQuestionList").getJSONObject(1).getString("answerId"))
        // The check_complete toast is expected after the correction request has been answered with
        // code "0".
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.check_complete) }
    }
}
