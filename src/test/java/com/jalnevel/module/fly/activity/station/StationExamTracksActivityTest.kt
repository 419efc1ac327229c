/*
 * Checks the exam track review screen against a dispatcher that serves three steps: a1 finished
 * with status 3, a2 still being answered with status 1, and a3 finished with status 2. Details
 * exist only for a1 and a3, and every detail id fetched is recorded in details. The test checks
 * that opening the screen fills it from a1, that tapping a2 fetches nothing and that tapping a3
 * switches the result and hides the mistake section.
 */
package com.jalnevel.module.fly.activity.station

import android.view.View
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class StationExamTracksActivityTest {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()
    /**
     * Detail ids in fetch order, appended on the server thread and read by the test.
     */
    private val details = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                val answer = path.substringAfterLast("/")
                // The list call ends in "list" and is not counted, so only per-step detail fetches
                // appear.
                if (path.startsWith("/study-task-server/mobile/gs-exam/content/user/answer/") && answer != "list") details += answer
                // a1 carries a lost-score description and a subject. a3 has neither a description
                // nor any subject fields. Any other path gets an empty data array.
                return MockResponse().setBody(when {
                    answer == "list" -> """{"code":"0","data":[{"id":"a1","status":3,"type":0},{"id":"a2","status":1,"type":1},{"id":"a3","status":2,"type":2}]}"""
                    answer == "a1" -> """{"code":"0","data":{"id":"a1","status":3,"type":0,"uavSerial":"SN-7","lostScoreDescription":"Left the corridor",
                        "startAnswerTime":0,"endAnswerTime":0,"subject":{"name":"Square","description":"Fly the square"}}}"""
                    answer == "a3" -> """{"code":"0","data":{"id":"a3","status":2,"type":2,"uavSerial":"SN-7","startAnswerTime":0,"endAnswerTime":0,"subject":{}}}"""
                    else -> """{"code":"0","data":[]}"""
                })
            }
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    @Test
    fun opensOnTheFirstStepAndOnlyFinishedStepsCanBeReviewed() {
        // as the ground-station exam member list opens it
        val intent = RouteNav.open("/module_fly/activity/StationExamTracksActivity", hashMapOf("examStudentId" to "es1", "examStudentName" to "Wang"))
        val activity = Robolectric.buildActivity(StationExamTracksActivity::class.java, intent).setup().also { built += it }.get()
        val b = activity.binding
        // Waits until a1's detail is shown and all three step rows are laid out.
        RouteNav.idleUntil { b.tvMistakeInfo.text.toString() == "Left the corridor" && b.recyclerStep.childCount == 3 }
        assertEquals("Wang", b.tvStudentName.text.toString())
        // a1 has status 3, which is shown with the title_not_pass4 text.
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.title_not_pass4), b.tvExamResult.text.toString())
        assertEquals("Fly the square", b.tvTaskInfo.text.toString())
        // The task section is visible because a1's subject has a description.
        assertEquals(View.VISIBLE, b.layoutTaskInfo.visibility)

        // The step at index 1 is a2, which has status 1, and the details check below shows the tap
        // fetches nothing.
        RouteNav.tap(b.recyclerStep.getChildAt(1)) // still being answered
        RouteNav.tap(b.recyclerStep.getChildAt(2))
        // a3 has status 2, which is shown with the title_pass text.
        RouteNav.idleUntil { b.tvExamResult.text.toString() == activity.getString(com.jalnevel.module.common.R.string.title_pass) }
        // The order proves a1 loaded on open and a3 on the tap, and that a2 was never requested.
        assertEquals(listOf("a1", "a3"), details.toList())
        // a3 has no lostScoreDescription, so its mistake section is hidden.
        assertEquals(View.GONE, b.layoutMistakeInfo.visibility)
        assertEquals(View.VISIBLE, b.layoutUavState.visibility)
    }
}
