/*
 * Walks the repair screens for coaches and students: the role-based entry, exercise lists and
 * rounds, exam records, and candidate lists with search, delete and paging. It also covers the
 * add-student panel across a rotation, a reload after a failed load, and marked papers. One
 * dispatcher records every request and answers from the answers map by path suffix. Each test
 * therefore signs in with a role, puts the bodies it needs into answers, opens a screen through
 * RouteNav, and waits for rows or requests. Helpers find the request for a path, wait for a list's
 * data count, scroll to a row and locate a pager page's list. Every controller is kept so that
 * tearDown destroys it before the server stops.
 */
package com.jalnevel.module.task.activity

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.bean.MobileRole
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.task.bean.RepairExamTopicBean
import com.jalnevel.module.task.databinding.RepairFragmentBinding
import com.jalnevel.module.task.fragment.AddRepairStudentTabFragment
import com.jalnevel.module.task.fragment.RepairExamMemberListFragment
import com.jalnevel.module.task.fragment.RepairExamRecordUserDetailsFragment
import com.jalnevel.module.task.teacher.texts
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.CopyOnWriteArrayList
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The repair lists and records, coach and student, each opened as its caller opens it. */
@RunWith(RobolectricTestRunner::class)
class RepairRecordScreensTest {
    private val server = MockWebServer()
    /**
     * Each controller built here, so tearDown can take it through pause, stop and destroy.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * Appended on the server thread and searched from the test thread, hence a copy-on-write list.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /** Back-end answers by path (the first one whose key the path ends with). */
    private val answers = LinkedHashMap<String, String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                val path = request.requestUrl!!.encodedPath
                // The encoded path has no query string; a path that matches no key gets code 0
                // with no data.
                return MockResponse().setBody(answers.entries.firstOrNull { path.endsWith(it.key) }?.value ?: """{"code":"0"}""")
            }
        }
        server.start()
        RouteNav.launched(server)
    }

    @After
    fun tearDown() {
        // Each screen goes through the lifecycle in order and is torn down before the server
        // stops.
        screens.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    /**
     * The coach id c1 and the student id s1 are what later request checks look for, as with
     * coachId c1 on grade-options.
     */
    private fun signIn(role: String) = AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(
        mobileRole = MobileRole().apply { currentRole = role; coachId = "c1"; studentId = "s1" })))

    private fun <A : Activity> open(type: Class<A>, path: String, extras: HashMap<String, Any>? = null): A {
        val intent = RouteNav.open(path, extras)
        // Fails at once if the route resolves to a different activity than the one about to be
        // built.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().also { screens.add(it) }.get()
    }

    private fun request(path: String): RecordedRequest {
        // Waits until a recorded path ends with path, then returns the earliest such request; a
        // later call for the same path still gets that first request, not the newest.
        RouteNav.idleUntil { requests.any { it.requestUrl!!.encodedPath.endsWith(path) } }
        return requests.first { it.requestUrl!!.encodedPath.endsWith(path) }
    }

    private fun rows(list: RecyclerView, count: Int): RecyclerView {
        // Needs the adapter's data to hold exactly count items and at least one row to be laid
        // out; the cast fails for an adapter that isn't a BaseQuickAdapter. With count 2, a list
        // still holding 1 item keeps waiting.
        RouteNav.idleUntil { (list.adapter as BaseQuickAdapter<*, *>).data.size == count && list.childCount >= 1 }
        return list
    }

    /** Row [i] as the list shows it on the screen (scrolled to, as a user would). */
    private fun row(list: RecyclerView, i: Int): View {
        // A row off screen has no view holder until the list is scrolled to it; the wait covers
        // the layout pass that binds it.
        list.scrollToPosition(i)
        RouteNav.idleUntil { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The list of the first page of a screen's pager (image loading adds fragments of its own). */
    private fun pageList(activity: FragmentActivity): RecyclerView {
        var list: RecyclerView? = null
        RouteNav.idleUntil {
            // Takes the first fragment whose view holds R.id.recyclerView, passing over fragments
            // that have no view or no such list.
            list = activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }
            list != null
        }
        return list!!
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** The words that a row shows, in their order. */
    private fun words(row: View): String = texts(row).filter { it.isNotEmpty() }.joinToString(" ")

    @Test
    fun repairEntryOpensTheCoachsOrTheStudentsLists() {
        signIn("COACH")
        val coach = open(RepairTypeActivity::class.java, "/module_task/activity/RepairTypeActivity")
        // The configuration layout is visible for a coach and gone for a student.
        assertEquals(View.VISIBLE, coach.binding.repairConfigLayout.visibility)
        RouteNav.tap(coach.binding.repairExerciseLayout)
        assertEquals(RepairExerciseListActivity::class.java.name, RouteNav.nextStarted().component!!.className)
        RouteNav.tap(coach.binding.repairExamLayout)
        assertEquals(RepairExamListActivity::class.java.name, RouteNav.nextStarted().component!!.className)

        // Signing in again replaces the saved user, so the second screen is built under the
        // student role.
        signIn("STUDENT")
        val student = open(RepairTypeActivity::class.java, "/module_task/activity/RepairTypeActivity")
        assertEquals(View.GONE, student.binding.repairConfigLayout.visibility)
        RouteNav.tap(student.binding.repairExamLayout)
        assertEquals(StudentRepairExamListActivity::class.java.name, RouteNav.nextStarted().component!!.className)
    }

    @Test
    fun coachOpensTodaysExerciseAndAStudentsRounds() {
        signIn("COACH")
        answers["record/list"] = """{"code":"0","data":{"total":1,"records":[{"id":"d1","gradeId":"g1","studentId":"s1",
            "studentName":"Wang","snId":"SN01","userId":"u1","status":1,"detectionCount":2}]}}"""
        // the repair entry opens the coach's exercise list
        val list = open(RepairExerciseListActivity::class.java, "/module_task/activity/RepairExerciseListActivity")
        // The grade options are requested with the signed-in coach's id.
        assertEquals("c1", request("grade-options").requestUrl!!.queryParameter("coachId"))
        // The first page of the pager lists the one stubbed record.
        val today = rows(pageList(list), 1)
        assertEquals("Practice records", list.binding.tabLayout.getTabAt(1)!!.text.toString())
        RouteNav.tap(today.let { row(it, 0) }.findViewById<View>(R.id.item_layout))
        val exercise = RouteNav.nextStarted()
        assertEquals(RepairActivityV2::class.java.name, exercise.component!!.className)
        // The tapped row's id, snId and studentId travel as extras.
        assertEquals("d1", exercise.getStringExtra("detectionId"))
        assertEquals("SN01", exercise.getStringExtra("snId"))
        assertEquals("s1", exercise.getStringExtra("studentId"))
    }

    @Test
    fun exerciseRoundsLeadToOneRoundsFaults() {
        signIn("COACH")
        answers["record/task-list"] = """{"code":"0","data":{"total":1,"records":[{"id":"t1","index":1,"findNum":2,"notFindNum":1,
            "findErrorNum":1,"trainingTime":0,"trainingDuration":90000,"status":2}]}}"""
        answers["record/task-answer"] = """{"code":"0","data":{"studentName":"Wang","coachName":"Li","status":2,"score":80,
            "findAnswers":[{"id":"a1","score":40,"subject":{"name":"Motor wire"}},{"id":"a2","score":40,"subject":{"name":"ESC"}}],
            "notFindAnswers":[{"id":"a3","subject":{"name":"GPS"}}],"findErrorAnswers":[]}}"""
        // the coach's record tab opens one student's rounds
        val rounds = open(RepairExerciseRecordDetailsActivity::class.java, "/module_task/activity/RepairExerciseRecordDetailsActivity",
            hashMapOf("id" to "d1", "studentName" to "Wang"))
        assertEquals("d1", request("record/task-list").requestUrl!!.queryParameter("detectionId"))
        val row = rows(rounds.binding.recyclerView, 1).let { row(it, 0) }
        // 3 is findNum plus notFindNum (2 + 1); findErrorNum 1 is not counted.
        assertEquals("3", text(row, R.id.send_num_tv))
        RouteNav.tap(row.findViewById<View>(R.id.item_layout))
        val next = RouteNav.nextStarted()
        assertEquals("t1", next.getStringExtra("id"))

        // Built from the started intent, so taskId t1 reaches the task-answer request.
        val round = Robolectric.buildActivity(RepairExerciseRecordUserDetailsActivity::class.java, next).setup().also { screens.add(it) }.get()
        RouteNav.idleUntil { round.binding.studentNameTv.text.toString() == "Wang" }
        assertEquals("t1", request("record/task-answer").requestUrl!!.queryParameter("taskId"))
        // Tab 0 counts the two findAnswers, and tab 3 counts all faults sent, 2 found plus 1 not
        // found, which is 3.
        assertEquals(round.getString(R.string.have_find_fault, "2"), round.binding.tabLayout.getTabAt(0)!!.text.toString())
        assertEquals(round.getString(R.string.total_send_fault, "3"), round.binding.tabLayout.getTabAt(3)!!.text.toString())
        // The first page lists the two found faults.
        rows(pageList(round), 2)
    }

    @Test
    fun examRecordShowsFoundAndMissedFaults() {
        signIn("STUDENT")
        // One found answer and two missed ones, so the not-found tab reads 2 and the total reads
        // 3.
        answers["student/record"] = """{"code":"0","data":{"recordVo":{"studentName":"Wang","coachName":"Li","answerCount":2,
            "allAvgScore":85,"forceEnd":false},"findAnswerVos":[{"id":"a1","subject":{"name":"Motor wire"}}],
            "notFindAnswerVos":[{"id":"a2"},{"id":"a3"}],"otherAnswerVos":[]}}"""
        // the exam's front page (and the candidate list) open a record by its id
        val record = open(RepairExamRecordUserDetailsActivity::class.java, "/module_task/activity/RepairExamRecordUserDetailsActivity",
            hashMapOf("examRecordId" to "r1"))
        RouteNav.idleUntil { record.binding.studentNameTv.text.toString() == "Wang" }
        assertEquals("r1", request("student/record").requestUrl!!.queryParameter("examRecordId"))
        assertEquals("85", record.binding.scoreTv.text.toString())
        assertEquals(record.getString(R.string.no_have_find_fault, "2"), record.binding.tabLayout.getTabAt(1)!!.text.toString())
        assertEquals(record.getString(R.string.total_send_fault, "3"), record.binding.tabLayout.getTabAt(3)!!.text.toString())
        // Waits for the fragment whose type argument is 0 to have a view before its list is read.
        RouteNav.idleUntil { record.supportFragmentManager.fragments.filterIsInstance<RepairExamRecordUserDetailsFragment>().any { it.arguments?.getInt("type") == 0 && it.view != null } }
        val found = rows(record.supportFragmentManager.fragments.filterIsInstance<RepairExamRecordUserDetailsFragment>()
            .first { it.arguments?.getInt("type") == 0 }.requireView().findViewById(R.id.recyclerView), 1)
        assertEquals("Motor wire", text(found.let { row(it, 0) }, R.id.module_name_tv))
    }

    @Test
    fun coachStartsACandidatesRepairExam() {
        signIn("COACH")
        val now = System.currentTimeMillis()
        // endTime is an hour after now, so the exam's end lies in the future; examDuration 1800000
        // ms is 30 minutes, the number the subject line must show.
        answers["exam/coachExamDetails"] = """{"code":"0","data":{"name":"Repair exam 1","type":2,"status":4,"startTime":0,
            "endTime":${now + 3600000},"examDuration":1800000,"passScore":60,"gradeList":[{"id":"g1","name":"Class A"}]}}"""
        answers["exam-student/page"] = """{"code":"0","data":{"total":1,"records":[{"studentId":"s1","studentName":"Wang","status":2,"signIn":1}]}}"""
        answers["detection-maintenance/start"] = """{"code":"0","data":{"examRecordId":"r1","subjectList":[{"id":"f1","code":"101","name":"Motor wire"}]}}"""
        // the coach's repair exam list opens an exam by its id
        val members = open(RepairExamMemberListActivity::class.java, "/module_task/activity/RepairExamMemberListActivity", hashMapOf("examId" to "e1"))
        RouteNav.idleUntil { members.binding.nameTv.text.toString() == "Repair exam 1" }
        assertEquals(members.getString(R.string.exam_standard5, "30"), members.binding.subjectTv.text.toString())
        assertEquals(2, members.binding.tabLayout.tabCount)
        val row = rows(pageList(members), 1).let { row(it, 0) }
        assertEquals("Wang", text(row, R.id.name_tv))
        // Starting the candidate's exam posts to the start endpoint and opens the exam screen with
        // the returned record.
        RouteNav.tap(row.findViewById<View>(R.id.start_exam_tv))

        val exam = RouteNav.nextStarted()
        assertEquals(RepairExamActivity::class.java.name, exam.component!!.className)
        // The start body is parsed with Gson: examId comes from the screen's extras and studentId
        // from the tapped row.
        val start = JsonParser.parseString(request("detection-maintenance/start").body.readUtf8()).asJsonObject
        assertEquals("e1", start["examId"].asString)
        assertEquals("s1", start["studentId"].asString)
        // examRecordId r1 comes from the start response and arrives as a parcelable extra.
        assertEquals("r1", exam.getParcelableExtra<RepairExamTopicBean>("RepairExamTopicBean")!!.examRecordId)
    }

    @Test
    fun theCandidateSearchCoversEveryLoadedPageAndForgetsADeletedOne() {
        signIn("COACH")
        answers["exam/coachExamDetails"] = """{"code":"0","data":{"name":"Repair exam 1","type":1,"status":4,"startTime":0,"endTime":0,
            "gradeList":[{"id":"g1","name":"Class A"}]}}"""
        // current 1 of pages 2, so the list has a second page to load.
        answers["exam-student/page"] = """{"code":"0","data":{"current":1,"pages":2,"records":[{"studentId":"s1","studentName":"Wang","examStudentId":"es1"}]}}"""
        val members = open(RepairExamMemberListActivity::class.java, "/module_task/activity/RepairExamMemberListActivity", hashMapOf("examId" to "e1"))
        var all: RepairExamMemberListFragment? = null
        // The fragment whose position argument is 0 must have a view before its binding is used.
        RouteNav.idleUntil { all = members.supportFragmentManager.fragments.filterIsInstance<RepairExamMemberListFragment>()
            .firstOrNull { it.arguments?.getInt("position") == 0 && it.view != null }; all != null }
        val page = all!!
        rows(page.binding.recyclerView, 1)
        // the coach pulls up for the second page, then searches a name of the first one
        answers["exam-student/page"] = """{"code":"0","data":{"current":2,"pages":2,"records":[{"studentId":"s2","studentName":"Li","examStudentId":"es2"}]}}"""
        page.binding.refreshLayout.autoLoadMore()
        // Each poll advances the main looper by 100 ms so the refresh layout's timed work runs;
        // the wait ends with both pages loaded and the layout idle.
        RouteNav.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            page.adapter.data.size == 2 && page.binding.refreshLayout.state == RefreshState.None }
        val names = { page.adapter.data.map { it.studentName } }
        RouteNav.tap(page.binding.searchTv)
        page.binding.searchEt.setText("Wang")
        assertEquals(listOf("Wang"), names())
        // deleting a found candidate, then leaving the search, shows the others and not the deleted one
        page.binding.searchEt.setText("Li")
        // With Li searched, row 0 is Li, and its delete asks for confirmation in a popup.
        RouteNav.tap(rows(page.binding.recyclerView, 1).let { row(it, 0) }.findViewById<View>(R.id.del_tv))
        RouteNav.tap(HintPopViewBinding.bind(shadowOf(RouteNav.app).latestPopupWindow.contentView).sure)
        // No key matches mobile/exam-student here, so the delete gets code 0; it is sent with Li's
        // examStudentId es2.
        assertEquals("es2", request("mobile/exam-student").requestUrl!!.queryParameter("id"))
        RouteNav.tap(page.binding.searchCancelTv)
        // Leaving the search shows only Wang, since Li is gone from the full list as well.
        assertEquals(listOf("Wang"), names())
    }

    @Test
    fun aCandidateWhoseDeleteFailsStaysInTheListAndTheSearch() {
        signIn("COACH")
        answers["exam/coachExamDetails"] = """{"code":"0","data":{"name":"Repair exam 1","type":1,"status":4,"startTime":0,"endTime":0,
            "gradeList":[{"id":"g1","name":"Class A"}]}}"""
        answers["exam-student/page"] = """{"code":"0","data":{"current":1,"pages":1,"records":[{"studentId":"s1","studentName":"Wang",
            "examStudentId":"es1"},{"studentId":"s2","studentName":"Li","examStudentId":"es2"}]}}"""
        // Every delete is refused with code 1 and this message.
        answers["mobile/exam-student"] = """{"code":"1","msg":"The exam has begun"}"""
        val members = open(RepairExamMemberListActivity::class.java, "/module_task/activity/RepairExamMemberListActivity", hashMapOf("examId" to "e1"))
        var all: RepairExamMemberListFragment? = null
        RouteNav.idleUntil { all = members.supportFragmentManager.fragments.filterIsInstance<RepairExamMemberListFragment>()
            .firstOrNull { it.arguments?.getInt("position") == 0 && it.view != null }; all != null }
        val page = all!!
        // the coach deletes Li and the server refuses: a toast tells why, and Li is back in the list and in the search
        RouteNav.tap(rows(page.binding.recyclerView, 2).let { row(it, 1) }.findViewById<View>(R.id.del_tv))
        RouteNav.tap(HintPopViewBinding.bind(shadowOf(RouteNav.app).latestPopupWindow.contentView).sure)
        // The toast shows the server's msg.
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() == "The exam has begun" }
        // Li is back, so the list again holds two items.
        rows(page.binding.recyclerView, 2)
        RouteNav.tap(page.binding.searchTv)
        page.binding.searchEt.setText("Li")
        assertEquals(listOf("Li"), page.adapter.data.map { it.studentName })
    }

    @Test
    fun theAddStudentPanelOutlastsTheScreenTurning() {
        signIn("COACH")
        answers["grade-options"] = """{"code":"0","data":[{"id":"g1","name":"Class A"}]}"""
        answers["student-options"] = """{"code":"0","data":[{"id":"s1","realName":"Wang"}]}"""
        val controller = Robolectric.buildActivity(RepairExerciseListActivity::class.java,
            RouteNav.open("/module_task/activity/RepairExerciseListActivity")).setup().also { screens.add(it) }
        // the coach opens the add-student panel, turns the screen, and opens the panel again: it shows the class's students
        repeat(2) { turn ->
            RouteNav.idleUntil { requests.count { it.requestUrl!!.encodedPath.endsWith("grade-options") } == turn + 1 }
            // Advances the main looper by 100 ms before the tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            RouteNav.tap(controller.get().binding.addUserImg)
            RouteNav.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // lastOrNull takes the newest panel fragment, since an older one may remain from
                // before the turn; the panel must be attached and show Wang from the student
                // options.
                controller.get().supportFragmentManager.fragments.filterIsInstance<AddRepairStudentTabFragment>().lastOrNull()
                    ?.view?.let { it.isAttachedToWindow && "Wang" in texts(it) } == true }
            // Only after the first panel does the screen turn to landscape; visible() brings the
            // rebuilt screen back on screen, and controller.get() is read afresh in turn 1.
            if (turn == 0) controller.configurationChange(Configuration(controller.get().resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }).visible()
        }
    }

    @Test
    fun pullingDownAfterAFailedLoadReloadsTheExam() {
        signIn("COACH")
        // The first details load fails with code 1.
        answers["exam/coachExamDetails"] = """{"code":"1","msg":"Busy"}"""
        val members = open(RepairExamMemberListActivity::class.java, "/module_task/activity/RepairExamMemberListActivity", hashMapOf("examId" to "e1"))
        // Waits for that failing request before swapping the body, so only the reload gets the
        // good answer.
        request("exam/coachExamDetails")
        answers["exam/coachExamDetails"] = """{"code":"0","data":{"name":"Repair exam 1","type":2,"status":4,"startTime":0,"endTime":0,"gradeList":[]}}"""
        // The pull-down refresh must ask for the exam details again.
        members.binding.refreshLayout.autoRefresh()
        // the exam loads and the pull-down indicator goes back
        RouteNav.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Passes only when the name is shown and the refresh indicator is back to None.
            members.binding.nameTv.text.toString() == "Repair exam 1" && members.binding.refreshLayout.state == RefreshState.None }
    }

    @Test
    fun studentFindsRepairExamsAndExercises() {
        signIn("STUDENT")
        // One exam with examStudentId es1, which the front page must receive.
        answers["detection-maintenance/student/page"] = """{"code":"0","data":{"total":1,"records":[{"name":"Repair exam 1","type":2,
            "status":2,"examStudentId":"es1","startTime":0,"endTime":0}]}}"""
        val exams = open(StudentRepairExamListActivity::class.java, "/module_task/activity/StudentRepairExamListActivity")
        val exam = rows(exams.binding.recyclerView, 1).let { row(it, 0) }
        // The name view may show more before the exam's name, so only the ending is compared.
        assertTrue(text(exam, R.id.name_tv).endsWith("Repair exam 1"))
        RouteNav.tap(exam.findViewById<View>(R.id.constraint))
        val front = RouteNav.nextStarted()
        assertEquals(RepairExamFrontActivity::class.java.name, front.component!!.className)
        assertEquals("es1", front.getStringExtra("examStudentId"))

        // Two rows: d1 has status 1, two detections and a training time, and d2 has status 2, zero
        // detections and no training time.
        answers["record/all-list"] = """{"code":"0","data":{"total":2,"records":[{"id":"d1","gradeId":"g1","studentId":"s1",
            "studentName":"Wang","snId":"SN01","userId":"u1","status":1,"detectionCount":2,"trainingTime":1773144000000},
            {"id":"d2","gradeId":"g1","studentId":"s1","userId":"u1","status":2,"detectionCount":0}]}}"""
        val exercises = open(StudentRepairExerciseListActivity::class.java, "/module_task/activity/StudentRepairExerciseListActivity")
        val list = rows(exercises.binding.recyclerView, 2)
        // a practice row reads its attempts and its day (2026-03-10, midday UTC); one never practised reads "-"
        assertEquals("Attempts: 2", text(row(list, 0), R.id.join_user_tv))
        assertEquals("Practised on: 2026-03-10", text(row(list, 0), R.id.time_tv))
        assertEquals("Attempts: 0", text(row(list, 1), R.id.join_user_tv))
        assertEquals("Practised on: -", text(row(list, 1), R.id.time_tv))
        // Row 0 (status 1) starts StudentRepairActivity with pageType 6 and its detectionId, and
        // row 1 (status 2) starts the record list with its id.
        RouteNav.tap(row(list, 0).findViewById<View>(R.id.item_layout))
        val running = RouteNav.nextStarted()
        assertEquals(StudentRepairActivity::class.java.name, running.component!!.className)
        assertEquals(6, running.getIntExtra("pageType", 0))
        assertEquals("d1", running.getStringExtra("detectionId"))
        RouteNav.tap(row(list, 1).findViewById<View>(R.id.item_layout))
        val ended = RouteNav.nextStarted()
        assertEquals(StudentRepairExerciseRecordListActivity::class.java.name, ended.component!!.className)
        assertEquals("d2", ended.getStringExtra("id"))

        answers["record/task-list"] = """{"code":"0","data":{"total":1,"records":[{"id":"t1","index":1,"findNum":1,"notFindNum":0,
            "findErrorNum":0,"trainingTime":0,"trainingDuration":0,"status":2}]}}"""
        // Built from the intent that row 1 started, so the task-list request is made for that
        // record.
        val rounds = Robolectric.buildActivity(StudentRepairExerciseRecordListActivity::class.java, ended).setup().also { screens.add(it) }.get()
        assertEquals("Practice records", rounds.mTitleBar.mTvTitle.text.toString())
        val round = rows(rounds.binding.recyclerView, 1).let { row(it, 0) }
        // each count of the round reads beside its word
        assertTrue(words(round).endsWith("Faults sent 1 Faults found 1 Not found 0 Wrong finds 0"))
        RouteNav.tap(round.findViewById<View>(R.id.item_layout))
        // request returns the earliest task-list request, which is the one made when this list
        // loaded.
        assertEquals("s1", request("record/task-list").requestUrl!!.queryParameter("studentId"))
        assertEquals("t1", RouteNav.nextStarted().getStringExtra("id"))
    }

    @Test
    fun coachSeesTheRepairExamsFaults() {
        signIn("COACH")
        answers["exam/getExamInfo"] = """{"code":"0","data":{"name":"Repair exam 1","paperType":0,"itemCount":1,"startTime":0,"endTime":0,
            "gradeList":[{"id":"g1","name":"Class A"}],"questionList":[{"subjectInfo":{"name":"Motor wire","evaluationMode":2}}]}}"""
        // the candidate list's details button
        val details = open(TeacherRepairExamDetailsActivity::class.java, "/module_task/activity/TeacherRepairExamDetailsActivity",
            hashMapOf("examId" to "e1", "isSeeDetails" to true))
        val row = rows(details.binding.recyclerView, 1).let { row(it, 0) }
        assertEquals("e1", request("exam/getExamInfo").requestUrl!!.queryParameter("examId"))
        // The title is the 1-based index, the separator 、 and the subject's name.
        assertEquals("1、Motor wire", text(row, R.id.title_tv))
        // release_class2 is filled with the class name from gradeList.
        assertEquals(String.format(details.getString(R.string.release_class2), "Class A"), details.binding.headView.taskClassTv.text.toString())
    }

    @Test
    fun examRecordsListEndedExamsAndOpenOnesCandidates() {
        signIn("COACH")
        answers["detection-maintenance/coach/page"] = """{"code":"0","data":{"total":1,"records":[{"id":"e1","name":"Repair exam 1",
            "status":5,"makeUpExam":1,"startTime":0,"endTime":0,"gradeList":[]}]}}"""
        val records = open(RepairExamRecordListActivity::class.java, "/module_task/activity/RepairExamRecordListActivity")
        val row = rows(records.binding.recyclerView, 1).let { row(it, 0) }
        // only the ended exams are asked for
        assertEquals("5", request("detection-maintenance/coach/page").requestUrl!!.queryParameter("status"))
        RouteNav.tap(row.findViewById<View>(R.id.item_layout))
        assertEquals("e1", RouteNav.nextStarted().getStringExtra("examId"))
    }

    @Test
    fun gradedRepairPaperShowsTheCoachsNote() {
        signIn("COACH")
        // note is itself a JSON string, and noteEt must show its txt field.
        answers["exam/studentExamTheoryAnswer"] = """{"code":"0","data":{"examRecordList":[],"questionAnswerList":[{"correct":0,
            "note":"{\"txt\":\"Check the ESC wire first\",\"imgs\":[]}","subjectInfo":{"name":"Replace the ESC","evaluationMode":0}}]}}"""
        // the exam's candidate list opens a marked paper with the student and the record
        val paper = open(RepairActivity::class.java, "/module_task/activity/RepairActivity", hashMapOf("pageType" to 2,
            "examRecordId" to "r1", "isResultDetails" to true, "ClassStudentEntity" to ClassStudentEntity(realName = "Wang", id = "r1")))
        // Waits for exactly one topic fragment, matching the one stubbed question, with its view
        // created.
        RouteNav.idleUntil { paper.topicFragmentList.size == 1 && paper.topicFragmentList[0].view != null }
        val page = RepairFragmentBinding.bind(paper.topicFragmentList[0].requireView())
        // The note and the hint are checked only once passResultTv is shown.
        RouteNav.idleUntil { page.passResultTv.isShown }
        assertEquals("Check the ESC wire first", page.noteEt.text.toString())
        // The note must be shown with a laid-out height, not only filled with text.
        assertTrue(page.noteEt.isShown && page.noteEt.height > 0)
        assertTrue(page.hintTv2.isShown)
    }
}
