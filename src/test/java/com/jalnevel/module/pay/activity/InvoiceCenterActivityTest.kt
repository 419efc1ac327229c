/*
 * Checks the invoice order list opened for one order. That order starts ticked, and the server's
 * total for the ticked orders is shown and passed on. Further ticks and pages join in, and an
 * empty refresh leaves nothing to submit. Each test opens the screen through
 * InvoiceCenterActivity.toActivity on a bare host and builds the intent the host started. The
 * fragment posts the ticked ids to the amount check as a JSON array and shows the reply's cents
 * divided by 100, so 1990 reads ¥19.9.
 */
package com.jalnevel.module.pay.activity

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.pay.PayServer
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.adapter.InvoiceOrderAdapter
import com.jalnevel.module.pay.databinding.ItemInvoiceOrderBinding
import com.jalnevel.module.pay.rows
import com.jalnevel.module.pay.fragment.InvoiceOrderFragment
import com.jalnevel.ved.RouteNav
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InvoiceCenterActivityTest {
    private val pay = PayServer(
        "/invoice/application/order/page" to """{"code":"0","data":{"current":1,"pages":1,"records":[
            {"id":"o1","orderNo":"N1","createTime":0,"payAmount":1990,"statusStr":"Done","check":false,"orderItemVos":[{"productType":2000,"productName":"Course A","productCover":""}]},
            {"id":"o2","orderNo":"N2","createTime":0,"payAmount":990,"statusStr":"Done","check":false,"orderItemVos":[{"productType":2000,"productName":"Course B","productCover":""}]}]}}""",
        "/check/order/amount" to """{"code":"0","data":1990}""")

    @Before
    fun setUp() {
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    @Test
    fun theOrderAskedForIsTickedAndItsServerTotalGoesToTheInvoice() {
        // the order list's get-invoice button opens it with that order
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        InvoiceCenterActivity.toActivity(host, "o1")
        // Built from the intent toActivity started on the host, which carries the order id o1.
        val activity = Robolectric.buildActivity(InvoiceCenterActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // This list is asked for with queryType 0.
        assertEquals("0", pay.request("/invoice/application/order/page").requestUrl!!.queryParameter("queryType"))
        // Only the order passed in is ticked at first, so the amount check is sent for o1 alone.
        assertEquals("""["o1"]""", pay.request("/check/order/amount").body.readUtf8())
        val fragment = activity.supportFragmentManager.fragments.first { it is InvoiceOrderFragment } as InvoiceOrderFragment
        // 1990 cents from the amount check reads ¥19.9.
        RouteNav.idleUntil { fragment.binding.tvTotalMoney.text.toString() == "¥19.9" }
        assertEquals(activity.getString(R.string.select_order_num, "1"), fragment.binding.tvCount.text.toString())

        RouteNav.tap(fragment.binding.tvCommit)
        val next = RouteNav.nextStarted()
        assertEquals(InvoiceInfoActivity::class.java.name, next.component!!.className)
        assertEquals(arrayListOf("o1"), next.getStringArrayListExtra("ids"))
        // The amount passed on is the server's figure in cents, not a sum worked out from the
        // rows.
        assertEquals(1990, next.getIntExtra("amount", 0))
    }

    @Test
    fun aSecondTickedOrderJoinsTheInvoice() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        InvoiceCenterActivity.toActivity(host, "o1")
        val activity = Robolectric.buildActivity(InvoiceCenterActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is InvoiceOrderFragment } as InvoiceOrderFragment
        RouteNav.idleUntil { fragment.binding.recyclerView.rows().size == 2 }

        // the second order's box, ticked beside the one the invoice was asked for
        RouteNav.tap(ItemInvoiceOrderBinding.bind(fragment.binding.recyclerView.rows()[1]).checkbox)
        assertEquals(activity.getString(R.string.select_order_num, "2"), fragment.binding.tvCount.text.toString())
        // clone() reads a copy of the body, so the recorded buffer stays whole for any later read.
        // The wait ends once a check for both ids has been made.
        RouteNav.idleUntil { pay.requests.any { it.requestUrl!!.encodedPath.endsWith("/check/order/amount") && it.body.clone().readUtf8() == """["o1","o2"]""" } }
        RouteNav.tap(fragment.binding.tvCommit)
        // Both ids go to the invoice form, the one asked for first.
        assertEquals(arrayListOf("o1", "o2"), RouteNav.nextStarted().getStringArrayListExtra("ids"))
    }

    @Test
    fun aRefreshThatFindsNoOrdersLeavesNothingToCommit() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        InvoiceCenterActivity.toActivity(host, "o1")
        val activity = Robolectric.buildActivity(InvoiceCenterActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is InvoiceOrderFragment } as InvoiceOrderFragment
        RouteNav.idleUntil { fragment.binding.tvTotalMoney.text.toString() == "¥19.9" }

        // the orders were invoiced meanwhile, so a pull-down finds none
        pay.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody("""{"code":"0","data":{"current":1,"pages":1,"records":[]}}""")
        }
        // onRefresh is called directly instead of through a pull gesture.
        fragment.onRefresh(fragment.binding.refreshLayout)
        RouteNav.idleUntil { (fragment.binding.recyclerView.adapter as InvoiceOrderAdapter).data.isEmpty() }
        // With no orders left, submit is disabled and the count falls to 0.
        assertFalse(fragment.binding.tvCommit.isEnabled)
        assertEquals(activity.getString(R.string.select_order_num, "0"), fragment.binding.tvCount.text.toString())
    }

    @Test
    fun pullingUpAddsTheNextPageOfOrders() {
        // a server that sends the orders a page at a time
        pay.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                pay.requests.add(request)
                // The amount check has no page parameter and is answered with 1990. List pages get
                // one order each: o1 for page 0 and o2 for any other.
                val page = request.requestUrl!!.queryParameter("page") ?: return MockResponse().setBody("""{"code":"0","data":1990}""")
                val id = if (page == "0") "o1" else "o2"
                // current is page+1 of 2 pages, so page 0 leaves one more page and page 1 is the
                // last.
                return MockResponse().setBody("""{"code":"0","data":{"current":${page.toInt() + 1},"pages":2,"records":[
                    {"id":"$id","orderNo":"N$id","createTime":0,"payAmount":990,"statusStr":"Done","check":false,"orderItemVos":[{"productType":2000,"productName":"Course","productCover":""}]}]}}""")
            }
        }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        InvoiceCenterActivity.toActivity(host, "o1")
        val activity = Robolectric.buildActivity(InvoiceCenterActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is InvoiceOrderFragment } as InvoiceOrderFragment
        RouteNav.idleUntil { fragment.binding.recyclerView.rows().size == 1 }

        // the user pulls up for more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        fragment.binding.refreshLayout.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        RouteNav.idleUntil { fragment.binding.recyclerView.rows().size == 2 }
        val pages = pay.requests.filter { it.requestUrl!!.encodedPath.endsWith("/invoice/application/order/page") }
        // Both pages were asked for, counting from 0, and the second page's order is appended
        // after the first.
        assertEquals(listOf("0", "1"), pages.map { it.requestUrl!!.queryParameter("page") })
        assertEquals(listOf("o1", "o2"), (fragment.binding.recyclerView.adapter as InvoiceOrderAdapter).data.map { it.id })
    }
}
