package com.jalnevel.module.pay.activity

import android.view.View
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.pay.PayServer
import com.jalnevel.module.pay.databinding.ItemWithdrawRecordBinding
import com.jalnevel.module.pay.rows
import com.jalnevel.ved.RouteNav
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WithdrawRecordActivityTest {
    private val pay = PayServer(
        "/purse/withdraw/page" to """{"code":"0","data":{"current":1,"pages":1,"records":[
            {"id":"w1","amount":2000,"actualAmount":1900,"createTime":0,"status":1,"statusStr":"Passed","rejectReason":"",
             "transferRecord":{"statusStr":"Transferred"}},
            {"id":"w2","amount":1000,"actualAmount":950,"createTime":0,"status":2,"statusStr":"Rejected","rejectReason":"Account mismatch",
             "transferRecord":{"statusStr":""}}]}}""")

    @Before
    fun setUp() {
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    @Test
    fun withdrawalsShowWhatArrivedAndWhyOneWasRejected() {
        // the commission screen's record button opens it
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        WithdrawRecordActivity.toActivity(host)
        val activity = Robolectric.buildActivity(WithdrawRecordActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        RouteNav.idleUntil { activity.binding.recycler.rows().size == 2 }
        val (passed, rejected) = activity.binding.recycler.rows().map { ItemWithdrawRecordBinding.bind(it) }
        assertEquals("¥19", passed.tvAmount.text.toString())
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.withdraw_money3, "¥20"), passed.tvWithdrawMoney.text.toString())
        assertEquals("(Transferred)", passed.tvTransferStr.text.toString())
        assertEquals(View.GONE, passed.tvReason.visibility)
        assertEquals(View.GONE, rejected.tvTransferStr.visibility)
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.title_reason, "Account mismatch"), rejected.tvReason.text.toString())
    }
}
