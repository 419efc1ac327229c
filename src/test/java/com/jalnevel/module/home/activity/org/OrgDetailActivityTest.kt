/*
 * Serves the school detail only on the recommended detail path, logging each tenantId asked for,
 * and answers any other path with code -1. No user is saved, so the screen runs signed out. It is
 * opened with id t1 and with type and clientType 0. The test waits for the address, then checks
 * that exactly one detail query for t1 was made and that the name and introduction are shown.
 */
package com.jalnevel.module.home.activity.org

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
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class OrgDetailActivityTest {
    private val server = MockWebServer()
    private val detailQueries = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.requestUrl!!.encodedPath == "/college-server/mobile/tenant/recommended/detail") {
                    detailQueries.add(request.requestUrl!!.queryParameter("tenantId")!!)
                    MockResponse().setBody("""{"code":"0","data":{"id":"t1","name":"Sky School","type":1,
                        "address":"1 Runway Rd","introduction":"We teach drones."}}""")
                } else MockResponse().setBody("""{"code":"-1","msg":""}""")
        }
        server.start()
        RouteNav.launched(server)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun showsTheSchoolAskedForWhileSignedOut() {
        // the nearby map and the rank lists open it this way
        val activity = Robolectric.buildActivity(OrgDetailActivity::class.java,
            RouteNav.open("/module_home/activity/OrgDetailActivity",
                hashMapOf("id" to "t1", "type" to 0, "clientType" to 0))).setup().get()
        // The detail response is applied after setup, so the test waits for the address before
        // checking anything else.
        RouteNav.idleUntil { activity.binding.tvLocation.text.toString() == "1 Runway Rd" }
        // Comparing with listOf(t1) checks both the id asked for and that it was asked only once.
        assertEquals(listOf("t1"), detailQueries)
        assertEquals("Sky School", activity.binding.tvName.text.toString())
        assertEquals("We teach drones.", activity.binding.tvDesc.text.toString())
    }
}
