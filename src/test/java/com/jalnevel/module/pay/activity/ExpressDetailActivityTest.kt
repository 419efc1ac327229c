/*
 * Checks the tracking screen for an order. It is opened by route with the order number, asks for
 * the order detail, and lists an address row followed by the reply's tracking entries.
 */
package com.jalnevel.module.pay.activity

import android.widget.TextView
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.pay.PayServer
import com.jalnevel.module.pay.rows
import com.jalnevel.module.pay.R
import com.jalnevel.ved.RouteNav
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpressDetailActivityTest {
    private val pay = PayServer(
        "/order/detail" to """{"code":"0","data":{"id":"o3","orderNo":"N3","status":2,"orderItemVos":[],
            "orderLogisticsVo":{"logisticsCompany":"SF","trackingNumber":"SF100","fullAddress":"Road 1","recipientName":"Zhao","mobilePhone":"137",
            "queryResult":{"data":[{"context":"Out for delivery","time":"2024-05-02"},{"context":"Shipped","time":"2024-05-01"}]}}}}""")

    @Before
    fun setUp() {
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    @Test
    fun trackingOfAnOrderIsListedUnderItsAddress() {
        // as the order detail's address card opens it
        val intent = RouteNav.open("/module_pay/activity/ExpressDetailActivity",
            hashMapOf("type" to 0, "orderNo" to "N3", "businessId" to "", "businessIdSourceType" to 0))
        // The route extras carry the order number the detail request is expected to use.
        val activity = Robolectric.buildActivity(ExpressDetailActivity::class.java, intent).setup().get()

        // The detail is asked for by the order number given in the route extras.
        assertEquals("N3", pay.request("/order/detail").requestUrl!!.queryParameter("orderNo"))
        val list = activity.binding.recycler
        // Three rows: the address row plus the two tracking entries, kept in the reply's order, so
        // the latest comes first.
        RouteNav.idleUntil { list.rows().size == 3 }
        // The company name is followed by a full-width colon.
        assertEquals("SF：", activity.binding.tvExpressName.text.toString())
        assertEquals("SF100", activity.binding.tvExpressNum.text.toString())
        // The address row joins the address label, the full address, a line break, then the
        // recipient and phone with two spaces between.
        assertEquals(activity.getString(R.string.receive_cargo_address) + "Road 1\nZhao  137",
            list.rows()[0].findViewById<TextView>(R.id.tvExpressStatus).text.toString())
        assertEquals("Out for delivery", list.rows()[1].findViewById<TextView>(R.id.tvExpressStatus).text.toString())
    }
}
