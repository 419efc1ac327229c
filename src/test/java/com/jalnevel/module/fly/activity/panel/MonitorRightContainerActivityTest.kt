/*
 * Opens MonitorRightContainerActivity as the monitor screens do, where a pageType extra picks the
 * panel fragment it hosts. Each panel is checked against a mock HTTP server: the drone list and
 * its voltage warning, the flying guidance, the class tab and its QR pop-up, recent records, the
 * task topics search, recreating fragments, dialogs, and colour and size checks drawn with native
 * graphics. Two tests also send commands over the Netty link to a ground station. Tests either
 * enqueue replies in request order or set a Dispatcher that answers by path, so the order of
 * requests stops mattering. Only one panel is open at a time: openPanel closes the one held in
 * screen first, and tearDown closes the last.
 */
package com.jalnevel.module.fly.activity.panel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.fly.activity.FreeFlyActivity
import com.jalnevel.module.fly.activity.MonitorRightContainerActivity
import com.jalnevel.module.fly.bean.MonitorTaskAndQuestionEntity
import com.jalnevel.module.fly.databinding.ClassQrImgPopViewBinding
import com.jalnevel.module.fly.databinding.DialogEmergencyShutDownBinding
import com.jalnevel.module.fly.databinding.DialogSelectRecentFlyBinding
import com.jalnevel.module.fly.databinding.FragmentClassStudentListBinding
import com.jalnevel.module.fly.databinding.FragmentFlyTypeBinding
import com.jalnevel.module.fly.databinding.FragmentStudentBinding
import com.jalnevel.module.fly.databinding.ItemFlyGuideLabel2Binding
import com.jalnevel.module.fly.databinding.ItemMyUav2Binding
import com.jalnevel.module.fly.databinding.ItemTemporaryStudentBinding
import com.jalnevel.module.fly.fragment.ClassStudentListFragment
import com.jalnevel.module.fly.fragment.ExamineeAllFragment
import com.jalnevel.module.fly.fragment.ExamineeClassStudentFragment
import com.jalnevel.module.fly.fragment.ExamineeStudentBaseModeFragment
import com.jalnevel.module.fly.fragment.ExamineeStudentFragment
import com.jalnevel.module.fly.fragment.FieldListFragment
import com.jalnevel.module.fly.fragment.FlyGuideFragment
import com.jalnevel.module.fly.fragment.FlyTypeFragment2
import com.jalnevel.module.fly.fragment.RecentBringFlyFragment
import com.jalnevel.module.fly.fragment.StudentContainerFragment
import com.jalnevel.module.fly.fragment.TaskClassStudentListFragment
import com.jalnevel.module.fly.fragment.TaskListFragment2
import com.jalnevel.module.fly.fragment.TaskStudentContainerFragment
import com.jalnevel.module.fly.fragment.TrainContentFragment
import com.jalnevel.module.fly.fragment.TrainCourseListFragment
import com.jalnevel.module.fly.fragment.TrainTaskListFragment
import com.jalnevel.module.fly.fragment.UavListFragment
import com.jalnevel.module.fly.fragment.VoltageSetFragment
import com.jalnevel.module.fly.fragment.student.StudentSubjectTaskFragment
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.fly.netty.closeForApp
import com.jalnevel.module.fly.netty.groundStationForApp
import com.jalnevel.module.fly.view.SelectRecentFlyDialog
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.utils.MMKVUtils
import androidx.fragment.app.DialogFragment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MonitorRightContainerActivityTest {
    private val server = MockWebServer()
    /**
     * The one panel controller open now. openPanel replaces it, and tearDown or the Netty tests'
     * finally blocks close it.
     */
    private var screen: ActivityController<MonitorRightContainerActivity>? = null

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        server.shutdown()
    }

    /**
     * A drone list reply with the single drone u1, whose warning type and value come from the
     * arguments. For example, uavJson(1, 20) gives voltageWarningType 1 with value 20, which the
     * list shows ending in "(20%)".
     */
    private fun uavJson(type: Int, value: Int) =
        """{"code":"0","data":[{"id":"u1","sn":"SN0012345678","name":"Eagle","network":0,"voltageWarningType":$type,"voltageWarningValue":$value}]}"""

    /** The panel as a monitor screen opens it, with [pageType] and its caller's [extras]; a panel opened before is closed. */
    private fun openPanel(pageType: Int, vararg extras: Pair<String, Any>): MonitorRightContainerActivity {
        // The earlier panel is closed first, so fragment lookups only see the new panel's
        // fragments.
        screen?.pause()?.stop()?.destroy()
        // pageType is put in the same map as the caller's extras, so an extra named pageType would
        // replace it.
        val intent = RouteNav.open("/module_fly/activity/MonitorRightContainerActivity", hashMapOf("pageType" to pageType, *extras))
        return Robolectric.buildActivity(MonitorRightContainerActivity::class.java, intent).also { screen = it }.setup().get()
    }

    /** Taps tab [index] of the student tabs of a panel's [container] (a fragment on FragmentStudentBinding). */
    private fun tapTab(activity: MonitorRightContainerActivity, container: Class<*>, index: Int) {
        // The container is looked up by its class name as tag, and its view must be the root of
        // FragmentStudentBinding for bind to work.
        val tabs = activity.supportFragmentManager.findFragmentByTag(container.name)!!.requireView()
        RouteNav.tap(FragmentStudentBinding.bind(tabs).tabLayout.getTabAt(index)!!.view)
    }

    /** The colour behind [v]: the nearest background on its way up. */
    private fun colourBehind(v: View) = (generateSequence(v) { it.parent as? View }.first { it.background != null }.background as ColorDrawable).color

    /** The drone list as the monitor screen opens it (toUavPage), its one row laid out. */
    private fun openDroneList(selected: UavEntity): Pair<MonitorRightContainerActivity, RecyclerView> {
        // pageType 1 with the selected drone in selectUav is how this panel shows the drone list.
        val activity = openPanel(1, "selectUav" to selected)
        val list = (activity.supportFragmentManager.findFragmentByTag(UavListFragment::class.java.name) as UavListFragment).binding.recyclerView
        // Waits for the one row, so row() can bind child 0.
        RouteNav.idleUntil { list.adapter!!.itemCount == 1 }
        return activity to list
    }

    private fun row(list: RecyclerView): ItemMyUav2Binding {
        // Only child 0 is bound; every list used here holds one drone.
        return ItemMyUav2Binding.bind(list.getChildAt(0))
    }

    /**
     * A voltage warning shows as the voltage_warning label with "V", and a battery warning as the
     * electric_warn label with "%". Starting from type 0 with value 11, the row reads "(11V)";
     * after the save it reads "(20%)".
     */
    @Test
    fun aVoltageWarningSetForTheDroneIsSavedAndShownBackInTheList() {
        server.enqueue(MockResponse().setBody(uavJson(0, 11)))
        val uav = UavEntity().apply { id = "u1"; sn = "SN0012345678"; name = "Eagle"; network = 0; voltageWarningValue = 11 }
        val (activity, list) = openDroneList(uav)
        assertEquals("/drone-manage-device/mobile/uav", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        val warning = row(list).tvVoltageWarning
        // The warning text sits in a parent layout that must be visible.
        assertEquals(View.VISIBLE, (warning.parent as View).visibility)
        assertEquals("${activity.getString(com.jalnevel.module.fly.R.string.voltage_warning)}(11V)", warning.text.toString())

        RouteNav.tap(warning)
        // Tapping the warning shows VoltageSetFragment; the wait lasts until it is visible.
        RouteNav.idleUntil { activity.supportFragmentManager.findFragmentByTag(VoltageSetFragment::class.java.name)?.isVisible == true }
        val set = (activity.supportFragmentManager.findFragmentByTag(VoltageSetFragment::class.java.name) as VoltageSetFragment).binding
        // The entry field starts at 11, the selected drone's value.
        assertEquals("11", set.etLength.text.toString())
        // the user switches to a battery warning at 20 %
        RouteNav.tap(set.rbB)
        assertEquals(View.VISIBLE, set.layoutBattery.visibility)
        set.etBattery.setText("20")
        // The save reply and the reloaded list are queued before the tap, in the order the panel
        // sends the requests.
        server.enqueue(MockResponse().setBody("""{"code":"0"}"""))
        server.enqueue(MockResponse().setBody(uavJson(1, 20)))
        RouteNav.tap(set.tvSave)

        val save = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The save is the second recorded request, after the first list fetch.
        assertEquals("/drone-manage-device/mobile/uav/setting/config", save.requestUrl!!.encodedPath)
        val body = JsonParser.parseString(save.body.readUtf8()).asJsonObject
        assertEquals("u1", body["id"].asString)
        assertEquals(1, body["voltageWarningType"].asInt)
        // The reload that follows makes requestCount 3: list, save, list.
        assertEquals(20, body["voltageWarningValue"].asInt)
        // back on the list, which is fetched again and shows the new warning
        RouteNav.idleUntil { server.requestCount == 3 && row(list).tvVoltageWarning.text.toString().endsWith("(20%)") }
        assertEquals("${activity.getString(com.jalnevel.module.fly.R.string.electric_warn)}(20%)", row(list).tvVoltageWarning.text.toString())
    }

    @Test
    fun theFlyingGuidanceSendsTheCheckedLabelsAndTheSuggestion() {
        // Only the label list path gets real data; every other path, the submit included, gets a
        // plain ok.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                "/comment-server/mobile/train-guide/getLabelList" ->
                    """{"code":"0","data":[{"id":"p1","name":"Hover","labelList":[{"id":"l1","name":"Drifts"},{"id":"l2","name":"Too high"}]}]}"""
                else -> """{"code":"0","msg":"ok"}"""
            })
        }
        // the practice monitor's "flying guidance" opens it
        val guide = (openPanel(10).supportFragmentManager.findFragmentByTag(FlyGuideFragment::class.java.name) as FlyGuideFragment).binding
        // One problem group, Hover, with its two labels.
        RouteNav.idleUntil { guide.recycler.childCount == 1 }
        // Child 1 of the label layout is the second label, l2, which must then be the only id
        // sent.
        RouteNav.tap(ItemFlyGuideLabel2Binding.bind(guide.recycler.getChildAt(0)).layoutProblemLabel.getChildAt(1))
        guide.etSuggestion.setText("Keep the stick steady")
        RouteNav.tap(guide.tvSubmit)
        // Requests are taken until one has the submit path. takeRequest gives null after 5
        // seconds, which ends the sequence, so first throws if the submit never arrives.
        val submit = generateSequence { server.takeRequest(5, TimeUnit.SECONDS) }
            .first { it.requestUrl!!.encodedPath == "/comment-server/mobile/train-guide/trainGuide" }
        val body = JsonParser.parseString(submit.body.readUtf8()).asJsonObject
        // Comparing the array's JSON text checks both its content and that it holds exactly one
        // id.
        assertEquals("[\"l2\"]", body["labelIdList"].toString())
        assertEquals("Keep the stick steady", body["content"].asString)
    }

    /** The monitor's student panel (toStudentPage) on its class tab, the coach's classes being [grades]. */
    private fun openClassTab(grades: String): Pair<MonitorRightContainerActivity, FragmentClassStudentListBinding> {
        // The coach's classes come from grades; the QR path gets a fixed string; every other path
        // gets an empty list.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                "/college-server/mobile/coach/grade" -> """{"code":"0","data":$grades}"""
                "/college-server/mobile/grade/qr-code" -> """{"code":"0","data":"AAAA"}"""
                else -> """{"code":"0","data":[]}"""
            })
        }
        // pageType 0 hosts StudentContainerFragment, whose tab 1 is the class tab.
        val activity = openPanel(0)
        tapTab(activity, StudentContainerFragment::class.java, 1)
        // single() fails if there is no ClassStudentListFragment or more than one.
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<ClassStudentListFragment>().single().binding
    }

    @Test
    fun theClassQrPopUpOfTheStudentPanelShowsTheClassAndTheTime() {
        val (activity, classes) = openClassTab("""[{"id":"g1","name":"Spring class","status":0}]""")
        RouteNav.idleUntil { classes.qrImg.isShown }
        // The time is read before and after the tap, so the check holds even if a minute turns
        // over in between. For example, 10:59 then 11:00 gives two accepted texts; the set removes
        // the copy when both reads match.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val before = format.format(Date())
        RouteNav.tap(classes.qrImg)
        val times = setOf(before, format.format(Date())).map { activity.getString(com.jalnevel.module.fly.R.string.tip_class_qr_code2, it) }
        // The pop-up is read from the most recent popup window the app showed.
        val pop = ClassQrImgPopViewBinding.bind(shadowOf(RouteNav.app).latestPopupWindow.contentView)
        assertEquals("Spring class", pop.classNameTv.text.toString())
        assertTrue(pop.hintTv.text.toString(), pop.hintTv.text.toString() in times)
    }

    /**
     * Record r2 has no student. The test passes once both records have rows laid out, so a record
     * without a student must still get its row.
     */
    @Test
    fun theRecentBringFlyTabListsRecordsWhenOneHasNoStudent() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                "/drone-manage-record/mobile/train-record/coach/recently" ->
                    """{"code":"0","data":[{"id":"r1","status":0,"flyTotalTime":0,"student":{"id":"s1","realName":"Wang"}},{"id":"r2","status":0,"flyTotalTime":0}]}"""
                else -> """{"code":"0","data":[]}"""
            })
        }
        val activity = openPanel(0)
        val recent = activity.supportFragmentManager.fragments.filterIsInstance<RecentBringFlyFragment>().single().binding.recyclerView
        RouteNav.idleUntil { recent.childCount == 2 }
    }

    @Test
    fun aTasksTopicsComeBackWhenItsSearchIsCleared() {
        // One task with two topics, Hover and Circle.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                "/study-task-server/mobile/task/subject-task" ->
                    """{"code":"0","data":[{"taskRecordId":"tr1","name":"Task one","releaseTime":0,"endTime":0}]}"""
                "/study-task-server/mobile/task/getStudentPracticalTaskQuestionList" ->
                    """{"code":"0","data":[{"id":"a1","courseItemName":"Hover","content":{"id":"s1","name":"Hover"}},{"id":"a2","courseItemName":"Circle","content":{"id":"s1","name":"Circle"}}]}"""
                else -> """{"code":"0","data":[]}"""
            })
        }
        // the practice panel (toFlyTypePage2), on its task tab; a task opens its topics
        val activity = openPanel(16)
        // pageType 16 hosts FlyTypeFragment2, whose tab 1 lists tasks.
        val types = FragmentFlyTypeBinding.bind(activity.supportFragmentManager.findFragmentByTag(FlyTypeFragment2::class.java.name)!!.requireView())
        RouteNav.tap(types.tabLayout.getTabAt(1)!!.view)
        val tasks = activity.supportFragmentManager.fragments.filterIsInstance<TaskListFragment2>().single().binding.recyclerView
        RouteNav.idleUntil { tasks.childCount == 1 }
        RouteNav.tap(tasks.getChildAt(0))
        // Tapping a task shows StudentSubjectTaskFragment; its topics are read only once it is
        // visible.
        RouteNav.idleUntil { activity.supportFragmentManager.fragments.any { it is StudentSubjectTaskFragment && it.isVisible } }
        val topics = activity.supportFragmentManager.fragments.filterIsInstance<StudentSubjectTaskFragment>().single().binding
        RouteNav.idleUntil { topics.recyclerView.childCount == 2 }
        // Searching "Circle" leaves one row, and clearing the text must bring both back.
        topics.searchEt.setText("Circle")
        RouteNav.idleUntil { topics.recyclerView.childCount == 1 }
        topics.searchEt.setText("")
        RouteNav.idleUntil { topics.recyclerView.childCount == 2 }
    }

    @Test
    fun theFieldAndTrainingPagesCanBeMadeAgainAsTheSystemRestoresThem() {
        server.dispatcher = object : Dispatcher() {
            // Every path answers with an empty list, so the pages have no data and only their
            // creation is tested.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"code":"0","data":[]}""")
        }
        // the field page (toFieldPage), then a subject's training content over it, with its course and task pages
        val activity = openPanel(7)
        // The subject is passed under TrainContentFragment.SUBJECT_DATA, the key the training
        // content reads.
        val subject = Bundle().apply { putParcelable(TrainContentFragment.SUBJECT_DATA, SubjectContentEntity().apply { id = "s1" }) }
        FragmentController.navigate(com.jalnevel.module.fly.R.id.frameContent, TrainContentFragment::class.java, subject)
        // The wait is for TrainTaskListFragment, so the course and task pages both exist before
        // they are copied.
        RouteNav.idleUntil { activity.supportFragmentManager.fragments.any { it is TrainTaskListFragment } }

        // as the system restores a page after the process was ended: made from its class, then given its saved arguments
        val fm = activity.supportFragmentManager
        // Each page class is made the way fragment restoration makes it: by class name through the
        // fragment factory, then given a copy of its arguments. runCatching keeps a failure per
        // class, so the assertion names every class that couldn't be made.
        val made = fm.fragments.filter { it is TrainCourseListFragment || it is TrainTaskListFragment || it is FieldListFragment }.map {
            it.javaClass.simpleName to runCatching { fm.fragmentFactory.instantiate(it.javaClass.classLoader!!, it.javaClass.name).apply { arguments = Bundle(it.arguments) } }
        }
        // An empty list means each class could be made from its name alone.
        assertEquals(emptyList<String>(), made.filter { it.second.isFailure }.map { it.first })
        val pages = made.map { it.second.getOrThrow() }
        // One course page and one task page, each reading subject s1 back from its copied
        // arguments.
        assertEquals(listOf("s1", "s1"), pages.mapNotNull { (it as? TrainCourseListFragment)?.subjectData?.id ?: (it as? TrainTaskListFragment)?.subjectData?.id })
        // The field page holds two FieldListFragment instances, and both must be made again.
        assertEquals(2, pages.count { it is FieldListFragment })
    }

    /**
     * pageType 11 with a subject in selectSubject must open the course list for that subject, with
     * its task list.
     */
    @Test
    fun aSubjectsFlyChaptersOpenFromAMonitorScreen() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"code":"0","data":[]}""")
        }
        // as a monitor screen opens them (toFlyChapterPage)
        val activity = openPanel(11, "selectSubject" to SubjectContentEntity().apply { id = "s1" })
        RouteNav.idleUntil { activity.supportFragmentManager.fragments.any { it is TrainTaskListFragment } }
        assertEquals("s1", activity.supportFragmentManager.fragments.filterIsInstance<TrainCourseListFragment>().single().subjectData.id)
    }

    @Test
    fun theRecentFlightPickerOpenedWithoutRecordsShowsAnEmptyList() {
        val activity = openPanel(0)
        // The picker is shown under the tag "dialog"; its view exists only after the dialog
        // fragment is created.
        SelectRecentFlyDialog.show(activity)
        RouteNav.idleUntil { (activity.supportFragmentManager.findFragmentByTag("dialog") as? DialogFragment)?.view != null }
        val picker = DialogSelectRecentFlyBinding.bind((activity.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).requireView())
        // No records are loaded, so the adapter holds zero items.
        assertEquals(0, picker.recycler.adapter!!.itemCount)
    }

    /**
     * Native graphics makes text colours, backgrounds and drawn pixels real enough to compare.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun aClassNotChosenInTheStudentPanelStandsOutOnItsStrip() {
        val (_, classes) = openClassTab("""[{"id":"g1","name":"Spring class","status":0},{"id":"g2","name":"Autumn class","status":0}]""")
        RouteNav.idleUntil { classes.classLinear.childCount == 2 }
        val other = classes.classLinear.getChildAt(1).findViewById<TextView>(com.jalnevel.module.fly.R.id.class_name_tv)
        assertEquals("Autumn class", other.text.toString())
        // colourBehind walks up from the view, itself first, to the nearest background, which must
        // be a ColorDrawable. Here the unchosen class name's text colour must differ from that
        // colour.
        assertNotEquals(colourBehind(other), other.currentTextColor)
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theClassNamesOfTheStudentPanelStandApartAndEachIsAFingersHeight() {
        val (activity, classes) = openClassTab("""[{"id":"g1","name":"Spring class","status":0},{"id":"g2","name":"Autumn class","status":0}]""")
        RouteNav.idleUntil { classes.classLinear.childCount == 2 }
        val names = (0..1).map { classes.classLinear.getChildAt(it).findViewById<TextView>(com.jalnevel.module.fly.R.id.class_name_tv) }
        val dp = activity.resources.displayMetrics.density
        // 44 dp in pixels depends on density: at 1.0 a name must be at least 44 px high, at 2.0 at
        // least 88 px.
        names.forEach { assertTrue("${it.text} is ${it.height} px high", it.height >= 44 * dp) }
        // from where the first name's words end to where the second's begin, on the screen
        val (first, second) = names.map { IntArray(2).also { at -> it.getLocationOnScreen(at) }[0] + it.totalPaddingLeft }
        // The x on screen plus the left padding is where each name's text begins. The gap
        // subtracts the first name's measured width. For example, starts at 16 and 200 with a
        // width of 150 give 34 px, which must be at least 8 dp.
        val gap = second - first - names[0].paint.measureText(names[0].text.toString())
        assertTrue("the names are $gap px apart", gap >= 8 * dp)
    }

    /** Answers the exam monitor's panels: the coach's classes of exam e1, and one examinee in the exam. */
    private fun examServer() {
        // Both class list paths return classes g1 and g2, and the examinee page holds one
        // examinee, x1, with status 3.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                "/study-task-server/mobile/exam/coachExamGradeList", "/study-task-server/mobile/task/grade/list" ->
                    """{"code":"0","data":[{"id":"g1","name":"Class A"},{"id":"g2","name":"Class B"}]}"""
                "/study-task-server/mobile/exam-student/page" ->
                    """{"code":"0","data":{"current":1,"pages":1,"total":1,"records":[{"examStudentId":"x1","studentName":"Zhou Yi","status":3}]}}"""
                else -> """{"code":"0","data":[]}"""
            })
        }
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theExamAndTaskClassTabsShowTheirIconsOnceTheClassesLoad() {
        examServer()
        // the exam monitor's examinee panel (toExamineePage), on its class tab
        val exam = openPanel(13, "examId" to "e1")
        // pageType 13 with examId e1 hosts ExamineeStudentFragment, whose tab 2 is the class tab.
        tapTab(exam, ExamineeStudentFragment::class.java, 2)
        val classes = exam.supportFragmentManager.fragments.filterIsInstance<ExamineeClassStudentFragment>().single().binding
        RouteNav.idleUntil { classes.classLinear.childCount == 2 }
        assertTrue(classes.searchImg.isShown)
        // the white + stands out on the screen as drawn: its box is not all one colour
        val screen = exam.window.decorView
        val look = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        val at = IntArray(2).also { classes.qrImg.getLocationInWindow(it) }
        val box = (0 until classes.qrImg.width).flatMap { x -> (0 until classes.qrImg.height).map { y -> look.getPixel(at[0] + x, at[1] + y) } }
        // On failure the message gives the colour of the first pixel.
        assertTrue("every pixel of the + box is ${Integer.toHexString(box[0])}", box.toSet().size > 1)
        RouteNav.tap(classes.qrImg)
        // The + starts the add candidate screen, passing the exam id along.
        val add = RouteNav.nextStarted()
        assertEquals("com.jalnevel.module.task.activity.AddCandidateLandscapeActivity", add.component!!.className)
        assertEquals("e1", add.getStringExtra("examId"))
        // the task monitor's student panel (toTaskStudentPage), on its class tab
        IEventBus.postSticky(EventMsg(90, MonitorTaskAndQuestionEntity("t1", "q1")))
        // The task panel, pageType 20, is opened after the sticky event with task t1 and question
        // q1 is posted.
        val task = openPanel(20)
        tapTab(task, TaskStudentContainerFragment::class.java, 1)
        val taskClasses = task.supportFragmentManager.fragments.filterIsInstance<TaskClassStudentListFragment>().single().binding
        RouteNav.idleUntil { taskClasses.classLinear.childCount == 2 }
        assertTrue(taskClasses.searchImg.isShown)
        // the search field opens on the same dark row, its words white
        RouteNav.tap(taskClasses.searchImg)
        // Both the search field and its cancel text are white, and the background behind the
        // cancel text is not.
        assertEquals(listOf(android.graphics.Color.WHITE, android.graphics.Color.WHITE), listOf(taskClasses.searchEt, taskClasses.cancelTv).map { it.currentTextColor })
        assertNotEquals(android.graphics.Color.WHITE, colourBehind(taskClasses.cancelTv))
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theWhiteWordsOfTheExamineeAndFieldPanelsStandOutOnTheirGround() {
        examServer()
        // each white word with its colour and the colour behind it, read while its panel is open
        val seen = mutableListOf<Triple<String, Int, Int>>()
        // A view that isn't a TextView is searched for its class_name_tv.
        fun look(vararg views: View) = views.map { it as? TextView ?: it.findViewById(com.jalnevel.module.fly.R.id.class_name_tv) }
            .forEach { seen += Triple(it.text.toString(), it.currentTextColor, colourBehind(it)) }
        // the exam monitor's examinee panel, on its "All examinees" tab: the status strip and an examinee's status
        val exam = openPanel(13, "examId" to "e1")
        // Tab 1 is the "All examinees" tab.
        tapTab(exam, ExamineeStudentFragment::class.java, 1)
        val all = exam.supportFragmentManager.fragments.filterIsInstance<ExamineeAllFragment>().single().binding
        RouteNav.idleUntil { all.recyclerView.childCount == 1 }
        // The second item of the status strip, and the one examinee's status.
        look(all.classLinear.getChildAt(1), ItemTemporaryStudentBinding.bind(all.recyclerView.getChildAt(0)).itemStatus)
        // the field page's field types, and the base-mode examinee panel's status strip
        look(openPanel(7).supportFragmentManager.fragments.filterIsInstance<FieldListFragment>().first().binding.classLinear.getChildAt(1))
        // pageType 15 with 1XExam set hosts the base-mode examinee panel. Opening it closes the
        // field page panel before it.
        look(openPanel(15, "examId" to "e1", "1XExam" to true).supportFragmentManager.fragments
            .filterIsInstance<ExamineeStudentBaseModeFragment>().single().binding.statusLinear.getChildAt(1))
        // The first check needs every word to be white. The second lists any word whose colour
        // matches its background and expects that list to be empty.
        assertTrue(seen.toString(), seen.all { it.second == android.graphics.Color.WHITE })
        assertEquals(emptyList<String>(), seen.filter { it.second == it.third }.map { it.first })
    }

    /**
     * The module's reboot goes from the drone list over the Netty link as a CM_CONTROL message,
     * whose body carries the module's serial number and cmd 31.
     */
    @Test
    fun aRebootChosenForTheModuleReachesTheGroundStation() {
        // The station is closed in finally, even when an assertion fails.
        val station = groundStationForApp()
        try {
            // the monitor screen behind the panel holds the link
            NettyClient.getInstance().connectServer()
            // Waits up to 10000 for the link before any panel opens.
            RouteNav.idleUntil(10000) { NettyClient.getInstance().connectStatus }
            // This drone appears with module actions, not drone actions.
            val module = UavEntity().apply { id = "m1"; sn = "0170000001"; name = "Module"; network = 0 }
            server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"m1","sn":"0170000001","name":"Module","network":0}]}"""))
            val (_, list) = openDroneList(module)
            val row = row(list)
            assertEquals(View.VISIBLE, row.layoutModuleAction.visibility)
            assertEquals(View.GONE, row.layoutUavAction.visibility)

            RouteNav.tap(row.tvModuleReboot)
            RouteNav.tap(ShadowDialog.getLatestDialog().findViewById<View>(com.jalnevel.module.common.R.id.determine))
            // Waits up to 10000 for the station to record a CM_CONTROL message.
            RouteNav.idleUntil(10000) { station.sent("CM_CONTROL") != null }
            val body = station.sent("CM_CONTROL")!!["msgBody"].asJsonObject
            assertEquals("0170000001", body["serialNumber"].asString)
            assertEquals(31, body["cmd"].asInt)
        } finally {
            // The panel is closed inside closeForApp's block, and screen is cleared so tearDown
            // doesn't close it again.
            station.closeForApp { screen?.pause()?.stop()?.destroy(); screen = null }
        }
    }

    // the manifest opens the monitor landscape (its emergency dialog keeps 200dp free on each side)
    @Config(qualifiers = "land")
    @Test
    fun anEmergencyStopOfTheDroneChosenInThePanelReachesTheGroundStation() {
        val station = groundStationForApp()
        // Kept outside try so finally can close the monitor screen too.
        var freeFly: ActivityController<FreeFlyActivity>? = null
        try {
            server.dispatcher = object : Dispatcher() {
                // The drone list and any check-used path succeed; every other path answers with
                // code "1".
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                    request.requestUrl!!.encodedPath == "/drone-manage-device/mobile/uav" ->
                        """{"code":"0","data":[{"id":"u1","sn":"SN0012345678","name":"Eagle","network":0}]}"""
                    request.requestUrl!!.encodedPath.endsWith("/check-used") -> """{"code":"0"}"""
                    else -> """{"code":"1","msg":"none"}"""
                })
            }
            // This user has id s1 and tenant t1, a fuller profile than the plain token used in
            // setUp.
            AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(id = "s1", currentTenantId = "t1")))
            // the user declined the cloud sign-up prompt before
            MMKVUtils.encode("key_do_not_ask_about_ucloud_student", true)
            // The monitor screen is built directly, and tapping its drone name starts the panel,
            // whose intent is then built here.
            val monitor = Robolectric.buildActivity(FreeFlyActivity::class.java, RouteNav.open("/module_fly/activity/FreeFlyActivity")).setup().also { freeFly = it }.get()
            RouteNav.tap(monitor.binding.tvUavName)
            val panelIntent = RouteNav.nextStarted()
            assertEquals(MonitorRightContainerActivity::class.java.name, panelIntent.component!!.className)
            // Held in screen so finally and tearDown close it.
            screen = Robolectric.buildActivity(MonitorRightContainerActivity::class.java, panelIntent).setup()
            val list = (screen!!.get().supportFragmentManager.findFragmentByTag(UavListFragment::class.java.name) as UavListFragment).binding.recyclerView
            RouteNav.idleUntil { list.adapter!!.itemCount == 1 }
            // Tapping the drone row opens a confirm dialog, and the wait lasts until it is showing
            // with its determine button.
            RouteNav.tap(row(list).root)
            val determine = com.jalnevel.module.common.R.id.determine
            RouteNav.idleUntil { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(determine) != null } == true }
            RouteNav.tap(ShadowDialog.getLatestDialog().findViewById<View>(determine))
            // After the drone is chosen, the monitor shows "SN001", the first five characters of
            // SN0012345678.
            RouteNav.idleUntil { monitor.binding.tvUavName.text.toString() == "SN001" }

            RouteNav.tap(monitor.binding.tvEmergencyShutDown)
            // The emergency dialog is found under the tag "dialog" once its view exists.
            RouteNav.idleUntil { (monitor.supportFragmentManager.findFragmentByTag("dialog") as? DialogFragment)?.view != null }
            val dialog = DialogEmergencyShutDownBinding.bind((monitor.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).requireView())
            // confirming needs the slider dragged to its end first: a finger on the dialog's window, from its left end to its right
            val slide = dialog.slideToUnlockView
            // Location and size are only read once the slider is laid out.
            RouteNav.idleUntil { slide.isLaidOut }
            assertTrue("the slider is shown with a size", slide.isShown && slide.width > 0 && slide.height > 0)
            val at = IntArray(2).also { slide.getLocationInWindow(it) }
            val y = at[1] + slide.height / 2f
            // Down 1 px in from the slider's left edge, then move and up 1 px in from its right,
            // at mid height, sent to the root view as a finger on the window would be. For
            // example, a slider at x 200 that is 400 wide gets down at 201 and move and up at 599.
            listOf(MotionEvent.ACTION_DOWN to at[0] + 1f, MotionEvent.ACTION_MOVE to at[0] + slide.width - 1f,
                MotionEvent.ACTION_UP to at[0] + slide.width - 1f).forEach { (action, x) ->
                slide.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
            }
            RouteNav.tap(dialog.determine)
            // Waits up to 10000 for an URGENCY message; its body carries the full serial as cpuId,
            // with action code 29.
            RouteNav.idleUntil(10000) { station.sent("URGENCY") != null }
            val body = station.sent("URGENCY")!!["msgBody"].asJsonObject
            assertEquals("SN0012345678", body["cpuId"].asString)
            assertEquals(29, body["actionCode"].asInt)
        } finally {
            // Closes the panel and the monitor screen inside the station's closing block.
            station.closeForApp { screen?.pause()?.stop()?.destroy(); screen = null; freeFly?.pause()?.stop()?.destroy() }
        }
    }
}
