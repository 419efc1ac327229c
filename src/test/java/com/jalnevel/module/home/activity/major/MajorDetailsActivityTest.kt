/*
 * Opens the major details screen through its route with a major id and a class id. It then checks
 * that the screen fetches that major's details and, for a major whose join is 0, shows the sign-up
 * button. The server is tied to RouteNav and a signed-in user is saved before each test. The
 * single response is queued before the activity is built.
 */
package com.jalnevel.module.home.activity.major

import android.view.View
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
class MajorDetailsActivityTest {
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
    fun offersSignUpForAMajorNotYetJoined() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"id":"m3","name":"Mapping","introduction":"Survey work","join":0}}"""))
        // a class's resource list opens it with the major's id and the class id
        val intent = RouteNav.open("/module_home/activity/MajorDetailsActivity", hashMapOf("id" to "m3", "classId" to "g1"))
        assertEquals(MajorDetailsActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(MajorDetailsActivity::class.java, intent).setup().get()

        val url = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/college-server/mobile/major/detail", url.encodedPath)
        // The id extra reaches the server as majorId; the classId extra is not checked here.
        assertEquals("m3", url.queryParameter("majorId"))
        // Two pages in the view pager show that the detail response has been applied, so the
        // button's visibility is read only after that.
        RouteNav.idleUntil { activity.binding.viewPager2.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, activity.binding.tvGoSign.visibility)
    }
}
