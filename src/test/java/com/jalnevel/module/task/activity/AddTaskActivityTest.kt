/*
 * Checks that releasing a task whose only question has no title is refused with a toast that names
 * question 1. Every request to the MockWebServer gets the same reply, and a coach account is saved
 * before the test runs. The test first creates a draft through TaskTitleEditViewModel and keeps
 * its id. It then builds AddTaskActivity from the intent that RouteNav.open returns for that
 * draft. Finally it taps the title bar's right-hand view and the sure button of the popup that
 * appears.
 */
package com.jalnevel.module.task.activity

import android.widget.TextView
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.fragment.AddTaskFragment
import com.jalnevel.module.task.viewModel.TaskTitleEditViewModel
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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

@RunWith(RobolectricTestRunner::class)
class AddTaskActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Every path is answered with code "0" and an empty data array, so any list a screen loads
        // comes back empty instead of failing.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"code":"0","data":[]}""")
        }
        server.start()
        RouteNav.launched(server)
        // The saved user's id and name are the same "coach1" and "Lee" that are passed as the
        // first two arguments when the draft is created below.
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(id = "coach1", realName = "Lee")))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun releasingATaskWhoseQuestionHasNoTitleIsStoppedWithTheQuestionNumber() {
        // the task-title screen saves the draft, then opens it with the draft's id, the title, the classes and the scoring
        var mId = 0L
        // mId stays 0 until the returned LiveData emits, and the next line's condition needs it
        // above zero, so a draft id of 0 would never satisfy that wait.
        TaskTitleEditViewModel(RouteNav.app).addTaskTitleFromDb("coach1", "Lee", "Hover drill", 0, 0, 4_102_444_800_000, "[]", 0, "").observeForever { mId = it }
        RouteNav.idleUntil { mId > 0 }
        // The end time here is the same number that was passed to the draft on the line above,
        // given as a Long. gradeJson carries a single class, "g1".
        val intent = RouteNav.open("/module_task/activity/AddTaskActivity", hashMapOf(
            "taskTitle" to "Hover drill", "mId" to mId, "taskParentType" to 0, "scoreType" to 0, "endTime" to 4_102_444_800_000L,
            "gradeJson" to """[{"id":"g1"}]""", "submitViewAnswer" to 0))
        val activity = Robolectric.buildActivity(AddTaskActivity::class.java, intent).setup().get()
        // The condition is met only by an AddTaskFragment that already has a view, because the
        // width check and the title-bar tap below need the question page laid out.
        RouteNav.idleUntil { activity.supportFragmentManager.fragments.any { it is AddTaskFragment && it.view != null } }
        // the question count's index is laid out wide enough to be seen beside "/1"
        assertTrue(activity.binding.indexNumTv.width > 0)

        RouteNav.tap(activity.mTitleBar.mLayout_Tv_Right)
        // The sure button is looked up in the content of the latest popup window, so the tap on
        // the title bar's right-hand view must already have shown that popup.
        RouteNav.tap(shadowOf(RouteNav.app).latestPopupWindow.contentView.findViewById<TextView>(com.jalnevel.module.common.R.id.sure))

        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // task_title_null2 is formatted with 1, the number of the untitled question, so the toast
        // must name the first question.
        assertEquals(String.format(activity.getString(R.string.task_title_null2), 1), ShadowToast.getTextOfLatestToast())
    }
}
