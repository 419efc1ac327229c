/*
 * Tests the coach's repair-exam list. It checks the page request's path, the row's name and the
 * tap that opens an exam's candidates. It also runs a search whose result must not be replaced by
 * a slower, earlier load. The first test enqueues one body. The second installs a dispatcher that
 * answers the keyword request at once and delays every other request by 500 ms.
 */
package com.jalnevel.module.task.activity

import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.databinding.RepairExamListItemBinding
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

@RunWith(RobolectricTestRunner::class)
class RepairExamListActivityTest {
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
    fun coachSeesRepairExamsAndOpensOnesCandidates() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"total":1,"records":[
            {"id":"x1","name":"Motor fault exam","status":1,"makeUpExam":0,"startTime":0,"endTime":0,"gradeList":[{"id":"g1","name":"Class A"}]}]}}"""))
        // the repair type screen opens it by its route
        val intent = RouteNav.open("/module_task/activity/RepairExamListActivity")
        val activity = Robolectric.buildActivity(RepairExamListActivity::class.java, intent).setup().get()

        // encodedPath leaves out the query string, so only the path is compared.
        val request = server.takeRequest()
        assertEquals("/study-task-server/mobile/detection-maintenance/coach/page", request.requestUrl!!.encodedPath)
        val list: RecyclerView = activity.binding.recyclerView
        RouteNav.idleUntil { list.childCount == 1 }
        val row = RepairExamListItemBinding.bind(list.getChildAt(0))
        assertEquals("Motor fault exam", row.nameTv.text.toString())

        RouteNav.tap(row.itemLayout)
        val next = RouteNav.nextStarted()
        assertEquals(RepairExamMemberListActivity::class.java.name, next.component!!.className)
        // The row's id x1 is passed on as the examId extra.
        assertEquals("x1", next.getStringExtra("examId"))
    }

    @Test
    fun aSearchShowsItsOwnResultsWhenTheEarlierListAnswersLater() {
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            // Only a path containing keywords=Motor gets the Motor row at once; the unfiltered
            // load answers 500 ms later with a different row.
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                if (request.path!!.contains("keywords=Motor")) MockResponse().setBody("""{"code":"0","data":{"total":1,"records":[
                    {"id":"x1","name":"Motor fault exam","status":1,"makeUpExam":0,"startTime":0,"endTime":0}]}}""")
                else MockResponse().setBodyDelay(500, java.util.concurrent.TimeUnit.MILLISECONDS).setBody("""{"code":"0","data":{"total":1,"records":[
                    {"id":"x2","name":"Battery fault exam","status":1,"makeUpExam":0,"startTime":0,"endTime":0}]}}""")
        }
        val activity = Robolectric.buildActivity(RepairExamListActivity::class.java, RouteNav.open("/module_task/activity/RepairExamListActivity")).setup().get()
        // the coach types before the first list has come
        activity.binding.searchEt.setText("Motor")
        val list: RecyclerView = activity.binding.recyclerView
        RouteNav.idleUntil { list.childCount == 1 }
        val start = System.currentTimeMillis()
        // Waits 1.5 s of wall time, three times the delay, so the late unfiltered answer has come;
        // the list must still show the Motor row.
        RouteNav.idleUntil { System.currentTimeMillis() - start > 1500 }
        assertEquals("Motor fault exam", RepairExamListItemBinding.bind(list.getChildAt(0)).nameTv.text.toString())
    }
}
