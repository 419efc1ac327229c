/*
 * Checks the public course list opened from a category. The screen must request the first page of
 * that category's public courses, show the title it was given, list both returned courses and open
 * the course home for a tapped row. The single enqueued reply answers the first request the screen
 * makes.
 */
package com.jalnevel.module.course.activity

import com.jalnevel.module.common.bean.CourseEntity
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CourseListActivityTest {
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
    fun listsTheCategorysPublicCoursesAndOpensOne() {
        // One page holding two courses; only the second, c2, is read back below.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"current":1,"pages":1,"records":[
            {"id":"c1","name":"Drone Basics","chargingModel":0,"avgStars":"4.5"},{"id":"c2","name":"Aerial Survey","chargingModel":1,"price":9900}]}}"""))
        // the home screen's category grid opens a public list of one category
        val intent = RouteNav.open("/module_course/activity/CourseListActivity",
            hashMapOf("type" to 4, "courseCategoryId" to "cat7", "pageTitle" to "Aerial Photo"))
        val activity = Robolectric.buildActivity(CourseListActivity::class.java, intent).setup().get()

        // Waits up to five seconds for the list request; the !! fails the test if none came.
        // page=0 shows that pages are counted from zero.
        val url = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/course-server/mobile/public/course/page", url.encodedPath)
        assertEquals("cat7", url.queryParameter("courseCategoryId"))
        assertEquals("0", url.queryParameter("page"))
        assertEquals("Aerial Photo", activity.mTitleBar.titleStr)
        val list = activity.binding.recycler
        // The rows are read only once the adapter holds both courses and no layout pass is
        // pending, so the holder at position 1 exists.
        RouteNav.idleUntil { list.adapter!!.itemCount == 2 }
        RouteNav.idleUntil { !list.isLayoutRequested }
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Aerial Survey", row.findViewById<android.widget.TextView>(com.jalnevel.module.course.R.id.item_course_name).text.toString())

        RouteNav.tap(row)
        val home = RouteNav.nextStarted()
        assertEquals(CourseHomeActivity::class.java.name, home.component!!.className)
        // The course is handed over whole, as a Parcelable under COURSE_DATA, and its id is read
        // from that.
        assertEquals("c2", home.getParcelableExtra<CourseEntity>(CourseHomeActivity.COURSE_DATA)!!.id)
    }
}
