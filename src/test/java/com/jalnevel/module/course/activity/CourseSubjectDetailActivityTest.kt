/*
 * Checks the detail screen of a flight course subject that is opened by route. It must show the
 * introduction from the single enqueued detail reply and label its two buttons. Tapping the record
 * button must start the flight record screen.
 */
package com.jalnevel.module.course.activity

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourseSubjectDetailActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aFlightSubjectsButtonsSayWhatTheyDo() {
        // The reply sets onLineSimulation false, and the introduction sits under content.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"id":"s2","onLineSimulation":false,
            "courseItemName":"Square route","content":{"introduction":"Fly a square"}}}"""))
        // the calendar's course-subject task opens it by route with these extras
        val screen = Robolectric.buildActivity(CourseSubjectDetailActivity::class.java, RouteNav.open(
            "/module_course/activity/CourseSubjectDetailActivity",
            hashMapOf("courseId" to "c1", "chapterId" to "s2", "chapterName" to "Square route"))).setup()
        val b = screen.get().binding
        RouteNav.idleUntil { b.tvIntroduce.text.toString() == "Fly a square" }
        assertEquals(listOf("Flight records", "Fly this subject"), listOf(b.tvRecord.text.toString(), b.tvToAppointment.text.toString()))
        RouteNav.tap(b.tvRecord)
        // The started screen is compared by its class-name string, so the test needs no reference
        // to that class.
        assertEquals("com.jalnevel.module.fly.activity.student.FlyRecordForCourseActivity", RouteNav.nextStarted().component!!.className)
        // The controller takes the screen through pause, stop and destroy before @After shuts the
        // server down.
        screen.pause().stop().destroy()
    }
}
