/*
 * Checks the drone details screen and the exception and flight lists it opens, including paging of
 * the exception list. Most tests queue one reply per request in order. The duplicate test instead
 * installs a dispatcher that builds each page from its `page` query value. open registers every
 * controller for newest-first teardown, and row(i) reads the i-th laid-out child of a list.
 */
package com.jalnevel.module.fly.activity.uav

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.fly.adapter.UavExceptionAdapter
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import com.jalnevel.module.fly.R as FlyR

@RunWith(RobolectricTestRunner::class)
class UavRecordsTest {
    private val server = MockWebServer()
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    private fun <A : android.app.Activity> open(type: Class<A>, intent: android.content.Intent): A =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /**
     * Returns the i-th child currently attached to the RecyclerView, which matches adapter
     * position i only while nothing has scrolled.
     */
    private fun RecyclerView.row(i: Int): View {
        return getChildAt(i)
    }

    @Test
    fun aDronesDetailsListItsExceptionsAndFlightsFromTheServer() {
        val host = open(AppCompatActivity::class.java, android.content.Intent(RouteNav.app, AppCompatActivity::class.java))
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"base":{"name":"Eagle","sn":"SN01"},"sta":{"flyCount":3,"flyTime":0,"netWork":0}}}"""))
        UavDetailsActivity.toActivity(host, "SN01", "Eagle", false)
        val details = open(UavDetailsActivity::class.java, RouteNav.nextStarted())
        // Drains the details request so the next take is the exception list's request.
        server.takeRequest(5, TimeUnit.SECONDS)
        RouteNav.idleUntil { details.binding.tvUavName.text.isNotEmpty() }

        // Paged reply shape: total, pages, current and the records of that page.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"total":1,"pages":1,"current":1,"records":""" +
            """[{"errorCount":1,"errorLevel":"High","errorMsg":"GPS lost","errorNum":7,"errorTime":"2024-05-01 10:00:00"}]}}"""))
        RouteNav.tap(details.binding.layoutExceptionWaring)
        val errors = open(UavExceptionListActivity::class.java, RouteNav.nextStarted())
        val errorsAsked = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/drone-manage-device/mobile/uav/SN01/errorLog", errorsAsked.encodedPath)
        RouteNav.idleUntil { errors.binding.recycler.adapter!!.itemCount == 1 }
        val error = errors.binding.recycler.row(0)
        // The info line formats errorNum, passed as the string "7", and errorMsg through
        // title_uav_exception_info.
        assertEquals(errors.getString(FlyR.string.title_uav_exception_info, "7", "GPS lost"), error.findViewById<TextView>(FlyR.id.item_info).text.toString())
        assertEquals("High", error.findViewById<TextView>(FlyR.id.item_level).text.toString())

        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"total":1,"pages":1,"current":1,"records":""" +
            """[{"beginTime":"2024-05-01 10:00:00","endTime":"2024-05-01 10:12:00","id":"f1"}]}}"""))
        // Taps back on the details screen, which is still alive beneath the exception list.
        RouteNav.tap(details.binding.layoutFlyRecord)
        val flights = open(UavFlyRecordListActivity::class.java, RouteNav.nextStarted())
        // the list refreshes itself a moment after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("/drone-manage-device/mobile/uav/flyLog/SN01", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        // The 3 matches flyCount from the details reply, not the flight page's total of 1.
        assertEquals("3次", flights.binding.tvFlyNum.text.toString())
        RouteNav.idleUntil { flights.binding.recycler.adapter!!.itemCount == 1 }
        // The begin time is shown in full and the end time by its clock part only, after "~" and
        // two spaces, so 10:00:00 to 10:12:00 renders as "2024-05-01 10:00:00 ~  10:12:00".
        assertEquals(flights.getString(com.jalnevel.module.common.R.string.title_fly_time2, "2024-05-01 10:00:00 ~  10:12:00"),
            flights.binding.recycler.row(0).findViewById<TextView>(FlyR.id.tvFlyTime).text.toString())
    }

    @Test
    fun anEmptyNextPageOfExceptionsKeepsTheOnesAlreadyShown() {
        val host = open(AppCompatActivity::class.java, android.content.Intent(RouteNav.app, AppCompatActivity::class.java))
        // The first page says 21 records over 2 pages, so a next page is allowed.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"total":21,"pages":2,"current":1,"records":""" +
            """[{"errorCount":1,"errorLevel":"High","errorMsg":"GPS lost","errorNum":7,"errorTime":"2024-05-01 10:00:00"}]}}"""))
        UavExceptionListActivity.toActivity(host, "SN01")
        val errors = open(UavExceptionListActivity::class.java, RouteNav.nextStarted())
        // The list asks for the first page as page "0" and the next one as "1".
        assertEquals("0", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("page"))
        val shown = errors.binding.recycler.adapter as UavExceptionAdapter
        RouteNav.idleUntil { shown.data.size == 1 }

        // the user pulls up for the next page, which the server finds empty
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"total":21,"pages":2,"current":2,"records":[]}}"""))
        errors.onLoadMore(errors.binding.refreshLayout)
        assertEquals("1", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("page"))
        // Gives the empty page 1.5 seconds of wall time to take effect. The wait ends early if the
        // list has emptied, and the assertions below then catch that the shown entry was lost.
        val settled = System.currentTimeMillis() + 1500
        RouteNav.idleUntil { shown.data.isEmpty() || System.currentTimeMillis() > settled }
        assertEquals(1, shown.data.size)
        assertEquals("High", errors.binding.recycler.row(0).findViewById<TextView>(FlyR.id.item_level).text.toString())
    }

    @Test
    fun tappingAnExceptionAfterTheNextPageLoadedShowsNoExceptionTwice() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Each reply is page p with current p+1 and message "Fault p", so page 0 and page
                // 1 give distinct entries.
                val page = request.requestUrl!!.queryParameter("page")!!.toInt()
                return MockResponse().setBody("""{"code":"0","data":{"total":2,"pages":2,"current":${page + 1},"records":""" +
                    """[{"errorCount":1,"errorLevel":"High","errorMsg":"Fault $page","errorNum":7,"errorTime":"2024-05-01 10:00:00"}]}}""")
            }
        }
        val host = open(AppCompatActivity::class.java, android.content.Intent(RouteNav.app, AppCompatActivity::class.java))
        UavExceptionListActivity.toActivity(host, "SN01")
        val errors = open(UavExceptionListActivity::class.java, RouteNav.nextStarted())
        val shown = errors.binding.recycler.adapter as UavExceptionAdapter
        RouteNav.idleUntil { shown.data.size == 1 }
        errors.onLoadMore(errors.binding.refreshLayout)
        // Waits for both entries in the adapter and both rows laid out, so row(1) exists to be
        // tapped.
        RouteNav.idleUntil { shown.data.size == 2 && errors.binding.recycler.childCount == 2 }

        RouteNav.tap(errors.binding.recycler.row(1))
        // The tap leads to a third request; the wait ends once the adapter's size moves away from
        // 2.
        RouteNav.idleUntil { server.requestCount == 3 && shown.data.size != 2 }
        // Equal to its own distinct() only if no two entries compare equal.
        assertEquals(shown.data.distinct(), shown.data)
    }

    @Test
    fun aDronesDetailsNameItsModelAndItsParts() {
        val host = open(AppCompatActivity::class.java, android.content.Intent(RouteNav.app, AppCompatActivity::class.java))
        // Only model and typeName are new here; the labels below come from these values and from
        // the screen's fixed texts.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"base":{"name":"Eagle","sn":"SN01","typeName":"Quad","model":"M1"},""" +
            """"sta":{"flyCount":3,"flyTime":0,"netWork":0}}}"""))
        UavDetailsActivity.toActivity(host, "SN01", "Eagle", false)
        val details = open(UavDetailsActivity::class.java, RouteNav.nextStarted()).binding
        RouteNav.idleUntil { details.tvModelType.text.isNotEmpty() }
        assertEquals("Model: M1", details.tvModelType.text.toString())
        assertEquals("Type: Quad", details.tvUavType.text.toString())
        assertEquals("Warnings", (details.layoutExceptionWaring.getChildAt(0) as TextView).text.toString())
        assertEquals(listOf("P5", "T3", "T6", "Part service life"),
            listOf(details.p5Tv, details.t3Tv, details.t6Tv, details.partLifeTv).map { it.text.toString() })
    }
}
