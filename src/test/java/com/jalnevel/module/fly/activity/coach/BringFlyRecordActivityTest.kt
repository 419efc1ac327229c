/*
 * Follows the teaching home's bring-fly entry to the coach's lesson list. From there it goes from
 * a lesson to its flight record, and from the title bar to all flight records. Each coach list
 * request is queued as it arrives, so the test can wait for it. The test then checks that the list
 * is filtered by the coach id saved with the user.
 */
package com.jalnevel.module.fly.activity.coach

import com.jalnevel.module.fly.activity.FlyRecordActivity
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.bean.MobileRole
import com.jalnevel.module.lib_base.utils.AccountUtil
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
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BringFlyRecordActivityTest {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()
    /**
     * A blocking queue lets the test thread wait, with a timeout, for requests that the dispatcher
     * records on the server's thread.
     */
    private val lists = LinkedBlockingQueue<RecordedRequest>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.requestUrl!!.encodedPath == "/drone-manage-record/mobile/train-record/coach") {
                    lists += request
                    return MockResponse().setBody("""{"code":"0","data":{"total":1,"records":[{"id":"r3","status":1,"student":{"realName":"Wang"}}]}}""")
                }
                return MockResponse().setBody("""{"code":"0","data":[]}""")
            }
        }
        server.start()
        RouteNav.launched(server)
        // The coach id c9 comes from the saved user's mobile role, and the list request must carry
        // it.
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(mobileRole = MobileRole().apply { coachId = "c9" })))
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    @Test
    fun listsTheCoachsLessonsAndLeadsToTheirFlightsAndAllFlightRecords() {
        val home = Robolectric.buildActivity(FlyTeachHomeActivity::class.java,
            RouteNav.open("/module_fly/activity/FlyTeachHomeActivity")).setup().also { built += it }.get()
        RouteNav.tap(home.binding.layoutBringFly)
        // The intent started by tapping the home's bring-fly layout is used to build the record
        // list screen.
        val activity = Robolectric.buildActivity(BringFlyRecordActivity::class.java, RouteNav.nextStarted()).setup().also { built += it }.get()
        // poll returns null if no list request arrives within five seconds, and the !! then fails
        // the test.
        assertEquals("c9", lists.poll(5, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("coachId"))
        val recycler = activity.binding.recycler
        RouteNav.idleUntil { recycler.childCount == 1 }
        RouteNav.tap(recycler.getChildAt(0))
        val record = RouteNav.nextStarted()
        assertEquals(FlyRecordActivity::class.java.name, record.component!!.className)
        // The flight record receives the id of the tapped lesson, r3.
        assertEquals("r3", record.getStringExtra("id"))

        RouteNav.tap(activity.mTitleBar.mLayout_Tv_Right)
        assertEquals(FlyRecordAllActivity::class.java.name, RouteNav.nextStarted().component!!.className)
    }
}
