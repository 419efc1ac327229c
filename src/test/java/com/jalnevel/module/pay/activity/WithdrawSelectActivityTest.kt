/*
 * Follows a withdrawal from choosing commissions, through the withdraw form, to the result screen.
 * The selection screen lists commissions from the mock server, sends the ids of the chosen ones to
 * be priced, and starts the withdraw form. The form shows the priced amounts, loads the bound
 * account, and applies with both the account id and the commission ids. Each next screen is built
 * from the intent the previous one started.
 */
package com.jalnevel.module.pay.activity

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.pay.PayServer
import com.jalnevel.module.pay.rows
import com.jalnevel.module.pay.R
import com.jalnevel.module.common.R as CommonR
import com.jalnevel.module.pay.databinding.ItemWithdrawSelectBinding
import com.jalnevel.ved.RouteNav
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WithdrawSelectActivityTest {
    /**
     * The pricing reply fixes the amounts the withdraw form shows, whichever commissions are
     * picked. There is only one bound account, so it is the one the form fills in.
     */
    private val pay = PayServer(
        "/myCommissionPage" to """{"code":"0","data":{"current":1,"pages":1,"records":[
            {"id":"c1","type":0,"orderNo":"N1","commissionRatio":12500,"amount":2000,"createTime":0},
            {"id":"c2","type":0,"orderNo":"N2","commissionRatio":5000,"amount":1000,"createTime":0}]}}""",
        "/purse/calculate/amount" to """{"code":"0","data":{"amount":2000,"actualAmount":1900,"commission":100,"commissionRate":5}}""",
        "/purse/withdraw/apply" to """{"code":"0"}""",
        "/bank-accounts" to """{"code":"0","data":[{"id":"b1","account":"li@alipay.test","type":1}]}""")

    @Before
    fun setUp() {
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    @Test
    fun chosenCommissionsAreWithdrawnToTheBoundAccount() {
        // the commission screen's withdraw button opens it without extras
        val select = Robolectric.buildActivity(WithdrawSelectActivity::class.java,
            RouteNav.open("/module_pay/activity/WithdrawSelectActivity")).setup().get()
        val list = select.binding.recycler
        // Two commission records in the page reply mean two rows.
        RouteNav.idleUntil { list.rows().size == 2 }
        // a sales commission shows its ratio in whole percent: 12500 is 12%
        assertEquals(select.getString(R.string.title_commission_radio, "12%"),
            ItemWithdrawSelectBinding.bind(list.rows()[0]).tvFlyTime.text.toString())

        RouteNav.tap(list.rows()[0])
        RouteNav.tap(select.binding.tvConfirm)
        // Tapping the first row selects c1 alone, so the pricing request body is a bare JSON array
        // holding that one id.
        assertEquals(JSONArray(listOf("c1")).toString(), pay.request("/purse/calculate/amount").body.readUtf8())

        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java, RouteNav.nextStarted()).setup().get()
        // Both figures come from the pricing reply: the amount 2000 shows ¥20 and the actual
        // amount 1900 shows ¥19.
        assertEquals("¥20", withdraw.binding.tvMoneyNum.text.toString())
        assertEquals("¥19", withdraw.binding.tvRealWithdraw.text.toString())
        // The bank-account request is taken from the server first, so the wait below is only for
        // its reply to be bound.
        pay.request("/college-server/mobile/bank-accounts")
        RouteNav.idleUntil { withdraw.binding.tvAccountName.text.toString() == "li@alipay.test" }
        RouteNav.tap(withdraw.binding.tvConfirm)
        val body = JSONObject(pay.request("/purse/withdraw/apply").body.readUtf8())
        assertEquals("b1", body.getString("bankAccountId"))
        // The apply body carries the id of the one bound account and the id chosen on the first
        // screen.
        assertEquals("c1", body.getJSONArray("userCommissionIds").getString(0))

        // the result says the withdrawal was sent, each value on the row of its label
        val result = Robolectric.buildActivity(WithdrawResultActivity::class.java, RouteNav.nextStarted()).setup().get()
        assertEquals(result.getString(CommonR.string.ui_withdraw_submitted), result.binding.tvPayResult.text.toString())
        assertEquals(result.getString(CommonR.string.ui_withdraw_amount), result.binding.titleAmount.text.toString())
        assertEquals("¥20", result.binding.tvAmount.text.toString())
        // Positions are set only after layout, so the test waits for a non-zero height before
        // comparing the two tops.
        RouteNav.idleUntil { result.binding.tvAmount.height > 0 }
        assertEquals(result.binding.titleAmount.top, result.binding.tvAmount.top)
    }
}
