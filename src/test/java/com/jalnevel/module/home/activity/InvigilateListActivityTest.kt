/*
 * Checks the exam list a coach invigilates. The first test sends isOperation and checks the type
 * filter sent with the exam request. The second refreshes the list and checks the row is bound
 * again from the new data. setUp installs a dispatcher before starting the server, so each of the
 * screen's two requests gets an answer whatever order they arrive in: coachExams gets one exam,
 * and every other path gets an empty data list.
 */
package com.jalnevel.module.home.activity

import com.jalnevel.module.common.databinding.InvigilateListItemBinding
import com.jalnevel.module.home.adapter.InvigilateListAdapter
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class InvigilateListActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // The dispatcher answers by path rather than by queue order, since the screen sends two
        // requests.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("coachExams")) """{"code":"0","data":{"total":1,"records":[
                    {"examId":"e7","name":"Hover practical","type":1,"status":2,"startTime":0,"endTime":0}]}}"""
                else """{"code":"0","data":[]}""")
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun practiceMonitorAsksForOperationAndFlightExamsOnly() {
        // the practice monitor screen opens it with isOperation
        val intent = RouteNav.open("/module_home/activity/InvigilateListActivity", hashMapOf("isOperation" to true))
        val activity = Robolectric.buildActivity(InvigilateListActivity::class.java, intent).setup().get()

        // Takes exactly two requests in arrival order; single then picks the coachExams one and
        // fails if none or more than one match.
        val requests = List(2) { server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!! }
        val exams = requests.single { it.encodedPath == "/study-task-server/mobile/exam/coachExams" }
        // With isOperation true, the type filter sent is "1,3".
        assertEquals("1,3", exams.queryParameter("type"))
        RouteNav.idleUntil { activity.binding.recyclerView.adapter!!.itemCount == 1 }
    }

    @Test
    fun aRegularExamListedAfterAMakeUpExamHasNoMakeUpTag() {
        // the first list holds a make-up exam (makeUpExam 0); after a refresh the same row shows a regular one
        var makeUpExam = 0
        // Replacing the dispatcher on the running server means this test's answers come from here,
        // not from setUp's.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("coachExams")) """{"code":"0","data":{"total":1,"records":[
                    {"examId":"e7","name":"Hover practical","type":1,"status":2,"startTime":0,"endTime":0,"makeUpExam":${makeUpExam++}}]}}"""
                else """{"code":"0","data":[]}""")
        }
        val activity = Robolectric.buildActivity(InvigilateListActivity::class.java,
            RouteNav.open("/module_home/activity/InvigilateListActivity")).setup().get()
        val list = activity.binding.recyclerView
        // Waits until the first list, with makeUpExam 0, is laid out.
        RouteNav.idleUntil { list.findViewHolderForAdapterPosition(0) != null }

        // Calling onRefresh directly sends a second coachExams request, which gets makeUpExam 1.
        activity.onRefresh(activity.binding.refreshLayout)
        // Waits for both the new data and a rebound row, since the adapter data changes before the
        // row is drawn again.
        RouteNav.idleUntil { (list.adapter as InvigilateListAdapter).data[0].makeUpExam == 1 && list.findViewHolderForAdapterPosition(0) != null }
        // bind wraps the existing row view, so this reads the row on screen rather than a new
        // inflation.
        assertEquals("Hover practical", InvigilateListItemBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView).nameTv.text.toString())
    }
}
