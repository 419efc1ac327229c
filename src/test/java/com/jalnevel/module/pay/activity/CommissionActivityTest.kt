/*
 * Checks the title-bar month picker on the commission lists and paging on the tab list. The mock
 * server's list reply is an empty page unless a test swaps in its own dispatcher. pickFebruary2024
 * first takes the screen's opening list request and counts the list requests, then picks a date
 * and waits for a newer list request. assertFebruary2024 reads that request for the month's first
 * and last day. The last test replaces the dispatcher with one that pages and records requests
 * itself.
 */
package com.jalnevel.module.pay.activity

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.pay.PayServer
import com.jalnevel.ved.RouteNav
import com.jalnevel.module.pay.fragment.CommissionFragment
import com.jalnevel.module.pay.rows
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The commission lists with a month picker in the title bar: a picked month narrows the list to that month. */
@RunWith(RobolectricTestRunner::class)
class CommissionActivityTest {
    private val pay = PayServer(
        "/myCommissionPage" to """{"code":"0","data":{"current":1,"pages":1,"records":[]}}""")

    @Before
    fun setUp() {
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    /**
     * Only requests whose path ends in the list path, in the order the server saw them.
     */
    private fun listRequests() = pay.requests.filter { it.requestUrl!!.encodedPath.endsWith("/myCommissionPage") }

    /** Picks February 2024 in the title bar's month picker; returns the list request that follows. */
    private fun pickFebruary2024(activity: BaseBindingActivity<*>): RecordedRequest {
        // Taking the opening request first means the count below already includes it, so the wait
        // only ends on a request sent after the pick.
        pay.request("/myCommissionPage")
        val before = listRequests().size
        // The month picker opens from the parent of the title bar's right text.
        RouteNav.tap(activity.mTitleBar.tvRight.parent as View)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Day 10 is picked, yet the request is expected to span the whole month.
        picker.updateDate(2024, Calendar.FEBRUARY, 10)
        RouteNav.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        RouteNav.idleUntil { listRequests().size > before }
        return listRequests().last()
    }

    private fun assertFebruary2024(request: RecordedRequest) {
        val url = request.requestUrl!!
        // 2024 is a leap year, so the picked 10 February becomes 2024-02-01 to 2024-02-29.
        assertEquals("2024-02-01 to 2024-02-29",
            "${url.queryParameter("startTime")} to ${url.queryParameter("endTime")}")
    }

    @Test
    fun pickedMonthNarrowsTheTabList() {
        val activity = Robolectric.buildActivity(CommissionActivity::class.java,
            RouteNav.open("/module_pay/activity/CommissionActivity")).setup().get()
        val request = pickFebruary2024(activity)
        // The tab list asks for type 1 commissions.
        assertEquals("1", request.requestUrl!!.queryParameter("type"))
        assertFebruary2024(request)
    }

    @Test
    fun pickedMonthNarrowsTheCommissionList() {
        listOf(CommissionActivity2::class.java, CommissionActivityV2::class.java).forEach { screen ->
            val activity = Robolectric.buildActivity(screen,
                Intent(RouteNav.app, screen).putExtra("takeFlyCount", 5)).setup().get()
            assertFebruary2024(pickFebruary2024(activity))
            // Cleared between screens so the second screen's requests are not mixed with the
            // first's.
            pay.requests.clear()
        }
    }

    @Test
    fun pullingUpOnTheTabListAddsTheNextPage() {
        // a server that sends the commissions a page at a time, two pages in all
        pay.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                pay.requests.add(request)
                // Every request must carry a page parameter here; a missing one fails the !! and
                // the dispatch.
                val page = request.requestUrl!!.queryParameter("page")!!.toInt()
                // Page 0 answers current 1 of 2 pages and page 1 answers current 2 of 2, each with
                // one record, so no third page is offered.
                return MockResponse().setBody("""{"code":"0","data":{"current":${page + 1},"pages":2,"records":[{"orderNo":"N$page"}]}}""")
            }
        }
        val activity = Robolectric.buildActivity(CommissionActivity::class.java,
            RouteNav.open("/module_pay/activity/CommissionActivity")).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is CommissionFragment && it.isResumed } as CommissionFragment
        RouteNav.idleUntil { fragment.binding.recycler.rows().size == 1 }
        fragment.binding.refreshLayout.autoLoadMore()
        RouteNav.idleUntil { fragment.binding.recycler.rows().size == 2 }
        // Pages count from 0; only type 1 requests are kept so list requests of other types are
        // left out.
        assertEquals(listOf("0", "1"), listRequests().filter { it.requestUrl!!.queryParameter("type") == "1" }
            .map { it.requestUrl!!.queryParameter("page") })
    }
}
