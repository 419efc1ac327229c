package com.jalnevel.module.fly.activity.student

import android.view.ViewGroup
import android.widget.TextView
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.coach.SeeFlyGuideActivity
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
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FlyRecordForCourseActivityTest {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()
    /**
     * Every request in arrival order; the test polls it to read query parameters.
     */
    private val requests = LinkedBlockingQueue<RecordedRequest>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                // The record page returns one flight f1 whose guide gd1 is open; the guide path
                // returns the content and one category with one label; other paths get an empty
                // array.
                return MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                    "/drone-manage-record/mobile/uav-fly-record/page/course-or-task" -> """{"code":"0","data":{"total":1,"records":[
                        {"id":"f1","studentName":"Wang","flyStartTime":0,"businessType":1,"trainGuideDto":{"id":"gd1","open":true}}]}}"""
                    "/comment-server/mobile/train-guide/getTrainGuide" -> """{"code":"0","data":{"createTime":0,"content":"Less throttle",
                        "categoryLabelList":[{"id":"g","name":"Hover","labelList":[{"id":"l1","name":"Drifts"}]}]}}"""
                    else -> """{"code":"0","data":[]}"""
                })
            }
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

    @Test
    fun listsTheTasksFlightsAndShowsTheirGuide() {
        // as a checked practical task's "operation record" opens it
        val intent = RouteNav.open("/module_fly/activity/student/FlyRecordForCourseActivity",
            hashMapOf("type" to 1, "answerId" to "ans1", "courseItemId" to "ci1"))
        val activity = Robolectric.buildActivity(FlyRecordForCourseActivity::class.java, intent).setup().also { built += it }.get()
        // The first request after building must be the list; type 1 from the intent goes out as
        // flyContentSourceType, and answerId and courseItemId pass through unchanged.
        val list = requests.poll(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("1", list.queryParameter("flyContentSourceType"))
        assertEquals("ans1", list.queryParameter("answerId"))
        assertEquals("ci1", list.queryParameter("courseItemId"))
        val recycler = activity.binding.recycler
        RouteNav.idleUntil { recycler.childCount == 1 }

        RouteNav.tap(recycler.getChildAt(0).findViewById<android.view.View>(R.id.item_guide))
        // The started intent is fed to a new controller, so the guide screen runs with exactly
        // what the list passed.
        val see = Robolectric.buildActivity(SeeFlyGuideActivity::class.java, RouteNav.nextStarted()).setup().also { built += it }.get()
        // Other requests may arrive before the guide fetch, so the queue is drained until a
        // getTrainGuide path appears; poll returns null after five seconds, which ends the
        // sequence and makes first throw.
        assertEquals("gd1", generateSequence { requests.poll(5, TimeUnit.SECONDS) }
            .first { it.requestUrl!!.encodedPath.endsWith("getTrainGuide") }.requestUrl!!.queryParameter("id"))
        // Waits for both the content and the one category row, since they fill from the same
        // reply.
        RouteNav.idleUntil { see.binding.tvContent.text.toString() == "Less throttle" && see.binding.recycler.childCount == 1 }
        // Labels are expected as TextViews inside the category row's layout_problem_label group.
        val labels = see.binding.recycler.getChildAt(0).findViewById<ViewGroup>(R.id.layout_problem_label)
        assertEquals("Drifts", (labels.getChildAt(0) as TextView).text.toString())
    }
}
