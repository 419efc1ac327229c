/*
 * Robolectric tests of a coach releasing a task. The first test goes from the title screen through
 * class choice and the question editor to creating the task. It then returns to the title screen
 * in release mode and sends a pass score. The second test opens the title screen with an existing
 * task and enters a pass score that is not a number. A dispatcher answers requests by path and
 * copies each add and edit request into a queue, so the tests read the request bodies in the order
 * they were sent.
 */
package com.jalnevel.module.task.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.jalnevel.module.task.databinding.ChooseClassListItemBinding
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.task.R
import com.jalnevel.module.task.fragment.AddTaskFragment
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TaskReleaseTest {
    private val server = MockWebServer()
    /**
     * Holds only the coachAddTask and coachEditTask requests. The dispatcher runs on the server's
     * thread, so a blocking queue lets the test wait for these requests with poll.
     */
    private val sent = LinkedBlockingQueue<RecordedRequest>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Replies are picked by path substring, checked from top to bottom. The class list has
            // two classes, and the chooser's row count of 2 depends on that.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                request.path!!.contains("coach/grade") -> """{"code":"0","data":[{"id":"g1","name":"Class One"},{"id":"g2","name":"Class Two"}]}"""
                request.path!!.contains("coachAddTask") -> """{"code":"0","data":"t1"}""".also { sent.add(request) }
                request.path!!.contains("coachEditTask") -> """{"code":"0","data":null}""".also { sent.add(request) }
                else -> """{"code":"0","data":[]}"""
            })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(id = "coach1", realName = "Lee")))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Depth-first search that returns the first EditText found in v or its descendants, or null if
     * there is none. The editor and the option rows wrap their inputs inside other layouts.
     */
    private fun firstEdit(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstEdit(v.getChildAt(it)) }
        else -> null
    }

    /**
     * Taps the sure button of the most recently shown popup window; the confirm steps in this flow
     * go through such popups.
     */
    private fun sure() = RouteNav.tap(shadowOf(RouteNav.app).latestPopupWindow.contentView.findViewById<TextView>(com.jalnevel.module.common.R.id.sure))

    @Test
    fun aTeacherWritesAQuestionChoosesAClassAndReleasesTheTask() {
        // the task list's "+" opens the title screen
        val title = Robolectric.buildActivity(TaskTitleEditActivity::class.java,
            RouteNav.open("/module_task/activity/TaskTitleEditActivity", hashMapOf("isOperation" to false))).setup().get()
        title.binding.nameEt.setText("Hover drill")
        RouteNav.tap(title.binding.addClassTv)
        // nextStarted returns the intent that the tap started. The chooser activity is built from
        // that intent by hand.
        val chooseIntent = RouteNav.nextStarted()
        val choose = Robolectric.buildActivity(ChooseClassListActivity::class.java, chooseIntent).setup().get()
        val rows = choose.binding.recyclerView
        // The two rows match the two classes in the dispatcher reply, so tapping row 0 picks g1.
        RouteNav.idleUntil { rows.childCount == 2 }
        RouteNav.tap(ChooseClassListItemBinding.bind(rows.getChildAt(0)).checkBox)
        RouteNav.tap(choose.binding.sureTv)
        // The chooser's result intent is passed to the title screen explicitly, paired with the
        // intent that started the chooser.
        shadowOf(title).receiveResult(chooseIntent, Activity.RESULT_OK, shadowOf(choose).resultIntent)
        RouteNav.tap(title.binding.confirmBtn)

        // the title is saved as a draft and the question editor opens with it
        val add = Robolectric.buildActivity(AddTaskActivity::class.java, RouteNav.nextStarted()).setup().get()
        // A local function, so each call looks up the fragments again. Only a fragment whose view
        // exists is returned.
        fun page() = add.supportFragmentManager.fragments.filterIsInstance<AddTaskFragment>().firstOrNull { it.view != null }
        RouteNav.idleUntil { page() != null }
        val page = page()!!
        firstEdit(page.binding.topicTitleEditor)!!.setText("Where may a drone not fly?")
        val options = page.binding.addChooseTaskView.findViewById<ViewGroup>(R.id.recyclerView)
        // Each option row gets its own input. Index i picks the row, so Parks, Airports and Fields
        // fill rows 0 to 2.
        listOf("Parks", "Airports", "Fields").forEachIndexed { i, text -> firstEdit(options.getChildAt(i))!!.setText(text) }
        // Tapping the check on the second option marks it as the answer, which the body is
        // expected to carry as B.
        RouteNav.tap(options.getChildAt(1).findViewById<View>(R.id.check_img))
        RouteNav.tap(add.mTitleBar.mLayout_Tv_Right)
        // The popup is kept so the later wait can tell when a different popup has replaced it.
        val confirm = shadowOf(RouteNav.app).latestPopupWindow
        sure()

        // The first queued request is the add call, expected with saveType 0 and g1 in
        // gradeIdList. poll returns null after 5 seconds, and the !! turns that into a failure.
        val created = JSONObject(sent.poll(5, TimeUnit.SECONDS)!!.body.readUtf8())
        assertEquals("Hover drill", created.getString("name"))
        assertEquals(0, created.getInt("saveType"))
        assertEquals("g1", created.getJSONArray("gradeIdList").getString(0))
        val question = created.getJSONArray("questionList").getJSONObject(0)
        assertEquals("B", question.getString("answer"))
        assertTrue(question.getString("richTextTitle").contains("Where may a drone not fly?"))

        // "go release": the title screen comes back with the created task; a pass score releases it
        RouteNav.idleUntil { shadowOf(RouteNav.app).latestPopupWindow !== confirm }
        sure()
        val release = Robolectric.buildActivity(TaskTitleEditActivity::class.java, RouteNav.nextStarted()).setup().get()
        // When opened with the created task, the title screen labels its button with the release
        // string.
        assertEquals(release.getString(R.string.release), release.binding.confirmBtn.text.toString())
        release.binding.passScoreEt.setText("60")
        RouteNav.tap(release.binding.confirmBtn)
        // The second queued request must be the edit call. It should carry t1 from the add reply,
        // saveType 1, and the score as the number 60.
        val released = sent.poll(5, TimeUnit.SECONDS)!!
        assertTrue(released.path!!.contains("coachEditTask"))
        val body = JSONObject(released.body.readUtf8())
        assertEquals("t1", body.getString("id"))
        assertEquals(1, body.getInt("saveType"))
        assertEquals(60.0, body.getDouble("passScore"), 0.0)
        RouteNav.idleUntil { release.isFinishing }
        assertEquals(release.getString(R.string.release_success), ShadowToast.getTextOfLatestToast())
        // After a successful release, the release screen, the editor and the first title screen
        // are all expected to be finishing.
        assertTrue(add.isFinishing && title.isFinishing)
    }

    @Test
    fun aPassScoreThatIsNoNumberIsRefusedWithAHint() {
        // A task with an end time one hour after now and one class in gradeJson. Passed as
        // TaskParentBean, it opens the title screen for an existing task.
        val task = TaskParentBean().apply {
            id = "t1"; name = "Hover drill"; endTime = System.currentTimeMillis() + 3600000
            gradeJson = """[{"id":"g1","name":"Class One"}]"""
        }
        val release = Robolectric.buildActivity(TaskTitleEditActivity::class.java,
            RouteNav.open("/module_task/activity/TaskTitleEditActivity", hashMapOf("TaskParentBean" to task))).setup().get()
        // A lone dot is not a number. The expected result is the pass_score_error hint, with sent
        // still empty, so neither the add nor the edit call is made.
        release.binding.passScoreEt.setText(".")
        RouteNav.tap(release.binding.confirmBtn)
        assertEquals(release.getString(R.string.pass_score_error), ShadowToast.getTextOfLatestToast())
        assertTrue(sent.isEmpty())
    }
}
