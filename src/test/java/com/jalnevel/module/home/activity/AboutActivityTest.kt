/*
 * Opens the about screen through its route, taps the version row, and checks the update query sent
 * and the toast shown when the one queued reply says no update is available.
 */
package com.jalnevel.module.home.activity

import com.jalnevel.module.home.R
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun versionCheckAsksForThisAppsUpdatesAndSaysItIsLatest() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"updateAble":false}}"""))
        val intent = RouteNav.open("/module_home/activity/AboutActivity")
        assertEquals(AboutActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()

        RouteNav.tap(activity.binding.versionUpdateLinear)
        // takeRequest waits up to 5 seconds and returns null on timeout, which the !! turns into a
        // test failure.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/tta-version-server/mobile/app-version/tta-control", request.requestUrl!!.encodedPath)
        // The query must ask with type 0.
        assertEquals("0", request.requestUrl!!.queryParameter("type"))
        // The toast appears only after the reply is handled off the test thread, so it is polled
        // for.
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.current_version_latest) }
    }
}
