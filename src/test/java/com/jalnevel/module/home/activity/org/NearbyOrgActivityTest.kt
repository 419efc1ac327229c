/*
 * Answers every request with a one-school page and records each request's path, latitude and first
 * order column in asked. The screen opens with its card gone. A location event with latitude 30.0
 * is posted through the event bus, and the test then waits for the nearest school's name to show.
 * Finally it checks that a recommended-page request ordered by distance was among those sent and
 * that the card is now visible.
 */
package com.jalnevel.module.home.activity.org

import android.view.View
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.utils.IEventBus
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
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class NearbyOrgActivityTest {
    private val server = MockWebServer()
    /**
     * A CopyOnWriteArrayList, since the dispatcher adds to it on the server's threads while the
     * test reads it on its own thread.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // screens left open by other tests may also answer the location, so each request is noted
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                // Each entry is the path, latitude and order column joined by spaces; an absent
                // parameter prints as null, and the expected entry ends in 30.0 distance.
                asked.add("${url.encodedPath} ${url.queryParameter("latitude")} ${url.queryParameter("orders[0].column")}")
                return MockResponse().setBody("""{"code":"0","data":{"total":1,"records":[
                    {"id":"t1","name":"Sky School","address":"1 Runway Rd","location":{"latitude":30.1,"longitude":120.1}}]}}""")
            }
        }
        server.start()
        RouteNav.launched(server)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun firstFixAsksForSchoolsByDistanceAndShowsTheNearest() {
        val activity = Robolectric.buildActivity(NearbyOrgActivity::class.java,
            RouteNav.open("/module_home/activity/NearbyOrgActivity")).setup().get()
        assertEquals(View.GONE, activity.binding.card.visibility)

        // the location client reports the device position this way
        IEventBus.post(IMessageEvent(2002, MyLocation().apply { latitude = 30.0; longitude = 120.0 }))
        RouteNav.idleUntil { activity.binding.titleTv.text.toString() == "Sky School" }
        // contains instead of equals, because other open screens may add entries too; the whole
        // list is the failure message.
        assertTrue(asked.toString(), asked.contains("/college-server/mobile/tenant/recommended/page 30.0 distance"))
        assertEquals(View.VISIBLE, activity.binding.card.visibility)
    }
}
