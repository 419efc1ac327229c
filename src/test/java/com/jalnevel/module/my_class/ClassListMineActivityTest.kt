/*
 * Tests the page that lists a user's own classes, where the route's type extra switches between a
 * student view and a coach view. openList queues one class, opens the page, checks which endpoint
 * it asked, waits for the row and taps it. The tests then check which ClassDetailActivity the tap
 * started and which fields of the class travel as extras.
 */
package com.jalnevel.module.my_class

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.my_class.activity.ClassListMineActivity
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
class ClassListMineActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    private fun openList(type: Int, path: String): ClassListMineActivity {
        // status 1 and trainingMode 2 differ from the defaults the tests read with, so matching
        // extras prove the values were copied.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"g1","name":"Class A","status":1,"trainingMode":2}]}"""))
        // the study page (type 0) and the teach page (type 1) open it
        val intent = RouteNav.open("/module_class/activity/ClassListMineActivity", hashMapOf("type" to type))
        val activity = Robolectric.buildActivity(ClassListMineActivity::class.java, intent).setup().get()
        // Type 0 asks /student/grade and type 1 asks /coach/grade; the path is read from the first
        // recorded request.
        assertEquals(path, server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        RouteNav.idleUntil { activity.binding.recycler.adapter!!.itemCount == 1 }
        RouteNav.tap(activity.binding.recycler.row(0))
        return activity
    }

    @Test
    fun aStudentsClassOpensTheStudentDetail() {
        openList(0, "/college-server/mobile/student/grade")
        val next = RouteNav.nextStarted()
        assertEquals("com.jalnevel.module.my_class.activity.student.ClassDetailActivity", next.component!!.className)
        assertEquals("g1", next.getStringExtra("classId"))
        // The default 0 differs from 2, so this fails if trainingMode is not passed.
        assertEquals(2, next.getIntExtra("trainingMode", 0))
    }

    @Test
    fun aCoachsClassOpensTheCoachDetail() {
        openList(1, "/college-server/mobile/coach/grade")
        val next = RouteNav.nextStarted()
        // A class with the same simple name in another package, the coach's detail rather than the
        // student's.
        assertEquals("com.jalnevel.module.my_class.activity.coach.ClassDetailActivity", next.component!!.className)
        assertEquals("Class A", next.getStringExtra("className"))
        // The default 0 differs from status 1, so this fails if status is not passed.
        assertEquals(1, next.getIntExtra("status", 0))
    }
}
