/*
 * Tests the password login screen. signIn opens it through its route, fills in a fixed phone and
 * the given password, sets the agreement box to the wanted state and taps login; each test makes
 * its own checks. The queued response decides the outcome. Success saves the token and roles and
 * closes the screen. A non-zero code shows the server's msg and keeps the screen open. An unticked
 * agreement holds the request until the dialog is accepted.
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
import org.junit.Assert.assertFalse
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
class PwdLoginActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The box is tapped only when its state differs from ticked, so this works whatever state the
     * screen starts in. It returns right after the login tap without waiting, so callers take the
     * request or idle themselves.
     */
    private fun signIn(password: String, ticked: Boolean = true): PwdLoginActivity {
        val intent = RouteNav.open(Routes.PWD_LOGIN_ACTIVITY_PATH)
        val activity = Robolectric.buildActivity(PwdLoginActivity::class.java, intent).setup().get()
        activity.binding.etPhone.setText("13812345678")
        activity.binding.etPwd.setText(password)
        if (activity.binding.checkBox.isChecked != ticked) RouteNav.tap(activity.binding.checkBox)
        RouteNav.tap(activity.binding.tvLogin)
        return activity
    }

    @Test
    fun passwordSignInSendsTheAccountAndSavesIt() {
        // roleSet holds one entry, so the saved user's roleSetString is expected to be exactly
        // STUDENT.
        server.enqueue(MockResponse().setBody("""{"code":"0","msg":"","data":{"accessToken":"tok-2","roleSet":["STUDENT"]}}"""))
        val activity = signIn("secret-9")

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/user-server/user/mobile/login/pwd", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("13812345678", body.getString("userAccount"))
        assertEquals("secret-9", body.getString("password"))
        RouteNav.idleUntil { AccountUtil.getUser() != null }
        assertEquals("tok-2", AccountUtil.getUser()!!.accessToken)
        assertEquals("STUDENT", AccountUtil.getUser()!!.roleSetString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loginWithTheAgreementUntickedAsksFirstAndAgreeingLogsIn() {
        server.enqueue(MockResponse().setBody("""{"code":"0","msg":"","data":{"accessToken":"tok-3"}}"""))
        val activity = signIn("secret-9", ticked = false)
        assertEquals(activity.getString(R.string.forget_pwd), activity.binding.forgetPwdTv.text.toString())
        // At this point the dialog is open and nothing has reached the server.
        assertEquals(0, server.requestCount)

        RouteNav.tap(ShadowAlertDialog.getLatestAlertDialog()!!.findViewById<View>(com.jalnevel.module.common.R.id.tv_agree))
        assertTrue(activity.binding.checkBox.isChecked)
        assertEquals("/user-server/user/mobile/login/pwd", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStaysSignedOut() {
        // A non-zero code with a msg must leave the account empty and the screen open.
        server.enqueue(MockResponse().setBody("""{"code":"1001","msg":"wrong account or password"}"""))
        val activity = signIn("bad-pass")

        // The request is taken only to wait until it has been sent; its content is not checked
        // here.
        server.takeRequest(5, TimeUnit.SECONDS)!!
        // The toast appears only after the response is processed, so the test idles until the
        // latest toast text equals the server's msg.
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() == "wrong account or password" }
        assertNull(AccountUtil.getUser())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun shortPasswordKeepsLoginDisabled() {
        // Five characters keep login disabled even with a phone filled in. No response is enqueued
        // because no tap is made.
        val intent = RouteNav.open(Routes.PWD_LOGIN_ACTIVITY_PATH)
        val activity = Robolectric.buildActivity(PwdLoginActivity::class.java, intent).setup().get()
        activity.binding.etPhone.setText("13812345678")
        activity.binding.etPwd.setText("12345")
        assertFalse(activity.binding.tvLogin.isEnabled)
    }
}
