/*
 * Opens the org details screen with a tenant id and a comma-joined role string, and checks the
 * detail request path. It waits for the org name, then checks the address, that layout1 is visible
 * and the no-leads text. The served merchant status holds auditStatus 2, an application id and
 * settled status 0. Tapping layout1 must start the progress screen carrying that application id
 * and the tenant id.
 */
package com.jalnevel.module.home.activity.org

import android.view.View
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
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
class MyOrgDetailsActivityTest {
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
    fun adminSeesTheOrgAndARejectedApplicationLeadsToItsProgress() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"name":"Sky School","address":"1 Runway Rd",
            "merchantStatus":{"auditStatus":2,"applyId":"a7","settledStatus":0,"tenantId":"t1"}}}"""))
        // my org list opens it with the org id and the user's roles joined by commas
        val activity = Robolectric.buildActivity(MyOrgDetailsActivity::class.java,
            RouteNav.open("/module_home/activity/MyOrgDetailsActivity",
                hashMapOf("tenantId" to "t1", "roles" to "Admin,Coach"))).setup().get()
        // The tenant id from the intent goes into the query string of the detail request.
        assertEquals("/college-server/mobile/tenant/my/tenant/detail?tenantId=t1",
            server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // The response is applied after setup returns, so the test waits on the name before
        // reading the other fields.
        RouteNav.idleUntil { activity.binding.companyTv.text.toString() == "Sky School" }
        assertEquals("1 Runway Rd", activity.binding.addrTv.text.toString())
        assertEquals(View.VISIBLE, activity.binding.layout1.visibility)
        // an admin of a school with no student leads yet
        assertEquals("No student leads claimed yet", activity.binding.hireStudentDesTv.text.toString())

        RouteNav.tap(activity.binding.layout1)
        val next = RouteNav.nextStarted()
        assertEquals(JoinOrgProgressActivity::class.java.name, next.component!!.className)
        assertEquals("a7", next.getStringExtra("applyId"))
        // applyTenantId is expected as t1, the tenantId found both in the opening intent and in
        // the served merchant status.
        assertEquals("t1", next.getStringExtra("applyTenantId"))
    }
}
