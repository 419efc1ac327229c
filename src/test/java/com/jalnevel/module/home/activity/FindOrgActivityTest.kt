package com.jalnevel.module.home.activity

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FindOrgActivityTest {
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
    fun sendsTheWishToTheChosenSchoolAndShowsTheSummary() {
        // the nearby org list opens it with the school's name and id
        val intent = RouteNav.open("/module_home/activity/FindOrgActivity", hashMapOf("tenantName" to "Sky School", "tenantId" to "t5"))
        val activity = Robolectric.buildActivity(FindOrgActivity::class.java, intent).setup().get()
        assertEquals("Sky School", activity.binding.titleTenantName.text.toString())

        server.enqueue(MockResponse().setBody("""{"code":"0","msg":"ok"}"""))
        activity.mAddressProvince = "Hubei" // as the province picker sets it
        activity.binding.etName.setText("Li")
        activity.binding.etPhone.setText("13900000000")
        activity.binding.tvToPay.performClick()

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/college-server/mobile/tenant/collection/registration/info", request.requestUrl!!.encodedPath)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("t5", body.getString("tenantId"))
        assertEquals("Hubei", body.getString("addressProvince"))
        assertEquals("13900000000", body.getString("mobilePhone"))
        RouteNav.idleUntil { activity.binding.tvNameAndPhone.text.toString() == "Li  13900000000" }
    }
}
