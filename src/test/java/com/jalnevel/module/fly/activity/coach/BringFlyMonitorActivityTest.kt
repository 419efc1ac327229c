/*
 * Checks that a recent lesson on the teaching home reopens the flight monitor with the lesson's
 * student, subject and licence. The dispatcher returns one recent lesson, r5, and its
 * start-subject info, and an empty list for anything else. The monitor is built from the intent
 * the home screen started on the tap.
 */
package com.jalnevel.module.fly.activity.coach

import android.Manifest
import com.jalnevel.module.fly.R
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BringFlyMonitorActivityTest {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                "/drone-manage-record/mobile/train-record/coach/recently" -> """{"code":"0","data":[{"id":"r5","status":1,"student":{"realName":"Wang"}}]}"""
                "/drone-manage-record/mobile/train-record/start-subject/info" -> """{"code":"0","data":{"id":"r5","businessType":1,
                    "student":{"realName":"Wang"},"license":{"id":"L1","name":"Multirotor"},"subject":{"id":"s1","name":"Hover"}}}"""
                else -> """{"code":"0","data":[]}"""
            })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(realName = "Li")))
        // Granted in setUp so each activity built in this test already holds the phone state
        // permission.
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    @Test
    fun aRecentLessonReopensItsMonitorWithItsStudentSubjectAndLicence() {
        val home = Robolectric.buildActivity(FlyTeachHomeActivity::class.java,
            RouteNav.open("/module_fly/activity/FlyTeachHomeActivity")).setup().also { built += it }.get()
        val recent = home.binding.recyclerRecentBringFly
        // The recent list must show exactly the one lesson from the recently response.
        RouteNav.idleUntil { recent.childCount == 1 }
        // The tap targets the row's bring-fly button, not the row itself.
        RouteNav.tap(recent.getChildAt(0).findViewById<android.view.View>(R.id.item_to_bring_fly))
        val intent = RouteNav.nextStarted()
        assertEquals(BringFlyMonitorActivity::class.java.name, intent.component!!.className)

        // This controller is not added to built, so it is torn down at the end of the test
        // instead.
        val controller = Robolectric.buildActivity(BringFlyMonitorActivity::class.java, intent).setup()
        val b = controller.get().binding
        assertEquals("Wang", b.tvStudentName.text.toString())
        // "Hover" and "Multirotor" appear only in the start-subject info body, so these checks
        // show that the monitor displays that response's data.
        assertEquals("Hover", b.tvSubjectName.text.toString())
        assertEquals("Multirotor", b.tvStudentLicense.text.toString())
        controller.pause().stop().destroy()
    }
}
