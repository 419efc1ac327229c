/*
 * Reaches the simulation-record screen the way the app does: through a simulation chapter's detail
 * screen and a tap on its record button. The statistics endpoint serves whatever `records` holds
 * when it is asked. It also counts how often it is called and keeps the courseItemId it was given.
 * One test checks the header and the per-attempt rows built from a successful reply; the other
 * checks that an error code shows the server's message and that retry asks again.
 */
package com.jalnevel.module.course.activity

import android.view.View
import android.widget.TextView
import com.jalnevel.module.course.R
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

@RunWith(RobolectricTestRunner::class)
class SimulationRecordActivityTest {
    private val server = MockWebServer()
    /**
     * Read when the statistics request arrives, so each test sets it before calling openRecords().
     */
    private var records = ""
    private var recordsAskedFor: String? = null
    /**
     * Counts statistics requests across server threads; the retry test relies on it reaching 2.
     */
    private val recordRequests = java.util.concurrent.atomic.AtomicInteger()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                return MockResponse().setBody(when (url.encodedPath) {
                    "/course-server/mobile/course-item/detail" -> """{"code":"0","data":{"id":"s1","onLineSimulation":true,
                        "courseItemName":"Hover","courseName":"Drone Basics","content":{"introduction":"Hold still"}}}"""
                    "/drone-manage-record/mobile/jd-pra-record/statistics/course-item" -> {
                        recordRequests.incrementAndGet(); recordsAskedFor = url.queryParameter("courseItemId"); records
                    }
                    else -> """{"code":"1","msg":"none"}"""
                })
            }
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    /** The way the app gets there: a simulation chapter's record button. */
    private fun openRecords(): SimulationRecordActivity {
        val intent = RouteNav.open("/module_course/activity/CourseSubjectDetailActivity",
            hashMapOf("courseId" to "c1", "chapterId" to "s1", "chapterName" to "Hover"))
        val subject = Robolectric.buildActivity(CourseSubjectDetailActivity::class.java, intent).setup().get()
        // The introduction text shows that the chapter detail has loaded; the record button is
        // tapped only after that.
        RouteNav.idleUntil { subject.binding.tvIntroduce.text.toString() == "Hold still" }
        RouteNav.tap(subject.binding.tvRecord)
        val records = RouteNav.nextStarted()
        assertEquals(SimulationRecordActivity::class.java.name, records.component!!.className)
        return Robolectric.buildActivity(SimulationRecordActivity::class.java, records).setup().get()
    }

    @Test
    fun showsTheChaptersScoresAndEachAttempt() {
        records = """{"code":"0","data":{"avgScore":"80","maxScore":"92.5","minScore":"67.5","scoreList":[{"score":92.5},{"score":67.5}]}}"""
        val activity = openRecords()
        val list = activity.binding.recycler
        // The count is one header row plus one row per scoreList entry: 1 + 2 = 3.
        RouteNav.idleUntil { list.adapter!!.itemCount == 3 }
        RouteNav.idleUntil { !list.isLayoutRequested }
        // The records are asked for with the chapter id, s1, that the detail screen was opened
        // with.
        assertEquals("s1", recordsAskedFor)
        // The title bar shows the courseName from the item detail, while the header row shows the
        // courseItemName.
        assertEquals("Drone Basics", activity.mTitleBar.titleStr)
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Hover", header.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("平均分  80", header.findViewById<TextView>(R.id.tv_avg).text.toString())
        assertEquals("最高分  92.5", header.findViewById<TextView>(R.id.tv_max).text.toString())
        assertEquals("最低分  67.5", header.findViewById<TextView>(R.id.tv_min).text.toString())
        // Position 2 is the second attempt, since the header occupies position 0.
        val second = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("67.5分", second.findViewById<TextView>(R.id.tv_score).text.toString())
        // Attempts are numbered from 1, so the second score row is titled 2.
        assertEquals("2", second.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun aFailedLoadSaysWhyAndRetries() {
        records = """{"code":"1","msg":"Records busy"}"""
        val activity = openRecords()
        // The toast repeats the msg field of the error reply word for word.
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() == "Records busy" }
        val list = activity.binding.recycler
        // After the failure the list holds a single row, which carries the retry control.
        RouteNav.idleUntil { list.adapter!!.itemCount == 1 }
        RouteNav.idleUntil { !list.isLayoutRequested }
        RouteNav.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.jalnevel.module.common.R.id.retry_tv))
        // A tap on retry sends a second statistics request, so the counter moves from 1 to 2.
        RouteNav.idleUntil { recordRequests.get() == 2 }
    }
}
