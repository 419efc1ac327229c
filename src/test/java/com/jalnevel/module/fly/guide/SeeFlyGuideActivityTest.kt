/*
 * Checks, with a MockWebServer as the back end, that a coach can open the screen showing the
 * written guide for one flight from the list of all flight records. The dispatcher answers the
 * record list and the guide lookup with fixed JSON and any other path with an empty list. It logs
 * every requested URL in asked, so the test can confirm which guide id was requested. setUp
 * installs the dispatcher, starts the server, hands it to RouteNav and stores a coach account.
 * tearDown winds down every built screen and then stops the server.
 */
package com.jalnevel.module.fly.guide

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.coach.FlyRecordAllActivity
import com.jalnevel.module.fly.activity.coach.SeeFlyGuideActivity
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.bean.MobileRole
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
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class SeeFlyGuideActivityTest {
    private val built = mutableListOf<ActivityController<*>>()
    private val server = MockWebServer()
    /**
     * Filled on the server's dispatch threads and read by the test, so a thread-safe list is used.
     */
    private val asked = CopyOnWriteArrayList<okhttp3.HttpUrl>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.requestUrl!!
                // Matching is on the path only. The record's trainGuideDto id gd1 is expected back
                // as the id query parameter of the guide lookup.
                return MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                    "/drone-manage-record/mobile/uav-fly-record/train-record" -> """{"code":"0","data":{"total":1,"records":[
                        {"id":"f1","studentId":"s1","studentName":"Wang","uavSubjectName":"Hover","score":86.5,"flyStartTime":0,"businessType":1,"trainGuideDto":{"id":"gd1","open":true}}]}}"""
                    "/comment-server/mobile/train-guide/getTrainGuide" -> """{"code":"0","data":{"createTime":1700000000000,"content":"Keep the nose steady",
                        "categoryLabelList":[{"id":"g","name":"Hover","labelList":[{"id":"l1","name":"Drifts"}]}]}}"""
                    else -> """{"code":"0","data":[]}"""
                })
            }
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(mobileRole = MobileRole().apply { coachId = "c9" })))
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    @Test
    fun aWrittenGuideIsShownFromTheCoachsRecords() {
        val records = Robolectric.buildActivity(FlyRecordAllActivity::class.java,
            RouteNav.open("/module_fly/activity/FlyRecordAllActivity")).setup().also { built += it }.get()
        val recycler = records.binding.recycler
        // The list reply holds a single record, so one row is the sign that it has been bound.
        RouteNav.idleUntil { recycler.childCount == 1 }
        RouteNav.tap(recycler.getChildAt(0).findViewById<View>(R.id.item_guide))

        val guide = Robolectric.buildActivity(SeeFlyGuideActivity::class.java, RouteNav.nextStarted()).setup().also { built += it }.get()
        val b = guide.binding
        assertEquals("Wang", b.tvName.text.toString())
        // The guide has one category, so one row appears once the guide reply is bound.
        RouteNav.idleUntil { b.recycler.childCount == 1 }
        assertEquals("gd1", asked.first { it.encodedPath.endsWith("getTrainGuide") }.queryParameter("id"))
        val group = b.recycler.getChildAt(0)
        // Within that row, the title is the category name and the first problem label is its only
        // label.
        assertEquals("Hover", group.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Drifts", (group.findViewById<ViewGroup>(R.id.layout_problem_label).getChildAt(0) as TextView).text.toString())
        assertEquals("Keep the nose steady", b.tvContent.text.toString())
        // Checked alongside a non-empty content in the same reply.
        assertEquals(View.VISIBLE, b.titlePracticeSuggestion.visibility)
        assertEquals(guide.getString(R.string.title_practice_suggestion), b.titlePracticeSuggestion.text.toString())
        // Built from the same timestampToString and string resource, so the assertion does not
        // depend on the date format.
        assertEquals(guide.getString(R.string.title_guide_time, 1700000000000L.timestampToString()), b.tvGuideTime.text.toString())
    }
}
