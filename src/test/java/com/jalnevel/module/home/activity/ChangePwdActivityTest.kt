/*
 * Drives the password change screen through its route and checks what it sends. Each test opens
 * the screen through open, which resolves the route, builds the activity, types into both password
 * fields and taps the confirm button. A MockWebServer started in setUp receives whatever the
 * screen sends, and an account with an access token is saved before any screen is built. One test
 * checks the matching case end to end; the other checks that differing entries stop before any
 * request is made.
 */
package com.jalnevel.module.home.activity

import com.jalnevel.module.home.R
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ChangePwdActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    private fun open(password: String, again: String): ChangePwdActivity {
        val intent = RouteNav.open("/module_home/activity/ChangePwdActivity")
        assertEquals(ChangePwdActivity::class.java.name, intent.component!!.className)
        // setup() runs the activity through create, start and resume, so the binding's views exist
        // before any text is set.
        val activity = Robolectric.buildActivity(ChangePwdActivity::class.java, intent).setup().get()
        activity.binding.pwdEt.setText(password)
        activity.binding.newPwdEt.setText(again)
        // Both fields are filled before the tap, so the screen compares the two entries at the
        // moment of the tap.
        RouteNav.tap(activity.binding.sureChangeBtn)
        return activity
    }

    @Test
    fun matchingEntriesSendTheNewPasswordAndClose() {
        // The reply is queued before the screen opens, so it is waiting when the screen sends its
        // request; a code of "0" is the reply this test expects to end in success.
        server.enqueue(MockResponse().setBody("""{"code":"0"}"""))
        val activity = open("fly-high-9", "fly-high-9")

        // takeRequest returns null when no request arrives within five seconds, and the !! then
        // fails the test.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/user-server/user/mobile/pwd", request.path)
        assertEquals("fly-high-9", JSONObject(request.body.readUtf8()).getString("newPwd"))
        // The reply is handled asynchronously, so the test waits until the screen is finishing
        // before it reads the latest toast.
        RouteNav.idleUntil { activity.isFinishing }
        assertEquals(activity.getString(R.string.change_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun differingEntriesAreRefusedWithoutAsking() {
        val activity = open("fly-high-9", "fly-high-8")
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.input_pwd_diff), ShadowToast.getTextOfLatestToast())
        // Zero requests at the server show that the mismatch is caught on the device.
        assertEquals(0, server.requestCount)
        assertTrue(!activity.isFinishing)
    }
}
