/*
 * Drives the random-test screens end to end under Robolectric against a MockWebServer whose
 * dispatcher picks a canned JSON reply by substrings of the request path. Every path is recorded
 * in paths, and the bodies of the continue and submit requests are queued in bodies, so the test
 * thread can block on bodies.take() until the app has sent each one, continue first and submit
 * second. The first test goes from the record list through answering and submitting to the result
 * and details screens. The second picks a category and a size on both type set screens and checks
 * the extras of the intent they start. setUp starts the server, passes it to RouteNav and saves a
 * user with a token before any screen is built.
 */
package com.jalnevel.module.task.teacher

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.databinding.DoChooseTaskListItemBinding
import com.jalnevel.module.common.databinding.SubmitExamHintPopViewBinding
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.RandomTestActivity
import com.jalnevel.module.task.activity.RandomTestDetailsActivity
import com.jalnevel.module.task.activity.RandomTestRecordListActivity
import com.jalnevel.module.task.activity.RandomTestResultActivity
import com.jalnevel.module.task.activity.RandomTestTypeSetActivity
import com.jalnevel.module.task.activity.RandomTestTypeSetActivityV2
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
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class RandomTestContinueTest {
    /**
     * A new server per test, since JUnit makes a fresh instance of the class for each test method.
     */
    private val server = MockWebServer()
    /**
     * Written on the server's dispatch thread and read on the test thread, hence a concurrent
     * list.
     */
    private val paths = CopyOnWriteArrayList<String>()
    /**
     * take() blocks until the matching request arrives, which orders the assertions after the
     * app's network calls.
     */
    private val bodies = LinkedBlockingQueue<String>()
    /**
     * Two questions: q1 already carries userAnswer B, equal to its key B, while q2 has none yet.
     * Counts are 1 right and 1 wrong. Both continueRandomTest and randomTestDetail serve this
     * paper.
     */
    private val paper = """{"code":"0","data":{"brushQuestionRecordId":"b7","correctCount":1,"errorCount":1,"questionAnswerList":[
        {"id":"q1","answerId":"a1","type":0,"answer":"B","userAnswer":"B","title":"Night flying needs?","options":[{"label":"A","value":"Nothing"},{"label":"B","value":"Lights"}]},
        {"id":"q2","answerId":"a2","type":0,"answer":"A","title":"Max height?","options":[{"label":"A","value":"120 m"},{"label":"B","value":"500 m"}]}]}}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // The path is recorded before matching, and the first matching branch wins. Unmatched
            // paths get a success reply with null data.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(request.path!!.also { paths.add(it) }.let { p ->
                when {
                    // One record, b7, which the first test taps to continue.
                    p.contains("getRandomTestPage") -> """{"code":"0","data":{"current":0,"pages":1,"records":[
                        {"brushQuestionRecordId":"b7","knowledgePointCategoryName":"Rules","status":1,"score":0,"itemCount":2,"startAnswerTime":0,"startAnswerTimeV2":"","useTime":""}]}}"""
                    // The body is read here on the server thread and queued before the reply is
                    // sent.
                    p.contains("continueRandomTest") -> paper.also { bodies.add(request.body.readUtf8()) }
                    p.contains("submitRandomTest") -> """{"code":"0","data":null}""".also { bodies.add(request.body.readUtf8()) }
                    // Score 50 and category Rules are what the result screen is asserted to show.
                    p.contains("randomTestInfo") -> """{"code":"0","data":{"brushQuestionRecordId":"b7","knowledgePointCategoryName":"Rules","score":50,
                        "itemCount":2,"answerCount":2,"correctCount":1,"errorCount":1,"answerTime":60000,"endAnswerTime":0,"paperName":""}}"""
                    p.contains("randomTestDetail") -> paper
                    p.contains("category/tree") -> """{"code":"0","data":[{"id":"p1","name":"Rules","children":[{"id":"c1","name":"Airspace"}]}]}"""
                    // Both the count endpoint and the pre-test info report 25 questions, which is
                    // why the size 30 comes out disabled in the second test.
                    p.contains("getQuestionCount") || p.contains("random-pre-test-info") -> if (p.contains("getQuestionCount")) """{"code":"0","data":25}""" else """{"code":"0","data":{"questionCount":25,"desc":""}}"""
                    else -> """{"code":"0","data":null}"""
                }
            })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    /**
     * Shuts the server down after each test so the next one starts on a fresh port.
     */
    @After
    fun tearDown() = server.shutdown()

    @Test
    fun anUnfinishedTestIsContinuedSubmittedAndItsResultShown() {
        // the record list continues an unfinished test
        val records = Robolectric.buildActivity(RandomTestRecordListActivity::class.java,
            RouteNav.open("/module_task/activity/RandomTestRecordListActivity")).setup().get()
        // Waits for a row to be bound. Tapping row 0's constraintLayout continues record b7.
        RouteNav.idleUntil { records.binding.recyclerView.childCount > 0 }
        RouteNav.tap(records.binding.recyclerView.getChildAt(0).findViewById<android.view.View>(R.id.constraintLayout))

        // The continue request is form-encoded, so its body reads as a single key=value pair.
        val activity = Robolectric.buildActivity(RandomTestActivity::class.java, RouteNav.nextStarted()).setup().get()
        assertEquals("brushQuestionRecordId=b7", bodies.take())
        // Returns the fragment whose visible text contains title, or null while that question's
        // page has no view yet.
        val page = { title: String -> (activity as FragmentActivity).supportFragmentManager.fragments
            .firstOrNull { it.view != null && texts(it.requireView()).any { t -> t.contains(title) } } }
        // The second question's page existing shows the paper has been loaded.
        RouteNav.idleUntil { page("Max height") != null }
        // the answer given before is kept: only the second question is open
        RouteNav.tap(activity.binding.submitTv)
        val open = SubmitExamHintPopViewBinding.bind(shadowOf(RouteNav.app).latestPopupWindow.contentView)
        // With q1 answered and q2 open, the hint is sure_submit_task6 filled with 1.
        // continueExamTv closes it and goes back to answering.
        assertEquals(activity.getString(R.string.sure_submit_task6, 1), open.content.text.toString())
        RouteNav.tap(open.continueExamTv)

        // Index 1 is q2.
        activity.binding.viewPager2.currentItem = 1
        RouteNav.idleUntil { page("Max height") != null }
        // Row 0 of the option list is A, q2's key.
        val options = page("Max height")!!.requireView().findViewById<android.view.View>(com.jalnevel.module.task.R.id.topicSelectItemView)
            .findViewById<RecyclerView>(com.jalnevel.module.common.R.id.recyclerView)
        RouteNav.tap(DoChooseTaskListItemBinding.bind(options.getChildAt(0)).parentLinear)
        RouteNav.tap(activity.binding.submitTv)
        // Now that every question is answered, the popup's submit button sends the paper.
        RouteNav.tap(SubmitExamHintPopViewBinding.bind(shadowOf(RouteNav.app).latestPopupWindow.contentView).submitExamTv)

        // The second take() is the submit body, which is JSON. answerList keeps question order, so
        // B is q1's earlier answer and A is the one just chosen.
        val body = JSONObject(bodies.take())
        assertEquals("b7", body.getString("brushQuestionRecordId"))
        assertEquals("1", body.getString("submitType"))
        assertEquals("B", body.getJSONArray("answerList").getJSONObject(0).getString("answer"))
        assertEquals("A", body.getJSONArray("answerList").getJSONObject(1).getString("answer"))

        val result = Robolectric.buildActivity(RandomTestResultActivity::class.java, RouteNav.nextStarted()).setup().get()
        // Waiting on the score proves randomTestInfo has been read.
        RouteNav.idleUntil { result.binding.scoreTv.text.toString() == "50" }
        assertEquals("Rules", result.binding.testTypeTv.text.toString())
        RouteNav.tap(result.binding.detailsBtn)
        val details = Robolectric.buildActivity(RandomTestDetailsActivity::class.java, RouteNav.nextStarted()).setup().get()
        // errorTv 1 comes from the paper's errorCount. The detail request carries b7 as a query
        // parameter.
        RouteNav.idleUntil { details.binding.errorTv.text.toString() == "1" }
        assert(paths.any { it.contains("randomTestDetail?brushQuestionRecordId=b7") }) { paths }
        // the reviewed question is drawn in a colour that shows (not the transparent 0)
        RouteNav.idleUntil { textViews(details.binding.viewPager2).any { it.text.contains("Night flying needs?") } }
        // Alpha above 0 means the text colour is not fully transparent.
        assert(android.graphics.Color.alpha(textViews(details.binding.viewPager2).first { it.text.contains("Night flying needs?") }.currentTextColor) > 0)
        // the key and the chosen letter each stand right of their label, on its line
        val review = (details as FragmentActivity).supportFragmentManager.fragments
            .first { it.view != null && texts(it.requireView()).any { t -> t.contains("Night flying needs?") } }.requireView()
        // Pairs each label view with its value view: correct answer to its key, your answer to the
        // chosen letter.
        val (key, chosen) = listOf(R.id.answer_tv to R.id.answer_content_tv, R.id.choose_tv to R.id.choose_content_tv)
            .map { (l, v) -> review.findViewById<TextView>(l) to review.findViewById<TextView>(v) }
        assertEquals(listOf(details.getString(R.string.ui_correct_answer) to "B", details.getString(R.string.ui_your_answer) to "B"),
            listOf(key, chosen).map { (l, v) -> l.text.toString() to v.text.toString() })
        // Same top, label's right edge at or left of the value's left edge, and a label with width
        // means they sit side by side.
        listOf(key, chosen).forEach { (l, v) -> assert(l.top == v.top && l.right <= v.left && l.width > 0) }
    }

    @Test
    fun typeSetScreensStartATestOfTheChosenSizeWithinTheQuestionsThere() {
        // home opens the type set screen without extras
        val set = Robolectric.buildActivity(RandomTestTypeSetActivity::class.java, RouteNav.open("/module_task/activity/RandomTestTypeSetActivity")).setup().get()
        // The category tree has loaded once a row is bound. Tapping row 0's name leads to child
        // c1, as the extra below shows.
        RouteNav.idleUntil { set.binding.recyclerView.childCount > 0 }
        RouteNav.tap(set.binding.recyclerView.getChildAt(0).findViewById<android.view.View>(R.id.name_tv))
        // The button becomes enabled only after the question count has arrived.
        RouteNav.idleUntil { set.binding.startTestBtn.isEnabled }
        // 25 questions there: 10 and 20 can be chosen, 30 cannot
        val counts = (0 until set.binding.numLinear.childCount).map { set.binding.numLinear.getChildAt(it).findViewById<android.view.View>(R.id.num_tv) }
        assertEquals(listOf(true, true, false), counts.take(3).map { it.isEnabled })
        RouteNav.tap(counts[1])
        RouteNav.tap(set.binding.startTestBtn)
        val start = RouteNav.nextStarted()
        assertEquals("c1", start.getStringExtra("knowledgePointCategoryId"))
        assertEquals(20, start.getIntExtra("itemCount", 0))

        val v2 = Robolectric.buildActivity(RandomTestTypeSetActivityV2::class.java,
            RouteNav.open("/module_task/activity/RandomTestTypeSetActivityV2", hashMapOf("knowledgePointCategoryId" to "c1"))).setup().get()
        RouteNav.idleUntil { v2.binding.totalTopicNumTv.text.toString() == "25" && v2.binding.recyclerView.childCount > 1 }
        // Row 1 of V2's list is the 20 choice, so itemCount is 20 again.
        RouteNav.tap(v2.binding.recyclerView.getChildAt(1).findViewById<android.view.View>(R.id.num_tv))
        RouteNav.tap(v2.binding.startTestBtn)
        assertEquals(20, RouteNav.nextStarted().getIntExtra("itemCount", 0))
    }
}
