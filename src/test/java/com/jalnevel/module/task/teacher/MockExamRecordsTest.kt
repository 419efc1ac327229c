/*
 * Runs the mock exam flow against a MockWebServer that answers by path substring and records each
 * path: the paper list, paper details, the buy redirect, the record list, both result screens and
 * the analysis. The dispatcher is installed before start, and the server is then given to RouteNav
 * with a token user saved. The first test goes from screen to screen, building each activity from
 * the intent the previous one started. The second test opens the older result screen directly and
 * checks how the record fields are shown.
 */
package com.jalnevel.module.task.teacher

import android.view.View
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.MockExamDetailsActivity
import com.jalnevel.module.task.activity.MockExamRecordActivity
import com.jalnevel.module.task.activity.MockExamResultActivity
import com.jalnevel.module.task.activity.MockExamResultActivityV2
import com.jalnevel.module.task.activity.MockExamTypeSetActivity
import com.jalnevel.module.task.activity.RandomTestDetailsActivity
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
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class MockExamRecordsTest {
    private val server = MockWebServer()
    /**
     * The server's thread adds paths and the test reads them, so a copy-on-write list is used.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(request.path!!.also { paths.add(it) }.let { p ->
                when {
                    // The details screen is expected to request its info with mockPaperId m1 from
                    // this row.
                    p.contains("mockExamPaperList") -> """{"code":"0","data":[{"mockPaperId":"m1","paperId":"p0001","name":"Mock 1","itemCount":2,"passScore":60,"participantCount":5}]}"""
                    // Zero exams left here, together with pay 1 from paymentAmountConfig, is the
                    // case in which the start button leads to the buy screen.
                    p.contains("userMockExamInfo") -> """{"code":"0","data":{"surplusExamTimes":0}}"""
                    p.contains("paymentAmountConfig") -> """{"code":"0","data":{"pay":1,"singlePrice":100}}"""
                    // maxScore 85.5 is the best score that the captioned field sits beside.
                    p.contains("mockExamFrontInfo") -> """{"code":"0","data":{"paperName":"Mock 1","itemCount":2,"passScore":60,"totalScore":100,"examTimes":1,"maxScore":85.5}}"""
                    p.contains("getMockExamPage") -> """{"code":"0","data":{"current":0,"pages":1,"records":[{"brushQuestionRecordId":"r1","paperName":"Mock 1","score":85.5,"status":0}]}}"""
                    // The second test checks these values: itemCount 2 and errorCount 1 are shown
                    // with title_unit, answerTime 60000 with time_unit as "1", and
                    // knowledgePointCategoryName as the test type.
                    p.contains("mockExamInfo") -> """{"code":"0","data":{"brushQuestionRecordId":"r1","paperName":"Mock 1","score":85.5,"totalScore":100,"pass":1,"itemCount":2,
                        "answerCount":2,"correctCount":1,"errorCount":1,"answerTime":60000,"startAnswerTime":0,"endAnswerTime":0,"knowledgePointCategoryName":"Rules"}}"""
                    // q2's userAnswer B differs from its answer A, which matches errorCount 1 and
                    // the "1" the analysis screen shows.
                    p.contains("mockExamDetail") -> """{"code":"0","data":{"brushQuestionRecordId":"r1","correctCount":1,"errorCount":1,"questionAnswerList":[
                        {"id":"q1","answerId":"a1","type":0,"answer":"A","userAnswer":"A","title":"Which side do you pass?","options":[{"label":"A","value":"Left"},{"label":"B","value":"Right"}]},
                        {"id":"q2","answerId":"a2","type":0,"answer":"A","userAnswer":"B","title":"Max height?","options":[{"label":"A","value":"120 m"},{"label":"B","value":"500 m"}]}]}}"""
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
    fun paperDetailsRecordsAndResultsOfMockExams() {
        // home opens the mock exam papers without extras
        val set = Robolectric.buildActivity(MockExamTypeSetActivity::class.java, RouteNav.open("/module_task/activity/MockExamTypeSetActivity")).setup().get()
        RouteNav.idleUntil { set.binding.recyclerView.childCount > 0 }
        // The first row is paper m1, the only one in the list.
        RouteNav.tap(set.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.constraintLayout))
        val details = Robolectric.buildActivity(MockExamDetailsActivity::class.java, RouteNav.nextStarted()).setup().get()
        RouteNav.idleUntil { details.binding.testPaperNameTv.text.toString() == "Mock 1" }
        // the caption beside the best score (85.5) says what it is
        assertEquals(details.getString(R.string.title_max_score), details.binding.answerCorrectTitleTv.text.toString())
        // The lambda gives the recorded paths as the failure message.
        assert(paths.any { it.contains("mockExamFrontInfo?mockPaperId=m1") }) { paths }
        // a paying site with no mock exams left sends the user to buy more, not into the exam
        RouteNav.tap(details.binding.startExamBtn)
        val buy = RouteNav.nextStarted()
        assertEquals("MockExamBuyActivity", buy.component!!.className.substringAfterLast('.'))
        // The default of -1 means a passed 0 is told apart from a missing extra.
        assertEquals(0, buy.getIntExtra("surplusExamTimes", -1))

        // The record list is reached from the type-set screen built at the start of this test.
        RouteNav.tap(set.binding.recordLayout)
        val records = Robolectric.buildActivity(MockExamRecordActivity::class.java, RouteNav.nextStarted()).setup().get()
        RouteNav.idleUntil { records.binding.recyclerView.childCount > 0 }
        RouteNav.tap(records.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.constraintLayout))
        // The record row opens the V2 result screen for record r1.
        val result = Robolectric.buildActivity(MockExamResultActivityV2::class.java, RouteNav.nextStarted()).setup().get()
        RouteNav.idleUntil { result.binding.scoreTv.text.toString() == "85.5" }
        // the right-answer count reads with its word
        assertEquals(result.getString(R.string.ui_correct), result.binding.correctTv.text.toString())
        RouteNav.tap(result.binding.seeAnalysisTv)
        val analysis = Robolectric.buildActivity(RandomTestDetailsActivity::class.java, RouteNav.nextStarted()).setup().get()
        // errorTv is checked once it reads 1, and then the path shows the details were requested
        // for r1.
        RouteNav.idleUntil { analysis.binding.errorTv.text.toString() == "1" }
        assert(paths.any { it.contains("mockExamDetail?brushQuestionRecordId=r1") }) { paths }
    }

    @Test
    fun theFirstResultScreenShowsTheExamItWasOpenedFor() {
        // The result screen is opened directly with record r1 and type 3, without going through
        // the list.
        val intent = RouteNav.open("/module_task/activity/MockExamResultActivity", hashMapOf("brushQuestionRecordId" to "r1", "type" to 3))
        val result = Robolectric.buildActivity(MockExamResultActivity::class.java, intent).setup().get()
        // the screen pulls itself down to load
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        RouteNav.idleUntil { result.binding.scoreTv.text.toString() == "85.5" }
        assertEquals("Mock 1", result.binding.examNameTv.text.toString())
        assertEquals("Rules", result.binding.testTypeTv.text.toString())
        // itemCount 2 is shown through title_unit, formatted with the string "2".
        assertEquals(result.getString(R.string.title_unit, "2"), result.binding.totalNumTv.text.toString())
        assertEquals(result.getString(R.string.title_unit, "1"), result.binding.answerErrorTv.text.toString())
        // answerTime 60000 is shown as time_unit formatted with "1".
        assertEquals(result.getString(R.string.time_unit, "1"), result.binding.totalTimeTv.text.toString())
        assert(paths.any { it.contains("mockExamInfo?brushQuestionRecordId=r1") }) { paths }
    }
}
