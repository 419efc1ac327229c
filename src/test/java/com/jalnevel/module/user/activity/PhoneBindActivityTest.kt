/*
 * Tests the phone-binding screen that follows WeChat sign-in. The WeChat code comes in through the
 * route's map, and the user enters a phone number and an SMS code. Tapping bind sends all three
 * values to the WeChat login endpoint. A success response saves the account, starts the main
 * screen with isLogin set, and closes this screen. A response with code 408 starts this screen
 * again with the same WeChat code.
 */
package com.jalnevel.module.user.activity

import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PhoneBindActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun bindingAPhoneSignsInWithTheWeChatCodeAndOpensTheMainScreen() {
        server.enqueue(MockResponse().setBody("""{"code":"0","msg":"","data":{"accessToken":"tok-3"}}"""))
        // The map entry becomes the intent extra named code, which the screen later sends as the
        // code field of the request body.
        val intent = RouteNav.open(Routes.PHONE_BIND_ACTIVITY_PATH, hashMapOf("code" to "wx-code-1"))
        val activity = Robolectric.buildActivity(PhoneBindActivity::class.java, intent).setup().get()
        assertEquals(activity.getString(com.jalnevel.module.user.R.string.complete_bind), activity.binding.tvBind.text.toString())
        assertEquals(activity.getString(com.jalnevel.module.user.R.string.get_auth_code), activity.binding.tvGetCode.text.toString())
        activity.binding.etPhone.setText("13812345678")
        activity.binding.etCode.setText("1357")
        RouteNav.tap(activity.binding.tvBind)

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/user-server/user/mobile/login/wx", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("wx-code-1", body.getString("code"))
        assertEquals("13812345678", body.getString("mobile"))
        assertEquals("1357", body.getString("smsCode"))
        // nextStarted idles the main looper for up to 5 seconds until a started intent is queued,
        // so a start made after the response is handled is still found.
        val main = RouteNav.nextStarted()
        assertEquals("com.jalnevel.module.home.activity.main.MainActivity", main.component!!.className)
        assertTrue(main.getBooleanExtra("isLogin", false))
        assertEquals("tok-3", AccountUtil.getUser()!!.accessToken)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPhoneThatStillNeedsBindingReopensTheScreenWithTheWeChatCode() {
        // The response has no data; the test expects a restart of this screen rather than the main
        // screen.
        server.enqueue(MockResponse().setBody("""{"code":"408","msg":""}"""))
        val intent = RouteNav.open(Routes.PHONE_BIND_ACTIVITY_PATH, hashMapOf("code" to "wx-code-2"))
        val activity = Robolectric.buildActivity(PhoneBindActivity::class.java, intent).setup().get()
        activity.binding.etPhone.setText("13812345678")
        activity.binding.etCode.setText("1357")
        RouteNav.tap(activity.binding.tvBind)

        assertEquals("/user-server/user/mobile/login/wx", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // The restarted intent carries the original WeChat code unchanged.
        assertEquals("wx-code-2", RouteNav.nextStarted().getStringExtra("code"))
    }
}
