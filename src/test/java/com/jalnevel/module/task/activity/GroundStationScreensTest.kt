/*
 * Walks the ground-station screens for coaches and students through Robolectric against a mock
 * server whose replies are set per test. The replies live in a map keyed by path suffix, and every
 * request is kept, so a test can wait for a given call and then read its query or JSON body. Each
 * built activity controller is collected so that teardown can end its lifecycle before the server
 * stops. The exam-creation tests step through the pager of CreateGroundStationActivity: base info,
 * topics, then release settings. Each step's fragment view is found through the fragment manager
 * once the pager has created it.
 */
package com.jalnevel.module.task.activity

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.jalnevel.module.common.bean.StationTrainingListBean
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.fragment.CreateStationAddTopicFragment
import com.jalnevel.module.task.fragment.CreateStationBaseInfoFragment
import com.jalnevel.module.task.fragment.CreateStationSetFragment
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.task.databinding.FragmentCreateStationAddTopicBinding
import com.jalnevel.module.task.databinding.FragmentCreateStationBaseInfoBinding
import com.jalnevel.module.task.databinding.FragmentCreateStationSetBinding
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

/** The ground-station screens: the coach's classes and exercises, a station exam's first step, the student's entries. */
@RunWith(RobolectricTestRunner::class)
class GroundStationScreensTest {
    private val server = MockWebServer()
    /**
     * Every activity built here is added so that teardown can take it through pause, stop and
     * destroy.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * Written on the dispatcher thread and read on the test thread, hence a copy-on-write list.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * Keyed by path suffix and kept in insertion order, so when two keys match the same path the
     * one added first wins.
     */
    private val answers = LinkedHashMap<String, String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                // The encoded path leaves out the query string, so a key matches whatever query
                // parameters such as gradeId or examId are sent.
                val path = request.requestUrl!!.encodedPath
                // A path with no matching key still gets a success code, but no data.
                return MockResponse().setBody(answers.entries.firstOrNull { path.endsWith(it.key) }?.value ?: """{"code":"0"}""")
            }
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() {
        // The screens are taken down before the server, in lifecycle order.
        screens.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    /**
     * Waits until a call ending in the suffix has arrived, then returns the earliest such call.
     * Its body can be read only once.
     */
    private fun request(path: String): RecordedRequest {
        RouteNav.idleUntil { requests.any { it.requestUrl!!.encodedPath.endsWith(path) } }
        return requests.first { it.requestUrl!!.encodedPath.endsWith(path) }
    }

    private fun baseInfo(activity: CreateGroundStationActivity): View {
        // The pager creates its fragments lazily, so this waits until the first step exists and
        // has a view before returning it.
        RouteNav.idleUntil { activity.supportFragmentManager.fragments.filterIsInstance<CreateStationBaseInfoFragment>().firstOrNull()?.view != null }
        return activity.supportFragmentManager.fragments.filterIsInstance<CreateStationBaseInfoFragment>()[0].requireView()
    }

    @Test
    fun coachOpensAClassesGroundStationExercise() {
        // Only g1 has status 0, and the test expects the tab layout to hold just that class.
        answers["coach/grade/list"] = """{"code":"0","data":[{"id":"g1","name":"Class A","status":0},{"id":"g2","name":"Old class","status":1}]}"""
        answers["grade/training/list"] = """{"code":"0","data":[{"id":"t1","type":1,"userName":"Wang","uavSerial":"SN01"}]}"""
        // the teach tab's ground-station entry
        val intent = RouteNav.open("/module_task/activity/GroundStationActivity")
        val activity = Robolectric.buildActivity(GroundStationActivity::class.java, intent).setup().also { screens.add(it) }.get()
        // only the classes still running get a tab
        RouteNav.idleUntil { activity.binding.tabLayout.tabCount == 1 }
        assertEquals("Class A", activity.binding.tabLayout.getTabAt(0)!!.text.toString())
        // A var is used because it is filled inside the wait's lambda. It takes the first fragment
        // view that holds a recycler view.
        var list: RecyclerView? = null
        RouteNav.idleUntil {
            list = activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }
            list != null
        }
        // Waits until the first row has been bound, not just until the list exists.
        RouteNav.idleUntil { list!!.getChildAt(0)?.findViewById<TextView>(R.id.nameTv) != null }
        // The training list is asked for the selected tab's class, g1.
        assertEquals("g1", request("grade/training/list").requestUrl!!.queryParameter("gradeId"))
        assertEquals("Wang", list!!.getChildAt(0).findViewById<TextView>(R.id.nameTv).text.toString())

        // The phone-state permission is granted up front, and the tap is then expected to start
        // the monitor screen directly.
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        RouteNav.tap(list!!.getChildAt(0).findViewById<View>(R.id.detailsTv))
        val monitor = RouteNav.nextStarted()
        // The monitor screen lives in another module, so it is checked by its class name as a
        // string.
        assertEquals("com.jalnevel.module.fly.activity.station.StationPracticeMonitorActivity", monitor.component!!.className)
        // The tapped row's bean is passed on whole, as a parcelable under "data".
        assertEquals("SN01", monitor.getParcelableExtra<StationTrainingListBean>("data")!!.uavSerial)
    }

    @Test
    fun stationExamDraftKeepsItsBaseInfoAndSavesChanges() {
        // 86400000 ms is one day, so the draft starts tomorrow, and its end, 3600000 ms later,
        // falls one hour after that.
        val start = System.currentTimeMillis() + 86400000
        answers["gs-exam/edit/info"] = """{"code":"0","data":{"id":"x1","name":"Station exam","startTime":$start,"endTime":${start + 3600000},
            "introduce":"Bring a tablet","gradeList":[{"id":"g1","name":"Class A"}],"releaseType":0}}"""
        answers["subject/page"] = """{"code":"0","data":{"total":2,"records":[{"id":"s1","subjectType":1},{"id":"s2","subjectType":2}]}}"""
        // Saving the base info answers with the exam's id, x1.
        answers["mobile/gs-exam"] = """{"code":"0","data":"x1"}"""
        // a new exam first: the first step asks for its name
        val fresh = Robolectric.buildActivity(CreateGroundStationActivity::class.java,
            RouteNav.open("/module_task/activity/CreateGroundStationActivity")).setup().also { screens.add(it) }.get()
        // The new exam's name is empty, so "next" only shows a toast and the pager does not move.
        RouteNav.tap(FragmentCreateStationBaseInfoBinding.bind(baseInfo(fresh)).nextTv)
        assertEquals(fresh.getString(R.string.please_input_exam_name), ShadowToast.getTextOfLatestToast())

        // the draft list opens a draft by its id
        val activity = Robolectric.buildActivity(CreateGroundStationActivity::class.java,
            RouteNav.open("/module_task/activity/CreateGroundStationActivity", hashMapOf("id" to "x1"))).setup().also { screens.add(it) }.get()
        // The draft is loaded by its id, sent as the examId query parameter.
        assertEquals("x1", request("gs-exam/edit/info").requestUrl!!.queryParameter("examId"))
        val step1 = FragmentCreateStationBaseInfoBinding.bind(baseInfo(activity))
        // The name arrives after the detail reply, so the test waits for the field to be filled.
        RouteNav.idleUntil { step1.examNameEt.text.toString() == "Station exam" }
        // One class in the draft's gradeList gives one label.
        assertEquals(1, step1.labelGroupLayout.childCount)

        step1.examNameEt.setText("Station exam 2")
        RouteNav.tap(step1.nextTv)
        // Moving to page 1 shows that the save succeeded before the pager advanced.
        RouteNav.idleUntil { activity.binding.viewPager2.currentItem == 1 }
        val saved = JsonParser.parseString(request("mobile/gs-exam").body.readUtf8()).asJsonObject
        assertEquals("x1", saved["id"].asString)
        assertEquals("Station exam 2", saved["name"].asString)
        assertEquals("g1", saved["gradeIdList"].asJsonArray[0].asString)
        // The saved start time is the draft's exact millisecond value, not one taken again from
        // the pickers.
        assertEquals(start, saved["startTime"].asLong)
    }

    @Test
    fun preplannedTopicsAreAskedForOnTheTabThatIsSaved() {
        val start = System.currentTimeMillis() + 86400000
        answers["gs-exam/edit/info"] = """{"code":"0","data":{"id":"x1","name":"Station exam","startTime":$start,"endTime":${start + 3600000},
            "introduce":"","gradeList":[{"id":"g1","name":"Class A"}],"releaseType":0}}"""
        // The draft has a single preplanned topic, of type 0, with a 60-second limit.
        answers["content/detail"] = """{"code":"0","data":{"id":"x1","paperType":0,"prePlanned":[{"type":0,"timeLimit":60,"subjectResponse":{"id":"s1","name":"Hover"}}]}}"""
        answers["mobile/gs-exam"] = """{"code":"0","data":"x1"}"""
        val activity = Robolectric.buildActivity(CreateGroundStationActivity::class.java,
            RouteNav.open("/module_task/activity/CreateGroundStationActivity", hashMapOf("id" to "x1"))).setup().also { screens.add(it) }.get()
        val step1 = FragmentCreateStationBaseInfoBinding.bind(baseInfo(activity))
        RouteNav.idleUntil { step1.examNameEt.text.toString() == "Station exam" }
        RouteNav.tap(step1.nextTv)
        RouteNav.idleUntil { activity.binding.viewPager2.currentItem == 1 }
        val step2 = FragmentCreateStationAddTopicBinding.bind(activity.supportFragmentManager.fragments.filterIsInstance<CreateStationAddTopicFragment>()[0].requireView())
        // The topic step fills its layout only after the content detail is answered.
        RouteNav.idleUntil { step2.topicShowLayout.isShown }

        // the draft's topic is a fixed one; the random tab has none chosen
        RouteNav.tap(step2.randomTopicTv)
        RouteNav.tap(step2.nextTv)
        // The toast asks for a topic on the random tab, which is the tab shown when "next" is
        // pressed.
        assertEquals(activity.getString(R.string.please_choose_pre_exam_topic), ShadowToast.getTextOfLatestToast())
        // With no topic chosen on that tab, nothing is sent to gs-exam/content.
        assertTrue(requests.none { it.requestUrl!!.encodedPath.endsWith("gs-exam/content") })
    }

    /** Opens draft x1 as the draft list does and walks it to its release step, unchanged. */
    private fun releaseStep(): Pair<CreateStationSetFragment, FragmentCreateStationSetBinding> {
        val start = System.currentTimeMillis() + 86400000
        answers["gs-exam/edit/info"] = """{"code":"0","data":{"id":"x1","name":"Station exam","startTime":$start,"endTime":${start + 3600000},
            "introduce":"","gradeList":[{"id":"g1","name":"Class A"}],"releaseType":0}}"""
        answers["content/detail"] = """{"code":"0","data":{"id":"x1","paperType":0,"prePlanned":[{"type":0,"timeLimit":60,"subjectResponse":{"id":"s1","name":"Hover"}}]}}"""
        val activity = Robolectric.buildActivity(CreateGroundStationActivity::class.java,
            RouteNav.open("/module_task/activity/CreateGroundStationActivity", hashMapOf("id" to "x1"))).setup().also { screens.add(it) }.get()
        val step1 = FragmentCreateStationBaseInfoBinding.bind(baseInfo(activity))
        RouteNav.idleUntil { step1.examNameEt.text.toString() == "Station exam" }
        RouteNav.tap(step1.nextTv)
        RouteNav.idleUntil { activity.binding.viewPager2.currentItem == 1 }
        val step2 = FragmentCreateStationAddTopicBinding.bind(activity.supportFragmentManager.fragments.filterIsInstance<CreateStationAddTopicFragment>()[0].requireView())
        RouteNav.idleUntil { step2.topicShowLayout.isShown }
        // The preplanned topic is left as loaded, so "next" goes straight on to the release step.
        RouteNav.tap(step2.nextTv)
        RouteNav.idleUntil { activity.binding.viewPager2.currentItem == 2 }
        // Both the fragment, for loadData, and its bound views, for taps and checks, are handed
        // back.
        val set = activity.supportFragmentManager.fragments.filterIsInstance<CreateStationSetFragment>()[0]
        return set to FragmentCreateStationSetBinding.bind(set.requireView())
    }

    @Test
    fun restoredCoachesAreReleasedWithTheExam() {
        val (set, step3) = releaseStep()
        // the draft's settings, as the activity hands them on from its detail
        set.loadData(1, mutableListOf(ClassCoachEntity().apply { id = "c1"; realName = "Li" }), 0)
        // One coach passed to loadData gives one label.
        assertEquals(1, step3.labelGroupLayout.childCount)
        RouteNav.tap(step3.releaseTv)
        // The release sends its settings to gs-exam/setting as a JSON body.
        val sent = JsonParser.parseString(request("gs-exam/setting").body.readUtf8()).asJsonObject
        assertEquals(1, sent["releaseType"].asInt)
        assertEquals("c1", sent["coachIds"].asJsonArray[0].asString)
    }

    @Test
    fun aRestoredScheduledReleaseKeepsItsTime() {
        val (set, step3) = releaseStep()
        // Two days ahead, 172800000 ms, so the release time is in the future.
        val release = System.currentTimeMillis() + 2 * 86400000
        set.loadData(0, mutableListOf(ClassCoachEntity().apply { id = "c1"; realName = "Li" }), release)
        // The time row shows only for release type 0, the scheduled case here.
        assertTrue(step3.timeLinear.isShown)
        RouteNav.tap(step3.releaseTv)
        val sent = JsonParser.parseString(request("gs-exam/setting").body.readUtf8()).asJsonObject
        assertEquals(0, sent["releaseType"].asInt)
        // The time passed to loadData goes out unchanged, to the millisecond.
        assertEquals(release, sent["releaseTime"].asLong)
    }

    @Test
    fun studentEntriesOpenTheirRecords() {
        // the study tab's ground-station entry
        val intent = RouteNav.open("/module_task/activity/StudentGroundStationActivity")
        val activity = Robolectric.buildActivity(StudentGroundStationActivity::class.java, intent).setup().also { screens.add(it) }.get()
        // The student screen's title is the ground_station string.
        assertEquals(activity.getString(R.string.ground_station), activity.binding.tvTitle.text.toString())
        RouteNav.tap(activity.binding.stationExamLayout)
        val exams = RouteNav.nextStarted()
        // The exam list belongs to another module and is opened with type "4".
        assertEquals("com.jalnevel.module.my_class.activity.ExamListActivity", exams.component!!.className)
        assertEquals("4", exams.getStringExtra("type"))
        RouteNav.tap(activity.binding.prePlanLayout)
        val plans = RouteNav.nextStarted()
        // The preplan list is opened with roleType 0.
        assertEquals(0, plans.getIntExtra("roleType", -1))
    }
}
