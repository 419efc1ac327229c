/*
 * Checks that the drone list fetches the device list path and renders the one returned drone with
 * its name and online state. The response is queued before the activity is built, because
 * MockWebServer hands out queued responses in request order and the screen asks as it starts.
 */
package com.jalnevel.module.fly.activity.uav

import android.view.View
import android.widget.TextView
import com.jalnevel.module.fly.R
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
class MyUavActivityTest {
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
    fun listsTheCoachsDronesWithTheirOnlineState() {
        server.enqueue(MockResponse().setBody(
            """{"code":"0","data":[{"id":"1","name":"Eagle","sn":"SN0012345678","network":0,"typeName":"Quad"}]}"""))
        val intent = RouteNav.open("/module_fly/activity/MyUavActivity")
        val activity = Robolectric.buildActivity(MyUavActivity::class.java, intent).setup().get()

        // Waits up to 5 seconds for the first request and fails via `!!` if the screen made none.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/drone-manage-device/mobile/uav", request.requestUrl!!.encodedPath)
        val list = activity.binding.recyclerView
        RouteNav.idleUntil { list.adapter!!.itemCount == 1 }
        // The first laid-out child is the only row, once the adapter reports a count of 1.
        val row = list.getChildAt(0)
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.title_name, "Eagle"), row.findViewById<TextView>(R.id.name_tv).text.toString())
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.online), row.findViewById<TextView>(R.id.item_status).text.toString())
    }
}
