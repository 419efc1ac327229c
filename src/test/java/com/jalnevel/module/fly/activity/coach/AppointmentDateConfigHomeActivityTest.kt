/*
 * Exercises the appointment config home screen, which holds one fragment per open type and
 * switches between them from radio buttons in the title bar. A dispatcher answers by path, so the
 * order of requests from the fragments and the licence list does not matter. It also logs each
 * list URL for the assertions. The first test follows the switch from open type 0 to 1, then the
 * modify link and the record link. The second measures the title bar with native graphics to check
 * that its controls neither overlap nor cut their text.
 */
package com.jalnevel.module.fly.activity.coach

import android.graphics.Rect
import android.widget.TextView
import com.jalnevel.module.fly.fragment.AppointmentConfigHomeFragment
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.teacher.assertWholeWords
import com.jalnevel.ved.RouteNav
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class AppointmentDateConfigHomeActivityTest {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()
    /**
     * Written on the mock server's dispatch thread and read on the test thread, hence a
     * copy-on-write list.
     */
    private val lists = CopyOnWriteArrayList<HttpUrl>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                "/train-server/mobile/appointment/arrangement/coach" -> {
                    // Logs the full URL so the tests can read the openStatus each page asked for.
                    lists += request.requestUrl!!
                    """{"code":"0","data":{"total":1,"records":[{"arrangementDate":"2026-12-20","arrangeRange":[
                        {"id":"t1","beginTime":"08:00","endTime":"10:00","maxNum":4}]}]}}"""
                }
                "/train-server/mobile/appointment/arrangement/config/license" -> """{"code":"0","data":[
                    {"coachId":"c1","createBy":"","createTime":0,"id":"1","licenseId":"L1","licenseName":"Multirotor","tenantId":"","userId":""}]}"""
                else -> """{"code":"0","data":[]}"""
            })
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

    /**
     * Looks up the page by the tag built from its open type, for example
     * "AppointmentConfigHomeFragment_1". The cast throws if no fragment has that tag yet.
     */
    private fun AppointmentDateConfigHomeActivity.page(openType: Int) =
        supportFragmentManager.findFragmentByTag("AppointmentConfigHomeFragment_$openType") as AppointmentConfigHomeFragment

    @Test
    fun eachOpenTypeListsItsDaysAndHandsItsTypeToTheEditScreen() {
        val intent = RouteNav.open("/module_fly/activity/AppointmentDateConfigHomeActivity")
        val activity = Robolectric.buildActivity(AppointmentDateConfigHomeActivity::class.java, intent).setup().also { built += it }.get()
        RouteNav.idleUntil { activity.page(0).binding.recyclerDate.childCount == 1 && activity.page(0).binding.recyclerLicense.childCount == 1 }
        // The default page is open type 0, and it asks for openStatus 0.
        assertEquals("0", lists.last().queryParameter("openStatus"))

        RouteNav.tap(activity.mTitleBar.mRb_1)
        // Switching to the second radio button must produce a list request with openStatus 1.
        RouteNav.idleUntil { lists.any { it.queryParameter("openStatus") == "1" } }
        RouteNav.idleUntil { activity.page(1).binding.recyclerDate.childCount == 1 }
        RouteNav.tap(activity.page(1).binding.tvModify)
        val edit = RouteNav.nextStarted()
        assertEquals(AppointmentDateConfigActivity::class.java.name, edit.component!!.className)
        // The edit screen receives the open type of the page that launched it, 1 here, while
        // subjectType stays 0.
        assertEquals(1, edit.getIntExtra("openType", -1))
        assertEquals(0, edit.getIntExtra("subjectType", -1))

        RouteNav.tap(activity.mTitleBar.mLayout_Tv_Right)
        assertEquals(AppointmentRecordActivity::class.java.name, RouteNav.nextStarted().component!!.className)
    }

    /**
     * Native graphics mode gives real measurements for text layouts and view sizes, and the width
     * and height checks below depend on them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTitleSwitchAndTheRecordLinkStandSideBySideInWholeWords() {
        val intent = RouteNav.open("/module_fly/activity/AppointmentDateConfigHomeActivity")
        val bar = Robolectric.buildActivity(AppointmentDateConfigHomeActivity::class.java, intent).setup().also { built += it }.get().mTitleBar
        // Text layouts stay null until the views have been measured and laid out, so the checks
        // wait for them.
        RouteNav.idleUntil { bar.mRb_1.layout != null && bar.mTvRight.layout != null }
        val controls = listOf(bar.mImgLeft, bar.mRb_0, bar.mRb_1, bar.mLayout_Tv_Right)
        val boxes = controls.map { v -> IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        // Compares each pair once: four controls give six pairs, and no pair may intersect.
        for (i in boxes.indices) for (j in i + 1 until boxes.size)
            assertFalse("${boxes[i]} overlaps ${boxes[j]}", Rect.intersects(boxes[i], boxes[j]))
        assertTrue("$boxes", boxes.all { !it.isEmpty && it.left >= 0 && it.right <= bar.width })
        for (t in listOf<TextView>(bar.mRb_0, bar.mRb_1, bar.mTvRight)) {
            val lines = t.layout
            // The laid-out text must fit inside the view's height after the extended top and
            // bottom padding are taken off.
            assertTrue("${t.text} is cut", lines.height <= t.height - t.extendedPaddingTop - t.extendedPaddingBottom)
            assertWholeWords(lines)
            for (line in 0 until lines.lineCount)
                assertTrue("${t.text} wider than its view", lines.getLineWidth(line) <= t.width - t.totalPaddingLeft - t.totalPaddingRight)
        }
    }
}
