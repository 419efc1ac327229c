/*
 * Checks the sign-up details form for joining a major. On opening, the form asks the user info
 * endpoint and fills itself from the reply. Confirming then sends the major id together with the
 * user's details. Replies are queued in the order the screen sends its two requests, so each
 * enqueue sits just before the step that triggers it.
 */
package com.jalnevel.module.home.activity

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FillInSignInfoActivityTest {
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
    fun joiningAMajorSendsTheAccountsDetails() {
        // This first reply answers the user info request the screen sends when it opens.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"realName":"Sun","mobilePhone":"13500000000","identity":"420100199001011234","sex":0}}"""))
        // the major detail screen opens it when the server asks for sign-up details
        val intent = RouteNav.open("/module_home/activity/FillInSignInfoActivity", hashMapOf("id" to "m1", "contentType" to 1, "from" to 3))
        val activity = Robolectric.buildActivity(FillInSignInfoActivity::class.java, intent).setup().get()
        // Reading the first recorded request also checks that user info is asked for before
        // anything else.
        assertEquals("/user-server/user/mobile/msg", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        RouteNav.idleUntil { activity.binding.nameEt.text.toString() == "Sun" }
        // The phone field is filled from the reply and is not editable.
        assertFalse(activity.binding.phoneEt.isEnabled)

        server.enqueue(MockResponse().setBody("""{"code":"0","msg":"ok"}"""))
        // The agreement box is ticked before confirming.
        RouteNav.tap(activity.binding.checkboxAgree)
        RouteNav.tap(activity.binding.confirmSignBtn)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/college-server/mobile/student/major", request.requestUrl!!.encodedPath)
        // Worked example: majorId comes from the "id" extra "m1", while userMsg carries the phone
        // and the sex value 0 from the first reply, kept as an integer.
        val body = JSONObject(request.body.readUtf8())
        assertEquals("m1", body.getString("majorId"))
        assertEquals("13500000000", body.getJSONObject("userMsg").getString("mobilePhone"))
        assertEquals(0, body.getJSONObject("userMsg").getInt("sex"))
    }
}
