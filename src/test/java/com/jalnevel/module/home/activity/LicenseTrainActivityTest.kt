/*
 * Checks that the licence training screen shows the licence choice the server has saved for the
 * user, when opened with no extras and no saved user. The dispatcher answers only the select/type
 * path with levels and types. Every other path gets code "1", so the text can only come from that
 * one answer.
 */
package com.jalnevel.module.home.activity

import com.jalnevel.module.home.R
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LicenseTrainActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Set before start so the first request already uses it.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.requestUrl!!.encodedPath == "/college-server/mobile/license-training/select/type")
                    """{"code":"0","data":{"userLevel":1,"userLicenseType":2,"levelType":[1,2],"licenseType":[1,2,3]}}"""
                else """{"code":"1","msg":"none"}""")
        }
        server.start()
        RouteNav.launched(server)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun showsTheUsersSavedLicenceType() {
        // the theory study page opens it by route with no extras, also for guests
        val intent = RouteNav.open("/module_home/activity/LicenseTrainActivity", hashMapOf())
        assertEquals(LicenseTrainActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(LicenseTrainActivity::class.java, intent).setup().get()

        // userLevel 1 and userLicenseType 2 from the response act as indexes into the two resource
        // arrays: level [1] and type [2].
        val level = activity.resources.getStringArray(R.array.license_level)[1]
        val type = activity.resources.getStringArray(R.array.license_type)[2]
        // For example, with the arrays' entries at those indexes, the text is "<level>-<uav
        // word>-<type>", joined by hyphens.
        val expected = "$level-${activity.getString(R.string.dxy_uav)}-$type"
        // Waits for the reply to land; no request is checked here.
        RouteNav.idleUntil { activity.binding.currentTypeTv.text.toString() == expected }
    }
}
