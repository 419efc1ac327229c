/*
 * Checks the job post detail screen and the post edit form, both of which load a post by id from
 * the recruitment endpoint. A Dispatcher returns the post for paths ending in that endpoint and an
 * error code for every other request. No account is saved in setUp, so only the edit test signs
 * in. Requests are read through generateSequence, which ends at the first null returned by a
 * timed-out takeRequest.
 */
package com.jalnevel.module.home.activity

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
class HireInfoDetailsActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.requestUrl!!.encodedPath.endsWith("/recruitment/one"))
                    """{"code":"0","data":{"id":"p1","name":"Drone Pilot","minSalary":8,"maxSalary":8,"city":"Hangzhou","area":"Xihu",
                       "phone":"13800000000","addressLocation":{"latitude":30.2,"longitude":120.1},"companyVo":{"companyName":"Sky Works"}}}"""
                else """{"code":"1","msg":"none"}""")
        }
        server.start()
        RouteNav.launched(server)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun showsThePostTheListOpened() {
        // the hire list opens it by route with the post's id
        val intent = RouteNav.open("/module_home/activity/HireInfoDetailsActivity", hashMapOf("id" to "p1"))
        val activity = Robolectric.buildActivity(HireInfoDetailsActivity::class.java, intent).setup().get()

        RouteNav.idleUntil { activity.binding.nameTv.text.toString() == "Drone Pilot" }
        assertEquals("Sky Works", activity.binding.companyTv.text.toString())
        // The city and area are joined with a middle dot.
        assertEquals("Hangzhou·Xihu", activity.binding.hireLocTv.text.toString())
        // Other requests can reach the server before or after the detail one, so requests are read
        // in order until the detail path turns up; if a one-second wait passes with no request,
        // the sequence ends and first throws.
        val detail = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }
            .first { it.requestUrl!!.encodedPath.endsWith("/recruitment/one") }
        // The id query parameter carries the "id" extra.
        assertEquals("p1", detail.requestUrl!!.queryParameter("id"))
    }

    @Test
    fun theEditedPostIsSavedWithTheMinimumSalaryLeftEmpty() {
        // the post's edit action opens the form by route with the post's id, for a signed-in user
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        // The account is saved before the form is built, so it is already present when the form
        // starts.
        val intent = RouteNav.open("/module_home/activity/ReleaseHirePostActivity", hashMapOf("id" to "p1"))
        assertEquals(ReleaseHirePostActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ReleaseHirePostActivity::class.java, intent).setup().get()
        // The loaded post name marks the form as filled before anything in it is changed.
        RouteNav.idleUntil { activity.binding.postNameEt.text.toString() == "Drone Pilot" }

        // Clearing the minimum leaves the loaded maximum as the only salary bound.
        activity.binding.minSalaryEt.setText("")
        RouteNav.tap(activity.binding.saveTv)
        val update = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }
            .first { it.requestUrl!!.encodedPath.endsWith("/recruitment/update") }
        val body = update.body.readUtf8()
        // The body is passed as the assertion message, so a failure shows what was sent; the
        // maximum of 8 must be present and the minSalary key absent altogether.
        assertTrue(body, body.contains("\"maxSalary\":8") && !body.contains("minSalary"))
    }
}
