/*
 * Opens the info confirm screen with from set to 0, for a signed-in user whose profile holds a
 * phone, a real name and an identity. It checks that the name field is prefilled, then taps the
 * woman option and confirm. It finds the ucloud/register request among those sent and reads its
 * JSON body, where phone and identity come from the saved profile and sex is 0. The screen must
 * then finish with RESULT_OK and a needAuth extra of false.
 */
package com.jalnevel.module.home.activity.ucloud

import android.app.Activity
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UCloudInfoConfirmActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Only the register path succeeds, with an empty data object; every other request gets a
        // code -1 failure.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("ucloud/register")) """{"code":"0","data":{}}"""
                else """{"code":"-1","msg":""}""")
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok",
            basicUserBrief = BasicUserBrief(mobilePhone = "13800000000", realName = "Zhao Lan", identity = "ID-77")))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun registersTheSignedInUsersDetailsWithTheChosenSex() {
        // the package detail screen opens it this way
        val intent = RouteNav.open(Routes.UCLOUD_INFO_CONFIRM_ACTIVITY_PATH, hashMapOf("from" to 0))
        val activity = Robolectric.buildActivity(UCloudInfoConfirmActivity::class.java, intent).setup().get()
        assertEquals("Zhao Lan", activity.binding.nameEt.text.toString())

        RouteNav.tap(activity.binding.womanTv)
        RouteNav.tap(activity.binding.confirmSignBtn)
        // Other requests may come first, so requests are taken until the register one appears,
        // each take waiting up to five seconds.
        var request = server.takeRequest(5, TimeUnit.SECONDS)!!
        while (!request.path!!.contains("ucloud/register")) request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // readUtf8 consumes the recorded body buffer, so the body is read once and parsed straight
        // into a JSONObject.
        val body = JSONObject(request.body.readUtf8())
        assertEquals("13800000000", body.getString("phone"))
        assertEquals("ID-77", body.getString("identity"))
        // The woman option is expected to be sent as sex 0.
        assertEquals(0, body.getInt("sex"))
        // Finishing follows the handled response, so the test polls for it.
        RouteNav.idleUntil { activity.isFinishing }
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The default of true makes a missing extra fail the check; only an explicit false passes.
        assertFalse(result.resultIntent.getBooleanExtra("needAuth", true))
    }
}
