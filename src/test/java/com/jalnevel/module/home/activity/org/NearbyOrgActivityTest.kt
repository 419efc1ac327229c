package com.jalnevel.module.home.activity.org

import android.view.View
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.utils.IEventBus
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
class NearbyOrgActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun firstFixAsksForSchoolsByDistanceAndShowsTheNearest() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"total":1,"records":[
            {"id":"t1","name":"Sky School","address":"1 Runway Rd","location":{"latitude":30.1,"longitude":120.1}}]}}"""))
        val activity = Robolectric.buildActivity(NearbyOrgActivity::class.java,
            RouteNav.open("/module_home/activity/NearbyOrgActivity")).setup().get()
        assertEquals(View.GONE, activity.binding.card.visibility)

        // the location client reports the device position this way
        IEventBus.post(IMessageEvent(2002, MyLocation().apply { latitude = 30.0; longitude = 120.0 }))
        val url = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/college-server/mobile/tenant/recommended/page", url.encodedPath)
        assertEquals("30.0", url.queryParameter("latitude"))
        assertEquals("distance", url.queryParameter("orders[0].column"))
        RouteNav.idleUntil { activity.binding.titleTv.text.toString() == "Sky School" }
        assertEquals(View.VISIBLE, activity.binding.card.visibility)
    }
}
