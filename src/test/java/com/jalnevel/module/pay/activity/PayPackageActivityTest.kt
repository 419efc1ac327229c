/*
 * Checks the package pay screen: the shown price, the default address and channel, the buy
 * request, and what happens after WeChat reports. The class server answers channels, addresses,
 * buy and pay status. setUp routes the app to it with a logged-in user. One test swaps in its own
 * server so the buy reply signals an order that already exists. A client-side success report must
 * never count as paid until the pay-status call agrees.
 */
package com.jalnevel.module.pay.activity

import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.PackageDetailEntity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.pay.PayServer
import com.jalnevel.module.pay.R as PayR
import com.jalnevel.ved.RouteNav
import com.jalnevel.ved.enterprise.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayPackageActivityTest {
    /**
     * The first channel is flagged selected. The pay-status reply is a failure with a message. Of
     * the two addresses, the second is the default one.
     */
    private val pay = PayServer(
        "/sales-channels/options" to """{"code":"0","data":[{"id":"s1","name":"Shop","selected":true}]}""",
        "/queryPayStatus" to """{"code":"1","msg":"Order not paid"}""",
        "/combo/buy" to """{"code":"0","data":{"orderNo":"o1","prepaidStr":"{\"prepayId\":\"x\"}","newOrder":true}}""",
        "/user-shipping-address/list" to """{"code":"0","data":[{"id":"a1","province":"Hubei","city":"Wuhan","district":"Hongshan","isDefault":0},
            {"id":"a2","province":"Hunan","city":"Changsha","district":"Yuelu","isDefault":1}]}""")

    @Before
    fun setUp() {
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    @Test
    fun packageOrderIsPlacedAndWithoutWeChatStaysUnpaid() {
        // as the package detail screen opens it: a platform package shows its discount price
        val pack = PackageDetailEntity("p1", "Flight pack", 9900, 8800, "", 0)
        // The last value 0 marks a platform package, which shows its discount price 8800 rather
        // than 9900.
        val intent = RouteNav.open("/module_pay/activity/PayPackageActivity",
            hashMapOf("dataPackage" to pack, "classId" to "c1", "className" to "Class A"))
        val activity = Robolectric.buildActivity(PayPackageActivity::class.java, intent).setup().get()
        // 8800 cents is shown as ¥88.
        assertEquals("¥88", activity.binding.tvPackageAmount.text.toString())
        // the default address is the one flagged isDefault
        RouteNav.idleUntil { activity.binding.addressProvince.text.toString() == "HunanChangshaYuelu" }
        // the channel flagged selected is the default
        RouteNav.idleUntil { activity.binding.lyTv.text.toString() == "Shop" }

        RouteNav.tap(activity.binding.payWay.rbWeixin)
        RouteNav.tap(activity.binding.tvConfirm)

        // The buy body sends classId as gradeId and the selected channel's id as salesChannelsId.
        val body = JSONObject(pay.request("/mall-server/mobile/combo/buy").body.readUtf8())
        assertEquals("p1", body.getString("id"))
        assertEquals(0, body.getInt("payMethod"))
        assertEquals("c1", body.getString("gradeId"))
        assertEquals("s1", body.getString("salesChannelsId"))
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.please_install_wechat) }
        // No next screen is started, so without WeChat the order is not treated as paid.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aWeChatSuccessReportIsCheckedWithTheServerBeforeAnythingCountsAsPaid() {
        val pack = PackageDetailEntity("p1", "Flight pack", 9900, 8800, "", 1)
        val activity = Robolectric.buildActivity(PayPackageActivity::class.java,
            RouteNav.open("/module_pay/activity/PayPackageActivity", hashMapOf("dataPackage" to pack))).setup().get()
        RouteNav.tap(activity.binding.payWay.rbWeixin)
        RouteNav.tap(activity.binding.tvConfirm)
        // The buy request is taken first, so order o1 has been placed before the success report is
        // played.
        pay.request("/combo/buy")

        // the test's own call plays WeChat reporting success
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
            .onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        // the pay screen waits five seconds, then asks the server
        // pay screens left open by earlier tests in this sandbox hear the report too: find this order's check
        RouteNav.idleUntil(10_000) { pay.requests.any { it.requestUrl!!.encodedPath.endsWith("/order-server/mobile/order/queryPayStatus")
            && it.requestUrl!!.queryParameter("orderNo") == "o1" } }
        // The server's failure reply outweighs WeChat's success report, and its msg is shown as
        // the toast.
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() == "Order not paid" }
        // Because the server said unpaid, no paid or detail screen is started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anOrderThatAlreadyExistsOpensItsDetail() {
        // A success reply with no data field stands for an order that already exists.
        val existing = PayServer("/combo/buy" to """{"code":"0"}""")
        // This rebinds routing to the new server, replacing the one setUp pointed at for this
        // test.
        RouteNav.launched(existing.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        val pack = PackageDetailEntity("p1", "Flight pack", 9900, 8800, "", 1)
        val activity = Robolectric.buildActivity(PayPackageActivity::class.java,
            RouteNav.open("/module_pay/activity/PayPackageActivity", hashMapOf("dataPackage" to pack))).setup().get()
        RouteNav.tap(activity.binding.payWay.rbWeixin)
        RouteNav.tap(activity.binding.tvConfirm)

        // An existing order takes the user to its detail screen instead of starting payment.
        assertEquals(OrderDetailActivity::class.java.name, RouteNav.nextStarted().component!!.className)
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(PayR.string.is_exit_same_order) }
        // tearDown stops the class server; this extra server is stopped here.
        existing.server.shutdown()
    }
}
