/*
 * Checks the message center's like and comment badges. With no extras, the screen asks the server
 * for both counts and caps large ones. When the caller passes counts, it shows them and sends no
 * request. setUp starts the mock server, hands it to RouteNav and saves a user with a token.
 */
package com.jalnevel.module.home.activity

import android.view.View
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MessageCenterActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * A null map opens the screen with no extras; the route must resolve to this activity before
     * it is built.
     */
    private fun open(map: HashMap<String, Any>? = null): MessageCenterActivity {
        val intent = RouteNav.open("/module_home/activity/MessageCenterActivity", map)
        assertEquals(MessageCenterActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MessageCenterActivity::class.java, intent).setup().get()
    }

    @Test
    fun asksForTheCountsAndCapsLargeOnes() {
        // approveCount 120 tests the cap, and commentCount 0 tests the hidden badge.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"approveCount":120,"commentCount":0}}"""))
        val activity = open()

        assertEquals("/comment-server/mobile/moment/social-count", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        RouteNav.idleUntil { activity.binding.dzNumTv.visibility == View.VISIBLE }
        // A count of 120 shows the capped _99_plus text rather than the number.
        assertEquals(activity.getString(R.string._99_plus), activity.binding.dzNumTv.text.toString())
        // A zero count hides its badge entirely.
        assertEquals(View.GONE, activity.binding.commentNumTv.visibility)
    }

    @Test
    fun countsPassedByTheCallerAreShownWithoutAsking() {
        // With both counts given, they are shown at once.
        val activity = open(hashMapOf("approveCount" to 3, "commentCount" to 7))
        assertEquals("3", activity.binding.dzNumTv.text.toString())
        assertEquals("7", activity.binding.commentNumTv.text.toString())
        // requestCount 0 shows the screen never asked the server.
        assertEquals(0, server.requestCount)
    }
}
