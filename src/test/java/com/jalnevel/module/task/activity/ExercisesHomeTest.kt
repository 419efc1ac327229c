/*
 * Drives the exercise-home screens end to end under Robolectric against a local mock server, then
 * checks both the screens they open and the requests they send. Each test builds a screen from a
 * route intent and waits until its list is filled. It then taps through to the next screen, whose
 * started intent is either checked or built into a real activity. Every request is recorded as its
 * path and body joined by a space, so one substring check can match a query parameter or a JSON
 * body field. The same canned page of one record is returned for every page request, so loading
 * more appends a duplicate row.
 */
package com.jalnevel.module.task.activity

import android.view.View
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.view.KnowledgePointOptionDialog
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import android.app.Activity
import android.view.KeyEvent
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.task.databinding.TypeSetListItemBinding
import com.jalnevel.module.task.fragment.DoTopicChildFragment
import org.robolectric.Shadows.shadowOf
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
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList
import com.jalnevel.module.common.R as CommonR

@RunWith(RobolectricTestRunner::class)
class ExercisesHomeTest {
    private val server = MockWebServer()
    /**
     * Filled from the server's dispatcher thread while the test thread reads it, hence a
     * copy-on-write list.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Reading the body consumes its buffer, so each body is read once here and kept with
            // its path. The branches are tried in order and the first substring match wins. Any
            // path not listed gets a success reply with null data.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody((request.path!! + " " + request.body.readUtf8()).also { paths.add(it) }.let { when {
                it.contains("mobile/knowledge-point-category") -> """{"code":"0","data":[{"id":"c1","name":"Drone licence"}]}"""
                // One record with answerCount 1 of itemCount 2 is returned for every page,
                // whatever page is asked for. The front screen turns these into its "1 of 2"
                // progress, and brushQuestionRecordId b1 and questionSortType 1 reach the exercise
                // intent.
                it.contains("knowledgePointExercisePage") -> """{"code":"0","data":{"current":0,"pages":1,"total":1,"records":[{"id":"x1","knowledgePointId":"k1","knowledgePointName":"Airspace","brushQuestionRecordId":"b1","itemCount":2,"answerCount":1,"correctCount":1,"questionSortType":1}],"extend":{}}}"""
                // Two questions give the reciting pager two pages, and q1 comes first, so the
                // feedback sent from the first page names q1.
                it.contains("knowledge-point-exercise/knowledgePointToExercise") -> """{"code":"0","data":{"questionAnswerList":[
                    {"id":"q1","type":0,"answer":"B","title":"Night flying needs?","options":[{"label":"A","value":"Nothing"},{"label":"B","value":"Lights"}]},
                    {"id":"q2","type":0,"answer":"A","title":"Max height?","options":[{"label":"A","value":"120 m"},{"label":"B","value":"500 m"}]}]}}"""
                // One parent with one child gives the chooser two rows: its own "all" entry plus
                // Licence. Choosing the child yields the title "Licence-Rules" and category id
                // c11.
                it.contains("mobile/category/tree") -> """{"code":"0","data":[{"id":"p1","name":"Licence","children":[{"id":"c11","name":"Rules"}]}]}"""
                else -> """{"code":"0","data":null}"""
            } })
        }
        server.start()
        // The server is handed over before any screen is built, and a user with a token is saved,
        // so screens started afterwards send their requests to it.
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aKnowledgePointIsLearntByHeartFromTheExercisesHomeAndAWrongQuestionReported() {
        // the public home opens the exercises before its own category list has loaded
        val home = Robolectric.buildActivity(ExercisesHomeActivityV2::class.java, RouteNav.open("/module_task/activity/ExercisesHomeActivityV2", hashMapOf(
            "mCategoryList" to ArrayList<PointCategoryBean>(), "knowledgePointExercisePageList" to ArrayList<KnowledgePointExerciseListBean>(),
            "isLoadSuccess" to false, "categoryIndex" to 0, "isEnterprise" to false))).setup().get()
        // A single row means the category list loaded on its own and the first page for c1
        // followed.
        RouteNav.idleUntil { home.binding.recyclerView.childCount == 1 }
        assertTrue(paths.any { it.contains("knowledgePointExercisePage") && it.contains("knowledgePointCategoryId=c1") })

        // The row tap opens the option dialog as a fragment, so the wait is for its view to exist
        // before its buttons are looked up.
        RouteNav.tap(home.binding.recyclerView.getChildAt(0))
        RouteNav.idleUntil { home.supportFragmentManager.fragments.any { it is KnowledgePointOptionDialog && it.view != null } }
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<KnowledgePointOptionDialog>().first().view!!
        RouteNav.tap(dialog.findViewById<View>(CommonR.id.rb_c))
        RouteNav.tap(dialog.findViewById<View>(CommonR.id.tvConfirm))

        // Robolectric records started intents rather than launching them, so the next screen is
        // built from the recorded intent by hand.
        val intent = RouteNav.nextStarted()
        assertEquals(RememberTopicActivity::class.java.name, intent.component!!.className)
        val remember = Robolectric.buildActivity(RememberTopicActivity::class.java, intent).setup().get()
        RouteNav.idleUntil { remember.binding.viewPager2.adapter!!.itemCount == 2 }
        assertTrue(paths.any { it.contains("knowledge-point-exercise/knowledgePointToExercise") && it.contains("\"k1\"") })
        // The counter shows the first question's number, 1, through the format string d.
        assertEquals(String.format(remember.getString(com.jalnevel.module.task.R.string.d), 1), remember.binding.indexNumTv.text.toString())
        // Checks that the counter is actually laid out with a non-zero width, not just given text.
        assertTrue(remember.binding.indexNumTv.width > 0)

        // a wrong question is reported from its page
        fun page() = remember.supportFragmentManager.fragments.filterIsInstance<DoTopicChildFragment>().firstOrNull { it.view != null }
        RouteNav.idleUntil { page() != null }
        RouteNav.tap(page()!!.binding.errorTopicFeedbackTv)
        // The feedback screen is built from the intent the page's feedback link started.
        val feedback = Robolectric.buildActivity(ErrorTopicFeedbackActivity::class.java, RouteNav.nextStarted()).setup().get()
        feedback.binding.feedbackEt.setText("Option B is also right")
        RouteNav.tap(feedback.binding.submitBtn)
        // The screen finishing is the sign that the submit request was answered.
        RouteNav.idleUntil { feedback.isFinishing }
        // The body must carry both the first question's id and the typed text.
        assertTrue(paths.any { it.contains("wrong-question-feedback") && it.contains("\"q1\"") && it.contains("Option B is also right") })
    }

    @Test
    fun theFirstHomeContinuesAKnowledgePointWhereItWasLeft() {
        // the signed-in home opens its exercises before its own category list has loaded
        val home = Robolectric.buildActivity(ExercisesHomeActivity::class.java, RouteNav.open("/module_task/activity/ExercisesHomeActivity", hashMapOf(
            "mCategoryList" to ArrayList<PointCategoryBean>(), "knowledgePointExercisePageList" to ArrayList<KnowledgePointExerciseListBean>(),
            "isLoadSuccess" to false, "categoryIndex" to 0))).setup().get()
        // The signed-in home shows the same single record; its row's constraint view, not the
        // whole row, is the tap target.
        RouteNav.idleUntil { home.binding.recyclerView.childCount == 1 }
        RouteNav.tap(home.binding.recyclerView.getChildAt(0).findViewById<View>(com.jalnevel.module.task.R.id.constraint))

        val front = Robolectric.buildActivity(KnowledgePointExerciseFrontActivity::class.java, RouteNav.nextStarted()).setup().get()
        // answerCount 1 and itemCount 2 from the record give the progress text
        // do_question_progress filled with 1 and 2.
        assertEquals(front.getString(com.jalnevel.module.task.R.string.do_question_progress, 1, 2), front.binding.doQuestionProgressTv.text.toString())
        RouteNav.tap(front.binding.continueDoQuestionTv)
        val exercise = RouteNav.nextStarted()
        assertEquals(ExerciseActivity::class.java.name, exercise.component!!.className)
        // Continuing hands on the record's brushQuestionRecordId and questionSortType unchanged.
        assertEquals("b1", exercise.getStringExtra("brushQuestionRecordId"))
        assertEquals(1, exercise.getIntExtra("questionSortType", -1))
    }

    @Test
    fun chapterExercisesAreNarrowedToAChosenCategory() {
        // the home's chapter-exercise entry opens the list of all knowledge points
        val list = Robolectric.buildActivity(ExerciseTypeListActivity::class.java, RouteNav.open("/module_task/activity/ExerciseTypeListActivity")).setup().get()
        // The one row shows that the list loaded its unfiltered first page.
        RouteNav.idleUntil { list.binding.recyclerView.childCount == 1 }
        RouteNav.tap(list.binding.titleLinear)
        val chooseIntent = RouteNav.nextStarted()
        // The chooser waits for two rows: its "all" entry and the server's single parent category.
        val choose = Robolectric.buildActivity(TypeChooseActivity::class.java, chooseIntent).setup().get()
        RouteNav.idleUntil { choose.binding.recyclerView.childCount == 2 }
        // the first row is the app's own "all" entry, then the server's categories
        RouteNav.tap(TypeSetListItemBinding.bind(choose.binding.recyclerView.getChildAt(1)).myLayout.getChildAt(0)
            .findViewById<View>(com.jalnevel.module.task.R.id.name_tv))
        // Robolectric does not deliver activity results by itself, so the chooser's result intent
        // is fed back to the list by hand.
        shadowOf(list).receiveResult(chooseIntent, Activity.RESULT_OK, shadowOf(choose).resultIntent)
        // The title joins the parent and child names with a hyphen.
        assertEquals("Licence-Rules", list.binding.titleTv.text.toString())
        // The "?" in the match requires the category id to be the first query parameter of the
        // reloaded page.
        RouteNav.idleUntil { paths.any { it.contains("knowledgePointExercisePage?knowledgePointCategoryId=c11") } }
    }

    @Test
    fun theFirstHomeHandsBackTheCategoryItFellBackToWhenTheListShrank() {
        // the home remembers the fourth category, but the category list now holds one
        val home = Robolectric.buildActivity(ExercisesHomeActivity::class.java, RouteNav.open("/module_task/activity/ExercisesHomeActivity", hashMapOf(
            "mCategoryList" to ArrayList<PointCategoryBean>(), "knowledgePointExercisePageList" to ArrayList<KnowledgePointExerciseListBean>(),
            "isLoadSuccess" to false, "categoryIndex" to 3))).setup().get()
        // The category list comes back with one entry, so the remembered index 3 cannot be kept.
        RouteNav.idleUntil { home.binding.recyclerView.childCount == 1 }

        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // With only index 0 valid, the home hands back 0 rather than the 3 it was opened with.
        assertEquals(0, shadowOf(home).resultIntent.getIntExtra("categoryIndex", -1))
    }

    @Test
    fun theExercisesHomeListsEachKnowledgePointOnceWhenAnExerciseEndsAfterALaterPage() {
        val home = Robolectric.buildActivity(ExercisesHomeActivityV2::class.java, RouteNav.open("/module_task/activity/ExercisesHomeActivityV2", hashMapOf(
            "mCategoryList" to ArrayList<PointCategoryBean>(), "knowledgePointExercisePageList" to ArrayList<KnowledgePointExerciseListBean>(),
            "isLoadSuccess" to false, "categoryIndex" to 0, "isEnterprise" to false))).setup().get()
        val rows = home.binding.recyclerView.adapter!!
        // The adapter's own item count is read, unlike the child counts elsewhere, so rows not yet
        // laid out are counted too.
        RouteNav.idleUntil { rows.itemCount == 1 }
        home.onLoadMore(home.binding.refreshLayout)
        // The server answers the second page with the same record, so loading more gives two rows.
        RouteNav.idleUntil { rows.itemCount == 2 }

        // an exercise on the point ends and reports its progress: the list is loaded afresh
        IEventBus.post(IMessageEvent(1018, arrayOf<Any?>("k1", 1, 2, 1, "b1")))
        // Event code 1018 makes the home drop its rows and load the first page again, so it is
        // back to one row, not three.
        RouteNav.idleUntil { rows.itemCount == 1 }
    }

    @Test
    fun chapterExercisesStartAgainFromTheFirstPageWhenAllCategoriesAreChosen() {
        val list = Robolectric.buildActivity(ExerciseTypeListActivity::class.java, RouteNav.open("/module_task/activity/ExerciseTypeListActivity")).setup().get()
        val rows = list.binding.recyclerView.adapter!!
        RouteNav.idleUntil { rows.itemCount == 1 }
        // Load-more appends the server's repeated record, giving two rows before the reset.
        list.onLoadMore(list.binding.refreshLayout)
        RouteNav.idleUntil { rows.itemCount == 2 }

        // the chooser's "all" entry answers 1001
        RouteNav.tap(list.binding.titleLinear)
        // The result carries no data intent; only its code tells the list that all categories were
        // chosen.
        shadowOf(list).receiveResult(RouteNav.nextStarted(), 1001, null)
        // The list drops its appended rows and reloads from the first page, so it shows one row
        // again.
        RouteNav.idleUntil { rows.itemCount == 1 }
    }
}
