/*
 * Robolectric tests of a coach's correcting screens and of the read-only views of corrected work.
 * One dispatcher records every request path and answers by path. It serves class and student
 * lists, task details keyed by taskRecordId, and exam answers keyed by examRecordId. Bodies of the
 * correcting, redo and exam-correcting calls go into a queue that tests read with take. Each test
 * builds a screen from an intent made by RouteNav.open, waits until text from the reply shows, and
 * then checks the body sent, the next intent or the text on screen. The when branches are
 * order-sensitive because several paths contain the same words.
 */
package com.jalnevel.module.task.teacher

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.R
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.jalnevel.module.task.activity.CheckExamActivity
import com.jalnevel.module.task.activity.CheckPracticalOperationTaskDetailsActivity
import com.jalnevel.module.task.activity.CheckedExamDetailsActivity
import com.jalnevel.module.task.activity.CheckedTheoryTaskDetailsActivity
import com.jalnevel.module.task.activity.CheckPracticalOperationTaskActivity
import com.jalnevel.module.task.activity.CheckTaskClassListActivity
import com.jalnevel.module.task.activity.CheckTaskStudentListActivity
import com.jalnevel.module.task.databinding.RedoTaskHintViewBinding
import com.jalnevel.module.task.fragment.CheckPracticalOperationTaskFragment
import com.jalnevel.module.task.fragment.CheckTheoryTaskFragment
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class CorrectingAnswersTest {
    private val server = MockWebServer()
    /**
     * Every request path in arrival order. The list is copy-on-write, so the server thread can add
     * entries while the test thread iterates over it in assertions.
     */
    private val paths = CopyOnWriteArrayList<String>()
    /**
     * Bodies of the redo and correcting requests only; take blocks until one has been sent.
     */
    private val sent = LinkedBlockingQueue<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(request.path!!.also { paths.add(it) }.let { p ->
                when {
                    // One class, g1, which the class list screen shows as its only row.
                    p.contains("correctTaskGradeList") -> """{"code":"0","data":[{"id":"g1","name":"Class A","studentNum":3}]}"""
                    // unCommitNum 4 in extData is the number the student screen's noTv is expected
                    // to show. The single record tr1 is the row that gets tapped.
                    p.contains("getCorrectStudentTaskPage") -> """{"code":"0","data":{"current":0,"pages":1,"records":[{"id":"tr1","studentName":"Lee","submitTime":0,"status":1}],
                        "extData":{"waitCorrectNum":1,"finishedNum":2,"notFinishedNum":0,"unCommitNum":4}}}"""
                    // tr3: one single-choice question with key A, user answer B and three options.
                    // Both specific records must come before the general correctTaskDetail branch.
                    p.contains("correctTaskDetail?taskRecordId=tr3") -> """{"code":"0","data":{"taskStatus":1,"questionAnswerList":[{"id":"q1","answerId":"a1","type":0,
                        "title":"When may you fly?","answer":"A","userAnswer":"B","score":2,"options":[{"label":"A","value":"Day"},{"label":"B","value":"Night"},{"label":"C","value":"Dusk"}]}]}}"""
                    // tr2: one question of type 2 that has already been scored 6 of 8, with a
                    // comment.
                    p.contains("correctTaskDetail?taskRecordId=tr2") -> """{"code":"0","data":{"taskStatus":1,"questionAnswerList":[{"id":"q1","answerId":"a1","type":2,
                        "title":"Why check the battery?","userAnswer":"Safety","score":8,"giveScore":6,"correctComment":"name the risk"}]}}"""
                    // The redo body is queued like the correcting bodies, so the redo test can
                    // read it with take.
                    p.contains("redoTask") -> """{"code":"0","data":null}""".also { sent.add(request.body.readUtf8()) }
                    // Every other record, such as tr1, gets one practical question for the subject
                    // Hover.
                    p.contains("correctTaskDetail") -> """{"code":"0","data":{"questionAnswerList":[{"id":"q1","answerId":"a1","type":4,"title":"Hover 2 min",
                        "subjectName":"Hover","flyCount":3,"avgScore":77.5,"compositeScore":0,"currentFlyCount":2}]}}"""
                    // er2 lists two exam records, er0 and then er2, and has a single question Q3.
                    // Picking er0 falls through to the general branch below and shows Q1.
                    p.contains("studentExamTheoryAnswer?examRecordId=er2") -> """{"code":"0","data":{"passScore":6,"examRecordList":[
                        {"examRecordId":"er0","makeUpRecord":1,"status":2},{"examRecordId":"er2","makeUpRecord":0,"status":2}],
                        "questionAnswerList":[{"id":"q3","answerId":"a3","type":0,"answer":"A","userAnswer":"B","correct":0,"title":"Q3","score":2}]}}"""
                    // Any other exam record gets q1, already scored 2 of 2, and q2 worth 8 with no
                    // score yet. This gives a total of 2 plus whatever is entered for q2.
                    p.contains("studentExamTheoryAnswer") -> """{"code":"0","data":{"passScore":6,"questionAnswerList":[
                        {"id":"q1","answerId":"a1","type":0,"answer":"A","userAnswer":"A","correct":1,"title":"Q1","giveScore":2,"score":2},
                        {"id":"q2","answerId":"a2","type":2,"title":"Why check the battery?","userAnswer":"Safety","score":8}]}}"""
                    // This branch sits after the correctTaskGradeList and correctTaskDetail
                    // branches, because those paths also contain correctTask.
                    p.contains("correctTask") || p.contains("coachCorrectExamTheory") -> """{"code":"0","data":null}""".also { sent.add(request.body.readUtf8()) }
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

    /**
     * Waits until the list has a row, then taps the given view inside row 0; only row 0 is ever
     * used.
     */
    private fun clickRow(list: RecyclerView, viewId: Int) {
        RouteNav.idleUntil { list.childCount > 0 }
        RouteNav.tap(list.getChildAt(0).findViewById<android.view.View>(viewId))
    }

    @Test
    fun classAndStudentListsLeadToTheAnswersToCorrect() {
        val classes = Robolectric.buildActivity(CheckTaskClassListActivity::class.java,
            RouteNav.open("/module_task/activity/CheckTaskClassListActivity", hashMapOf("taskId" to "k1", "status" to 1, "type" to 1))).setup().get()
        // Row 0 is class g1. The next intent carries the class as gradeId and the task id k1 under
        // taskRecordId.
        clickRow(classes.binding.recyclerView, R.id.constraintLayout)
        val next = RouteNav.nextStarted()
        assertEquals("g1", next.getStringExtra("gradeId"))
        assertEquals("k1", next.getStringExtra("taskRecordId"))

        val students = Robolectric.buildActivity(CheckTaskStudentListActivity::class.java, next).setup().get()
        // Waits for noTv to reflect unCommitNum 4 from the reply's extData.
        RouteNav.idleUntil { students.binding.noTv.text.contains("4") }
        // Kotlin's assert runs only when JVM assertions are enabled. If it fails, its lambda
        // supplies the recorded paths as the message.
        assert(paths.any { it.contains("getCorrectStudentTaskPage?taskId=k1&gradeId=g1") }) { paths }
        val list = students.findViewById<RecyclerView>(R.id.recyclerView)
        clickRow(list, R.id.constraint)
        val open = RouteNav.nextStarted()
        // The student row opens the practical correcting screen with the record id tr1 from the
        // page reply.
        assertEquals(CheckPracticalOperationTaskActivity::class.java.name, open.component!!.className)
        assertEquals("tr1", open.getStringExtra("taskRecordId"))
    }

    @Test
    fun correctedAnswersAreShownAndARedoCanBeAsked() {
        // the member list opens a corrected record by the task's type
        val theory = Robolectric.buildActivity(CheckedTheoryTaskDetailsActivity::class.java,
            RouteNav.open("/module_task/activity/CheckedTheoryTaskDetailsActivity", hashMapOf("studentName" to "Lee", "taskRecordId" to "tr2", "taskRecordStatus" to 2))).setup().get()
        // Waits for the tr2 comment to appear. The score given, 6, is expected to show as 6.0.
        RouteNav.idleUntil { texts(theory.binding.viewPager2).any { it.contains("name the risk") } }
        assert(texts(theory.binding.viewPager2).contains("6.0"))
        // the question is drawn in a colour that shows (not the transparent 0)
        assert(Color.alpha(textViews(theory.binding.viewPager2).first { it.text.contains("Why check the battery?") }.currentTextColor) > 0)
        // The tap goes to the parent view of the title bar's right text.
        RouteNav.tap(theory.mTitleBar.tvRight.parent as View)
        RouteNav.tap(HintPopViewBinding.bind(shadowOf(RouteNav.app).latestPopupWindow.contentView).sure)
        // The redo body is the single pair taskRecordId=tr2.
        assertEquals("taskRecordId=tr2", sent.take())
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() == theory.getString(R.string.handle_success) }

        val practical = Robolectric.buildActivity(CheckPracticalOperationTaskDetailsActivity::class.java,
            RouteNav.open("/module_task/activity/CheckPracticalOperationTaskDetailsActivity", hashMapOf("studentName" to "Lee", "taskRecordId" to "tr1", "taskRecordStatus" to 2))).setup().get()
        RouteNav.idleUntil { texts(practical.binding.viewPager2).any { it.contains("Hover 2 min") } }

        // the student's exam page opens the corrected exam
        val exam = Robolectric.buildActivity(CheckedExamDetailsActivity::class.java,
            RouteNav.open("/module_task/activity/CheckedExamDetailsActivity", hashMapOf("examRecordId" to "er1", "isStudentExamDetails" to true, "correctStatus" to 1))).setup().get()
        RouteNav.idleUntil { texts(exam.binding.viewPager2).any { it.contains("Q1") } }
        // x2 is formatted with 2, the number of questions in the general exam reply.
        assertEquals(exam.getString(com.jalnevel.module.common.R.string.x2, 2), exam.binding.allNumTv.text.toString())
    }

    @Test
    fun anExamOpensOnItsMakeUpRecordAndSwitchesToTheFormalOne() {
        val exam = Robolectric.buildActivity(CheckedExamDetailsActivity::class.java,
            RouteNav.open("/module_task/activity/CheckedExamDetailsActivity", hashMapOf("examRecordId" to "er2", "isStudentExamDetails" to true, "correctStatus" to 1))).setup().get()
        RouteNav.idleUntil { texts(exam.binding.viewPager2).any { it.contains("Q3") } }
        // er2's reply lists er0 as a make-up record, and recordTv starts on make_up_exam2
        // formatted with 1.
        assertEquals(exam.getString(R.string.make_up_exam2, 1), exam.binding.recordTv.text.toString())
        RouteNav.tap(exam.binding.recordTv)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        RouteNav.idleUntil { texts(exam.binding.viewPager2).any { it.contains("Q1") } }
        assert(paths.any { it.endsWith("studentExamTheoryAnswer?examRecordId=er0") }) { paths }
        assertEquals(exam.getString(R.string.formal_exam), exam.binding.recordTv.text.toString())
    }

    /**
     * Runs under Robolectric's native graphics mode for this test only.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun markedOptionsReadOnTheirFills() {
        // the coach's marked question: the key A, the wrong pick B and the unpicked C each on its fill
        val screen = Robolectric.buildActivity(CheckedTheoryTaskDetailsActivity::class.java,
            RouteNav.open("/module_task/activity/CheckedTheoryTaskDetailsActivity", hashMapOf("studentName" to "Lee", "taskRecordId" to "tr3", "taskRecordStatus" to 2))).setup()
        val pager = screen.get().binding.viewPager2
        RouteNav.idleUntil { texts(pager).contains("Dusk") }
        // Contrast ratio from relative luminance: the lighter value plus 0.05, divided by the
        // darker value plus 0.05. For example, black on white gives (1 + 0.05) / (0 + 0.05) = 21.
        fun contrast(a: Int, b: Int) = listOf(Color.luminance(a), Color.luminance(b)).sorted().let { (it[1] + 0.05) / (it[0] + 0.05) }
        for (option in listOf("Day", "Night", "Dusk")) {
            val text = textViews(pager).first { it.text.toString() == option }
            // Walks up the parents from the option text until it reaches the view with id
            // constraintLayout, whose background holds the fill.
            val row = generateSequence(text as View) { it.parent as? View }.first { it.id == com.jalnevel.module.common.R.id.constraintLayout }
            // Reads the solid colour of the row's GradientDrawable background; the cast fails if
            // the row uses another kind of drawable.
            val fill = (row.background as GradientDrawable).color!!.defaultColor
            // the fill is a light tint: the option's colour keeps nearly the contrast it has on white
            assertTrue(option, contrast(text.currentTextColor, fill) >= 0.85 * contrast(text.currentTextColor, Color.WHITE))
        }
        // The controller is kept so the activity can be taken through pause, stop and destroy once
        // the checks are done.
        screen.pause().stop().destroy()
    }

    @Test
    fun practicalCorrectionIsSentWithScoreAndComment() {
        // the task's member list opens a submitted record for correcting
        val activity = Robolectric.buildActivity(CheckPracticalOperationTaskActivity::class.java,
            RouteNav.open("/module_task/activity/CheckPracticalOperationTaskActivity", hashMapOf("studentName" to "Lee", "taskRecordId" to "tr1", "taskRecordStatus" to 1))).setup().get()
        var page: CheckPracticalOperationTaskFragment? = null
        // The loop stores the first fragment that has a view into page, so page is non-null once
        // the wait returns.
        RouteNav.idleUntil {
            page = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<CheckPracticalOperationTaskFragment>().firstOrNull { it.view != null }
            page != null
        }
        assertEquals("Hover", page!!.binding.subjectTv.text.toString())
        // 85.5 has a fraction and is expected to reach both the get_score2 text and the score
        // field unchanged.
        page!!.binding.scoreEt.setText("85.5")
        page!!.binding.commentEt.setText("smooth")
        RouteNav.tap(page!!.binding.submitBtn)
        RouteNav.idleUntil { shadowOf(RouteNav.app).latestPopupWindow?.isShowing == true }
        val first = shadowOf(RouteNav.app).latestPopupWindow
        // Confirming this popup is followed by a different popup, the redo prompt. Cancelling that
        // prompt is expected to send the correction with redoTask 0.
        RouteNav.tap(HintPopViewBinding.bind(first.contentView).sure)
        RouteNav.idleUntil { shadowOf(RouteNav.app).latestPopupWindow != first }
        val redo = RedoTaskHintViewBinding.bind(shadowOf(RouteNav.app).latestPopupWindow.contentView)
        assertEquals(activity.getString(R.string.get_score2, "85.5"), redo.content.text.toString())
        RouteNav.tap(redo.cancel)

        val body = JSONObject(sent.take())
        assertEquals("tr1", body.getString("taskRecordId"))
        assertEquals(85.5, body.getDouble("score"), 0.0)
        assertEquals(0, body.getInt("redoTask"))
        // answerId a1 comes from the only question in the practical reply.
        val q = body.getJSONArray("correctQuestionList").getJSONObject(0)
        assertEquals("a1", q.getString("answerId"))
        assertEquals("smooth", q.getString("correctComment"))
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.check_complete) }
    }

    @Test
    fun practicalTaskDetailsOfferNoCollect() {
        // the student's task info page opens a corrected practical task
        val practical = Robolectric.buildActivity(CheckPracticalOperationTaskDetailsActivity::class.java,
            RouteNav.open("/module_task/activity/CheckPracticalOperationTaskDetailsActivity", hashMapOf("taskRecordId" to "tr1", "taskRecordStatus" to 3, "isStudentTaskDetails" to true))).setup().get()
        RouteNav.idleUntil { texts(practical.binding.viewPager2).any { it.contains("Hover 2 min") } }
        // isShown is false when the view or any of its ancestors is not visible.
        assertEquals(false, practical.binding.collectTv.isShown)
    }

    @Test
    fun examCorrectionNamesUnscoredQuestionsThenSendsTheScore() {
        // the exam's member list opens a hand-in for correcting
        val activity = Robolectric.buildActivity(CheckExamActivity::class.java,
            RouteNav.open("/module_task/activity/CheckExamActivity", hashMapOf("studentName" to "Lee", "examRecordId" to "er1"))).setup().get()
        // A lambda, so each call looks up the fragments again. Pages without a view are left out.
        val pages = { (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<CheckTheoryTaskFragment>().filter { it.view != null } }
        RouteNav.idleUntil { pages().isNotEmpty() }
        // Submitting while q2 still has no score is expected to bring up a hint that names Lee and
        // one question without a score.
        RouteNav.tap(pages()[0].binding.submitBtn)
        RouteNav.idleUntil { shadowOf(RouteNav.app).latestPopupWindow?.isShowing == true }
        val open = HintPopViewBinding.bind(shadowOf(RouteNav.app).latestPopupWindow.contentView)
        assertEquals(activity.getString(R.string.check_result_hint2, "Lee", 1), open.content.text.toString())
        RouteNav.tap(open.sure)

        // Moves the pager to page 1, where q2 with answerId a2 sits.
        activity.binding.viewPager2.currentItem = 1
        RouteNav.idleUntil { pages().any { it.taskBean?.answerId == "a2" } }
        val essay = pages().first { it.taskBean?.answerId == "a2" }
        essay.binding.scoreEt.setText("5")
        essay.binding.commentEt.setText("name the risk")
        RouteNav.tap(essay.binding.submitBtn)
        val hint = HintPopViewBinding.bind(shadowOf(RouteNav.app).latestPopupWindow.contentView)
        // The total of 7.0 is q1's score of 2 plus the 5 entered for q2.
        assertEquals(activity.getString(R.string.check_result_hint, "Lee", "7.0"), hint.content.text.toString())
        RouteNav.tap(hint.sure)

        val body = JSONObject(sent.take())
        assertEquals("er1", body.getString("examRecordId"))
        assertEquals(7.0, body.getDouble("score"), 0.0)
        // correctQuestionList keeps question order, so index 1 is q2.
        val q2 = body.getJSONArray("correctQuestionList").getJSONObject(1)
        assertEquals(5.0, q2.getDouble("giveScore"), 0.0)
        assertEquals("name the risk", q2.getString("correctComment"))
    }

    @Test
    fun aTaskWithNoRecordsOpensFromTheNotSubmittedList() {
        // the not-submitted list opens the details with redo hidden; this record lists no earlier records
        val theory = Robolectric.buildActivity(CheckedTheoryTaskDetailsActivity::class.java,
            RouteNav.open("/module_task/activity/CheckedTheoryTaskDetailsActivity", hashMapOf("studentName" to "Lee", "taskRecordId" to "tr3", "isHiddenRedo" to true))).setup().get()
        RouteNav.idleUntil { texts(theory.binding.viewPager2).any { it.contains("When may you fly?") } }
        // getLatestDialog may return null, which the elvis operator counts as not showing.
        assertEquals(false, ShadowDialog.getLatestDialog()?.isShowing ?: false)
    }
}
