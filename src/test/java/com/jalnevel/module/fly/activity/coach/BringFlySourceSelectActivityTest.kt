/*
 * Walks through the coach's choice of what to teach a student. The source select screen shows the
 * student and a course list, a course leads to the chapter screen, and starting from there opens
 * the drone and field confirm screen. Each screen is built from the intent the previous one
 * started. Every requested URL is logged so the test can check which student id each list request
 * used. The student has a single licence, and the confirm screen must receive it as the selected
 * licence along with the chosen chapter.
 */
package com.jalnevel.module.fly.activity.coach

import android.Manifest
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.fly.activity.PracticeUavAndFieldConfirmActivity
import com.jalnevel.module.fly.fragment.BringFlyCourseFragment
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
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class BringFlySourceSelectActivityTest {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()
    /**
     * Copy-on-write because the dispatcher appends on the server's thread while the test reads on
     * its own thread.
     */
    private val asked = CopyOnWriteArrayList<okhttp3.HttpUrl>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.requestUrl!!
                return MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                    "/course-server/mobile/course/subject-course" -> """{"code":"0","data":[{"id":"k1","name":"Multirotor basics"}]}"""
                    "/course-server/mobile/course-item/subjects" -> """{"code":"0","data":[{"id":"c1","enabled":true},{"id":"c2","enabled":true}]}"""
                    else -> """{"code":"0","data":[]}"""
                })
            }
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    @Test
    fun theStudentsOnlyLicenceGoesWithTheChosenChapterToTheDroneAndFieldScreen() {
        // as the practice confirm screen's "see all" opens it for the coach's student
        val student = ClassStudentEntity(id = "s1", userId = "u9", realName = "Wang",
            license = arrayListOf(LicenseEntity().apply { id = "L1"; name = "Multirotor" }))
        // A bare platform activity serves only as the caller that toActivity starts from.
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().also { built += it }.get()
        BringFlySourceSelectActivity.toActivity(caller, student, null, 1)
        val select = Robolectric.buildActivity(BringFlySourceSelectActivity::class.java, RouteNav.nextStarted()).setup().also { built += it }.get()
        assertEquals("Wang", select.binding.tvStudentName.text.toString())
        // The course fragment is looked up only once it is attached.
        RouteNav.idleUntil { select.supportFragmentManager.fragments.any { it is BringFlyCourseFragment } }
        val courses = select.supportFragmentManager.fragments.filterIsInstance<BringFlyCourseFragment>().single().binding.recyclerCourse
        RouteNav.idleUntil { courses.childCount == 1 }
        // The course list request uses the student's id, s1.
        assertEquals("s1", asked.first { it.encodedPath == "/course-server/mobile/course/subject-course" }.queryParameter("studentId"))
        RouteNav.tap(courses.getChildAt(0))

        val chapter = Robolectric.buildActivity(BringFlySourceChapterSelectActivity::class.java, RouteNav.nextStarted()).setup().also { built += it }.get()
        // Both chapters from the subjects response, c1 and c2, must be listed before starting.
        RouteNav.idleUntil { chapter.binding.recyclerChapter.adapter!!.itemCount == 2 }
        // The chapter list request uses the student's user id, u9, not the id s1 used for courses.
        assertEquals("u9", asked.first { it.encodedPath == "/course-server/mobile/course-item/subjects" }.queryParameter("studentUserId"))
        RouteNav.tap(chapter.binding.tvStartBringFly)
        val confirm = RouteNav.nextStarted()
        assertEquals(PracticeUavAndFieldConfirmActivity::class.java.name, confirm.component!!.className)
        val chosen = confirm.getParcelableExtra<SubjectChapterEntity>(PracticeUavAndFieldConfirmActivity.SUBJECT_CHAPTER_DATA)!!
        // The first chapter, c1, is expected, carrying the id k1 of the course tapped earlier.
        assertEquals("c1" to "k1", chosen.id to chosen.courseId)
        // The student has only licence L1, so it must arrive as the selected licence.
        assertEquals("L1", confirm.getParcelableExtra<ClassStudentEntity>(PracticeUavAndFieldConfirmActivity.STUDENT_DATA)!!.selectLicense!!.id)
    }
}
