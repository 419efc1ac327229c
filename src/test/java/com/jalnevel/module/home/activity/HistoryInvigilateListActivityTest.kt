/*
 * Checks that the past-exam list, reached only by its route, asks for the coach's exams and lists
 * what comes back. setUp starts the mock server, hands it to RouteNav and saves a user with a
 * token. The single queued page holds one exam.
 */
package com.jalnevel.module.home.activity

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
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
class HistoryInvigilateListActivityTest {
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
    fun listsThePastExamsOfTheCoach() {
        // nothing in the app opens this screen; it is reached by its route
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"total":1,"records":[
            {"examId":"e1","name":"Spring theory exam","type":0,"status":5,"startTime":0,"endTime":0}]}}"""))
        val intent = RouteNav.open("/module_home/activity/HistoryInvigilateListActivity")
        val activity = Robolectric.buildActivity(HistoryInvigilateListActivity::class.java, intent).setup().get()

        val url = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        // Same endpoint as the live exam list; the history query parameter tells the two apart
        // here.
        assertEquals("/study-task-server/mobile/exam/coachExams", url.encodedPath)
        assertEquals("0", url.queryParameter("history"))
        // The first page sent is page 0, not 1.
        assertEquals("0", url.queryParameter("page"))
        // One record in the response gives one row.
        RouteNav.idleUntil { activity.binding.recyclerView.adapter!!.itemCount == 1 }
    }
}
