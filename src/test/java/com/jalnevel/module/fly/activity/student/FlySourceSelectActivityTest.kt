package com.jalnevel.module.fly.activity.student

import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.fly.fragment.AppointFlyCourseFragment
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class FlySourceSelectActivityTest {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()
    /**
     * Copy-on-write, because the dispatcher thread adds while the test thread reads.
     */
    private val asked = CopyOnWriteArrayList<okhttp3.HttpUrl>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.requestUrl!!
                // One course k1; chapters c1 enabled and c2 not enabled; other paths get an empty
                // array.
                return MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                    "/course-server/mobile/course/subject-course" -> """{"code":"0","data":[{"id":"k1","name":"Multirotor basics"}]}"""
                    "/course-server/mobile/course-item/subjects" -> """{"code":"0","data":[{"id":"c1","enabled":true},{"id":"c2","enabled":false}]}"""
                    else -> """{"code":"0","data":[]}"""
                })
            }
        }
        server.start()
        RouteNav.launched(server)
        // The user id u1 is expected back as the studentUserId query.
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(id = "u1")))
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    @Test
    fun aCoursesChaptersOpenOnTheFirstAndLockedOnesCannotBePicked() {
        // as the lone-flight confirm screen's "see all" opens it
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().also { built += it }.get()
        FlySourceSelectActivity.toActivity(caller, FlySourceSelectActivity.FROM_FLY_ALONE, null, null)
        // The intent that toActivity started is built into the real screen here.
        val select = Robolectric.buildActivity(FlySourceSelectActivity::class.java, RouteNav.nextStarted()).setup().also { built += it }.get()
        // The course fragment is awaited before its binding is read.
        RouteNav.idleUntil { select.supportFragmentManager.fragments.any { it is AppointFlyCourseFragment } }
        val courses = select.supportFragmentManager.fragments.filterIsInstance<AppointFlyCourseFragment>().single().binding.recyclerCourse
        RouteNav.idleUntil { courses.childCount == 1 }
        RouteNav.tap(courses.getChildAt(0))

        val chapter = Robolectric.buildActivity(FlySourceChapterSelectActivity::class.java, RouteNav.nextStarted()).setup().also { built += it }.get()
        val list = chapter.binding.recyclerChapter
        RouteNav.idleUntil { list.adapter!!.itemCount == 2 && list.childCount > 0 }
        // Found by path, whatever the order of the requests.
        val request = asked.first { it.encodedPath == "/course-server/mobile/course-item/subjects" }
        assertEquals("k1", request.queryParameter("courseId"))
        assertEquals("u1", request.queryParameter("studentUserId"))
        @Suppress("UNCHECKED_CAST")
        val chapters = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<SubjectChapterEntity, *>).data
        // Only the first chapter starts checked.
        assertEquals(listOf(true, false), chapters.map { it.check })

        // Scrolls so the second row has a view holder to tap.
        list.scrollToPosition(1)
        RouteNav.idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        RouteNav.tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        // Tapping the chapter that is not enabled shows the finish-previous-stage toast.
        assertEquals(chapter.getString(com.jalnevel.module.common.R.string.title_pls_finish_previous_stage), ShadowToast.getTextOfLatestToast())
        // An unchanged list shows the refused tap did not move the selection.
        assertEquals(listOf(true, false), chapters.map { it.check })
    }
}
