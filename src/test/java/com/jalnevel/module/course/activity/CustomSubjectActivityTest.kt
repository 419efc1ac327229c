/*
 * Covers custom course subjects against a MockWebServer whose dispatcher answers by path. It
 * serves the subject detail, the score post (whose body is kept in scored) and the score dashboard
 * (whose query is kept and whose calls are counted). One test goes from the subject screen to its
 * training records and refreshes them. The other tests drive the coach's scoring screen, including
 * the inputs it refuses with a toast. Screens are opened by route, and each following screen is
 * built from RouteNav.nextStarted().
 */
package com.jalnevel.module.course.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.course.R
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CustomSubjectActivityTest {
    private val server = MockWebServer()
    /**
     * Set on the server's thread and read by the test, hence volatile; the counter is atomic for
     * the same reason.
     */
    @Volatile private var dashboardQuery: String? = null
    private val dashboardRequests = java.util.concurrent.atomic.AtomicInteger()
    /**
     * Stays null unless a score is posted, which the refusal tests rely on.
     */
    private var scored: String? = null

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                // Paths are matched whole, so the dashboard path, which begins with the score
                // path, gets its own reply.
                return MockResponse().setBody(when (url.encodedPath) {
                    "/course-server/mobile/course-item/detail" ->
                        """{"code":"0","data":{"id":"x1","content":{"name":"Figure eight","description":"Fly a figure eight"}}}"""
                    "/course-server/mobile/course-item-record/score" -> {
                        scored = request.body.readUtf8(); """{"code":"0","data":true}"""
                    }
                    "/course-server/mobile/course-item-record/score/dashboard" -> {
                        // The reply's extData gives total 2, average 83.75 and max 88.5, which the
                        // records screen shows as that same text.
                        dashboardQuery = url.query; dashboardRequests.incrementAndGet()
                        """{"code":"0","data":{"current":1,"pages":1,"records":[{"coachName":"Wang","score":88.5,"note":"Steady"},
                            {"coachName":"Wang","score":79.0}],"extData":{"total":2,"avgScore":83.75,"maxScore":88.5}}}"""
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

    @Test
    fun aCustomSubjectLeadsToItsTrainingScores() {
        // the timetable opens a custom subject by route with its name and id
        val intent = RouteNav.open("/module_course/activity/CourseCustomSubjectDetailActivity",
            hashMapOf("chapterName" to "Figure eight", "chapterId" to "x1"))
        val subject = Robolectric.buildActivity(CourseCustomSubjectDetailActivity::class.java, intent).setup().get()
        // The title is the route's chapterName, checked before any wait on the detail reply.
        assertEquals("Figure eight", subject.mTitleBar.titleStr)
        RouteNav.tap(subject.binding.tvRecord)

        // The records screen is built from the intent that the tap started, which carries chapter
        // id x1.
        val records = Robolectric.buildActivity(CustomSubjectTrainingRecordActivity::class.java, RouteNav.nextStarted()).setup().get()
        val list = records.binding.recyclerView
        RouteNav.idleUntil { list.adapter!!.itemCount == 2 }
        // The first load asks for page 0 with 20 records for chapter x1.
        assertEquals("courseItemId=x1&page=0&size=20", dashboardQuery)
        assertEquals("2", records.binding.trainingRecordNumTv.text.toString())
        assertEquals("83.75", records.binding.aveScore.text.toString())
        assertEquals("88.5", records.binding.maxScore.text.toString())
        RouteNav.idleUntil { !list.isLayoutRequested }
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("88.5", first.findViewById<TextView>(R.id.tvScore).text.toString())
        assertEquals("Steady", first.findViewById<TextView>(R.id.tvRemark).text.toString())

        // pulling the list down asks for the first page again
        records.binding.refreshLayout.autoRefresh()
        // Each pass moves the main looper's clock on by 100 ms so delayed refresh work can run.
        // The loop ends once the dashboard has been asked twice.
        RouteNav.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); dashboardRequests.get() == 2 }
    }

    @Test
    fun aCoachScoresAStudentOnACustomSubject() {
        // the class's repair-course marks open it by route with the chapter and the student
        val intent = RouteNav.open("/module_course/activity/CustomSubjectRemarkActivity",
            hashMapOf("courseItemId" to "x1", "ClassStudentEntity" to ClassStudentEntity(realName = "Zhao", id = "s9")))
        val remark = Robolectric.buildActivity(CustomSubjectRemarkActivity::class.java, intent).setup().get()
        // The title comes from the detail reply's content name, and the student's name from the
        // ClassStudentEntity extra.
        RouteNav.idleUntil { remark.binding.titleTv.text.toString() == "Figure eight" }
        assertEquals("Zhao", remark.binding.studentNameTv.text.toString())

        remark.binding.etGiveScore.setText("88")
        remark.binding.etSuggestion.setText("Smooth turns")
        RouteNav.tap(remark.binding.tvSubmit)
        // A successful score hides the submit button and afterwards leaves the score field
        // disabled.
        RouteNav.idleUntil { remark.binding.tvSubmit.visibility == View.GONE }
        val body = JSONObject(scored!!)
        // Score 88 is sent as 88.0 with pass 1, and the suggestion is sent as note. JSONObject
        // parses 88.0 as a Double, so a bare 88 would not match.
        assertEquals(listOf("s9", "x1", "Smooth turns", 1, 88.0),
            listOf(body["studentId"], body["courseItemId"], body["note"], body["pass"], body["score"]))
        assertEquals(remark.getString(R.string.give_score_success), ShadowToast.getTextOfLatestToast())
        assertFalse(remark.binding.etGiveScore.isEnabled)
    }

    @Test
    fun aScoreOver100IsNotSent() {
        val intent = RouteNav.open("/module_course/activity/CustomSubjectRemarkActivity", hashMapOf("courseItemId" to "x1"))
        val remark = Robolectric.buildActivity(CustomSubjectRemarkActivity::class.java, intent).setup().get()
        // 1005 is over 100, so the field replaces it with 100 at once and shows the
        // title_pls_input_score2 toast, before any submit.
        remark.binding.etGiveScore.setText("1005")
        assertEquals("100", remark.binding.etGiveScore.text.toString())
        assertEquals(remark.getString(R.string.title_pls_input_score2), ShadowToast.getTextOfLatestToast())
        // An emptied field is refused on submit with the title_pls_input_score toast, and no score
        // reaches the server.
        remark.binding.etGiveScore.setText("")
        RouteNav.tap(remark.binding.tvSubmit)
        assertEquals(remark.getString(R.string.title_pls_input_score), ShadowToast.getTextOfLatestToast())
        assertEquals(null, scored)
    }

    @Test
    fun aPointTypedFirstInTheScoreIsNotSent() {
        val intent = RouteNav.open("/module_course/activity/CustomSubjectRemarkActivity", hashMapOf("courseItemId" to "x1"))
        val remark = Robolectric.buildActivity(CustomSubjectRemarkActivity::class.java, intent).setup().get()
        // A lone point stays in the field, but submit refuses it just as it refuses an empty
        // field.
        remark.binding.etGiveScore.setText(".")
        assertEquals(".", remark.binding.etGiveScore.text.toString())
        RouteNav.tap(remark.binding.tvSubmit)
        assertEquals(remark.getString(R.string.title_pls_input_score), ShadowToast.getTextOfLatestToast())
        assertEquals(null, scored)
    }
}
