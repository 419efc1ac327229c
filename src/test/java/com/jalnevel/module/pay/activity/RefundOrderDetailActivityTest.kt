/*
 * Drives a refund that is waiting for its goods, from the refund detail screen to the
 * tracking-number form, against a mock server that answers each listed path with fixed JSON. The
 * detail request must carry the refund id. The screen must show no amount while the goods are
 * outstanding. The return form must refuse to confirm until a company is chosen. Once a company
 * and a number are given, the form's PUT body is read back and checked field by field.
 */
package com.jalnevel.module.pay.activity

import android.view.View
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.pay.PayServer
import com.jalnevel.module.pay.pickFromChooser
import com.jalnevel.module.pay.R
import com.jalnevel.ved.RouteNav
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RefundOrderDetailActivityTest {
    /**
     * Each path maps to one canned reply. The refund is in status 1 with goods, and its nested
     * order gives the detail screen something to render. The shipping-address reply is served to
     * any screen that asks for it, but nothing here checks it.
     */
    private val pay = PayServer(
        "/refund/detail" to """{"code":"0","data":{"id":"r1","status":1,"statusStr":"Awaiting return","hasGoods":1,"createTime":0,
            "eventList":[],"userRefundAttachments":[],"orderDetailVo":{"id":"o7","orderNo":"N7","title":"Flight pack","payAmount":8800,
            "orderItemVos":[{"productType":2001,"productName":"Flight pack","productCover":"","totalAmount":8800}]}}}""",
        "/refund/returns/goods" to """{"code":"0"}""",
        "/user-shipping-address/system" to """{"code":"0","data":{"id":"ad1","recipientName":"Shop"}}""")

    @Before
    fun setUp() {
        // The mock server is handed over before any screen is built, because every request
        // asserted below is read back from it.
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    @Test
    fun refundAwaitingGoodsShowsNoAmountYetAndTakesTheReturnParcel() {
        // the order detail's see-refund button opens it with the refund id
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        RefundOrderDetailActivity.toActivity(host, id = "r1")
        // toActivity only starts an intent on the host. The real screen is then built from the
        // intent the host recorded, so its extras are exactly those a caller would pass.
        val activity = Robolectric.buildActivity(RefundOrderDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        assertEquals("r1", pay.request("/refund/detail").requestUrl!!.queryParameter("id"))
        RouteNav.idleUntil { activity.binding.tvRefundStatus.text.toString() == "Awaiting return" }
        // With no refunded amount yet, the amount field holds a dash. The express block stays
        // hidden while the return button is offered.
        assertEquals("-", activity.binding.tvRefundAmount.text.toString())
        assertEquals(activity.getString(R.string.refund_msg_1), activity.binding.tvPlsWait.text.toString())
        assertEquals(View.GONE, activity.binding.layoutRefundExpress.visibility)
        assertEquals(View.VISIBLE, activity.binding.tvReturnCargo.visibility)

        RouteNav.tap(activity.binding.tvReturnCargo)
        val express = Robolectric.buildActivity(InputExpressNumberActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        RouteNav.tap(express.binding.tvConfirm)
        assertEquals(express.getString(R.string.pls_select_express_company), ShadowToast.getTextOfLatestToast())

        // the company is picked from the app's list
        RouteNav.tap(express.binding.tvExpressCompany)
        express.pickFromChooser(4)
        // Index 4 picks the fifth entry of the app's company list, and the field shows that
        // entry's text exactly as it stands in the resource array.
        assertEquals(express.resources.getStringArray(R.array.express_company)[4], express.binding.tvExpressCompany.text.toString())
        express.binding.etExpressNum.setText("SF100")
        RouteNav.tap(express.binding.tvConfirm)
        val put = pay.request("/refund/returns/goods")
        assertEquals("PUT", put.method)
        val body = JSONObject(put.body.readUtf8())
        assertEquals("r1", body.getString("refundId"))
        assertEquals("SF100", body.getString("trackingNumber"))
        // The code sent is not the name shown: the fifth list entry must map to this company code
        // in the request.
        assertEquals("shunfeng", body.getString("logisticsCompanyCode"))
    }
}
