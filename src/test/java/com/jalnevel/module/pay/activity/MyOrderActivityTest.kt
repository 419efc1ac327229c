/*
 * Drives the order list screen under Robolectric against a local fake back end and checks what the
 * user sees. A PayServer is built for each test instance with canned JSON replies for the count
 * and page calls. setUp points the app's routing at that server and stores a logged-in user before
 * any activity is built, and tearDown stops the server. Each test opens the screen through
 * RouteNav and finds the MyOrderFragment inside it. It then polls with idleUntil, because replies
 * and countdown ticks land after setup returns.
 */
package com.jalnevel.module.pay.activity

import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.pay.PayServer
import com.jalnevel.module.pay.rows
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.adapter.OrderAdapter
import com.jalnevel.module.pay.bean.PayRecordEntity
import com.jalnevel.module.pay.fragment.MyOrderFragment
import com.jalnevel.ved.RouteNav
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyOrderActivityTest {
    /**
     * The page reply always holds the same single record and reports one page, so every page
     * request, including a further page, yields that one order. payAmount 1990 is in cents and is
     * expected on screen as ¥19.9.
     */
    private val pay = PayServer(
        "/order/count/quantity" to """{"code":"0","data":{"count1":2,"count2":0,"count3":0,"count4":1}}""",
        "/order/page" to """{"code":"0","data":{"current":1,"pages":1,"records":[{"id":"o1","orderNo":"N1","status":0,"statusStr":"Unpaid",
            "payAmount":1990,"payEndTime":0,"orderItemVos":[{"productType":2000,"productName":"Drone course","productCover":""}]}]}}""")

    @Before
    fun setUp() {
        // This has to run before an activity is built, so that the activity's network calls reach
        // this server rather than a real host.
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    @Test
    fun ordersAreListedWithTheUnpaidCountOnItsTab() {
        // the mine screen opens it without extras
        val intent = RouteNav.open("/module_pay/activity/MyOrderActivity")
        val activity = Robolectric.buildActivity(MyOrderActivity::class.java, intent).setup().get()

        // The badge on tab index 1 must come from count1 in the quantity reply, which is 2; the
        // other counts are 0 or 1, so the text "2" can only come from count1.
        RouteNav.idleUntil { activity.binding.tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(R.id.redNumTv)?.text == "2" }
        val all = pay.request("/order-server/mobile/order/page").requestUrl!!
        // The all-orders tab sends status with an empty value. OkHttp's queryParameter gives null
        // for an absent parameter, so this also fails if the parameter is left out.
        assertEquals("", all.queryParameter("status"))
        val list = (activity.supportFragmentManager.fragments.first { it is MyOrderFragment } as MyOrderFragment).binding.recyclerView
        RouteNav.idleUntil { list.rows().size == 1 }
        val row = list.rows()[0]
        assertEquals("Drone course", row.findViewById<TextView>(R.id.item_name).text.toString())
        // 1990 cents divided by 100 is 19.9, and it is shown without a trailing zero.
        assertEquals("¥19.9", row.findViewById<TextView>(R.id.item_price).text.toString())
    }

    @Test
    fun aReloadAfterAFurtherPageShowsTheFirstPageOnce() {
        val activity = Robolectric.buildActivity(MyOrderActivity::class.java, RouteNav.open("/module_pay/activity/MyOrderActivity")).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is MyOrderFragment } as MyOrderFragment
        fun orders() = (fragment.binding.recyclerView.adapter as OrderAdapter).data.size
        // The first page must be in place before loading more, so the appended page cannot overlap
        // the initial load.
        RouteNav.idleUntil { orders() == 1 }
        // a pull-up appends the next page, then an order cancelled on its detail screen makes every order list reload
        fragment.onLoadMore(fragment.binding.refreshLayout)
        // The fake answers the further page with the same record, so appending it makes two
        // entries.
        RouteNav.idleUntil { orders() == 2 }
        IEventBus.post(EventMsg<Any>(EventMsg.REFRESH_ORDER_NUM))
        // The order-count event must trigger a reload, so the test first waits for the count to
        // move off 2.
        RouteNav.idleUntil { orders() != 2 }
        // A reload has to replace the list with the first page. If the loaded pages were kept or
        // appended to, there would be two or more entries, not exactly 1.
        assertEquals(1, orders())
    }

    @Test
    fun aRowShowingAnotherOrderKeepsItsPayButtonWhenTheFirstOrdersTimeRunsOut() {
        val activity = Robolectric.buildActivity(MyOrderActivity::class.java, RouteNav.open("/module_pay/activity/MyOrderActivity")).setup().get()
        val list = (activity.supportFragmentManager.fragments.first { it is MyOrderFragment } as MyOrderFragment).binding.recyclerView
        val adapter = list.adapter as OrderAdapter
        RouteNav.idleUntil { adapter.data.size == 1 }
        fun unpaid(id: String, payEndTime: Long) = Gson().fromJson("""{"id":"$id","orderNo":"N$id","status":0,"statusStr":"Unpaid",
            "payAmount":1990,"payEndTime":$payEndTime,"orderItemVos":[{"productType":2000,"productName":"Drone course","productCover":""}]}""", PayRecordEntity::class.java)

        // an order with two seconds left to pay, then a reload puts an order with an hour left in its row
        val soon = System.currentTimeMillis() + 2500
        // Order a's deadline is 2.5 seconds away. Waiting for non-empty countdown text proves its
        // timer is driving row 0 before that row is rebound.
        adapter.setList(listOf(unpaid("a", soon)))
        RouteNav.idleUntil { list.rows()[0].findViewById<TextView>(R.id.tv_count_down_time).text.isNotEmpty() }
        // Rebinding row 0 to order b, whose deadline is an hour away, leaves a's timer as the only
        // one due to expire soon.
        adapter.setList(listOf(unpaid("b", System.currentTimeMillis() + 3_600_000)))
        // The test spins until a's deadline has passed, so any expiry handling tied to a's timer
        // has had its chance to run.
        RouteNav.idleUntil { System.currentTimeMillis() > soon }
        // If a's expired timer still acted on the reused row, it would hide b's pay button. b has
        // time left, so the button must stay visible.
        assertEquals(View.VISIBLE, list.rows()[0].findViewById<TextView>(R.id.tv_pay_continue).visibility)
    }
}
