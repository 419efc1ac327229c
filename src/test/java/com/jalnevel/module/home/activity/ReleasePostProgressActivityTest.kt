/*
 * Opens ReleasePostProgressActivity by its route with a job id and a tenant id, answers its one
 * request with a queued audit reply, and checks the audit detail request and the screen for a post
 * still under review. The test asserts that the route resolves to the activity class before the
 * intent is built. The server is started and given to RouteNav.launched before that.
 */
package com.jalnevel.module.home.activity

import com.jalnevel.module.home.R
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
class ReleasePostProgressActivityTest {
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
    fun pendingReviewOffersToRevokeThePost() {
        // The case under test is status 0. For this reply the test expects the resubmit button to
        // show the cancel_revoke text.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"id":"a1","status":0,"createTime":1767312000000}}"""))
        // the job details screen opens it from its "check record" action
        val intent = RouteNav.open("/module_home/activity/ReleasePostProgressActivity", hashMapOf("id" to "job9", "applyTenantId" to "t4"))
        assertEquals(ReleasePostProgressActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ReleasePostProgressActivity::class.java, intent).setup().get()

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/college-server/mobile/recruitment/one/audit/detail", request.requestUrl!!.encodedPath)
        // The id extra given to the route is sent as the id query parameter. The applyTenantId
        // extra is not checked here.
        assertEquals("job9", request.requestUrl!!.queryParameter("id"))
        RouteNav.idleUntil { activity.binding.reSubmit.text.toString() == activity.getString(R.string.cancel_revoke) }
        // For this single audit reply the list adapter is expected to hold 2 items.
        assertEquals(2, activity.binding.recyclerView.adapter!!.itemCount)
    }
}
