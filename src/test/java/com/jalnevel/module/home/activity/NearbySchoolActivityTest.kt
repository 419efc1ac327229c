/*
 * Checks that a location fix, posted on the event bus, makes the nearby-school screen ask for
 * schools sorted by distance and show the nearest one. setUp starts the mock server, hands it to
 * RouteNav and saves a user with a token. A dispatcher then answers recommended/page with two
 * schools and everything else with a bare code "0".
 */
package com.jalnevel.module.home.activity

import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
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
class NearbySchoolActivityTest {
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
    fun locationFixShowsTheNearestSchool() {
        // screens left open by earlier tests may also answer the location event: they get an empty answer
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("recommended/page")) """{"code":"0","data":{"records":[
            {"id":"t1","name":"Near School","studentCount":12,"coachCount":3,"distance":800,"location":{"latitude":30.1,"longitude":120.1}},
            {"id":"t2","name":"Far School","distance":9000,"location":{"latitude":30.2,"longitude":120.2}}],"total":2}}""" else """{"code":"0"}""")
        }
        // the apply-school page opens it by route
        val intent = RouteNav.open("/module_home/activity/NearbySchoolActivity")
        assertEquals(NearbySchoolActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(NearbySchoolActivity::class.java, intent).setup().get()

        // Posted with code 2002 and a fix at 30.0, 120.0; the screen is set up before this, so it
        // is listening when the event comes.
        IEventBus.post(IMessageEvent(2002, MyLocation().apply { latitude = 30.0; longitude = 120.0 }))
        var request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // Skips every request not sorted by distance. Each takeRequest waits up to five seconds
        // and its !! fails the test if nothing comes, so the loop cannot spin forever.
        while (request.requestUrl!!.queryParameter("orders[0].column") != "distance") request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/college-server/mobile/tenant/recommended/page", request.requestUrl!!.encodedPath)
        // The fix's latitude is sent as the string "30.0".
        assertEquals("30.0", request.requestUrl!!.queryParameter("latitude"))
        // The first record, at distance 800, is the one whose name the header shows.
        RouteNav.idleUntil { activity.binding.titleTv.text.toString() == "Near School" }
    }
}
