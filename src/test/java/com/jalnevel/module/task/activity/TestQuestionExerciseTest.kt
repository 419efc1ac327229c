/*
 * Robolectric tests of answering a paper. The first test opens the exercise screen with a paper id
 * and checks the start request. It answers both single-choice questions, submits through the hint
 * popup, and then checks the submitted answers and the intent for the result screen. The second
 * test answers one question, destroys the screen and reopens it to see which page it resumes on.
 * The dispatcher serves a fixed two-question paper and copies the start and submit bodies into
 * queues. The answer is also kept in the local database, which the second test reads and then
 * clears.
 */
package com.jalnevel.module.task.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.databinding.DoChooseTaskListItemBinding
import com.jalnevel.module.common.databinding.SubmitExamHintPopViewBinding
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.db.DbManager
import com.jalnevel.module.task.fragment.TestQuestionExerciseFragment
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
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class TestQuestionExerciseTest {
    private val server = MockWebServer()
    /**
     * Bodies of paper/start/exam requests, added on the server thread; take blocks until one is
     * present.
     */
    private val started = LinkedBlockingQueue<String>()
    private val submitted = LinkedBlockingQueue<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                // Two single-choice questions whose paperItemId values, i1 and i2, are expected
                // back in the submitted answer list in the same order.
                request.path!!.contains("paper/start/exam") -> """{"code":"0","data":{"id":"pr1","name":"Licence paper","questionList":[
                    {"id":"q1","paperItemId":"i1","type":0,"answer":"B","title":"Night flying needs?","options":[{"label":"A","value":"Nothing"},{"label":"B","value":"Lights"}]},
                    {"id":"q2","paperItemId":"i2","type":0,"answer":"A","title":"Max height?","options":[{"label":"A","value":"120 m"},{"label":"B","value":"500 m"}]}]}}"""
                    .also { started.add(request.body.readUtf8()) }
                // The submit reply's data pr1 is the record id that the result screen should
                // receive.
                request.path!!.contains("paperRecordSubmit") -> """{"code":"0","data":"pr1"}""".also { submitted.add(request.body.readUtf8()) }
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
     * Collects the text of every TextView under v, depth-first, so an assertion can look for a
     * string without knowing the layout.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun licencePaperIsShownAnsweredAndSubmittedThenTheResultOpens() {
        // the licence paper's details screen starts it with the paper id and name
        val intent = RouteNav.open("/module_task/activity/TestQuestionExerciseActivity", hashMapOf("contentId" to "p1", "name" to "Licence paper", "isLicensePager" to true))
        val activity = Robolectric.buildActivity(TestQuestionExerciseActivity::class.java, intent).setup().get()
        // take waits for the start request, which building the activity triggers, so the body is
        // checked only after the request has been sent.
        val body = JSONObject(started.take())
        assertEquals("p1", body.getString("paperId"))
        assertEquals("5", body.getString("businessType"))
        // Returns the page fragment whose position argument equals i and whose view exists, or
        // null while that page has not been created.
        fun page(i: Int) = activity.supportFragmentManager.fragments.filterIsInstance<TestQuestionExerciseFragment>()
            .firstOrNull { it.view != null && it.arguments?.getInt("position") == i }
        RouteNav.idleUntil { page(0)?.let { p -> texts(p.requireView()).any { it.contains("Night flying needs?") } } == true }
        // The total count shown is expected to include the paper's 2 questions.
        assertTrue(activity.binding.allNumTv.text.contains("2"))

        // a single choice turns to the next page; the last one brings up the submit hint
        fun pick(i: Int, row: Int) = RouteNav.tap(DoChooseTaskListItemBinding.bind(page(i)!!.binding.topicSelectItemView
            .findViewById<RecyclerView>(com.jalnevel.module.common.R.id.recyclerView).getChildAt(row)).parentLinear)
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
        // Row 1 is option B, the key for q1. On page 1, row 0 is option A, the key for q2.
        pick(0, 1)
        RouteNav.idleUntil { page(1) != null && activity.binding.viewPager2.currentItem == 1 }
        pick(1, 0)
        // Answering the last question is expected to bring up the submit hint popup instead of
        // turning the page.
        RouteNav.idleUntil { shadowOf(RouteNav.app).latestPopupWindow?.isShowing == true }
        val hint = SubmitExamHintPopViewBinding.bind(shadowOf(RouteNav.app).latestPopupWindow.contentView)
        assertEquals(activity.getString(com.jalnevel.module.task.R.string.submit_exam2), hint.submitExamTv.text.toString())
        RouteNav.tap(hint.submitExamTv)

        // The answers arrive in question order: i1 with B, then A for the second question.
        RouteNav.idleUntil { submitted.isNotEmpty() }
        val sent = JSONObject(submitted.take())
        assertEquals("pr1", sent.getString("paperRecordId"))
        assertEquals("5", sent.getString("businessType"))
        val answers = sent.getJSONArray("answerList")
        assertEquals("i1", answers.getJSONObject(0).getString("paperItemId"))
        assertEquals("B", answers.getJSONObject(0).getString("answer"))
        assertEquals("A", answers.getJSONObject(1).getString("answer"))
        // The next started intent goes to MockExamResultActivityV2 and carries pr1 from the submit
        // reply.
        val result = RouteNav.nextStarted()
        assertEquals(MockExamResultActivityV2::class.java.name, result.component!!.className)
        assertEquals("pr1", result.getStringExtra("testPagerRecordId"))
    }

    @Test
    fun aPaperOpenedAgainResumesAtTheFirstUnansweredQuestion() {
        fun open() = Robolectric.buildActivity(TestQuestionExerciseActivity::class.java, RouteNav.open("/module_task/activity/TestQuestionExerciseActivity",
            hashMapOf("contentId" to "p1", "name" to "Licence paper", "isLicensePager" to true))).setup()
        val first = open()
        fun page(i: Int) = first.get().supportFragmentManager.fragments.filterIsInstance<TestQuestionExerciseFragment>()
            .firstOrNull { it.view != null && it.arguments?.getInt("position") == i }
        RouteNav.idleUntil { page(0)?.let { p -> texts(p.requireView()).any { it.contains("Night flying needs?") } } == true }
        // the first question is answered, which turns to the second and keeps the answer on the device
        RouteNav.tap(DoChooseTaskListItemBinding.bind(page(0)!!.binding.topicSelectItemView
            .findViewById<RecyclerView>(com.jalnevel.module.common.R.id.recyclerView).getChildAt(1)).parentLinear)
        // Each check advances the looper by 100 ms and then queries the stored answers, until one
        // holds userAnswer B.
        RouteNav.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            DbManager.getInstance(RouteNav.app)!!.taskBeanDao.query("", "p1", true, 4).any { it.userAnswer == "B" } }
        // Destroying the first instance leaves the stored answer in the database for the second
        // instance.
        first.pause().stop().destroy()

        val again = open().get()
        // Both the loaded list and the pager must hold two items before the current page can be
        // read.
        RouteNav.idleUntil { again.taskList.size == 2 && again.binding.viewPager2.adapter?.itemCount == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The page is read before the stored answers are cleared. Page 1 is the second question,
        // the first one without an answer.
        val shown = again.binding.viewPager2.currentItem
        // The delete uses the same arguments as the earlier query, so the stored answer does not
        // carry over into other tests.
        DbManager.getInstance(RouteNav.app)!!.taskBeanDao.del("", "p1", true, 4)
        assertEquals(1, shown)
    }
}
