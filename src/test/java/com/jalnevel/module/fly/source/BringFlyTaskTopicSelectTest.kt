/*
 * Follows a coach from the source-select screen's task tab, through one task's topic list, to the
 * drone-and-field confirm screen. A single dispatcher answers every HTTP request by path and logs
 * each URL, so the test can check the query parameters the screens sent; any other path gets an
 * empty list. Each screen is built by hand from the intent the previous one started, and every
 * controller is kept so tearDown can destroy it. The test checks that the task query carries the
 * student's id, the topic query carries the task's record id, and the chosen topic and the
 * student's license travel on the final intent.
 */
package com.jalnevel.module.fly.source

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.fly.activity.PracticeUavAndFieldConfirmActivity
import com.jalnevel.module.fly.activity.coach.BringFlySourceChapterSelectActivity
import com.jalnevel.module.fly.activity.coach.BringFlySourceSelectActivity
import com.jalnevel.module.fly.databinding.ItemFlyTaskTopicBinding
import com.jalnevel.module.fly.fragment.BringFlyTaskFragment
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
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
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class BringFlyTaskTopicSelectTest {
    private val built = mutableListOf<ActivityController<*>>()
    private val server = MockWebServer()
    /**
     * Copy-on-write because dispatch appends on MockWebServer's thread while the test thread
     * searches the list.
     */
    private val asked = CopyOnWriteArrayList<okhttp3.HttpUrl>()

    @Before
    fun setUp() {
        // A dispatcher instead of a queue lets requests come in any order and any number, each
        // answered by its path.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.requestUrl!!
                // encodedPath leaves out the query string, so parameters don't affect which body
                // is chosen; both questions have an empty questionName, so the title text asserted
                // later can only come from richTextQuestionName.
                return MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                    "/study-task-server/mobile/task/subject-task" -> """{"code":"0","data":[{"id":"t1","name":"Week 3","taskRecordId":"tr1",
                        "releaseUserName":"Li","releaseTime":0,"endTime":0}]}"""
                    "/study-task-server/mobile/task/getStudentPracticalTaskQuestionList" -> """{"code":"0","data":[
                        {"id":"q1","questionName":"","richTextQuestionName":"[{\"type\":\"paragraph\",\"children\":[{\"text\":\"Hover for ten seconds\"}]}]","content":{"id":"sub1","name":"Hover"}},
                        {"id":"q2","questionName":"","richTextQuestionName":"[{\"type\":\"paragraph\",\"children\":[{\"text\":\"Fly a square\"}]}]","content":{"id":"sub2","name":"Square"}}]}"""
                    else -> """{"code":"0","data":[]}"""
                })
            }
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        // Both permissions are granted up front so no screen in the flow stops to ask.
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    /**
     * Gathers the text of every TextView under v, depth-first in child order; other leaves add
     * nothing.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun aTasksTopicsShowTheirQuestionsAndTheChosenOneGoesToTheDroneAndFieldScreen() {
        // as the practice confirm screen's "see all" opens it for the coach's student, then its task tab
        val student = ClassStudentEntity(id = "s1", userId = "u9", realName = "Wang",
            license = arrayListOf(LicenseEntity().apply { id = "L1"; name = "Multirotor" }))
        // A plain activity serves as the caller whose start request toActivity issues;
        // RouteNav.nextStarted then picks that intent up.
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().also { built += it }.get()
        BringFlySourceSelectActivity.toActivity(caller, student, null, 1)
        val select = Robolectric.buildActivity(BringFlySourceSelectActivity::class.java, RouteNav.nextStarted()).setup().also { built += it }.get()
        // Tab index 1 is the task tab.
        RouteNav.tap(select.binding.tabLayout.getTabAt(1)!!.view)
        // The task fragment's view appears only after the tab switch is processed, so its binding
        // is read only once this holds.
        RouteNav.idleUntil { select.supportFragmentManager.fragments.any { it is BringFlyTaskFragment && it.view != null } }
        // single() fails the test if there is no task fragment or more than one.
        val tasks = select.supportFragmentManager.fragments.filterIsInstance<BringFlyTaskFragment>().single().binding.recyclerTask
        // The subject-task reply has one record, so one laid-out row is expected.
        RouteNav.idleUntil { tasks.childCount == 1 }
        // Checks the first logged task request, which must name the student built above.
        assertEquals("s1", asked.first { it.encodedPath.endsWith("subject-task") }.queryParameter("studentId"))
        RouteNav.tap(tasks.getChildAt(0))

        val topics = Robolectric.buildActivity(BringFlySourceChapterSelectActivity::class.java, RouteNav.nextStarted()).setup().also { built += it }.get()
        val list = topics.binding.recyclerChapter
        // The question-list reply has two entries, so the adapter should hold two items.
        RouteNav.idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals("tr1", asked.first { it.encodedPath.endsWith("getStudentPracticalTaskQuestionList") }.queryParameter("taskRecordId"))
        // The second row may not be laid out yet, so the list is scrolled and the holder polled
        // for.
        list.scrollToPosition(1)
        RouteNav.idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        // Binding the row view gives typed access to its title view, whose text is gathered from
        // all nested TextViews.
        assertTrue(texts(ItemFlyTaskTopicBinding.bind(second).topicTitleEditor).contains("Fly a square"))
        // Tapping the row chooses the second topic; the start button then sends it on.
        RouteNav.tap(second)
        RouteNav.tap(topics.binding.tvStartBringFly)

        val confirm = RouteNav.nextStarted()
        assertEquals(PracticeUavAndFieldConfirmActivity::class.java.name, confirm.component!!.className)
        val chosen = confirm.getParcelableExtra<SubjectChapterEntity>(PracticeUavAndFieldConfirmActivity.SUBJECT_CHAPTER_DATA)!!
        // The chosen topic keeps its own id q2 and takes tr1 from the task it came from.
        assertEquals("q2" to "tr1", chosen.id to chosen.taskRecordId)
        // The student's only license, L1, arrives as the selected license.
        assertEquals("L1", confirm.getParcelableExtra<ClassStudentEntity>(PracticeUavAndFieldConfirmActivity.STUDENT_DATA)!!.selectLicense!!.id)
    }
}
