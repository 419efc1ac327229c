/*
 * Exercises the exam-candidate screens under Robolectric against a MockWebServer whose single
 * Dispatcher picks a reply by path substring. The volatile fields let a test change the
 * student-list code, the exam details and the member page. Every body sent to the add-student path
 * is queued in added for the test thread to read. Tests open AddCandidateActivity or
 * ExamMemberListActivity through RouteNav, find the page fragment that has a view, and check
 * either what was sent or which activity is started next.
 */
package com.jalnevel.module.task.activity

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import android.Manifest
import android.widget.TextView
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.fly.activity.coach.ExamUavAndFieldConfirmActivity
import com.jalnevel.module.task.fragment.AddCandidateFragment
import com.jalnevel.module.task.fragment.ExamMemberListFragment
import org.robolectric.Shadows.shadowOf
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AddCandidateTest {
    private val server = MockWebServer()
    /**
     * Filled from the dispatcher's thread and drained by the test with a timed poll, so the test
     * waits for the request instead of racing it.
     */
    private val added = LinkedBlockingQueue<String>()
    /**
     * These fields are volatile because the dispatcher reads them on MockWebServer's threads while
     * the test thread writes them.
     */
    @Volatile private var listCode = "0"
    @Volatile private var examDetails = """{"code":"0","data":{"id":"e1","name":"Practical exam","type":1,"status":3,"gradeList":[{"id":"g1","name":"Class One"}]}}"""
    @Volatile private var examMembers = """{"code":"0","data":{"current":0,"pages":1,"total":0,"records":[]}}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                // The second class has selectAll true, and the test expects it to be left out of
                // the class list.
                request.path!!.contains("grade/exam-options") -> """{"code":"0","data":[{"id":"g1","name":"Class One","selectAll":false},{"id":"g2","name":"Full class","selectAll":true}]}"""
                // listCode is interpolated into the reply, so setting it to "1" turns the student
                // list into a failure carrying msg busy. s2 has examSelected true and is expected
                // to be hidden.
                request.path!!.contains("exam-grade/list") -> """{"code":"$listCode","msg":"busy","data":[{"id":"s1","userId":"u1","realName":"Ann","mobilePhone":"13800000000","examSelected":false},{"id":"s2","realName":"Bo","examSelected":true}]}"""
                // The branches are tried in order, so a path that contains both exam-student/page
                // and mobile/exam-student gets the member page, not the add reply.
                request.path!!.contains("exam-student/page") -> examMembers
                // Records the add request's body before replying.
                request.path!!.contains("mobile/exam-student") -> """{"code":"0","data":null}""".also { added.add(request.body.readUtf8()) }
                request.path!!.contains("exam/coachExamDetails") -> examDetails
                else -> """{"code":"0","data":[]}"""
            })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun studentsOfAClassAreAddedToTheExam() {
        // the exam's member list opens the candidate screen with the exam id
        val activity = Robolectric.buildActivity(AddCandidateActivity::class.java,
            RouteNav.open("/module_task/activity/AddCandidateActivity", hashMapOf("examId" to "e1"))).setup().get()
        val parent = activity.supportFragmentManager.fragments.filterIsInstance<AddCandidateParentFragment>().first()
        // Returns the first AddCandidateFragment that has a view, or null until one exists.
        fun page() = parent.childFragmentManager.fragments.filterIsInstance<AddCandidateFragment>().firstOrNull { it.view != null }
        // One visible row means the list has loaded and the student already in the exam was
        // filtered out.
        RouteNav.idleUntil { (page()?.binding?.recyclerView?.childCount ?: 0) == 1 }
        // a class whose students are all in the exam is not offered, nor a student already in it
        assertEquals(1, parent.binding.recyclerView.adapter!!.itemCount)

        // Selects every shown student; the title's right button then submits them.
        RouteNav.tap(page()!!.binding.allCheckImg)
        RouteNav.tap(parent.binding.layoutTvRight)
        // Waits up to 5 seconds for the add request. If poll returns null, the !! makes the test
        // fail.
        val body = JSONObject(added.poll(5, TimeUnit.SECONDS)!!)
        assertEquals("e1", body.getString("examId"))
        val student = body.getJSONArray("examStudentList").getJSONObject(0)
        assertEquals("s1", student.getString("studentId"))
        // The student carries the id of the class it was chosen from, g1.
        assertEquals("g1", student.getJSONArray("gradeIds").getString(0))
        assertEquals("Ann", student.getString("name"))
        RouteNav.idleUntil { activity.isFinishing }
        // Only checks that some toast appeared, not what it says.
        assertTrue(ShadowToast.getTextOfLatestToast() != null)
    }

    @Test
    fun aFailedFirstLoadOfTheStudentsOffersARetry() {
        // Set before the screen opens so the very first load fails.
        listCode = "1"
        val activity = Robolectric.buildActivity(AddCandidateActivity::class.java,
            RouteNav.open("/module_task/activity/AddCandidateActivity", hashMapOf("examId" to "e1"))).setup().get()
        val parent = activity.supportFragmentManager.fragments.filterIsInstance<AddCandidateParentFragment>().first()
        fun page() = parent.childFragmentManager.fragments.filterIsInstance<AddCandidateFragment>().firstOrNull { it.view != null }
        fun retry() = page()?.view?.findViewById<android.view.View>(com.jalnevel.module.common.R.id.retry_tv)
        // The common retry view appears inside the page once the load has failed.
        RouteNav.idleUntil { retry()?.isShown == true }

        // Reset before the tap so that the retried request succeeds and the row appears.
        listCode = "0"
        RouteNav.tap(retry()!!)
        RouteNav.idleUntil { page()!!.binding.recyclerView.childCount == 1 }
    }

    @Test
    fun aPracticalExamsMemberListOpensTheCandidateScreen() {
        // the class's exam list opens the exam's members with its type, id and tenant type
        val members = Robolectric.buildActivity(ExamMemberListActivity::class.java, RouteNav.open("/module_task/activity/ExamMemberListActivity",
            hashMapOf("type" to 1, "examId" to "e1", "currentTenantType" to 0))).setup().get()
        fun page() = members.supportFragmentManager.fragments.filterIsInstance<ExamMemberListFragment>().firstOrNull { it.view != null }
        // The exam name comes from coachExamDetails, so a match shows that the details reply was
        // applied.
        RouteNav.idleUntil { page() != null && members.binding.nameTv.text.toString() == "Practical exam" }
        // an "all" tab, the class and the temporary candidates
        assertEquals(3, members.binding.tabLayout.tabCount)
        // The search button opens a popup, and its all_tv entry starts the candidate screen for
        // this exam.
        RouteNav.tap(page()!!.binding.searchTv)
        RouteNav.tap(shadowOf(RouteNav.app).latestPopupWindow.contentView.findViewById<TextView>(com.jalnevel.module.task.R.id.all_tv))
        val intent = RouteNav.nextStarted()
        assertEquals(AddCandidateActivity::class.java.name, intent.component!!.className)
        assertEquals("e1", intent.getStringExtra("examId"))
    }

    @Test
    fun startingAMembersPracticalExamOpensTheUavAndFieldChoice() {
        val now = System.currentTimeMillis()
        // Start and end lie 3,600,000 ms, one hour, on either side of now, so the current time
        // falls inside the exam's window.
        examDetails = """{"code":"0","data":{"id":"e1","name":"Practical exam","type":1,"status":4,"startTime":${now - 3600000},"endTime":${now + 3600000},
            "content":{"id":"sc1","name":"Hover","fieldCode":"F1"},"gradeList":[{"id":"g1","name":"Class One"}]}}"""
        // A single record with signIn 0 and one license. Its ids become the extras checked below.
        examMembers = """{"code":"0","data":{"current":0,"pages":1,"total":1,"records":[{"examRecordId":"r1","status":1,"signIn":0,"userId":"u1",
            "studentId":"s1","studentName":"Ann","studentLicenseList":[{"id":"l1","name":"Multirotor"}]}]}}"""
        val members = Robolectric.buildActivity(ExamMemberListActivity::class.java, RouteNav.open("/module_task/activity/ExamMemberListActivity",
            hashMapOf("type" to 1, "examId" to "e1", "currentTenantType" to 0))).setup().get()
        // Returns the first row of the page that has a view, or null until that row is laid out.
        fun row() = members.supportFragmentManager.fragments.filterIsInstance<ExamMemberListFragment>().firstOrNull { it.view != null }?.binding?.recyclerView?.getChildAt(0)
        RouteNav.idleUntil { row() != null }
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        RouteNav.tap(row()!!.findViewById<TextView>(com.jalnevel.module.task.R.id.start_exam_tv))
        val intent = RouteNav.nextStarted()
        assertEquals(ExamUavAndFieldConfirmActivity::class.java.name, intent.component!!.className)
        // The subject content, the student's user id, the record id and the licenses all come from
        // the replies set at the start of this test.
        assertEquals("Hover", intent.getParcelableExtra<SubjectContentEntity>("subjectContentData")!!.name)
        assertEquals("u1", intent.getStringExtra("studentUserId"))
        assertEquals("r1", intent.getStringExtra("examRecordId"))
        assertEquals("l1", intent.getParcelableArrayListExtra<LicenseEntity>("licenseList")!![0].id)
    }
}
