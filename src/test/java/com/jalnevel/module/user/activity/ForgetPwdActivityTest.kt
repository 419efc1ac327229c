/*
 * Tests the forgot-password screen against a MockWebServer that serves enqueued replies in order.
 * Only the reset test enqueues a reply, and it checks the form fields sent, that the screen closes
 * and the success toast. The two refusal tests check the toast and that requestCount stays 0,
 * meaning validation stops before any network call. The last test checks how the phone field
 * groups its digits.
 */
package com.jalnevel.module.user.activity

import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.user.R
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
class ForgetPwdActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds the screen from the intent RouteNav.open returns for the route path.
     */
    private fun openScreen(): ForgetPwdActivity {
        val intent = RouteNav.open(Routes.FORGET_PWD_ACTIVITY_PATH)
        return Robolectric.buildActivity(ForgetPwdActivity::class.java, intent).setup().get()
    }

    @Test
    fun resetSendsTheNewPasswordAndCloses() {
        // One success reply with code "0" for the reset call.
        server.enqueue(MockResponse().setBody("""{"code":"0","msg":""}"""))
        val activity = openScreen()
        activity.binding.etPhone.setText("13812345678")
        activity.binding.etCode.setText("8642")
        activity.binding.etPwd.setText("newpass1")
        activity.binding.etPwd2.setText("newpass1")
        RouteNav.tap(activity.binding.tvLogin)

        // Waits up to 5 s. A null result means no request was sent, and !! then fails the test.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/user-server/user/mobile/pwd/reset", request.path)
        // The form-encoded body is split into key=value pairs and compared as a set, so field
        // order does not matter. These values need no URL encoding.
        val form = request.body.readUtf8().split("&").toSet()
        assertTrue(form.containsAll(listOf("mobile=13812345678", "smsCode=8642", "newPassword=newpass1")))
        RouteNav.idleUntil { activity.isFinishing }
        assertEquals(activity.getString(R.string.reset_pwd_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyPhoneShowsThePromptAndSendsNothing() {
        val activity = openScreen()
        // Before any tap, the code button shows its initial text.
        assertEquals(activity.getString(R.string.get_auth_code), activity.binding.tvGetCode.text.toString())
        // With every field empty, the tap stops at the phone check.
        RouteNav.tap(activity.binding.tvLogin)

        assertEquals(activity.getString(R.string.input_phone), ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun differentPasswordsAreRefused() {
        val activity = openScreen()
        activity.binding.etPhone.setText("13812345678")
        activity.binding.etCode.setText("8642")
        activity.binding.etPwd.setText("newpass1")
        activity.binding.etPwd2.setText("newpass2")
        RouteNav.tap(activity.binding.tvLogin)

        // input_pwd_diff comes from the common module's strings.
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.input_pwd_diff), ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun aSpaceTypedAfterTheLastDigitIsDropped() {
        val activity = openScreen()
        activity.binding.etPhone.setText("13812345678")
        // After 11 digits, the field shows 3-4-4 groups, and the appended space is not kept.
        activity.binding.etPhone.append(" ")

        assertEquals("138 1234 5678", activity.binding.etPhone.text.toString())
    }
}
