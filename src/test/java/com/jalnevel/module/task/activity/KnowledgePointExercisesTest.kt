/*
 * Checks the knowledge-point exercise lists under Robolectric against a mock server that returns
 * one fixed page. Both the enterprise page path and the public one get the same single record,
 * with ten items, three answered and two correct. The tests fill each list, then tap a row and
 * check the extras of the intent it starts. The second test also recreates the screen while the
 * option dialog is open.
 */
package com.jalnevel.module.task.activity

import android.view.View
import com.jalnevel.module.common.view.KnowledgePointOptionDialog
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.databinding.ExerciseTypeListItem2Binding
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
import java.util.concurrent.CopyOnWriteArrayList
import com.jalnevel.module.common.R as CommonR

@RunWith(RobolectricTestRunner::class)
class KnowledgePointExercisesTest {
    private val server = MockWebServer()
    /**
     * Filled on the dispatcher thread and read on the test thread.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Only the path, query included, is recorded; no body is read here.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(request.path!!.also { paths.add(it) }.let { when {
                it.contains("KnowledgePoint/page") || it.contains("knowledgePointExercisePage") ->
                    """{"code":"0","data":{"current":0,"pages":1,"total":1,"records":[{"id":"x1","knowledgePointId":"k1","knowledgePointName":"Airspace","itemCount":10,"answerCount":3,"correctCount":2,"questionSortType":0}],
                    "extend":{"accuracy":0.5,"answerCount":3,"itemCount":10,"progress":30.0}}}"""
                else -> """{"code":"0","data":null}"""
            } })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun knowledgePointsAreListedAndOneIsStartedInTheChosenOrder() {
        // the licence-training screen opens the list for its category, an enterprise one
        val list = Robolectric.buildActivity(KnowledgePointExerciseListActivity::class.java, RouteNav.open(
            "/module_task/activity/KnowledgePointExerciseListActivity", hashMapOf("knowledgePointCategoryId" to "c1", "isEnterprise" to true))).setup().get()
        RouteNav.idleUntil { list.binding.recyclerView.childCount == 1 }
        // An enterprise category is paged through the tenant path, with its id as a query
        // parameter.
        assertTrue(paths.any { it.contains("tenant/KnowledgePoint/page") && it.contains("knowledgePointCategoryId=c1") })
        // The progress number shows 3, the answered count in the reply.
        assertEquals("3", list.binding.progressNumTv.text.toString())
        // Checks that the list is actually laid out with a height, not just filled with rows.
        assertTrue(list.binding.recyclerView.height > 0)

        // Tapping a row opens the option dialog as a fragment, which may gain its view later.
        RouteNav.tap(list.binding.recyclerView.getChildAt(0))
        RouteNav.idleUntil { list.supportFragmentManager.fragments.any { it is KnowledgePointOptionDialog && it.view != null } }
        val dialog = list.supportFragmentManager.fragments.filterIsInstance<KnowledgePointOptionDialog>().first().view!!
        RouteNav.tap(dialog.findViewById<View>(CommonR.id.rb_b))
        RouteNav.tap(dialog.findViewById<View>(CommonR.id.tvConfirm))
        val exercise = RouteNav.nextStarted()
        assertEquals(ExerciseActivity::class.java.name, exercise.component!!.className)
        assertEquals("k1", exercise.getStringExtra("knowledgePointId"))
        // Choosing rb_b starts the exercise with questionSortType 1.
        assertEquals(1, exercise.getIntExtra("questionSortType", -1))
        // The enterprise flag from the list's own intent is passed on to the exercise.
        assertTrue(exercise.getBooleanExtra("isEnterprise", false))

        // the exercises home's "more" opens every knowledge point of the category; a row opens its front page
        val more = Robolectric.buildActivity(KnowledgePointExerciseActivity::class.java, RouteNav.open("/module_task/activity/KnowledgePointExerciseActivity",
            hashMapOf("knowledgePointCategoryId" to "c2", "knowledgePointCategoryName" to "Drone licence", "isEnterprise" to false))).setup().get()
        RouteNav.idleUntil { more.binding.recyclerView.childCount == 1 }
        // The non-enterprise list for c2 uses the public page path.
        assertTrue(paths.any { it.contains("knowledgePointExercisePage") && it.contains("knowledgePointCategoryId=c2") })
        // The row is bound to its item binding to reach its constraint view, which is the tap
        // target.
        RouteNav.tap(ExerciseTypeListItem2Binding.bind(more.binding.recyclerView.getChildAt(0)).constraint)
        val front = RouteNav.nextStarted()
        assertEquals(KnowledgePointExerciseFrontActivity::class.java.name, front.component!!.className)
        assertEquals("k1", front.getStringExtra("knowledgePointId"))
        // The record's itemCount of 10 is passed on to the front page.
        assertEquals(10, front.getIntExtra("itemCount", -1))
    }

    @Test
    fun theOptionDialogClosesWhenTheScreenTurnsAndOpensAgainFromTheList() {
        val controller = Robolectric.buildActivity(KnowledgePointExerciseListActivity::class.java, RouteNav.open(
            "/module_task/activity/KnowledgePointExerciseListActivity", hashMapOf("knowledgePointCategoryId" to "c1", "isEnterprise" to true))).setup()
        // The controller is kept, not just the activity, so the screen can be recreated later.
        RouteNav.idleUntil { controller.get().binding.recyclerView.childCount == 1 }
        RouteNav.tap(controller.get().binding.recyclerView.getChildAt(0))
        RouteNav.idleUntil { controller.get().supportFragmentManager.fragments.any { it is KnowledgePointOptionDialog && it.view != null } }

        // the dialog's receive is not kept across the turn, so the recreated screen shows no dialog
        val list = controller.recreate().get()
        // The check is made straight after recreation, before any wait, so no dialog fragment has
        // been restored.
        assertTrue(list.supportFragmentManager.fragments.none { it is KnowledgePointOptionDialog })
        // The recreated screen loads its list again before it can be tapped.
        RouteNav.idleUntil { list.binding.recyclerView.childCount == 1 }
        RouteNav.tap(list.binding.recyclerView.getChildAt(0))
        // A fresh tap on the reloaded row opens the dialog again.
        RouteNav.idleUntil { list.supportFragmentManager.fragments.any { it is KnowledgePointOptionDialog && it.view != null } }
    }
}
