/*
 * Walks through one school's org search screen. It shows the school's name, fills a region from
 * the province picker, and sends the name, phone and region with the school id. The server gets
 * only the registration request, whose reply is queued just before the send button is tapped.
 */
package com.jalnevel.module.home.activity

import android.app.AlertDialog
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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
        // The title comes from the "tenantName" extra.
        assertEquals("Sky School", activity.binding.titleTenantName.text.toString())

        // the province picker lists the provinces of province.json, past its "no limit" entry
        RouteNav.tap(activity.binding.tvProvince)
        RouteNav.idleUntil { ShadowDialog.getLatestDialog() != null }
        // The picker is an AlertDialog list; its adapter yields the entries in display order.
        val picker = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val provinces = (0 until picker.adapter.count).map { picker.adapter.getItem(it).toString() }
        assertEquals("北京市", provinces[0])
        shadowOf(picker).performItemClick(provinces.indexOf("湖北省"))
        // Picking only a province leaves the label showing a province, city and district run
        // together with no separator.
        RouteNav.idleUntil { activity.binding.tvProvince.text.toString() == "湖北省武汉市江岸区" }

        // The registration request is expected to be the first the server receives, so nothing is
        // queued before this point.
        server.enqueue(MockResponse().setBody("""{"code":"0","msg":"ok"}"""))
        activity.binding.etName.setText("Li")
        activity.binding.etPhone.setText("13900000000")
        RouteNav.tap(activity.binding.tvToPay)

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/college-server/mobile/tenant/collection/registration/info", request.requestUrl!!.encodedPath)
        val body = JSONObject(request.body.readUtf8())
        // Worked example: the tenant id comes from the "tenantId" extra, and the province and city
        // travel as separate fields.
        assertEquals("t5", body.getString("tenantId"))
        assertEquals("湖北省", body.getString("addressProvince"))
        assertEquals("武汉市", body.getString("addressCity"))
        assertEquals("13900000000", body.getString("mobilePhone"))
        // Once the reply is handled, the summary line shows the name and phone separated by two
        // spaces.
        RouteNav.idleUntil { activity.binding.tvNameAndPhone.text.toString() == "Li  13900000000" }
    }
}
