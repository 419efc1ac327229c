/*
 * Exercises exam screens against a MockWebServer that answers by path substring and records every
 * requested path. The screens are exam status with class choice and payment, the exam record list,
 * licence paper details with score statistics, a course test paper, a teacher's exam class list
 * and training records. myClasses is volatile and is replaced during a test, so later
 * student/grade requests return a different class list. Each test builds an activity from a
 * RouteNav.open intent or from the intent the previous screen started, waits for canned values to
 * appear, then taps. It checks the started intent's class and extras, the shown text, or the
 * recorded paths.
 */
package com.jalnevel.module.task.teacher

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.R
import android.view.View
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.databinding.CommonChooseDialogBinding
import com.jalnevel.module.common.view.CommonChooseDialog
import com.jalnevel.module.task.activity.ExamRecordListActivity
import org.robolectric.shadows.ShadowDialog
import com.jalnevel.module.task.activity.LicensePaperDetailsActivity
import com.jalnevel.module.task.activity.MockExamResultActivityV2
import com.jalnevel.module.task.activity.ScoreStatisticsActivity
import com.jalnevel.module.task.activity.TeacherExamClassListActivity
import com.jalnevel.module.task.activity.TestPaperDetailsActivity
import com.jalnevel.module.task.activity.TrainingRecordActivity
import com.jalnevel.module.task.activity.ExamStatusActivity
import com.jalnevel.module.task.databinding.ExamRecordListItemBinding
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
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ExamsTeacherSideTest {
    private val server = MockWebServer()
    /**
     * The dispatcher adds paths on the server's thread while tests read them, so a copy-on-write
     * list lets the two threads share it.
     */
    private val paths = CopyOnWriteArrayList<String>()
    /**
     * This is written on the test thread and read on the server's thread. Of these three classes,
     * only g1 and g2 also appear in the exam's gradeList.
     */
    @Volatile private var myClasses = """[{"id":"g1","name":"Class A","status":0},{"id":"g2","name":"Class B","status":0},{"id":"g3","name":"Class C","status":0}]"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // The path is recorded before matching, so requests that fall to the else branch are
            // still listed in paths.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(request.path!!.also { paths.add(it) }.let { p ->
                when {
                    // These details give examTimes 1 and the gradeList g1 and g2, which the
                    // payment and record steps below depend on.
                    p.contains("studentExamDetails") -> """{"code":"0","data":{"name":"Theory 2026","type":0,"status":0,"examStatus":2,"examPay":0,"examFee":5000,
                        "examStudentId":"es1","examId":"e1","itemCount":20,"examDuration":3600000,"passScore":60,"examScore":100,"signIn":2,"examTimes":1,
                        "gradeList":[{"id":"g1","name":"Class A"},{"id":"g2","name":"Class B"}]}}"""
                    // The template is built inside dispatch, so each request reads myClasses as it
                    // is at that moment, including after the test replaces it.
                    p.contains("student/grade") -> """{"code":"0","data":$myClasses}"""
                    p.contains("exam-record/list") -> """{"code":"0","data":[{"id":"er1","makeUpRecord":1,"score":88.5,"correctCount":17,"errorCount":3,"unAnswerCount":0,"correctStatus":1}]}"""
                    p.contains("paper/front/info") -> """{"code":"0","data":{"paperName":"Licence paper 1","paperCategoryName":"VLOS","itemCount":40,"passScore":70,"totalScore":100}}"""
                    p.contains("paper/score/rank") -> """{"code":"0","data":{"examTimes":3,"maxScore":92}}"""
                    // extData feeds the statistics screen: avgScore 75.5 appears in totalNumTv and
                    // minScore 61 in answerErrorTv.
                    p.contains("paper-record/license") -> """{"code":"0","data":{"current":0,"pages":1,"records":[{"id":"pr1","index":1,"score":81,"endAnswerTime":0}],
                        "extData":{"avgScore":75.5,"maxScore":92,"minScore":61}}}"""
                    p.contains("myTenantGrade") -> """{"code":"0","data":{"gradeList":[{"id":"g1","name":"Class A"}],"tenantList":[{"id":"t1","name":"School 1"}]}}"""
                    p.contains("coursePaperExamFrontRankInfo") -> """{"code":"0","data":{"examTimes":2,"maxScore":77}}"""
                    p.contains("coursePaperExamFrontPaperInfo") -> """{"code":"0","data":{"paperName":"Unit 3 test","itemCount":10,"passScore":60,"totalScore":100}}"""
                    p.contains("coachExamGradeList") -> """{"code":"0","data":[{"id":"g1","name":"Class A","studentNum":12}]}"""
                    // extData total 4 appears as "4", and passingRate 0.75 appears as "75.0%",
                    // which is 0.75 times 100 shown with one decimal.
                    p.contains("score/dashboard") -> """{"code":"0","data":{"current":0,"pages":1,"records":[{"coachName":"Wu","createTime":0,"pass":1,"note":"steady"}],
                        "extData":{"total":4,"passingRate":0.75}}}"""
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
    fun examStatusLeadsToPaymentForTheClassAndToTheRecords() {
        // the class's exam list opens it with the student's exam ids and the exam type
        val status = Robolectric.buildActivity(ExamStatusActivity::class.java,
            RouteNav.open("/module_task/activity/ExamStatusActivity", hashMapOf("examRecordId" to "er1", "examStudentId" to "es1", "type" to 0))).setup().get()
        RouteNav.idleUntil { status.binding.nameTv.text.toString() == "Theory 2026" }
        assertEquals(status.getString(R.string.sign_in_give_pri), status.binding.detailsBtn.text.toString())

        // paying: only the student's classes that the exam is open to are offered, the one chosen is paid for
        RouteNav.tap(status.binding.detailsBtn)
        var choose: CommonChooseDialog? = null
        // The choose dialog counts as found only once it has a view, and the predicate keeps it in
        // choose.
        RouteNav.idleUntil { choose = status.supportFragmentManager.fragments.filterIsInstance<CommonChooseDialog>().firstOrNull { it.view != null }; choose != null }
        val chooser = CommonChooseDialogBinding.bind(choose!!.requireView())
        // classB looks through the bound rows for one whose text includes Class B, and returns
        // null if none is bound.
        val classB = { (0 until chooser.recyclerView.childCount).map { chooser.recyclerView.getChildAt(it) }.firstOrNull { texts(it).contains("Class B") } }
        // On each poll the list scrolls to position 1 until the Class B row is bound; g1 and g2
        // are the two classes in both lists, and Class B comes second.
        RouteNav.idleUntil { chooser.recyclerView.scrollToPosition(1); classB() != null }
        RouteNav.tap(classB()!!)
        RouteNav.tap(chooser.confirm)
        val pay = RouteNav.nextStarted()
        // The class is compared by its simple name, so the test needs no import of
        // PayExamActivity.
        assertEquals("PayExamActivity", pay.component!!.className.substringAfterLast('.'))
        assertEquals("g2", pay.getStringExtra("classId"))
        assertEquals("es1", pay.getStringExtra("examStudentId"))

        // in none of the exam's classes: the app offers the class list to join one
        myClasses = """[{"id":"g3","name":"Class C","status":0}]"""
        RouteNav.tap(status.binding.detailsBtn)
        RouteNav.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Tapping the dialog's determine button is what starts the class list screen checked next.
        RouteNav.tap(ShadowDialog.getLatestDialog().findViewById<View>(com.jalnevel.module.common.R.id.determine))
        assertEquals("ClassListAllActivity", RouteNav.nextStarted().component!!.className.substringAfterLast('.'))

        // the student has sat it once (examTimes 1), so the record button shows
        RouteNav.tap(status.binding.examRecordBtn)
        // The records screen is built from the intent the status screen started, so it receives
        // the extras that screen passed on.
        val records = Robolectric.buildActivity(ExamRecordListActivity::class.java, RouteNav.nextStarted()).setup().get()
        RouteNav.idleUntil { records.binding.recyclerView.childCount > 0 }
        assert(paths.any { it.contains("exam-record/list?examStudentId=es1") })
        val row = ExamRecordListItemBinding.bind(records.binding.recyclerView.getChildAt(0))
        // The canned score 88.5 is shown without reformatting.
        assertEquals("88.5", row.scoreTv.text.toString())
        RouteNav.tap(row.itemLayout)
        assertEquals("er1", RouteNav.nextStarted().getStringExtra("examRecordId"))
    }

    @Test
    fun licencePaperShowsItsInfoAndItsScoreStatistics() {
        // the licence's theory paper list opens it with the paper's id
        val paper = Robolectric.buildActivity(LicensePaperDetailsActivity::class.java,
            RouteNav.open("/module_task/activity/LicensePaperDetailsActivity", hashMapOf("paperId" to "p1"))).setup().get()
        RouteNav.idleUntil { paper.binding.testPaperNameTv.text.toString() == "Licence paper 1" }
        // maxScore 92 from paper/score/rank is shown as "92.0".
        assertEquals("92.0", paper.binding.scoreNumTv.text.toString())

        // The tap goes to the parent of the title bar's right text.
        RouteNav.tap(paper.mTitleBar.tvRight.parent as View)
        val stats = Robolectric.buildActivity(ScoreStatisticsActivity::class.java, RouteNav.nextStarted()).setup().get()
        RouteNav.idleUntil { stats.binding.totalNumTv.text.toString() == "75.5" }
        // The lambda gives the recorded paths as the failure message.
        assert(paths.any { it.contains("paper-record/license?paperId=p1") }) { paths }
        assertEquals("61", stats.binding.answerErrorTv.text.toString())
        RouteNav.idleUntil { stats.binding.recyclerView.childCount > 0 }
        // The first row holds record pr1, and its see_tv opens the result screen with that id.
        RouteNav.tap(stats.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.see_tv))
        val result = RouteNav.nextStarted()
        assertEquals(MockExamResultActivityV2::class.java.name, result.component!!.className)
        assertEquals("pr1", result.getStringExtra("testPagerRecordId"))
    }

    @Test
    fun courseTestPaperShowsItsInfoAndStartsTheCourseTest() {
        // a course's test item opens its paper with the content id, the item id and its name
        val paper = Robolectric.buildActivity(TestPaperDetailsActivity::class.java,
            RouteNav.open("/module_task/activity/TestPaperDetailsActivity", hashMapOf("contentId" to "p5", "id" to "ci5", "name" to "Unit 3"))).setup().get()
        RouteNav.idleUntil { paper.binding.testPaperNameTv.text.toString() == "Unit 3 test" }
        // The class name comes from the myTenantGrade reply, whose only class is Class A.
        assertEquals("Class A", paper.binding.classNameTv.text.toString())
        // maxScore 77 from coursePaperExamFrontRankInfo is shown as "77.0".
        assertEquals("77.0", paper.binding.scoreNumTv.text.toString())

        RouteNav.tap(paper.binding.startExamBtn)
        val test = RouteNav.nextStarted()
        assertEquals("p5", test.getStringExtra("contentId"))
        assertEquals("ci5", test.getStringExtra("courseItemId"))
        // The default of false means this only passes when the extra is present and true.
        assertEquals(true, test.getBooleanExtra("isCoursePager", false))
        // The title bar's right action also starts a screen, and its intent carries the same
        // course item id.
        RouteNav.tap(paper.mTitleBar.tvRight.parent as View)
        assertEquals("ci5", RouteNav.nextStarted().getStringExtra("courseItemId"))
    }

    @Test
    fun invigilatedExamClassesAndTrainingRecordsAreListed() {
        // the invigilation history opens the exam's classes
        val classes = Robolectric.buildActivity(TeacherExamClassListActivity::class.java,
            RouteNav.open("/module_task/activity/TeacherExamClassListActivity", hashMapOf("type" to 1, "examId" to "e7"))).setup().get()
        RouteNav.idleUntil { classes.binding.recyclerView.childCount > 0 }
        // The only row comes from coachExamGradeList, class g1 with 12 students.
        RouteNav.tap(classes.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.constraintLayout))
        val members = RouteNav.nextStarted()
        assertEquals("g1", members.getStringExtra("classId"))
        // The default of -1 keeps a missing extra from passing as 1.
        assertEquals(1, members.getIntExtra("type", -1))
        assertEquals("e7", members.getStringExtra("examId"))

        // a repair course item opens its training records with its first subject
        val records = Robolectric.buildActivity(TrainingRecordActivity::class.java,
            RouteNav.open("/module_task/activity/TrainingRecordActivity", hashMapOf("courseItemId" to "c9", "SubjectOptionBean" to SubjectContentEntity()))).setup().get()
        RouteNav.idleUntil { records.binding.trainingRecordNumTv.text.toString() == "4" }
        assertEquals("75.0%", records.binding.trainingPassNumTv.text.toString())
        RouteNav.idleUntil { records.binding.recyclerView.childCount > 0 }
        RouteNav.tap(records.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.constraintLayout))
        val repair = RouteNav.nextStarted()
        // The default of 0 makes the check fail if pageType was not set.
        assertEquals(4, repair.getIntExtra("pageType", 0))
    }
}
