/*
 * Checks the student's class detail screen as opened by route: what it loads from the class
 * services and where its entries lead. The first test answers coaches, students, the timetable and
 * the class message counts. It then waits for each part of the screen to fill and taps the
 * check-in entry. The second answers nothing, so every request gets the PathDispatcher's 404 body,
 * and it follows the notice entry into the notice list.
 */
package com.jalnevel.module.my_class

import android.view.View
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.my_class.activity.NoticeListActivity
import com.jalnevel.module.my_class.activity.student.ClassDetailActivity
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StudentClassDetailActivityTest {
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
    fun aJoinedClassShowsItsPeopleTimetableAndMarksAndOpensItsCheckIns() {
        server.dispatcher = PathDispatcher(mapOf(
            "/college-server/mobile/grade/coach" to """{"code":"0","data":[{"realName":"Coach Li"}]}""",
            "/college-server/mobile/grade/student" to """{"code":"0","data":[{"realName":"Ann"},{"realName":"Bo"}]}""",
            "/college-server/mobile/grade/g1/timetable" to """{"code":"0","data":[{"name":"VLOS licence","studentJoin":true}]}""",
            "/college-server/mobile/grade/msg/student" to """{"code":"0","data":{"examNum":3,"taskNum":0}}"""))
        // the sign-up form opens it by route once the class is joined
        val intent = RouteNav.open("/module_class/activity/student/ClassDetailActivity",
            hashMapOf("classId" to "g1", "className" to "Class A", "fromScan" to true, "fromScanStatus" to 2))
        // The route resolves to the student ClassDetailActivity, not the coach one with the same
        // simple name.
        assertEquals(ClassDetailActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ClassDetailActivity::class.java, intent).setup().get()
        // fromScan true with fromScanStatus 2 makes the screen show the join success toast as soon
        // as it is set up.
        assertEquals(activity.getString(R.string.title_join_class_succ_u_can_study), ShadowToast.getTextOfLatestToast())

        // Two students are answered, and the total reads "2".
        RouteNav.idleUntil { activity.binding.classTotalNum.text.toString() == "2" }
        RouteNav.idleUntil { activity.binding.markExam.visibility == View.VISIBLE }
        // examNum 3 shows as the exam badge text, while taskNum 0 leaves the task badge gone.
        assertEquals("3", activity.binding.markExam.text.toString())
        assertEquals(View.GONE, activity.binding.markTask.visibility)
        RouteNav.idleUntil { activity.binding.recyclerClassCoach.adapter!!.itemCount == 1 }
        // The timetable has one entry, so the licence list ends with one row.
        RouteNav.idleUntil { activity.binding.recyclerLicense.adapter!!.itemCount == 1 }

        RouteNav.tap(activity.binding.layoutCheckIn)
        val next = RouteNav.nextStarted()
        assertEquals("com.jalnevel.module.my_class.activity.ClassCheckInListActivity", next.component!!.className)
        // The check-in list is opened with the same classId g1.
        assertEquals("g1", next.getStringExtra("classId"))
    }

    @Test
    fun theNoticeEntryOpensTheClassNotices() {
        // An empty map makes every request fall back to the 404 body.
        server.dispatcher = PathDispatcher(emptyMap())
        val intent = RouteNav.open("/module_class/activity/student/ClassDetailActivity", hashMapOf("classId" to "g1", "className" to "Class A"))
        val detail = Robolectric.buildActivity(ClassDetailActivity::class.java, intent).setup().get()
        RouteNav.tap(detail.binding.layoutNotice)
        val notices = Robolectric.buildActivity(NoticeListActivity::class.java, RouteNav.nextStarted()).setup().get()
        // The notice list gets the classId g1 from the detail's intent.
        assertEquals("g1", notices.intent.getStringExtra("classId"))
        // Even with every request answered by the 404 body, the notice list is expected to show at
        // least one row.
        RouteNav.idleUntil { notices.binding.recycler.adapter!!.itemCount > 0 }
    }
}
