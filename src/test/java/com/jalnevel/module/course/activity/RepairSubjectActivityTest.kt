/*
 * Follows a student into the repair flow: a course list for that student, and then the course's
 * subjects to repair. The dispatcher stores each path's latest query string, so the test checks
 * the exact parameters of both requests as well as the rows they produce. The last part checks
 * that the first subject starts chosen and that a tap moves the choice to another row.
 */
package com.jalnevel.module.course.activity

import android.widget.TextView
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.course.R
import com.jalnevel.module.course.adapter.RepairSubjectAdapter
import com.jalnevel.module.lib_base.bean.BasicUserBrief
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

@RunWith(RobolectricTestRunner::class)
class RepairSubjectActivityTest {
    private val server = MockWebServer()
    /**
     * Synchronized because the dispatcher writes from server threads while the test reads; a
     * repeated path keeps only its latest query.
     */
    private val queries = java.util.Collections.synchronizedMap(mutableMapOf<String, String?>())

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                queries[url.encodedPath] = url.query
                return MockResponse().setBody(when (url.encodedPath) {
                    "/course-server/mobile/course/subject-course" -> """{"code":"0","data":[{"id":"c1","name":"Drone Basics"}]}"""
                    "/course-server/mobile/course-item/subjects" ->
                        """{"code":"0","data":[{"id":"r1","courseItemName":"Hover"},{"id":"r2","courseItemName":"Landing"}]}"""
                    else -> """{"code":"1","msg":"none"}"""
                })
            }
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(id = "u5")))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aStudentsCourseListsItsSubjectsToRepairWithTheFirstChosen() {
        val intent = RouteNav.open("/module_course/activity/CourseListForRepairSubjectActivity",
            hashMapOf("data" to ClassStudentEntity(realName = "Zhao", id = "s9")))
        val courses = Robolectric.buildActivity(CourseListForRepairSubjectActivity::class.java, intent).setup().get()
        val list = courses.binding.recycler
        RouteNav.idleUntil { list.adapter!!.itemCount == 1 }
        // The course list is asked for with the passed student's id, s9, and the parameters must
        // appear in exactly this order.
        assertEquals("studentId=s9&type=0&businessType=1", queries["/course-server/mobile/course/subject-course"])
        RouteNav.idleUntil { !list.isLayoutRequested }
        RouteNav.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)

        val subjects = Robolectric.buildActivity(RepairSubjectListActivity::class.java, RouteNav.nextStarted()).setup().get()
        val rows = subjects.binding.recyclerChapter
        RouteNav.idleUntil { rows.adapter!!.itemCount == 2 }
        // The subjects request names course c1, from the tapped row, and studentUserId u5, the id
        // of the user saved in setUp, rather than the student s9.
        assertEquals("courseId=c1&studentUserId=u5&queryType=0&businessType=1", queries["/course-server/mobile/course-item/subjects"])
        RouteNav.idleUntil { !rows.isLayoutRequested }
        val second = rows.findViewHolderForAdapterPosition(1)!!.itemView
        // Each row's name is prefixed with its 1-based position, so position 1 shows 2.
        assertEquals("（2）Landing", second.findViewById<TextView>(R.id.tv_name).text.toString())
        val chosen = { (rows.adapter as RepairSubjectAdapter).data.map { it.check } }
        // The first row starts checked; the tap then moves the check, leaving exactly one row
        // chosen.
        assertEquals(listOf(true, false), chosen())
        RouteNav.tap(second)
        assertEquals(listOf(false, true), chosen())
    }
}
