/*
 * Tests the invigilation screens for a station exam (type 4) against a MockWebServer that answers
 * by path substring. The exam's details list two classes, and each class's member page is answered
 * by its gradeId, so each pager page must show only its own member. The first test covers the
 * tabs, the member rows, opening a member's tracks and the pre-planned topics. The second, under
 * native graphics, checks how the header lays out. The third pulls the topics list to refresh and
 * waits until the indicator settles. pageList finds a class's page by its "position" argument.
 */
package com.jalnevel.module.task.teacher

import android.Manifest
import android.graphics.Rect
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.StationExamMemberListActivity
import com.jalnevel.module.task.activity.StationTopicDetailsActivity
import com.jalnevel.module.task.fragment.StationExamMemberListFragment
import com.jalnevel.ved.RouteNav
import com.scwang.smart.refresh.layout.constant.RefreshState
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class StationExamTest {
    private val server = MockWebServer()
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(request.path!!.also { paths.add(it) }.let { p ->
                when {
                    // Two classes give two tabs. The start, end and make-up times are the values
                    // the header test formats.
                    p.contains("coachExamDetails") -> """{"code":"0","data":{"name":"Station exam 1","type":4,"status":4,"examContent":"0,2","paperType":1,"itemAllCount":6,
                        "startTime":1735693200000,"endTime":1735700400000,"makeUpExam":0,"makeUpStartTime":1735779600000,"makeUpEndTime":1735786800000,
                        "gradeList":[{"id":"g1","name":"Class A"},{"id":"g2","name":"Class B"}]}}"""
                    // Must come before the general member branch, which would otherwise answer g2
                    // too.
                    p.contains("exam-student/page") && p.contains("gradeId=g2") -> """{"code":"0","data":{"current":0,"pages":1,"records":[{"examStudentId":"s2","studentName":"Bo"}]}}"""
                    // Any other member page, g1 included, gets Lee with status 4, which the tests
                    // treat as an ended exam.
                    p.contains("exam-student/page") -> """{"code":"0","data":{"current":0,"pages":1,"records":[{"examStudentId":"s1","studentName":"Lee","status":4,"pass":0}]}}"""
                    // One pre-planned subject, listed on the topics screen as "1. Route survey".
                    p.contains("gs-exam/content/detail") -> """{"code":"0","data":{"id":"c1","paperType":1,"prePlanned":[{"subjectResponse":{"id":"t1","name":"Route survey","description":"Plan a survey route"}}]}}"""
                    else -> """{"code":"0","data":null}"""
                }
            })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun stationExamListsEachClassMembersAndItsTopics() {
        // the invigilation list opens a station exam (type 4) with its id
        val exam = Robolectric.buildActivity(StationExamMemberListActivity::class.java,
            RouteNav.open("/module_task/activity/StationExamMemberListActivity", hashMapOf("type" to 4, "examId" to "e4", "currentTenantType" to 0))).setup().get()
        // each class page lists its members
        val firstRow = { classIndex: Int -> pageList(exam, classIndex)?.takeIf { it.adapter?.itemCount == 1 }?.getChildAt(0) }
        RouteNav.idleUntil { exam.binding.tabLayout.tabCount == 2 && firstRow(0) != null && firstRow(1) != null }
        // Filtering to the two names ignores the row's other texts and shows each page lists only
        // its own class.
        assertEquals(listOf("Lee"), texts(firstRow(0)!!).filter { it == "Lee" || it == "Bo" })
        assertEquals(listOf("Bo"), texts(firstRow(1)!!).filter { it == "Lee" || it == "Bo" })
        assertEquals("Station exam 1", exam.binding.nameTv.text.toString())
        assertEquals("Class B", exam.binding.tabLayout.getTabAt(1)!!.text.toString())
        // Each class is requested with exam e4 and its own grade id.
        assert(paths.any { it.contains("exam-student/page?examId=e4&gradeId=g1") }) { paths }
        assert(paths.any { it.contains("exam-student/page?examId=e4&gradeId=g2") }) { paths }

        // an ended exam's member opens the tracks of that exam
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        RouteNav.tap(firstRow(0)!!.findViewById<android.view.View>(R.id.startExamTv))
        val tracks = RouteNav.nextStarted()
        // Compared by class name, since the tracks activity lives in another module.
        assertEquals("com.jalnevel.module.fly.activity.station.StationExamTracksActivity", tracks.component!!.className)
        assertEquals("s1", tracks.getStringExtra("examStudentId"))

        // pre-planned content: the topics of the random paper
        RouteNav.tap(exam.binding.topicNumLayout)
        val topics = Robolectric.buildActivity(StationTopicDetailsActivity::class.java, RouteNav.nextStarted()).setup().get()
        RouteNav.idleUntil { texts(topics.binding.recyclerView).contains("1. Route survey") }
        // The title is read from the title bar's tv_title view.
        assertEquals(topics.getString(R.string.random_topic2), (topics.mTitleBar as android.view.View).findViewById<android.widget.TextView>(com.jalnevel.module.lib_base.R.id.tv_title).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun headerShowsTheTimeAndTheMakeUpExamAboveTheMembers() {
        // the invigilation list opens a station exam (type 4) with its id
        val exam = Robolectric.buildActivity(StationExamMemberListActivity::class.java,
            RouteNav.open("/module_task/activity/StationExamMemberListActivity", hashMapOf("type" to 4, "examId" to "e4", "currentTenantType" to 0))).setup().get()
        val firstRow = { pageList(exam, 0)?.takeIf { it.adapter?.itemCount == 1 }?.getChildAt(0) }
        RouteNav.idleUntil { firstRow() != null }

        // the exam's time and its make-up exam both read in the header
        assertEquals(exam.getString(com.jalnevel.module.common.R.string.line2, 1735693200000.timestampToString(), 1735700400000.timestampToString()), exam.binding.timeTv.text.toString())
        assertTrue(exam.binding.timeTv.width > 0 && exam.binding.timeTv.lineCount <= 2)
        assertTrue(exam.binding.makeUpExamTv.isShown && exam.binding.makeUpExamTimeTv.isShown && exam.binding.makeUpExamTimeTv.width > 0)

        // the first member shows below it, on the screen, and opens the exam's tracks
        assertTrue(firstRow()!!.getGlobalVisibleRect(Rect()))
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        RouteNav.tap(firstRow()!!.findViewById<android.view.View>(R.id.startExamTv))
        assertEquals("com.jalnevel.module.fly.activity.station.StationExamTracksActivity", RouteNav.nextStarted().component!!.className)
    }

    @Test
    fun pullingTheTopicsDownReloadsThemAndSettles() {
        val topics = Robolectric.buildActivity(StationTopicDetailsActivity::class.java,
            RouteNav.open("/module_task/activity/StationTopicDetailsActivity", hashMapOf("examId" to "e4", "paperType" to 1))).setup().get()
        RouteNav.idleUntil { texts(topics.binding.recyclerView).contains("1. Route survey") }
        // Starts a pull-down refresh without a touch gesture.
        topics.binding.refreshLayout.autoRefresh()
        // the second request is answered and the pull-down indicator goes back
        RouteNav.idleUntil { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            paths.count { it.contains("gs-exam/content/detail") } == 2 && topics.binding.refreshLayout.state == RefreshState.None }
    }

    /** The list of the pager's page for the class at [index] (pages are created in class order). */
    private fun pageList(exam: StationExamMemberListActivity, index: Int) =
        exam.supportFragmentManager.fragments.filterIsInstance<StationExamMemberListFragment>()
            .firstOrNull { it.arguments?.getInt("position", -1) == index }?.binding?.recyclerView
}
