/*
 * Drives the mock-exam screen under Robolectric against a MockWebServer whose dispatcher answers
 * by URL path. The paper request gets a two-question paper, the submit request gets a record id
 * and has its JSON body queued, and the info request gets a scored result. setUp starts the
 * server, hands it to RouteNav and saves a signed-in user; this has to happen before each test
 * builds its activity, and tearDown shuts the server down. The first test follows one paper from
 * display through a partial answer, the warning about open questions, the submitted body and the
 * result screen. The second test opens the answer card and turns the pager.
 */
package com.jalnevel.module.task.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.databinding.DoChooseTaskListItemBinding
import com.jalnevel.module.common.databinding.SubmitExamHintPopViewBinding
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.TopicMenuGridItemBinding
import com.jalnevel.module.task.fragment.MockExamFragment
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
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class MockExamActivityTest {
    private val server = MockWebServer()
    /**
     * Filled on the server's dispatch thread and read by the test thread, hence a blocking queue;
     * each entry is the raw JSON body of one submit request.
     */
    private val submitted = LinkedBlockingQueue<String>()

    /**
     * Two questions whose stored answer is A and none answered yet; answering only the first
     * leaves one open, which the warning below expects.
     */
    private val paper = """{"code":"0","data":{"brushQuestionRecordId":"r1","answerIndex":0,"answerCount":0,"correctCount":0,"errorCount":0,
        "questionAnswerList":[
        {"id":"q1","answerId":"a1","type":0,"answer":"A","title":"Which side do you pass?","options":[{"label":"A","value":"Left"},{"label":"B","value":"Right"}]},
        {"id":"q2","answerId":"a2","type":0,"answer":"A","title":"Max height?","options":[{"label":"A","value":"120 m"},{"label":"B","value":"500 m"}]}]}}"""

    @Before
    fun setUp() {
        // Paths are matched with contains, so query strings and path prefixes don't matter; the
        // first matching branch wins, and any other path gets code 0 with null data.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                request.path!!.contains("startMockExam") -> paper
                request.path!!.contains("submitMockExam") -> """{"code":"0","data":"r1"}""".also { submitted.add(request.body.readUtf8()) }
                request.path!!.contains("mockExamInfo") ->
                    """{"code":"0","data":{"brushQuestionRecordId":"r1","paperName":"Theory 1","score":85.5,"totalScore":100,"pass":1,"itemCount":2,"answerCount":1,"correctCount":1,"errorCount":0,"answerTime":60000,"startAnswerTime":0,"endAnswerTime":0}}"""
                else -> """{"code":"0","data":null}"""
            })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Collects the text of every TextView under v, depth-first in child order; views that are
     * neither a TextView nor a ViewGroup add nothing. Used here to find the first question's title
     * on the fragment's page.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun paperIsShownAnsweredAndSubmittedAndTheScoreIsShown() {
        // the mock-exam paper list opens it with the paper's ids and name
        val intent = RouteNav.open("/module_task/activity/MockExamActivity", hashMapOf("mockPaperId" to "m1", "paperId" to "p1", "name" to "Theory 1"))
        val activity = Robolectric.buildActivity(MockExamActivity::class.java, intent).setup().get()
        var page: MockExamFragment? = null
        // The lambda both looks up the MockExamFragment that has a view and checks that its page
        // shows the first title, so page is non-null once the wait ends.
        RouteNav.idleUntil {
            page = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MockExamFragment>().firstOrNull { it.view != null }
            page != null && texts(page!!.requireView()).any { it.contains("Which side do you pass?") }
        }
        // The paper holds two questions, so the total shown contains 2.
        assertTrue(activity.binding.allNumTv.text.contains("2"))

        // answer the first question only: the app names the one left open
        val options = page!!.binding.topicSelectItemView.findViewById<RecyclerView>(com.jalnevel.module.common.R.id.recyclerView)
        // Row 0 of the option list is option A of q1, the stubbed answer.
        RouteNav.tap(DoChooseTaskListItemBinding.bind(options.getChildAt(0)).parentLinear)
        RouteNav.tap(activity.binding.submitTv)
        val hint = SubmitExamHintPopViewBinding.bind(shadowOf(RouteNav.app).latestPopupWindow.contentView)
        // Two questions with one answered: the format string is filled with "1".
        assertEquals(activity.getString(R.string.sure_submit_task6, "1"), hint.content.text.toString())

        RouteNav.tap(hint.submitExamTv)
        // The body is queued on the server thread; once the queue is non-empty, take() returns at
        // once instead of blocking.
        RouteNav.idleUntil { submitted.isNotEmpty() }
        val body = JSONObject(submitted.take())
        assertEquals("r1", body.getString("brushQuestionRecordId"))
        assertEquals("1", body.getString("submitType"))
        val answers = body.getJSONArray("answerList")
        assertEquals("a1", answers.getJSONObject(0).getString("answerId"))
        assertEquals("A", answers.getJSONObject(0).getString("answer"))
        // The unanswered second question is still sent, with its answer null.
        assertTrue(answers.getJSONObject(1).isNull("answer"))

        // The submit starts the result screen. It is built from that exact intent, so its info
        // request reaches the same server and the score 85.5 comes from the mockExamInfo answer.
        val result = RouteNav.nextStarted()
        assertEquals(MockExamResultActivityV2::class.java.name, result.component!!.className)
        val resultScreen = Robolectric.buildActivity(MockExamResultActivityV2::class.java, result).setup().get()
        RouteNav.idleUntil { resultScreen.binding.scoreTv.text.toString() == "85.5" }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAnswerCardTurnsThePaperToTheTappedQuestion() {
        val intent = RouteNav.open("/module_task/activity/MockExamActivity", hashMapOf("mockPaperId" to "m1", "paperId" to "p1", "name" to "Theory 1"))
        val activity = Robolectric.buildActivity(MockExamActivity::class.java, intent).setup().get()
        // Both questions must be in the adapter before the card opens, so the card has a cell for
        // each.
        RouteNav.idleUntil { activity.binding.viewPager2.adapter?.itemCount == 2 }

        // the card, on its own panel, shows a cell a question, big enough for a finger: tapping the second one turns the paper to it
        RouteNav.tap(activity.binding.menuLinear)
        val dialog = ShadowDialog.getLatestDialog()
        // The panel's root layout must carry a background drawable.
        assertTrue(dialog.findViewById<View>(R.id.linearLayout).background != null)
        val card = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        RouteNav.idleUntil { card.childCount == 2 }
        val cell = TopicMenuGridItemBinding.bind(card.getChildAt(1)).numTv
        // 40 dp in pixels; at density 2.0 this is 80, and both sides of the cell must reach it.
        val finger = (40 * activity.resources.displayMetrics.density).toInt()
        assertTrue("${cell.width}x${cell.height}", cell.width >= finger && cell.height >= finger)
        RouteNav.tap(cell)
        // The second cell maps to pager index 1.
        assertEquals(1, activity.binding.viewPager2.currentItem)
    }
}
