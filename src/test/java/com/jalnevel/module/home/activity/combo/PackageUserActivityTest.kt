/*
 * Checks that the package usage screen, reached by its route path, lists one card per service
 * showing what is left of it. A dispatcher answers the used-statistics endpoint with two services
 * and every other path with code -1, so the result does not depend on the order of requests.
 */
package com.jalnevel.module.home.activity.combo

import android.view.View
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.teacher.texts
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

@RunWith(RobolectricTestRunner::class)
class PackageUserActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // The whole path is compared, so any query string on the statistics call would send it
            // to the failure reply.
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/mall-server/mobile/student-combo/statistic/used")
                    // First item: quantity 5, used 2, type 1, not permanent, expected to read "3
                    // left". Second item: type 5 with permanent 1, expected to read "No time
                    // limit" instead of a count.
                    MockResponse().setBody("""{"code":"0","data":[
                        {"name":"Flights","quantity":5,"usedQuantity":2,"type":1,"endTime":0,"intervalDays":3,
                         "licenseId":"l","licenseName":"L","permanent":0,"productId":"p","productUsage":1001},
                        {"name":"Simulator","quantity":1,"usedQuantity":0,"type":5,"endTime":0,"intervalDays":0,
                         "licenseId":"l","licenseName":"L","permanent":1,"productId":"p","productUsage":1001}]}""")
                else MockResponse().setBody("""{"code":"-1","msg":""}""")
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun showsWhatIsLeftOfEachService() {
        // RouteNav.open resolves the route to an intent; asserting its target class first shows
        // that the route maps to this screen.
        val intent = RouteNav.open("/module_home/activity/PackageUserActivity")
        assertEquals(PackageUserActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(PackageUserActivity::class.java, intent).setup().get()

        RouteNav.idleUntil { activity.binding.recycler.adapter!!.itemCount == 2 }
        assertEquals(View.VISIBLE, activity.binding.title.visibility)
        assertEquals("Left in your packages", activity.binding.title.text.toString())
        RouteNav.idleUntil { activity.binding.recycler.findViewHolderForAdapterPosition(0) != null }
        // Row 0 is expected to show the license name L, then a fixed label for type 1 rather than
        // the item name Flights, then 5 − 2 = 3 left.
        assertEquals(listOf("L", "Coach-led flights", "3 left"), texts(activity.binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView))
        activity.binding.recycler.scrollToPosition(1) // the row runs sideways
        // Row 1 may have no holder until it is scrolled into view, so it is polled again.
        RouteNav.idleUntil { activity.binding.recycler.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("Simulator", "No time limit"), texts(activity.binding.recycler.findViewHolderForAdapterPosition(1)!!.itemView))
    }
}
