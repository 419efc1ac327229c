/*
 * Drives the repair screens under Robolectric against two local peers: a MockWebServer that
 * answers the back end from a path-keyed table, and a GroundStation that the screens join as their
 * WebSocket server. Each test fills answers, opens a screen with its caller's extras, waits on
 * views or recorded requests, then pushes box messages with station.send and checks heartbeats,
 * requests and views. A latch can hold the detection-message answer so a screen can be read before
 * data arrives. tearDown releases it, destroys each screen and waits for the link to drop before
 * closing both peers.
 */
package com.jalnevel.module.task.activity

import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonParser
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.databinding.RepairWarnDialogHintBinding
import com.jalnevel.module.common.socket.WebSocketManager
import com.jalnevel.module.fly.netty.GroundStation
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.teacher.texts
import com.jalnevel.module.task.adapter.RepairAdapter
import com.jalnevel.module.task.fragment.RepairFragmentV2
import com.jalnevel.module.task.bean.RepairExamTopicBean
import com.jalnevel.module.task.databinding.RandomTriggerPopViewBinding
import com.jalnevel.module.task.databinding.RepairGridItemBinding
import com.jalnevel.module.task.databinding.RepairExamResultHintBinding
import com.jalnevel.module.task.databinding.RepairFragmentBinding
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The repair screens that follow a training box over the app's WebSocket link, played by a loopback server. */
@RunWith(RobolectricTestRunner::class)
class RepairSocketScreensTest {
    /**
     * Plays the back end; it must be started before RouteNav.launched receives it in setUp.
     */
    private val server = MockWebServer()
    /**
     * Created fresh in each setUp, so its port and the messages it records belong to one test.
     */
    private lateinit var station: GroundStation
    /**
     * Every controller built by a test is kept here so tearDown can pause, stop and destroy it.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * The dispatcher adds from the server's thread while tests read from their own, so a
     * copy-on-write list lets both run without locking.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /** Back-end answers by path (the first one whose key the path ends with). */
    private val answers = LinkedHashMap<String, String>()
    /** Holds the answer to the screen's first look-up of the box and its counts until released. */
    private var held = CountDownLatch(0)

    /**
     * Order matters: the server starts before RouteNav gets it, the token is saved before any
     * screen builds a heartbeat, and the station exists before its port goes into the URL.
     */
    @Before
    fun setUp() {
        // Every request is recorded first, so a test can later read its path, query or body even
        // when the answer is only the default.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                val path = request.requestUrl!!.encodedPath
                // Only a path ending in detection-message waits; with the default latch of 0 the
                // wait returns at once, and otherwise it ends on countDown or after 10 seconds.
                if (path.endsWith("detection-message")) held.await(10, TimeUnit.SECONDS)
                // Keys are tried in insertion order, so a key added earlier wins when two match;
                // e.g. "/detection-maintenance/detection-message" matches that key, and an
                // unmatched path gets {"code":"0"}.
                return MockResponse().setBody(answers.entries.firstOrNull { path.endsWith(it.key) }?.value ?: """{"code":"0"}""")
            }
        }
        server.start()
        RouteNav.launched(server)
        // The token "tok" is what the heartbeat check later reads back as accessToken.
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        station = GroundStation()
        // as the API config dialog does: the WebSocket server is this machine
        BaseConfigs.WEBSOCKET_URL = "ws://127.0.0.1:${station.port}"
    }

    /**
     * Counting the latch down first frees any dispatcher thread still waiting, so shutdown does
     * not stall on it.
     */
    @After
    fun tearDown() {
        held.countDown()
        screens.forEach { it.pause().stop().destroy() }
        // the shared link closes as the screen leaves; the next test starts unconnected
        RouteNav.idleUntil(5000) { !WebSocketManager.isConnect() }
        // Closed only after the screens have dropped the link, so they do not lose their server
        // mid-session.
        station.close()
        server.shutdown()
    }

    /**
     * Coach practice: the screen loads its box from the back end, beats over the socket, follows
     * box reports and student actions, and posts a forced end.
     */
    @Test
    fun coachExerciseFollowsTheBoxOverTheSocket() {
        answers["detection/option"] = """{"code":"0","data":[{"name":"Motor","code":"M1"}]}"""
        answers["detection-message"] = """{"code":"0","data":{"coachName":"Coach Li","studentName":"Wang","snId":"SN01",
            "firmwareVersion":"1.2","trainingNum":0,"findNum":0,"troubleshootingStatus":0}}"""
        answers["training/subject"] = """{"code":"0","data":[{"id":"f1","code":"101","name":"Motor wire","operationStatus":1}]}"""
        // the repair exercise list opens a student's exercise with string extras
        val intent = RouteNav.open("/module_task/activity/RepairActivityV2", hashMapOf("snId" to "", "gradeId" to "g1",
            "studentId" to "s1", "studentName" to "Wang", "userId" to "u1", "detectionId" to "d1"))
        val activity = Robolectric.buildActivity(RepairActivityV2::class.java, intent).setup().also { screens.add(it) }.get()
        RouteNav.idleUntil { activity.binding.deviceIdTv.text.toString() == activity.getString(R.string.device_id, "SN01") }
        // The first detection-message request must carry the detectionId and studentId extras as
        // query parameters.
        val info = requests.first { it.path!!.contains("detection-message") }.requestUrl!!
        assertEquals("d1", info.queryParameter("detectionId"))
        assertEquals("s1", info.queryParameter("studentId"))
        assertEquals(2, activity.binding.tabLayout.tabCount)

        // once the link is up the screen beats with its device and exercise
        RouteNav.idleUntil(10000) { station.sent("TRAINING_HEART") != null }
        val beat = station.sent("TRAINING_HEART")!!
        assertEquals("tok", beat["accessToken"].asString)
        assertEquals("SN01", beat["msgBody"].asJsonObject["id"].asString)
        assertEquals("d1", beat["msgBody"].asJsonObject["businessId"].asString)

        // Plays the box's own heartbeat; its name, address and signal quality of -70 must reach
        // the header views.
        station.send("""{"type":"TRAINING_HEART","msgBody":{"deviceName":"Box 7","deviceIp":"10.0.0.7","singnalQuality":-70}}""")
        RouteNav.idleUntil { activity.binding.deviceNameTv.text.toString() == "Box 7" }
        assertEquals(activity.getString(R.string.ip, "10.0.0.7"), activity.binding.ipTv.text.toString())
        assertEquals(View.VISIBLE, activity.binding.signalQualityTv.visibility)

        // the student starts: the coach cannot send again until the round ends
        station.send("""{"type":"TRAIN_BOX_ACTION","msgBody":{"action":"STUDENT_START","findNum":1,"checkedCodeList":["101"]}}""")
        RouteNav.idleUntil { activity.binding.findFaultNum1Tv.text.toString() == "1" }
        assertFalse(activity.binding.sendBtn.isEnabled)
        assertEquals(activity.getString(R.string.student_find_fault), activity.binding.sendBtn.text.toString())

        // the coach ends the round by force, after a warning
        RouteNav.tap(activity.binding.forceEndImg)
        // Confirms the warning popup that the force-end image opened; only then is
        // record/force-end posted.
        RouteNav.tap(RepairWarnDialogHintBinding.bind(shadowOf(RouteNav.app).latestPopupWindow!!.contentView).sure)
        RouteNav.idleUntil { requests.any { it.path!!.endsWith("record/force-end") } }
        // The force-end body is JSON naming the box SN01 and exercise d1.
        val end = JsonParser.parseString(requests.first { it.path!!.endsWith("record/force-end") }.body.readUtf8()).asJsonObject
        assertEquals("SN01", end["snId"].asString)
        assertEquals("d1", end["detectionId"].asString)

        // The box going offline must bring up the offline cover.
        station.send("""{"type":"DEVICE_ONLINE_STATE","msgBody":{"online":false}}""")
        RouteNav.idleUntil { activity.binding.offlineBg.visibility == View.VISIBLE }
    }

    /**
     * Coach random trigger: the popup asks for a count, the back end is called with the exercise,
     * box and count, and the reloaded fault is sent once the box reports it.
     */
    @Test
    fun coachTriggersFaultsAndSendsThemToTheStudent() {
        answers["detection/option"] = """{"code":"0","data":[]}"""
        answers["detection-message"] = """{"code":"0","data":{"coachName":"Coach Li","studentName":"Wang","snId":"SN01",
            "trainingNum":0,"findNum":0,"troubleshootingStatus":0}}"""
        answers["training/subject"] = """{"code":"0","data":[{"id":"f1","code":"101","name":"Motor wire","subjectTypeName":"Power","operationStatus":0}]}"""
        answers["random-subject"] = """{"code":"0","data":[{"subjectType":"1","subjectId":"f1","taskId":"t1","code":"101"}]}"""
        // the repair exercise list opens a student's exercise with string extras
        val intent = RouteNav.open("/module_task/activity/RepairActivityV2", hashMapOf("snId" to "", "gradeId" to "g1",
            "studentId" to "s1", "studentName" to "Wang", "userId" to "u1", "detectionId" to "d1"))
        val activity = Robolectric.buildActivity(RepairActivityV2::class.java, intent).setup().also { screens.add(it) }.get()
        // Reads the first RepairFragmentV2's adapter data, or null while the fragment or its
        // adapter is not there yet.
        val all = { activity.supportFragmentManager.fragments.filterIsInstance<RepairFragmentV2>().firstOrNull()?.mAdapter?.data }
        RouteNav.idleUntil { activity.binding.sendBtn.visibility == View.VISIBLE && all()?.isNotEmpty() == true }

        // the coach has the box trigger one fault at random
        RouteNav.tap(activity.binding.repairRandomTv)
        val pop = RandomTriggerPopViewBinding.bind(shadowOf(RouteNav.app).latestPopupWindow!!.contentView)
        // The popup's count starts at 1, which is the num the trigger request carries.
        assertEquals("1", pop.numEt.text.toString())
        // the back end then lists the fault with the task the trigger made
        answers["training/subject"] = """{"code":"0","data":[{"id":"f1","code":"101","name":"Motor wire","subjectTypeName":"Power","operationStatus":0,"taskId":"t1"}]}"""
        RouteNav.tap(pop.sure2)
        RouteNav.idleUntil { requests.any { it.path!!.contains("random-subject") } }
        val trigger = requests.first { it.path!!.contains("random-subject") }.requestUrl!!
        assertEquals("d1", trigger.queryParameter("detectionId"))
        // SN01 here comes from the detection-message answer, as the snId extra is empty.
        assertEquals("SN01", trigger.queryParameter("snId"))
        assertEquals("1", trigger.queryParameter("num"))

        // the list reloads; the box reports the fault triggered and the coach sends it to the student
        RouteNav.idleUntil { all()!![0].taskId == "t1" }
        // Waiting for a heartbeat proves the link is up, so the status pushed next reaches the
        // screen.
        RouteNav.idleUntil(10000) { station.sent("TRAINING_HEART") != null }
        // errorNumber 101 matches the listed fault's code, marking it triggered (operationStatus
        // 1), and trainingNum 1 becomes the second count.
        station.send("""{"type":"TRAINING_STATUS","msgBody":{"errorNumber":"101","trainingNum":1}}""")
        RouteNav.idleUntil { activity.binding.faultNumTv2.text.toString() == "1" && all()!![0].operationStatus == 1 }
        RouteNav.tap(activity.binding.sendBtn)
        RouteNav.idleUntil { !activity.binding.sendBtn.isEnabled }
        // send-train is posted as a form body holding only the exercise id.
        assertEquals("detectionId=d1", requests.first { it.path!!.endsWith("send-train") }.body.readUtf8())
        assertEquals(activity.getString(R.string.student_find_fault), activity.binding.sendBtn.text.toString())
    }

    /**
     * The coach triggers one fault straight from the list and the back end receives that fault's
     * id with the box.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun coachTriggersAFaultFromTheList() {
        answers["detection/option"] = """{"code":"0","data":[]}"""
        answers["detection-message"] = """{"code":"0","data":{"coachName":"Coach Li","studentName":"Wang","snId":"SN01",
            "trainingNum":0,"findNum":0,"troubleshootingStatus":0}}"""
        answers["training/subject"] = """{"code":"0","data":[{"id":"f1","code":"101","name":"Motor wire","subjectTypeName":"Power","operationStatus":0},
            {"id":"f2","code":"102","name":"GPS cable","subjectTypeName":"Sensors","operationStatus":0}]}"""
        // the repair exercise list opens a student's exercise with string extras
        val intent = RouteNav.open("/module_task/activity/RepairActivityV2", hashMapOf("snId" to "", "gradeId" to "g1",
            "studentId" to "s1", "studentName" to "Wang", "userId" to "u1", "detectionId" to "d1"))
        val activity = Robolectric.buildActivity(RepairActivityV2::class.java, intent).setup().also { screens.add(it) }.get()
        // Finds the list inside the first RepairFragmentV2's view, or null until that fragment has
        // a view.
        val list = { activity.supportFragmentManager.fragments.filterIsInstance<RepairFragmentV2>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // Waits for both answered faults in the adapter and at least one laid-out row, since the
        // tap needs a real child view.
        RouteNav.idleUntil { activity.binding.sendBtn.visibility == View.VISIBLE && list()?.adapter?.itemCount == 2 && list()!!.childCount > 0 }

        // the coach taps the first fault in the list and confirms
        RouteNav.tap(RepairGridItemBinding.bind(list()!!.getChildAt(0)).handleTv)
        // Confirms the hint popup that the row's handle opened; the start-train request follows
        // only after this.
        RouteNav.tap(HintPopViewBinding.bind(shadowOf(RouteNav.app).latestPopupWindow!!.contentView).sure)
        RouteNav.idleUntil { requests.any { it.path!!.endsWith("record/start-train") } }
        // The body names the first row's fault f1 and the box SN01.
        val start = JsonParser.parseString(requests.first { it.path!!.endsWith("record/start-train") }.body.readUtf8()).asJsonObject
        assertEquals("f1", start["subjectId"].asString)
        assertEquals("SN01", start["snId"].asString)
    }

    /**
     * Student exam: counts read 0 before data, the start panel waits for the coach, then shows the
     * exam's time, starts the exam on tap and offers the result when answers complete.
     */
    @Test
    fun studentExamStartsWhenTheCoachSendsFaults() {
        answers["detection/option"] = """{"code":"0","data":[]}"""
        // The longer key matches the exam screen's detection-message path; it carries the answer
        // limit 3 and a countdown of 5400 seconds.
        answers["detection-maintenance/detection-message"] = """{"code":"0","data":{"coachName":"Coach Li","studentName":"Wang",
            "snId":"SN02","trainingNum":0,"findNum":0,"answerCount":0,"answerCountLimit":3,"countDown":5400,"troubleshootingStatus":0}}"""
        answers["student-start-exam"] = """{"code":"0","data":{"snId":"SN02","countDown":5400}}"""
        // the exam's front page sends the student in with the exam record
        val intent = RouteNav.open("/module_task/activity/StudentRepairActivity", hashMapOf("examRecordId" to "r1",
            "studentId" to "s1", "examId" to "e1", "snId" to "SN02", "pageType" to 2))
        held = CountDownLatch(1)
        val activity = Robolectric.buildActivity(StudentRepairActivity::class.java, intent).setup().also { screens.add(it) }.get()
        // before the back end or the box reports, the counts read 0
        assertEquals("Found 0 of 0 faults", words(activity.binding.faultNumTv1.parent as View))
        held.countDown()
        RouteNav.idleUntil(10000) { station.sent("TRAINING_HEART") != null }
        // The heartbeat's businessId is the exam record r1, not a detection id.
        assertEquals("r1", station.sent("TRAINING_HEART")!!["msgBody"].asJsonObject["businessId"].asString)
        // answerCountLimit 3 from the released answer shows as the remaining answers.
        assertEquals("3", activity.binding.opportunityNum2Tv.text.toString())
        // the box is bound and nothing is sent yet: the panel says whom the student waits for
        assertEquals(View.VISIBLE, activity.binding.startBgLinear.visibility)
        assertEquals("Waiting for the coach to set the faults", activity.binding.titleTv.text.toString())
        // The waiting message must appear once in the panel, not in two of its views.
        assertEquals(1, texts(activity.binding.startBgLinear).count { it == "Waiting for the coach to set the faults" })
        assertEquals("Refresh", activity.binding.refreshTv.text.toString())

        // the coach sends the faults: the start panel shows the exam's time
        station.send("""{"type":"TRAIN_BOX_ACTION","msgBody":{"action":"COACH_START","answerCount":0,"answerCountLimit":3}}""")
        RouteNav.idleUntil { activity.binding.startExerciseTv.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.binding.startBgLinear.visibility)
        assertEquals("01", activity.binding.hourTv.text.toString())
        assertEquals("30", activity.binding.minuteTv.text.toString())

        RouteNav.tap(activity.binding.startExerciseTv)
        RouteNav.idleUntil { activity.binding.startBgLinear.visibility == View.GONE }
        // Starting posts the exam, box and student ids as JSON.
        val start = JsonParser.parseString(requests.first { it.path!!.endsWith("student-start-exam") }.body.readUtf8()).asJsonObject
        assertEquals("e1", start["examId"].asString)
        assertEquals("SN02", start["snId"].asString)
        assertEquals("s1", start["studentId"].asString)

        // a fault found, then the answers are complete: the record is offered
        station.send("""{"type":"TRAIN_BOX_ACTION","msgBody":{"action":"STUDENT_FINDING","findNum":1,"trainingNum":2,
            "checkedCodeList":["101"],"answerCompleted":true,"pass":0,"score":80}}""")
        RouteNav.idleUntil { shadowOf(RouteNav.app).latestPopupWindow?.isShowing == true }
        val result = RepairExamResultHintBinding.bind(shadowOf(RouteNav.app).latestPopupWindow!!.contentView)
        assertEquals(activity.getString(R.string.exam_end), result.titleTv.text.toString())
        assertEquals("1", activity.binding.faultNumTv1.text.toString())
    }

    /**
     * Coach exam: the subjects arrive as an extra, nothing is sent before the box reports a fault,
     * and after the report the send posts start-exam and updates the counts.
     */
    @Test
    fun coachExamSendsTheFaultsTheBoxReports() {
        answers["detection-maintenance/detection-message"] = """{"code":"0","data":{"coachName":"Coach Li","studentName":"Wang",
            "snId":"SN03","trainingNum":0,"findNum":0,"answerCountLimit":3,"countDown":5400,"troubleshootingStatus":0}}"""
        // the candidate list hands over the subjects that the exam's start answered
        val topics = Gson().fromJson("""{"examRecordId":"r1","subjectList":[{"id":"f1","code":"101","name":"Motor wire",
            "subjectTypeName":"Power","status":0,"operationStatus":0}]}""", RepairExamTopicBean::class.java)
        val intent = RouteNav.open("/module_task/activity/RepairExamActivity",
            hashMapOf("examId" to "e1", "studentId" to "s1", "RepairExamTopicBean" to topics))
        held = CountDownLatch(1)
        val activity = Robolectric.buildActivity(RepairExamActivity::class.java, intent).setup().also { screens.add(it) }.get()
        assertEquals("Sent 0 On the box 0 Found 0", words(activity.binding.findFaultLinear))
        held.countDown()
        RouteNav.idleUntil(10000) { station.sent("TRAINING_HEART") != null }
        assertEquals("r1", station.sent("TRAINING_HEART")!!["msgBody"].asJsonObject["businessId"].asString)
        // The box id comes from the released detection-message answer, as no snId extra is passed.
        assertEquals(activity.getString(R.string.device_id, "SN03"), activity.binding.deviceIdTv.text.toString())
        // the exam's fault shows in the coach's list
        RouteNav.idleUntil { (activity.binding.recyclerView.getChildAt(0)?.height ?: 0) > 0 }

        // nothing triggered yet: nothing to send
        RouteNav.tap(activity.binding.sendBtn)
        // Checked at once after the tap: with no fault triggered, no start-exam request is
        // recorded.
        assertEquals(null, requests.firstOrNull { it.path!!.endsWith("start-exam") })

        // the box reports the fault triggered, then the coach sends it to the student
        station.send("""{"type":"TRAINING_STATUS","msgBody":{"errorNumber":"101","trainingNum":1}}""")
        RouteNav.idleUntil { activity.binding.faultNumTv2.text.toString() == "1" }
        assertEquals(1, (activity.binding.recyclerView.adapter as RepairAdapter).data[0].operationStatus)
        RouteNav.tap(activity.binding.sendBtn)
        RouteNav.idleUntil { !activity.binding.sendBtn.isEnabled }
        // The send posts the exam, box and student ids as JSON.
        val send = JsonParser.parseString(requests.first { it.path!!.endsWith("start-exam") }.body.readUtf8()).asJsonObject
        assertEquals("e1", send["examId"].asString)
        assertEquals("SN03", send["snId"].asString)
        assertEquals("s1", send["studentId"].asString)
        assertEquals("1", activity.binding.faultNumTv1.text.toString())
        // each count reads beside its words
        assertEquals("Sent 1 On the box 1 Found 0", words(activity.binding.findFaultLinear))
        // The limit 3 shows against 0 answers used, as the answer gives no answerCount.
        assertTrue(words(activity.binding.opportunityLayout).startsWith("Answers used: 0 / 3"))
    }

    /** The words that a row shows, in their order. */
    private fun words(row: View): String = texts(row).filter { it.isNotEmpty() }.joinToString(" ")

    /**
     * The exam front loads the candidate's exam, shows its pass mark and starts the student exam
     * screen with the record, exam and page type.
     */
    @Test
    fun examFrontSendsTheStudentIntoTheExam() {
        answers["student/detail"] = """{"code":"0","data":{"name":"Repair exam 1","status":2,"signIn":2,"permanent":1,"makeUpRecord":0,
            "examDuration":3600000,"passScore":60,"examScore":100,"examRecordId":"r1","studentId":"s1","id":"e1","snId":"SN02"}}"""
        // the student's repair exam list opens an exam by its candidate id
        val intent = RouteNav.open("/module_task/activity/RepairExamFrontActivity", hashMapOf("examStudentId" to "es1"))
        val activity = Robolectric.buildActivity(RepairExamFrontActivity::class.java, intent).setup().also { screens.add(it) }.get()
        RouteNav.idleUntil { activity.binding.nameTv.text.toString() == "Repair exam 1" }
        assertEquals("es1", requests.first { it.path!!.contains("student/detail") }.requestUrl!!.queryParameter("id"))
        // The pass score 60 from the answer fills the standard text.
        assertEquals(activity.getString(R.string.exam_standard5, "60"), activity.binding.examStandardTv.text.toString())
        assertEquals(activity.getString(R.string.go_exam), activity.binding.detailsBtn.text.toString())

        RouteNav.tap(activity.binding.detailsBtn)
        // Tapping does not open a screen here; the started intent is read instead.
        val next = RouteNav.nextStarted()
        assertEquals(StudentRepairActivity::class.java.name, next.component!!.className)
        assertEquals("r1", next.getStringExtra("examRecordId"))
        assertEquals("e1", next.getStringExtra("examId"))
        // The default 6 differs from the expected 2, so a missing pageType extra fails the check.
        assertEquals(2, next.getIntExtra("pageType", 6))
    }

    /**
     * Coach repair lesson: the screen loads the lesson and its bound box, shows one topic page,
     * and unbinds the box after a confirming dialog.
     */
    @Test
    fun coachRepairLessonShowsTheBoundStationAndUnbindsIt() {
        answers["course-item/detail"] = """{"code":"0","data":{"practiceNum":3,"passNum":2,
            "content":{"name":"Replace the ESC","evaluationMode":2,"troubleCode":"E12"}}}"""
        // The single box SN04 answered here is what the bound-device label shows.
        answers["mobile/uav"] = """{"code":"0","data":[{"sn":"SN04","network":0}]}"""
        // the coach's repair-course marking opens a lesson for one student
        val intent = RouteNav.open("/module_task/activity/RepairActivity", hashMapOf("pageType" to 4, "courseItemId" to "c1",
            "ClassStudentEntity" to ClassStudentEntity(realName = "Wang", id = "s1")))
        val activity = Robolectric.buildActivity(RepairActivity::class.java, intent).setup().also { screens.add(it) }.get()
        RouteNav.idleUntil { activity.binding.bindDeviceTv.text.toString() == activity.getString(R.string.title_device_sn, "SN04") }
        assertEquals("c1", requests.first { it.path!!.contains("course-item/detail") }.requestUrl!!.queryParameter("id"))
        // The box list is asked for with channel 1.
        assertEquals("1", requests.first { it.path!!.contains("mobile/uav") }.requestUrl!!.queryParameter("channel"))
        // Waits for the one topic page to have a view before binding to it.
        RouteNav.idleUntil { activity.topicFragmentList.size == 1 && activity.topicFragmentList[0].view != null }
        val page = RepairFragmentBinding.bind(activity.topicFragmentList[0].requireView())
        assertEquals("Replace the ESC", page.titleTv.text.toString())

        // tapping the station offers to unbind it
        RouteNav.tap(activity.binding.bindDeviceTv)
        // Confirms the unbind dialog; the label then returns to the go-bind text.
        RouteNav.tap(ShadowDialog.getLatestDialog().findViewById<View>(com.jalnevel.module.common.R.id.determine))
        RouteNav.idleUntil { activity.binding.bindDeviceTv.text.toString() == activity.getString(com.jalnevel.module.common.R.string.go_bind_device) }
        // The unbind body names the box as cpuId.
        val unbind = JsonParser.parseString(requests.first { it.path!!.endsWith("uav/deBind") }.body.readUtf8()).asJsonObject
        assertEquals("SN04", unbind["cpuId"].asString)
    }
}
