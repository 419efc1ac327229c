/*
 * Walks a coach through choosing a student, a course and a chapter on the repair course mark
 * screen, then opening the remark screen for that chapter. A PathDispatcher shared by both tests
 * answers the class students, the student's subject courses and the course's chapters, each with
 * one entry. Each choice opens a dialog fragment tagged RepairCourseMarkFragment, which pickFirst
 * waits for, taps and waits to close. The tests then read the query parameters each request
 * carried and whether the bottom button is enabled.
 */
package com.jalnevel.module.my_class

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.my_class.activity.coach.RepairCourseMarkActivity
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepairCourseMarkActivityTest {
    private val server = MockWebServer()
    /**
     * Created with the test class and set as dispatcher in setUp, so every request in a test is
     * kept and can be looked up by path.
     */
    private val backEnd = PathDispatcher(mapOf(
        "/college-server/mobile/grade/student" to """{"code":"0","data":[{"id":"s1","realName":"Ann","license":[],"major":[]}]}""",
        "/course-server/mobile/course/subject-course" to """{"code":"0","data":[{"id":"c1","name":"Takeoff"}]}""",
        "/course-server/mobile/course-item/subjects" to """{"code":"0","data":[{"id":"ch1","courseItemName":"Hover"}]}"""))

    @Before
    fun setUp() {
        server.start()
        server.dispatcher = backEnd
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * With clickedId null the whole first row is tapped; otherwise the child view with that id
     * inside the row is tapped.
     */
    private fun RepairCourseMarkActivity.pickFirst(clickedId: Int? = null) {
        // The dialog is shown through the fragment manager, so the test waits for the tag before
        // reading the fragment's dialog.
        RouteNav.idleUntil { supportFragmentManager.findFragmentByTag("RepairCourseMarkFragment") != null }
        val dialog = (supportFragmentManager.findFragmentByTag("RepairCourseMarkFragment") as DialogFragment).dialog!!
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // The list is filled from a request, so the tap waits for its single entry.
        RouteNav.idleUntil { list.adapter!!.itemCount == 1 }
        RouteNav.tap(list.row(0).let { row -> clickedId?.let { row.findViewById<android.view.View>(it) } ?: row })
        // Waiting for the fragment to be removed lets the choice settle on the screen before the
        // caller checks it.
        RouteNav.idleUntil { supportFragmentManager.findFragmentByTag("RepairCourseMarkFragment") == null }
    }

    @Test
    fun aChosenStudentCourseAndChapterAreMarkedOnTheRemarkScreen() {
        // the coach's class detail opens it with the class id
        val intent = Intent(RouteNav.app, RepairCourseMarkActivity::class.java).putExtra("classId", "g1")
        val activity = Robolectric.buildActivity(RepairCourseMarkActivity::class.java, intent).setup().get()
        // nothing to mark until student, course and chapter are chosen
        assertFalse(activity.binding.tvBottom.isEnabled)
        RouteNav.tap(activity.binding.tvStudent)
        activity.pickFirst()
        // The student list is asked for with the classId extra g1 as gradeId.
        assertEquals("g1", backEnd.last("/college-server/mobile/grade/student").requestUrl!!.queryParameter("gradeId"))
        assertEquals("Ann", activity.binding.tvStudent.text.toString())

        // With radio1 chosen before the course picker, the course request carries type=2, as
        // checked below.
        RouteNav.tap(activity.binding.radio1)
        RouteNav.tap(activity.binding.tvCourse)
        activity.pickFirst(R.id.linear)
        val courses = backEnd.last("/course-server/mobile/course/subject-course").requestUrl!!
        // The chosen student s1 is sent as studentId.
        assertEquals("s1", courses.queryParameter("studentId"))
        assertEquals("2", courses.queryParameter("type"))
        assertEquals("Takeoff", activity.binding.tvCourse.text.toString())
        // With a student and a course but no chapter, the bottom button stays disabled.
        assertFalse(activity.binding.tvBottom.isEnabled)

        RouteNav.tap(activity.binding.tvChapter)
        activity.pickFirst(R.id.tv_name)
        // The chapter request names the chosen course by its id c1.
        assertEquals("c1", backEnd.last("/course-server/mobile/course-item/subjects").requestUrl!!.queryParameter("courseId"))
        assertEquals("Hover", activity.binding.tvChapter.text.toString())
        RouteNav.tap(activity.binding.tvBottom)
        val remark = RouteNav.nextStarted()
        assertEquals("com.jalnevel.module.course.activity.CustomSubjectRemarkActivity", remark.component!!.className)
        // The remark screen gets the chapter id ch1 as courseItemId.
        assertEquals("ch1", remark.getStringExtra("courseItemId"))
    }

    @Test
    fun switchingTheMarkTypeAfterAChapterWasChosenDisablesMarkingUntilAChapterIsChosenAgain() {
        val intent = Intent(RouteNav.app, RepairCourseMarkActivity::class.java).putExtra("classId", "g1")
        val activity = Robolectric.buildActivity(RepairCourseMarkActivity::class.java, intent).setup().get()
        RouteNav.tap(activity.binding.tvStudent)
        activity.pickFirst()
        RouteNav.tap(activity.binding.radio1)
        RouteNav.tap(activity.binding.tvCourse)
        activity.pickFirst(R.id.linear)
        RouteNav.tap(activity.binding.tvChapter)
        activity.pickFirst(R.id.tv_name)

        // Switching to radio2 after all three choices have been made is the step under test.
        RouteNav.tap(activity.binding.radio2)

        // The chapter chosen earlier is cleared from the screen; the student and course are not
        // checked here.
        assertEquals("", activity.binding.tvChapter.text.toString())
        assertFalse(activity.binding.tvBottom.isEnabled)
    }
}
