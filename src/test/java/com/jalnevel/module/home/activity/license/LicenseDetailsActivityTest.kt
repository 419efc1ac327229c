/*
 * Opens the licence detail screen with a licence id. It checks that the screen fetches that
 * licence's detail and that, for a response with registrationRequired 2, it shows the sign-up
 * button with the title_i_want_study label. setUp signs a user in and gives RouteNav the mock
 * server before the screen opens.
 */
package com.jalnevel.module.home.activity.license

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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LicenseDetailsActivityTest {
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
    fun offersSignUpWhenTheLicenceAsksForIt() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"id":"l3","name":"Inspection","introduction":"About it",
            "registrationRequired":2}}"""))
        val intent = RouteNav.open("/module_home/activity/LicenseDetailsActivity", hashMapOf("id" to "l3"))
        assertEquals(LicenseDetailsActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(LicenseDetailsActivity::class.java, intent).setup().get()

        val url = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/aopa-server/mobile/license/detail", url.encodedPath)
        assertEquals("l3", url.queryParameter("id"))
        // The label is read from resources rather than written out, so the comparison follows
        // whichever resources the test runs with.
        val label = activity.getString(com.jalnevel.module.common.R.string.title_i_want_study)
        // The label is set only once the detail response is bound, so the test idles until it
        // matches before checking visibility.
        RouteNav.idleUntil { activity.binding.singTv.text.toString() == label }
        assertEquals(android.view.View.VISIBLE, activity.binding.singTv.visibility)
    }
}
