/*
 * Checks how the two exam list screens fill their rows from the exam services, one screen for a
 * student's class and one for a coach. Both tests serve canned JSON through a PathDispatcher and
 * open the screen by route. Each waits until the adapter holds the expected number of rows, then
 * binds each laid-out row with its view binding to read its texts. The student case pairs record
 * fields such as type, pass, score, correctStatus and permanent with the status, score and date
 * texts. The coach case checks the status text of one invigilation row.
 */
package com.jalnevel.module.my_class

import android.view.View
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.my_class.activity.ExamListActivity
import com.jalnevel.module.my_class.activity.ExamListActivityV2
import com.jalnevel.module.my_class.databinding.ItemExamBinding
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExamListActivityTest {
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
    fun aStudentSeesTheClassExamsWithTheirResults() {
        // Each answer has current 0 and pages 1, a single page; the three records are a scored
        // exam, a type 1 exam with pass 1 and no score, and one with correctStatus 1.
        val backEnd = PathDispatcher(mapOf(
            "/college-server/mobile/student/grade" to """{"code":"0","data":[{"id":"g1","name":"Class A"}]}""",
            "/study-task-server/mobile/exam/studentMyExams" to """{"code":"0","data":{"current":0,"pages":1,"records":[
                {"name":"Theory final","type":0,"status":4,"pass":0,"score":92.5},
                {"name":"Hover test","type":1,"status":4,"pass":1},
                {"name":"Open quiz","type":0,"status":4,"correctStatus":1,"permanent":1}]}}"""))
        server.dispatcher = backEnd
        // the student's class detail opens it for its class
        val intent = RouteNav.open("/module_class/activity/ExamListActivity", hashMapOf("classId" to "g1"))
        val activity = Robolectric.buildActivity(ExamListActivity::class.java, intent).setup().get()
        // Rows come from a network answer, so the test waits until the adapter holds all three
        // records before reading any.
        RouteNav.idleUntil { activity.binding.recyclerView.adapter!!.itemCount == 3 }

        val theory = ItemExamBinding.bind(activity.binding.recyclerView.row(0))
        assertEquals("Theory final", theory.nameTv.text.toString())
        // The score 92.5 is placed into R.string.score10 as the text "92.5".
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.score10, "92.5"), theory.score.text.toString())
        val practical = ItemExamBinding.bind(activity.binding.recyclerView.row(1))
        // For type 1 with pass 1 and no score, the score view stays visible and shows the
        // R.string.title_not_pass4 text.
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.title_not_pass4), practical.score.text.toString())
        assertEquals(View.VISIBLE, practical.score.visibility)
        // an exam still to be marked shows no score, and a permanent one no time range
        val unmarked = ItemExamBinding.bind(activity.binding.recyclerView.row(2))
        // correctStatus 1 with status 4 gives the R.string.wait_check2 status text.
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.wait_check2), unmarked.itemStatus.text.toString())
        assertEquals(View.INVISIBLE, unmarked.score.visibility)
        // permanent 1 puts the fixed R.string.exam_time3 text where the date would be.
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.exam_time3), unmarked.date.text.toString())
        // The classId route extra g1 is sent on as the gradeId query parameter of the exam
        // request.
        assertEquals("g1", backEnd.last("/study-task-server/mobile/exam/studentMyExams").requestUrl!!.queryParameter("gradeId"))
    }

    @Test
    fun aCoachSeesTheExamsToInvigilate() {
        // Only the coach exam path is answered; any other request gets the PathDispatcher's 404
        // body.
        server.dispatcher = PathDispatcher(mapOf(
            "/study-task-server/mobile/exam/coachExams" to """{"code":"0","data":{"current":0,"pages":1,"records":[
                {"examId":"e1","name":"Spring licence exam","type":1,"status":4,"makeUpExam":1}]}}"""))
        // the teach page's "online exams" entry
        val intent = RouteNav.open("/module_class/activity/ExamListActivityV2", hashMapOf("currentTenantType" to 1))
        val activity = Robolectric.buildActivity(ExamListActivityV2::class.java, intent).setup().get()
        // The single record arrives asynchronously, so the test waits for one row before binding
        // it.
        RouteNav.idleUntil { activity.binding.recyclerView.adapter!!.itemCount == 1 }
        val row = com.jalnevel.module.common.databinding.InvigilateListItemBinding.bind(activity.binding.recyclerView.row(0))
        assertEquals("Spring licence exam", row.nameTv.text.toString())
        // status 4 shows R.string.examing2 in the coach row.
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.examing2), row.statusTv.text.toString())
    }
}
