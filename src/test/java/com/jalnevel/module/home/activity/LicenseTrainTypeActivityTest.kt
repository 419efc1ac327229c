/*
 * Checks that the licence-type picker, opened with the user's current choice, saves the level and
 * licence type tapped and then closes with RESULT_OK. setUp starts the mock server, hands it to
 * RouteNav and saves a user with a token. The single queued reply answers the save.
 */
package com.jalnevel.module.home.activity

import android.app.Activity
import com.jalnevel.module.home.bean.LicenseTrainTypeBean
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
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
class LicenseTrainTypeActivityTest {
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
    fun savesTheChosenLevelAndLicenceType() {
        // An empty data object is enough for the save to count as done.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{}}"""))
        // The saved values come from these lists, not from tap positions alone: levelType [5, 7]
        // and licenseType [1, 2, 3], with the current choice at 0 for both.
        val bean = LicenseTrainTypeBean().apply {
            levelType = listOf(5, 7); licenseType = listOf(1, 2, 3); userLevel = 0; userLicenseType = 0
        }
        // the exam home page passes the user's current choice
        val intent = RouteNav.open("/module_home/activity/LicenseTrainTypeActivity", hashMapOf("LicenseTrainTypeBean" to bean))
        assertEquals(LicenseTrainTypeActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(LicenseTrainTypeActivity::class.java, intent).setup().get()

        // Tapping midScaleTv picks the second level, 7, and typeTv3 picks the third type, 3;
        // sureTv sends the save.
        RouteNav.tap(activity.binding.midScaleTv)
        RouteNav.tap(activity.binding.typeTv3)
        RouteNav.tap(activity.binding.sureTv)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/college-server/mobile/license-training/select/type/save", request.requestUrl!!.encodedPath)
        // The save body is JSON, read once from the recorded buffer.
        val body = JSONObject(request.body.readUtf8())
        assertEquals(7, body.getInt("userLevel"))
        assertEquals(3, body.getInt("userLicenseType"))
        // The screen finishes after the save reply, and the result code is set by then.
        RouteNav.idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
