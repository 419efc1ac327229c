/*
 * Checks three cases of a theory exam in ExamActivity: answering and handing in, an automatic
 * hand-in with no answer when the exam window ends, and a typed written answer. The dispatcher
 * records each request's path and body in a queue. It then picks the paper from the start
 * request's body: "e2" with one written question for student "s2", otherwise "e1" with one
 * single-choice question keyed "B". Each test opens the screen through the route with an endTime a
 * short time from now. It then checks the hand-in body sent to studentExamTheoryHandPaper.
 */
package com.jalnevel.module.task.activity

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.databinding.DoChooseTaskListItemBinding
import com.jalnevel.module.common.databinding.SubmitExamHintPopViewBinding
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.fragment.ExamFragment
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class ExamActivityTest {
    private val server = MockWebServer()
    /**
     * Each entry pairs a request's path with its body. The dispatcher adds to it on the server's
     * thread and the test reads it.
     */
    private val requests = LinkedBlockingQueue<Pair<String, String>>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // readUtf8 drains the request body, so the body is kept here and the check below
                // reads it back from the queue rather than from the request.
                requests.add(request.path!! to request.body.readUtf8())
                return MockResponse().setBody(when {
                    // Matching "s2" is a substring test on the whole start body. Any start request
                    // that does not contain it falls to the next case and gets paper "e1".
                    request.path!!.contains("studentStartExamTheory") && requests.last().second.contains("s2") -> """{"code":"0","data":{"examRecordId":"e2","questionList":[
                        {"id":"q2","answerId":"a2","type":2,"title":"Why check the props?"}]}}"""
                    request.path!!.contains("studentStartExamTheory") -> """{"code":"0","data":{"examRecordId":"e1","questionList":[
                        {"id":"q1","answerId":"a1","type":0,"answer":"B","title":"Minimum distance from people?","options":[{"label":"A","value":"10 m"},{"label":"B","value":"30 m"}]}]}}"""
                    else -> """{"code":"0","data":null}"""
                })
            }
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Collects the text of every TextView under v, depth first. Views that are neither TextViews
     * nor ViewGroups add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theoryPaperCountsDownToItsEndAndIsHandedIn() {
        // the exam status screen opens it with the student's exam and the exam window
        val endTime = System.currentTimeMillis() + 90_500
        val intent = RouteNav.open("/module_task/activity/ExamActivity", hashMapOf(
            "examRecordId" to "e1", "status" to 1, "examStudentId" to "s1", "examDuration" to 60L,
            "antiCheat" to false, "antiCheatTimes" to 3, "startTime" to 0L, "endTime" to endTime))
        val activity = Robolectric.buildActivity(ExamActivity::class.java, intent).setup().get()
        var page: ExamFragment? = null
        RouteNav.idleUntil {
            page = activity.supportFragmentManager.fragments.filterIsInstance<ExamFragment>().firstOrNull { it.view != null }
            page != null && texts(page!!.requireView()).any { it.contains("Minimum distance from people?") }
        }
        // The first request recorded is the start call, and its JSON must name the intent's
        // examStudentId.
        assertEquals(JSONObject(requests.first().second).getString("examStudentId"), "s1")
        // 90.5 s were left at the start: the title counts down whole seconds from 90
        val title = activity.mTitleBar.mTvTitle.text.toString()
        // Any countdown value from 90 down to 60 is accepted, which allows up to 30 seconds to
        // pass during loading. The title is passed as the failure message.
        assertTrue(title, (60L..90L).any { title == activity.getString(R.string.countDown, TimeUtils.getTime(it)) })

        val options = page!!.binding.topicSelectItemView.findViewById<RecyclerView>(com.jalnevel.module.common.R.id.recyclerView)
        // Child 1 is option "B", the key.
        RouteNav.tap(DoChooseTaskListItemBinding.bind(options.getChildAt(1)).parentLinear)
        RouteNav.tap(activity.binding.submitTv)
        // The submit tap shows a popup, and the hand-in is sent only after its submitExamTv is
        // tapped.
        RouteNav.tap(SubmitExamHintPopViewBinding.bind(shadowOf(RouteNav.app).latestPopupWindow.contentView).submitExamTv)

        RouteNav.idleUntil { requests.any { it.first.contains("studentExamTheoryHandPaper") } }
        val handIn = JSONObject(requests.first { it.first.contains("studentExamTheoryHandPaper") }.second)
        assertEquals("e1", handIn.getString("examRecordId"))
        assertEquals("B", handIn.getJSONArray("answerList").getJSONObject(0).getString("answer"))
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.submit_success) }
        // After the submit_success toast, the activity must be finishing.
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun paperIsHandedInUnansweredWhenTheTimeRunsOut() {
        val intent = RouteNav.open("/module_task/activity/ExamActivity", hashMapOf(
            "examRecordId" to "e1", "status" to 1, "examStudentId" to "s1", "examDuration" to 60L,
            "antiCheat" to false, "antiCheatTimes" to 3, "startTime" to 0L, "endTime" to System.currentTimeMillis() + 2_500))
        val activity = Robolectric.buildActivity(ExamActivity::class.java, intent).setup().get()

        // Unlike the other waits, this one passes 8000, because the hand-in only follows the end
        // of the 2.5 s window.
        RouteNav.idleUntil(8000) { requests.any { it.first.contains("studentExamTheoryHandPaper") } }
        val handIn = JSONObject(requests.first { it.first.contains("studentExamTheoryHandPaper") }.second)
        assertEquals("e1", handIn.getString("examRecordId"))
        // optString returns "" both when "answer" is missing and when it is empty, so either
        // counts as unanswered.
        assertEquals("", handIn.getJSONArray("answerList").getJSONObject(0).optString("answer"))
        // Once the window has ended, the title shows exam_end instead of the countdown.
        assertEquals(activity.getString(R.string.exam_end), activity.mTitleBar.mTvTitle.text.toString())
    }

    @Test
    fun aWrittenAnswerIsTypedAndHandedIn() {
        // examStudentId "s2" makes the dispatcher answer with paper "e2", whose single question is
        // a written one.
        val activity = Robolectric.buildActivity(ExamActivity::class.java, RouteNav.open("/module_task/activity/ExamActivity", hashMapOf(
            "examRecordId" to "e2", "status" to 1, "examStudentId" to "s2", "examDuration" to 60L,
            "antiCheat" to false, "antiCheatTimes" to 3, "startTime" to 0L, "endTime" to System.currentTimeMillis() + 90_000))).setup().get()
        var page: ExamFragment? = null
        RouteNav.idleUntil { page = activity.supportFragmentManager.fragments.filterIsInstance<ExamFragment>().firstOrNull { it.view != null }; page != null }
        // The first EditText among the editor's touchables is taken as the answer field. It is
        // tapped before text is set on it.
        val field = page!!.binding.userAnswerEditor.touchables.filterIsInstance<EditText>().first()
        RouteNav.tap(field)
        field.setText("Cracks throw blades")
        RouteNav.tap(activity.binding.submitTv)
        RouteNav.tap(SubmitExamHintPopViewBinding.bind(shadowOf(RouteNav.app).latestPopupWindow.contentView).submitExamTv)

        RouteNav.idleUntil { requests.any { it.first.contains("studentExamTheoryHandPaper") } }
        val answer = JSONObject(requests.first { it.first.contains("studentExamTheoryHandPaper") }.second).getJSONArray("answerList").getJSONObject(0)
        assertEquals("a2", answer.getString("answerId"))
        // Only containment is checked, so anything wrapped around the typed text in richTextAnswer
        // still passes.
        assertTrue(answer.getString("richTextAnswer"), answer.getString("richTextAnswer").contains("Cracks throw blades"))
    }
}
