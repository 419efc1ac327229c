/*
 * Checks that the course timetable screen, opened for a student with a given day, asks the
 * timetable endpoint for a range around that day's month. The server's reply is queued before the
 * activity is built, and the account saved in setUp is already in place.
 */
package com.jalnevel.module.home.activity

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CourseTabActivityTest {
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
    fun aStudentsTimetableIsAskedForAroundTheShownMonth() {
        // An empty data list is enough, because only the outgoing request is checked.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[]}"""))
        // the study tab opens it for a student with the day its calendar shows
        val intent = RouteNav.open("/module_home/activity/CourseTabActivity",
            hashMapOf("isStudent" to true, "calendarList" to ArrayList<Any>(), "currentDate" to intArrayOf(2026, 5, 10)))
        Robolectric.buildActivity(CourseTabActivity::class.java, intent).setup()

        // The first request the server records is the timetable query; requestUrl gives access to
        // its decoded query parameters.
        val url = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/project-server/app/timetable/student", url.encodedPath)
        // the months before, of and after the shown day
        assertEquals("2026-04-01", url.queryParameter("beginDate"))
        // Only the month of the end date is checked, which leaves the exact day to the screen.
        assertTrue(url.queryParameter("endDate")!!.startsWith("2026-06"))
    }
}
