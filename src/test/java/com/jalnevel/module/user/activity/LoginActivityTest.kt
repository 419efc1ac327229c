/*
 * Drives the SMS-code login screen end to end under Robolectric. Before each test, the app state
 * is reset and the back end is pointed at a fresh MockWebServer. Each test then opens the screen
 * through its route, fills the fields and taps controls through RouteNav.tap. Afterwards it checks
 * the request the server received, the saved account and whether the screen closes. Responses are
 * enqueued before any tap, since the server replies in queue order. Tests that expect no call
 * check requestCount instead of taking a request.
 */
package com.jalnevel.module.user.activity

import android.view.View
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.user.R
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own server with an empty
     * queue and a request count of zero.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // The server must be started before launched() reads its url, which needs the bound port.
        // launched() also clears the saved user and any started activities left from earlier
        // tests.
        server.start()
        RouteNav.launched(server)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds the intent by navigating the route the app itself uses. setup() then takes the
     * activity through create, start and resume, so its views are laid out and pass tap's size and
     * visibility checks.
     */
    private fun openScreen(): LoginActivity {
        val intent = RouteNav.open(Routes.LOGIN_ACTIVITY_PATH)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    @Test
    fun phoneAndCodeSignInSendsThemAndSavesTheAccount() {
        server.enqueue(MockResponse().setBody("""{"code":"0","msg":"","data":{"accessToken":"tok-1","basicUserBrief":{"mobilePhone":"13812345678"}}}"""))
        val activity = openScreen()
        activity.binding.etPhone.setText("13812345678")
        activity.binding.etCode.setText("246810")
        // Ticks the agreement first; with it unticked, the login tap opens a dialog instead of
        // sending, as the second test shows.
        RouteNav.tap(activity.binding.checkBox)
        RouteNav.tap(activity.binding.tvLogin)

        // takeRequest waits up to 5 seconds and returns null on timeout, so the !! turns a missing
        // request into a test failure.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/user-server/user/mobile/login/sms", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("13812345678", body.getString("mobile"))
        assertEquals("246810", body.getString("smsCode"))
        // The account is saved only after the response is handled on the main looper, so the test
        // idles until a user exists instead of asserting at once.
        RouteNav.idleUntil { AccountUtil.getUser() != null }
        assertEquals("tok-1", AccountUtil.getUser()!!.accessToken)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loginWithTheAgreementUntickedAsksFirstAndAgreeingLogsIn() {
        server.enqueue(MockResponse().setBody("""{"code":"0","msg":"","data":{"accessToken":"tok-1"}}"""))
        val activity = openScreen()
        activity.binding.etPhone.setText("13812345678")
        activity.binding.etCode.setText("246810")
        RouteNav.tap(activity.binding.tvLogin)
        // A count of zero proves that the unticked agreement held back the login call.
        assertEquals(0, server.requestCount)

        // Agreeing in the dialog both ticks the box and carries on with the login, so the request
        // is taken only after this tap.
        RouteNav.tap(ShadowAlertDialog.getLatestAlertDialog()!!.findViewById<View>(com.jalnevel.module.common.R.id.tv_agree))
        assertTrue(activity.binding.checkBox.isChecked)
        assertEquals("/user-server/user/mobile/login/sms", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun getCodeAsksForALoginCode() {
        server.enqueue(MockResponse().setBody("""{"code":"0","msg":""}"""))
        val activity = openScreen()
        assertEquals(activity.getString(R.string.get_auth_code), activity.binding.tvGetCode.text.toString())
        activity.binding.etPhone.setText("13812345678")
        RouteNav.tap(activity.binding.tvGetCode)

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // This call puts the phone number in the query string with type=0, while the login call
        // sends a JSON body.
        assertEquals("/user-server/user/mobile/sms?mobile=13812345678&type=0", request.path)
        assertTrue(!activity.binding.tvGetCode.isEnabled)
    }

    @Test
    fun typingTheCodeKeepsGetCodeLockedDuringTheCountdown() {
        server.enqueue(MockResponse().setBody("""{"code":"0","msg":""}"""))
        val activity = openScreen()
        activity.binding.etPhone.setText("13812345678")
        RouteNav.tap(activity.binding.tvGetCode)
        // Four digits in the code field are enough to enable login, while the running countdown
        // keeps get-code disabled.
        activity.binding.etCode.setText("2468")

        assertTrue(!activity.binding.tvGetCode.isEnabled)
        assertTrue(activity.binding.tvLogin.isEnabled)
    }

    @Test
    fun weChatSignInWithoutWeChatStaysSignedOut() {
        // Nothing is enqueued because no request is expected. The toast is compared with the
        // resource string, not a literal, so the check holds in any locale.
        val activity = openScreen()
        RouteNav.tap(activity.binding.checkBox)
        RouteNav.tap(activity.binding.wxLoginImg)

        assertEquals(activity.getString(com.jalnevel.module.common.R.string.please_install_wechat), ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.requestCount)
        assertNull(AccountUtil.getUser())
    }
}
