/*
 * Checks that the company detail screen requests the company it was opened with and shows its
 * name, legal person and registered capital. The dispatcher answers only paths containing
 * company/detail. Other calls the screen makes get code -1, and the test skips their recorded
 * requests.
 */
package com.jalnevel.module.home.activity.company

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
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
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CompanyDetailActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("company/detail")) """{"code":"0","data":{"id":"co1","companyName":"Sky Works",
                    "companyAddress":"1 Field Rd","legalPersons":"Li Ming","code":"91X","registeredAddress":"2 Hall St",
                    "introduction":"","staffSize":0,"registeredCapital":1234567.0,"founded":0}}"""
                else """{"code":"-1","msg":""}""")
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun showsTheCompanysRegisteredDetails() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        CompanyDetailActivity.toActivity(host, "co1")
        val activity = Robolectric.buildActivity(CompanyDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        var request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // Requests arrive in whatever order the screen sends them, so records are taken until the
        // detail call. If none comes within five seconds, takeRequest returns null and the !!
        // fails the test.
        while (!request.path!!.contains("company/detail")) request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("co1", request.requestUrl!!.queryParameter("id"))
        RouteNav.idleUntil { activity.binding.nameTv.text.toString() == "Sky Works" }
        assertEquals("Li Ming", activity.binding.tvLawer.text.toString())
        // registeredCapital 1234567.0 is expected as 1234567 / 10000 = 123.4567, rounded to two
        // places as 123.46 and followed by the 万元 unit.
        assertEquals("123.46 万元", activity.binding.tvRegisteredCapital.text.toString())
    }
}
