/*
 * Drives the coach's exam monitor screen against a local MockWebServer and checks what it shows
 * and asks for. Every request URL goes into a shared list, and the reply for the current-exam path
 * depends on a flag the test can switch before the screen is built. The first test expects the
 * running exam's student, drone, field and licence on screen, and that the screen passes the
 * examId it was opened with to the server. The second test expects a toast asking for a drone when
 * reboot is tapped while no exam is running.
 */
package com.jalnevel.module.fly.activity.coach

import com.jalnevel.module.common.bean.SubjectContentEntity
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
class ExamMonitorActivityV2Test {
    private val server = MockWebServer()
    /**
     * Holds the URL of each request the server received. It is a CopyOnWriteArrayList because
     * MockWebServer adds to it on its own threads while the test thread reads it.
     */
    private val asked = CopyOnWriteArrayList<okhttp3.HttpUrl>()
    /**
     * Read by the dispatcher on every current-exam request. A test must set it before building the
     * activity for the screen's first call to see the change.
     */
    private var examRunning = true

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Recorded before the reply is chosen, so even requests that only get the empty
                // fallback appear in the list.
                asked += request.requestUrl!!
                // The current-exam path gets a null data object when no exam is running and a full
                // exam object otherwise. Every other path gets an empty list.
                return MockResponse().setBody(if (request.requestUrl!!.encodedPath == "/drone-manage-record/mobile/evaluate/coach/current-exam" && !examRunning)
                    """{"code":"0","data":null}"""
                    else if (request.requestUrl!!.encodedPath == "/drone-manage-record/mobile/evaluate/coach/current-exam")
                    """{"code":"0","data":{"studentId":"s1","studentName":"Wang","uavId":"u1","uavSerial":"SN-7","uavName":"M300",
                        "fieldId":"f1","fieldName":"Field A","fieldCode":"1","licenceId":"L1","licenceName":"Multirotor"}}"""
                    else """{"code":"0","data":[]}""")
            }
        }
        server.start()
        // The server is started before RouteNav.launched receives it, and a user with an access
        // token is saved before any screen is built.
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun aRunningExamIsPickedUpWithItsStudentDroneAndField() {
        // as the exam member list opens it
        val subject = SubjectContentEntity().apply { id = "sub1"; name = "Figure eight" }
        val controller = Robolectric.buildActivity(ExamMonitorActivityV2::class.java, RouteNav.open("/module_fly/activity/ExamMonitorActivity2",
            hashMapOf("subjectContentData" to subject, "examId" to "e5", "is1X" to false))).setup()
        val b = controller.get().binding
        assertEquals("Figure eight", b.tvSubjectName.text.toString())
        // Name, drone, field and licence come from the same response, so once the student name
        // shows, the assertions after it can read their views directly.
        RouteNav.idleUntil { b.tvStudentName.text.toString() == "Wang" }
        // Picks the first recorded current-exam request and checks it carries the examId extra
        // passed in the intent, e5.
        assertEquals("e5", asked.first { it.encodedPath.endsWith("current-exam") }.queryParameter("examId"))
        assertEquals("M300", b.tvUavName.text.toString())
        assertEquals("Field A", b.tvFieldName.text.toString())
        assertEquals("Multirotor", b.tvStudentLicense.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun rebootBeforeAnyDroneIsChosenAsksForOne() {
        // Set before the activity is built, so the screen's first current-exam call already gets
        // null data.
        examRunning = false
        val subject = SubjectContentEntity().apply { id = "sub1"; name = "Figure eight" }
        val controller = Robolectric.buildActivity(ExamMonitorActivityV2::class.java, RouteNav.open("/module_fly/activity/ExamMonitorActivity2",
            hashMapOf("subjectContentData" to subject, "examId" to "e5", "is1X" to false))).setup()
        val activity = controller.get()
        // Null data leaves no view to wait on, so the test first waits for the request to be made.
        RouteNav.idleUntil { asked.any { it.encodedPath.endsWith("current-exam") } }
        // Then it runs the main looper 30 times with 10 ms pauses, about 300 ms in all, so the
        // reply can reach the screen before the tap.
        repeat(30) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // With no exam loaded there is no drone, so the latest toast is expected to be the
        // select-drone prompt.
        RouteNav.tap(activity.binding.imgReboot)
        assertEquals(activity.getString(com.jalnevel.module.fly.R.string.title_pls_select_uav),
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        controller.pause().stop().destroy()
    }
}
