/*
 * Drives the UCloud sync screen under Robolectric against a local MockWebServer. setUp starts the
 * server, hands it to RouteNav and saves a signed-in user with id u5; each test then builds the
 * activity from a routed intent, and tearDown takes the activity down before it shuts the server.
 * The default dispatcher answers any path ending in ucloud/flytime with a single flight time of
 * 3600000 and every other path with code -1, so only the flight-time call succeeds. The second
 * test sets its own dispatcher before its screen opens.
 */
package com.jalnevel.module.home.activity.ucloud

import android.content.Intent
import com.jalnevel.module.home.R
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UCloudSyncActivityTest {
    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own server.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // This must be set before the screen opens, because the screen sends its requests while it
        // is set up.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.requestUrl!!.encodedPath.endsWith("ucloud/flytime")) """{"code":"0","data":{"singleFly":3600000}}"""
                else """{"code":"-1","msg":""}""")
        }
        server.start()
        // RouteNav is given the server only after start(). The requests the screen then makes are
        // read back from this server further down.
        RouteNav.launched(server)
        // The id u5 saved here is what the flight-time request must carry as its id query
        // parameter.
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(id = "u5")))
    }

    /**
     * Held so tearDown can end whichever screen the test built. If a test fails before it builds
     * one, this stays null and the ?. chain skips the teardown.
     */
    private var screen: ActivityController<UCloudSyncActivity>? = null

    @After
    fun tearDown() {
        // The lifecycle is run down in order, and the screen ends before the server it talks to is
        // shut down.
        screen?.pause()?.stop()?.destroy()
        server.shutdown()
    }

    /**
     * Collects, depth first, the text of every shown TextView under this view. Hidden views are
     * skipped, so a count over the result counts only what is on screen. Buttons extend TextView,
     * so their labels are included.
     */
    private fun android.view.View.texts(): List<String> = when (this) {
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        is android.widget.TextView -> if (isShown) listOf(text.toString()) else emptyList()
        else -> emptyList()
    }

    @Test
    fun unsyncedUserSeesTheFlightTimesAndCanRegister() {
        // the mine page opens it with the state of the user's UCloud account
        val intent = RouteNav.open(Routes.UCLOUD_SYNC_ACTIVITY_PATH, hashMapOf("isNeedSyncUCloud" to true,
            "isUcloudTeacher" to false, "needAuth" to false, "endTime" to 0L, "status" to 0))
        // setup() takes the activity through create, start and resume. The controller is stored in
        // screen so that tearDown can end it.
        val activity = Robolectric.buildActivity(UCloudSyncActivity::class.java, intent).also { screen = it }.setup().get()
        // With status 0 and endTime 0, the screen shows the not-signed-in text and -- as its
        // validity.
        assertEquals(activity.getString(R.string.have_not_sign_in2), activity.binding.tvAuthed.text.toString())
        // the register hint shows once
        assertEquals(1, activity.binding.root.texts().count { it == activity.getString(R.string.empower_uc_hint) })
        assertEquals("--", activity.binding.tvValidity.text.toString())

        // Other requests may arrive before the flight-time call, so the loop skips them. Each wait
        // is capped at 5 seconds, and a timeout returns null, which fails at !!.
        var request = server.takeRequest(5, TimeUnit.SECONDS)!!
        while (!request.requestUrl!!.encodedPath.endsWith("ucloud/flytime")) request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("u5", request.requestUrl!!.queryParameter("id"))
        // The expected label is built by TimeUtils.computingTime4 from the 3600000 the server
        // returned, so the test does not fix the label's format itself.
        val shown = com.jalnevel.module.common.utils.TimeUtils.computingTime4(3600000L)
        // The reply is handled later than this line, so the test idles until the label matches
        // rather than checking it once.
        RouteNav.idleUntil { activity.binding.tvFlyAloneTime.text.toString() == shown }

        // Tapping register must start UCloudInfoConfirmActivity. The started intent is polled
        // because it may only appear after queued work has run.
        RouteNav.tap(activity.binding.confirmSignBtn)
        var next: Intent? = null
        RouteNav.idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(UCloudInfoConfirmActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun aStandardReplyWithoutDataLeavesTheScreenUp() {
        // This replaces the setUp dispatcher before the screen opens, so even the screen's first
        // requests see it.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                // A success code with null data is the reply this test is about.
                request.requestUrl!!.encodedPath.endsWith("ucloud/flytime/standard") -> MockResponse().setBody("""{"code":"0","data":null}""")
                // answered later, so the flight time shows only after the standard's reply was handled
                request.requestUrl!!.encodedPath.endsWith("ucloud/flytime") ->
                    MockResponse().setBody("""{"code":"0","data":{"singleFly":3600000}}""").setBodyDelay(300, TimeUnit.MILLISECONDS)
                else -> MockResponse().setBody("""{"code":"-1","msg":""}""")
            }
        }
        val intent = RouteNav.open(Routes.UCLOUD_SYNC_ACTIVITY_PATH, hashMapOf("isNeedSyncUCloud" to true,
            "isUcloudTeacher" to false, "needAuth" to false, "endTime" to 0L, "status" to 0))
        val activity = Robolectric.buildActivity(UCloudSyncActivity::class.java, intent).also { screen = it }.setup().get()

        val shown = com.jalnevel.module.common.utils.TimeUtils.computingTime4(3600000L)
        RouteNav.idleUntil { activity.binding.tvFlyAloneTime.text.toString() == shown }
        // The screen still not finishing shows that the null data did not close it.
        assertFalse(activity.isFinishing)
    }
}
