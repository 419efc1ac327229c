/*
 * Drives the theory-task screen under Robolectric against a MockWebServer. The server serves two
 * canned task records, tr9 with two single-choice questions and tr8 with one written question, and
 * puts each submitTask body into a queue. setUp installs the dispatcher before starting the
 * server, then gives the server to RouteNav and saves a user with a token, so every test starts
 * from the same canned data. Each test opens the activity from a RouteNav.open intent, finds
 * question pages by their text, taps options and the submit button, and reads the submitted JSON
 * back off the queue. The third test also reads and deletes the stored answer rows through
 * DbManager.
 */
package com.jalnevel.module.task.teacher

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.databinding.DoChooseTaskListItemBinding
import com.jalnevel.module.common.databinding.RichFileEditItemBinding
import com.jalnevel.module.common.databinding.SubmitExamHintPopViewBinding
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.databinding.HintPopView3Binding
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.DoTheoryTaskActivity
import com.jalnevel.module.task.db.DbManager
import com.jalnevel.module.task.fragment.DoTheoryTaskFragment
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
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class DoTheoryTaskTest {
    private val server = MockWebServer()
    /**
     * The dispatcher adds to this on the server's thread and the test takes from it on its own
     * thread, so a blocking queue carries the body across threads.
     */
    private val submitted = LinkedBlockingQueue<String>()

    @Before
    fun setUp() {
        // Branches are tried top to bottom and the first path substring that matches wins; any
        // other request gets code 0 with null data.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                // The correct answers are B for q1 and A for q2, and the test picks option index 1
                // (B) and index 0 (A), so the options it taps match the canned order.
                request.path!!.contains("getStudentTaskDetail?taskRecordId=tr9") -> """{"code":"0","data":{"questionAnswerList":[
                    {"id":"q1","answerId":"a1","type":0,"answer":"B","title":"Night flying needs?","options":[{"label":"A","value":"Nothing"},{"label":"B","value":"Lights"}]},
                    {"id":"q2","answerId":"a2","type":0,"answer":"A","title":"Max height?","options":[{"label":"A","value":"120 m"},{"label":"B","value":"500 m"}]}]}}"""
                request.path!!.contains("getStudentTaskDetail?taskRecordId=tr8") -> """{"code":"0","data":{"questionAnswerList":[
                    {"id":"q3","answerId":"a3","type":2,"title":"Why check the props?"}]}}"""
                // The body is read inside also, before the response string is returned, so it is
                // queued by the time the client sees the reply.
                request.path!!.contains("submitTask") -> """{"code":"0","data":null}""".also { submitted.add(request.body.readUtf8()) }
                else -> """{"code":"0","data":null}"""
            })
        }
        // The dispatcher is set before start, so the very first request is already answered from
        // the canned table.
        server.start()
        RouteNav.launched(server)
        // The token user is saved before any activity is built, so requests made during setup()
        // already run as a logged-in user.
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    /**
     * The server shuts down after each test, and the next test's instance starts a new one.
     */
    @After
    fun tearDown() = server.shutdown()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun answersAreGivenAndSubmitted() {
        // the task's info page opens it with the record and the task's name
        val activity = Robolectric.buildActivity(DoTheoryTaskActivity::class.java,
            RouteNav.open("/module_task/activity/DoTheoryTaskActivity", hashMapOf("taskRecordId" to "tr9", "taskName" to "Rules quiz"))).setup().get()
        // page(i) looks for the fragment by the question's title text, not by its position in the
        // fragment list: 0 selects the Night flying question and any other value selects Max
        // height.
        val page = { i: Int -> (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DoTheoryTaskFragment>()
            .firstOrNull { it.view != null && texts(it.requireView()).any { t -> t.contains(if (i == 0) "Night flying" else "Max height") } } }
        RouteNav.idleUntil { page(0) != null }
        // the question count reads "1/2": the index, laid out wide enough to be seen, then the total
        assertEquals("1/2", activity.binding.indexNumTv.text.toString() + activity.binding.allNumTv.text.toString())
        // A nonzero width only holds after a real measure and layout pass, which this test runs
        // under native graphics mode.
        assertTrue(activity.binding.indexNumTv.width > 0)
        // pick(i, option) binds the option row at child position option in page i's list and taps
        // its parentLinear row.
        val pick = { i: Int, option: Int -> RouteNav.tap(DoChooseTaskListItemBinding.bind(page(i)!!.binding.topicSelectItemView
            .findViewById<RecyclerView>(com.jalnevel.module.common.R.id.recyclerView).getChildAt(option)).parentLinear) }

        // one answered, one left: the app counts the open one before handing in
        pick(0, 1)
        RouteNav.tap(activity.binding.submitTv)
        val open = SubmitExamHintPopViewBinding.bind(shadowOf(RouteNav.app).latestPopupWindow.contentView)
        assertEquals(activity.getString(R.string.sure_submit_task6, 1), open.content.text.toString())
        // The test goes on answering after continueExamTv, so no submit body is expected from this
        // first attempt.
        RouteNav.tap(open.continueExamTv)

        // The test turns to the second question by setting the pager directly rather than by a
        // swipe.
        activity.binding.viewPager2.currentItem = 1
        RouteNav.idleUntil { page(1) != null }
        pick(1, 0)
        RouteNav.tap(activity.binding.submitTv)
        // With both questions answered, the same popup shows submit_task_hint in place of the
        // unanswered count.
        val hint = SubmitExamHintPopViewBinding.bind(shadowOf(RouteNav.app).latestPopupWindow.contentView)
        assertEquals(activity.getString(R.string.submit_task_hint), hint.content.text.toString())
        RouteNav.tap(hint.submitExamTv)

        // The test waits for the dispatcher to queue the body, so take() does not block here.
        RouteNav.idleUntil { submitted.isNotEmpty() }
        val body = JSONObject(submitted.take())
        assertEquals("tr9", body.getString("taskRecordId"))
        val answers = body.getJSONArray("answerList")
        // answerList keeps question order: entry 0 is a1 with B, and entry 1 carries A.
        assertEquals("a1", answers.getJSONObject(0).getString("answerId"))
        assertEquals("B", answers.getJSONObject(0).getString("answer"))
        assertEquals("A", answers.getJSONObject(1).getString("answer"))
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.submit_success) }
    }

    @Test
    fun aWrittenAnswerIsTypedAndSent() {
        // tr8 serves a single question of type 2 with no options, which gives the page an answer
        // editor.
        val activity = Robolectric.buildActivity(DoTheoryTaskActivity::class.java,
            RouteNav.open("/module_task/activity/DoTheoryTaskActivity", hashMapOf("taskRecordId" to "tr8", "taskName" to "Checks"))).setup().get()
        var page: DoTheoryTaskFragment? = null
        // There is only one question, so the first fragment with a view is that page; page is a
        // var because the predicate assigns it.
        RouteNav.idleUntil { page = activity.supportFragmentManager.fragments.filterIsInstance<DoTheoryTaskFragment>().firstOrNull { it.view != null }; page != null }
        val editor = page!!.binding.userAnswerEditor
        // the voice control scrolls into the page (RouteNav.tap checks it is then on the screen) and asks for the microphone
        val voice = RichFileEditItemBinding.bind(editor.findViewById<View>(com.jalnevel.module.common.R.id.file_edit_linear).parent as View).voiceTv
        RouteNav.tap(voice)
        // The latest popup's title is checked against get_record_per_title.
        assertEquals(activity.getString(com.jalnevel.module.lib_base.R.string.get_record_per_title),
            HintPopView3Binding.bind(shadowOf(RouteNav.app).latestPopupWindow.contentView).titleTv.text.toString())
        // The text field is the first EditText among the editor's touchable views.
        val field = editor.touchables.filterIsInstance<EditText>().first()
        RouteNav.tap(field)
        field.setText("Cracks throw blades")
        RouteNav.tap(activity.binding.submitTv)
        // The test confirms at once with submitExamTv on the latest popup.
        RouteNav.tap(SubmitExamHintPopViewBinding.bind(shadowOf(RouteNav.app).latestPopupWindow.contentView).submitExamTv)

        RouteNav.idleUntil { submitted.isNotEmpty() }
        val answer = JSONObject(submitted.take()).getJSONArray("answerList").getJSONObject(0)
        assertEquals("a3", answer.getString("answerId"))
        // The check is contains rather than equals, so text around the typed words is allowed; the
        // first argument shows the actual value on failure.
        assertTrue(answer.getString("richTextAnswer"), answer.getString("richTextAnswer").contains("Cracks throw blades"))
    }

    @Test
    fun aTaskOpenedAgainResumesAtTheFirstUnansweredQuestion() {
        // Each call to open() builds a fresh controller for tr9, so the second activity does not
        // share view state with the first.
        fun open() = Robolectric.buildActivity(DoTheoryTaskActivity::class.java,
            RouteNav.open("/module_task/activity/DoTheoryTaskActivity", hashMapOf("taskRecordId" to "tr9", "taskName" to "Rules quiz"))).setup()
        val first = open()
        fun page() = first.get().supportFragmentManager.fragments.filterIsInstance<DoTheoryTaskFragment>()
            .firstOrNull { it.view != null && texts(it.requireView()).any { t -> t.contains("Night flying") } }
        RouteNav.idleUntil { page() != null }
        // the first question is answered, which turns to the second and keeps the answer on the device
        RouteNav.tap(DoChooseTaskListItemBinding.bind(page()!!.binding.topicSelectItemView
            .findViewById<RecyclerView>(com.jalnevel.module.common.R.id.recyclerView).getChildAt(1)).parentLinear)
        // Each poll moves the main looper's clock on by 100 ms, so delayed work can run before the
        // test checks for both the page turn and a stored row with answer B.
        RouteNav.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            first.get().binding.viewPager2.currentItem == 1 &&
                DbManager.getInstance(RouteNav.app)!!.taskBeanDao.query("", "tr9", true, 0).any { it.userAnswer == "B" } }
        // The first activity is taken down through its lifecycle before the second one opens.
        first.pause().stop().destroy()

        val again = open().get()
        // The test waits until both questions are in the adapter before it reads the current item.
        RouteNav.idleUntil { again.binding.viewPager2.adapter?.itemCount == 2 }
        // One more second of idle lets any delayed move to the resume position finish before
        // currentItem is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val shown = again.binding.viewPager2.currentItem
        // The stored rows are deleted before the assertion, so they are removed even when the
        // assertion then fails.
        DbManager.getInstance(RouteNav.app)!!.taskBeanDao.del("", "tr9", true, 0)
        assertEquals(1, shown)
    }
}
