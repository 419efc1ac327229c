/*
 * Checks ExerciseActivity on a knowledge point with two questions. The first is multiple choice
 * keyed "A,B" and the second is single choice keyed "B". The test checks that answers are judged
 * against the key, counted as correct or wrong, and submitted. Submit bodies go into a queue that
 * the test takes from one answer at a time. Question pages are found by their "position" argument.
 * A second test closes the screen right after a correct answer, then advances the main looper past
 * the delayed page turn to show that the turn does not fail on a destroyed screen.
 */
package com.jalnevel.module.task.activity

import android.graphics.Color
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.databinding.DoChooseTaskListItemBinding
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.fragment.DoTopicChildFragment
import com.jalnevel.module.task.teacher.textViews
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
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class ExerciseActivityTest {
    private val server = MockWebServer()
    /**
     * Bodies of knowledgePointExerciseSubmit requests in arrival order. take() returns the next
     * one, so each answer is checked against its own submission.
     */
    private val submits = LinkedBlockingQueue<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                // answerIndex is -1 and all counts are 0, so the exercise opens on the first
                // question with empty counters.
                request.path!!.contains("knowledgePointToExercise") -> """{"code":"0","data":{"brushQuestionRecordId":"b1","answerIndex":-1,"answerCount":0,"correctCount":0,"errorCount":0,
                    "questionAnswerList":[
                    {"id":"q1","answerId":"a1","type":1,"answer":"A,B","title":"Which are no-fly zones?","options":[{"label":"A","value":"Airports"},{"label":"B","value":"Prisons"}]},
                    {"id":"q2","answerId":"a2","type":0,"answer":"B","title":"Night flying needs?","options":[{"label":"A","value":"Nothing"},{"label":"B","value":"Lights"}]}]}}"""
                request.path!!.contains("knowledgePointExerciseSubmit") -> """{"code":"0","data":null}""".also { submits.add(request.body.readUtf8()) }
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
     * Taps option rows by child index in the order given, so the order of picks is kept.
     */
    private fun pick(page: DoTopicChildFragment, vararg rows: Int) {
        val options = page.binding.topicSelectItemView.findViewById<RecyclerView>(com.jalnevel.module.common.R.id.recyclerView)
        rows.forEach { RouteNav.tap(DoChooseTaskListItemBinding.bind(options.getChildAt(it)).parentLinear) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun answersAreCheckedAgainstTheKeyInAnyOrderAndCounted() {
        // the exercises home opens a knowledge point's exercise with its id and question order
        val intent = RouteNav.open("/module_task/activity/ExerciseActivity", hashMapOf("knowledgePointId" to "k1", "questionSortType" to 0, "isEnterprise" to false))
        val activity = Robolectric.buildActivity(ExerciseActivity::class.java, intent).setup().get()
        // A page must both have a view and carry the wanted "position", because neighbouring pages
        // can have views at the same time.
        fun page(i: Int) = activity.supportFragmentManager.fragments.filterIsInstance<DoTopicChildFragment>().firstOrNull { it.view != null && it.arguments?.getInt("position") == i }
        RouteNav.idleUntil { page(0) != null }
        // the question count's index is laid out wide enough to be seen beside "/2"
        assertTrue(activity.binding.indexNumTv.width > 0)
        // the question is drawn in a colour that shows (not the transparent 0)
        val question = textViews(page(0)!!.binding.topicTitleEditor).first { it.text.contains("Which are no-fly zones?") }
        // An alpha of 0 would make the question text invisible even though the view exists.
        assertTrue(Color.alpha(question.currentTextColor) > 0)

        // multiple choice: B then A matches the key "A,B"
        pick(page(0)!!, 1, 0)
        // The multiple-choice answer counts only after the confirm button is tapped.
        RouteNav.tap(page(0)!!.binding.confirmAnswerBtn)
        RouteNav.idleUntil { activity.binding.correctTv.text.toString() == "1" }
        // The submission holds "A,B" in key order even though B was picked first.
        assertTrue(submits.take().contains("\"A,B\""))

        // single choice: A against the key B is wrong
        activity.setCurrentItem(1)
        RouteNav.idleUntil { page(1) != null }
        // The single-choice pick is counted without a confirm tap, since the test then expects the
        // error count to change.
        pick(page(1)!!, 0)
        RouteNav.idleUntil { activity.binding.errorTv.text.toString() == "1" }
        // The earlier correct answer stays counted once.
        assertEquals("1", activity.binding.correctTv.text.toString())
        assertTrue(submits.take().contains("\"A\""))
    }

    @Test
    fun leavingRightAfterACorrectAnswerDoesNotCrashThePendingPageTurn() {
        val intent = RouteNav.open("/module_task/activity/ExerciseActivity", hashMapOf("knowledgePointId" to "k1", "questionSortType" to 0, "isEnterprise" to false))
        val screen = Robolectric.buildActivity(ExerciseActivity::class.java, intent).setup()
        val activity = screen.get()
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<DoTopicChildFragment>().firstOrNull { it.view != null && it.arguments?.getInt("position") == 0 } }
        RouteNav.idleUntil { page() != null }
        // Picks A then B, a correct answer, which schedules a delayed turn to the next page.
        pick(page()!!, 0, 1)
        RouteNav.tap(page()!!.binding.confirmAnswerBtn)
        RouteNav.idleUntil { activity.binding.correctTv.text.toString() == "1" }

        // back is pressed before the correct answer's page turn is due
        RouteNav.tap(activity.binding.imgBack)
        screen.pause().stop().destroy()
        // The main looper is advanced by the page-turn delay after destroy, so the pending turn
        // runs against a destroyed screen. The test passes if nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CommonModuleConfig.VIEWPAGER_DELAYED_TURN_PAGE_TIME))
    }
}
