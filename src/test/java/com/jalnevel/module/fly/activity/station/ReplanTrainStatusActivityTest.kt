/*
 * Tests the coach's re-plan status list from end to end under Robolectric. Before each test a mock
 * web server is started and handed to RouteNav, a login with a token is saved and the phone-state
 * permission is granted. The test loads three students, narrows the list with a name search, taps
 * the remaining row and then the title bar, and checks which screen each tap starts and with what
 * extras. Every controller is collected in built so that tearDown can wind it down before the
 * server stops.
 */
package com.jalnevel.module.fly.activity.station

import android.Manifest
import com.jalnevel.module.common.bean.StationTrainingListBean
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReplanTrainStatusActivityTest {
    /**
     * Each controller built by a test is added here, and tearDown pauses, stops and destroys every
     * one of them in turn.
     */
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // The server is started before it is passed to RouteNav.launched, so it is already
        // listening when the app side is pointed at it.
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    @Test
    fun listsStudentsReplanningNowFiltersByNameAndMonitorsTheTappedOne() {
        // A single enqueued response serves only the first request. Of its three students, ids 1
        // and 3 have type 1 and id 2 has type 0, and the test expects two rows from them.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"1","type":1,"userName":"Wang Fang"},
            {"id":"2","type":0,"userName":"Wang Lei"},{"id":"3","type":1,"userName":"Zhao Min"}]}"""))
        // as the coach's ground-station screen opens it
        val intent = RouteNav.open("/module_fly/activity/ReplanTrainStatusActivity", hashMapOf("roleType" to 1))
        // setup() takes the activity through create, start and resume, and that is what sends the
        // list request checked on the next line.
        val activity = Robolectric.buildActivity(ReplanTrainStatusActivity::class.java, intent).setup().also { built += it }.get()
        // takeRequest waits up to 5 seconds, and on a timeout the !! throws instead of letting the
        // assertion run.
        assertEquals("/drone-manage-record/mobile/ground-station/re-planned/training/list", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        val recycler = activity.binding.recycler
        // Two rows are expected, which are the type-1 students Wang Fang and Zhao Min.
        RouteNav.idleUntil { recycler.childCount == 2 }

        activity.binding.search.setText("Wang")
        // "Wang" matches Wang Fang and Wang Lei, but Wang Lei was never listed, so one row (id 1)
        // remains. The condition waits for both the adapter count and the laid-out children.
        RouteNav.idleUntil { recycler.adapter!!.itemCount == 1 && recycler.childCount == 1 }
        RouteNav.tap(recycler.getChildAt(0))
        val monitor = RouteNav.nextStarted()
        assertEquals(StationPracticeMonitorActivity::class.java.name, monitor.component!!.className)
        // The tapped row's bean is handed to the monitor as the parcelable extra "data", and its
        // id matches the student left by the filter.
        assertEquals("1", monitor.getParcelableExtra<StationTrainingListBean>("data")!!.id)

        // The title bar's right text opens the record list and passes on the roleType of 1 this
        // screen received.
        RouteNav.tap(activity.mTitleBar.mLayout_Tv_Right)
        val records = RouteNav.nextStarted()
        assertEquals(ReplanTrainRecordActivity::class.java.name, records.component!!.className)
        assertEquals(1, records.getIntExtra("roleType", -1))
    }
}
