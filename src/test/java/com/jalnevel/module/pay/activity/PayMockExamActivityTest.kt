/*
 * Follows a mock exam purchase from the home buy screen to the pay screen. Tapping the batch offer
 * starts the pay screen by its route. The test builds that screen from the started intent and
 * checks the count shown. It then confirms once without a pay way, which sends nothing, and once
 * with WeChat, which posts the purchase. setUp routes the app to a fake server that answers only
 * the purchase call.
 */
package com.jalnevel.module.pay.activity

import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.PaymentAmountConfigBean
import com.jalnevel.module.home.activity.MockExamBuyActivity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.pay.PayServer
import com.jalnevel.ved.RouteNav
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayMockExamActivityTest {
    private val pay = PayServer(
        "/purchasedMockExamTimes" to """{"code":"0","data":{"orderNo":"o2","prepaidStr":"{}","newOrder":true}}""")

    @Before
    fun setUp() {
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    @Test
    fun buyingMockExamsFromTheBuyScreenPlacesTheOrderUnpaid() {
        // Single exams cost 1990 cents and a batch of 10 costs 9900 cents.
        val prices = PaymentAmountConfigBean().apply { singlePrice = 1990; batchPrice = 9900; batchTime = 10 }
        val buy = Robolectric.buildActivity(MockExamBuyActivity::class.java,
            RouteNav.open("/module_home/activity/MockExamBuyActivity", hashMapOf("surplusExamTimes" to 0, "PaymentAmountConfigBean" to prices)))
            .setup().get()
        // buyTv2 picks the batch offer, so the pay screen shows X10 and later sends 9900 and 10.
        RouteNav.tap(buy.binding.buyTv2)
        // the home entry reaches the pay screen by its route
        val intent = RouteNav.nextStarted()
        // The intent from the buy screen must resolve to this module's pay screen.
        assertEquals(PayMockExamActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(PayMockExamActivity::class.java, intent).setup().get()
        assertEquals("X10", activity.binding.tvMockExamCount.text.toString())

        // no way chosen: the app's own message, nothing sent
        RouteNav.tap(activity.binding.tvConfirm)
        // Without a chosen pay way, the app's own prompt is the latest toast.
        assertEquals(activity.getString(R.string.title_pls_select_payment_way), ShadowToast.getTextOfLatestToast())
        // Zero recorded requests also shows that opening the pay screen made no network call.
        assertEquals(0, pay.requests.size)

        RouteNav.tap(activity.binding.payWay.rbWeixin)
        RouteNav.tap(activity.binding.tvConfirm)
        val body = JSONObject(pay.request("/study-task-server/mobile/mock-exam/purchasedMockExamTimes").body.readUtf8())
        // The batch price and count are passed through unchanged from the buy screen's config.
        assertEquals(9900, body.getInt("mockExamPrice"))
        assertEquals(10, body.getInt("mockExamTimes"))
        // Without WeChat the purchase ends at the install message, with the order placed but
        // unpaid.
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.please_install_wechat) }
    }
}
