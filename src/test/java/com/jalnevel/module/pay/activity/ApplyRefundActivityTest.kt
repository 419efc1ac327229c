/*
 * Follows a refund-only request from the after-sale choice screen into the refund form and on to
 * its result screen. PayServer answers the refund application, gives any other path a failure code
 * and keeps every request so the test can count and read them. The test first confirms with no
 * reason and checks that the form refuses with a toast and sends nothing. It then picks the first
 * reason from the app's list and checks the body that is sent.
 */
package com.jalnevel.module.pay.activity

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.pay.PayServer
import com.jalnevel.module.pay.pickFromChooser
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.bean.OrderDetailEntity
import com.jalnevel.module.pay.bean.OrderItemVo
import com.jalnevel.ved.RouteNav
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ApplyRefundActivityTest {
    /**
     * Matched by path suffix, so the full path /order-server/mobile/refund/application gets this
     * answer.
     */
    private val pay = PayServer("/refund/application" to """{"code":"0","data":{"id":"r1"}}""")

    @Before
    fun setUp() {
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    @Test
    fun refundWithoutAReasonIsRefusedAndWithOneIsSent() {
        val order = OrderDetailEntity().apply {
            id = "o7"; orderNo = "N7"; title = "Flight pack"; payAmount = 8800
            orderItemVos = listOf(OrderItemVo(8800, null, 8800, "i1", "o7", "", "p1", "Flight pack", 2001, "", 1, 8800, 0))
        }
        // the order detail opens the after-sale choice with the order; "refund only" opens the form
        val choose = Robolectric.buildActivity(ChooseAfterSaleTypeActivity::class.java,
            RouteNav.open("/module_pay/activity/ChooseAfterSaleTypeActivity", hashMapOf("data" to order))).setup().get()
        // layoutRefund1 is the refund-only entry; the form it starts is then built from
        // RouteNav.nextStarted.
        RouteNav.tap(choose.binding.layoutRefund1)
        val activity = Robolectric.buildActivity(ApplyRefundActivity::class.java, RouteNav.nextStarted()).setup().get()
        // Amounts of 8800 show as ¥88, so the screen works in hundredths and drops the empty
        // fraction.
        assertEquals("¥88", activity.binding.tvPackageAmount.text.toString())

        RouteNav.tap(activity.binding.tvConfirm)
        assertEquals(activity.getString(R.string.pls_edit_return_reason), ShadowToast.getTextOfLatestToast())
        // When the reason is missing, no request at all has reached the server from either screen.
        assertEquals(0, pay.requests.size)

        // the reason is picked from the app's list of reasons
        RouteNav.tap(activity.binding.tvReasonList)
        // The tap above opens the reason chooser, and its first row is tapped.
        activity.pickFromChooser(0)
        val reason = activity.resources.getStringArray(R.array.refund_reason)[0]
        assertEquals(reason, activity.binding.tvReasonList.text.toString())
        RouteNav.tap(activity.binding.tvConfirm)
        // request waits until the refund application has arrived before its body is read.
        val body = JSONObject(pay.request("/order-server/mobile/refund/application").body.readUtf8())
        assertEquals("o7", body.getString("orderId"))
        assertEquals(reason, body.getString("reason"))
        // The layoutRefund1 path sends hasGoods false.
        assertFalse(body.getBoolean("hasGoods"))
        // After sending, the next screen started is the refund result.
        val result = RouteNav.nextStarted()
        assertEquals(ApplyRefundResultActivity::class.java.name, result.component!!.className)
    }
}
