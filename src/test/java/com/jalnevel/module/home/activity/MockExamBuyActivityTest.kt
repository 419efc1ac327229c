/*
 * Checks that the mock-exam purchase screen shows the prices the exam screen passes in. No server
 * is used, since RouteNav.launched() is called without one and every value comes from the extras.
 */
package com.jalnevel.module.home.activity

import com.jalnevel.module.common.bean.PaymentAmountConfigBean
import com.jalnevel.module.home.R
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MockExamBuyActivityTest {

    @Test
    fun showsThePricesTheExamScreenPasses() {
        RouteNav.launched()
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        // the mock exam screen opens it when no exam is left, with the site's prices
        val prices = PaymentAmountConfigBean().apply { singlePrice = 1990; batchPrice = 9900; batchTime = 10 }
        val intent = RouteNav.open("/module_home/activity/MockExamBuyActivity",
            hashMapOf("surplusExamTimes" to 0, "PaymentAmountConfigBean" to prices))
        val activity = Robolectric.buildActivity(MockExamBuyActivity::class.java, intent).setup().get()

        // batchTime appears as plain text "10".
        assertEquals("10", activity.binding.oneTv2.text.toString())
        // The expected text is built from the same format string with 19.9f, so the test follows
        // the resource's format.
        assertEquals(String.format(activity.getString(R.string.price), 19.9f), activity.binding.oneMoneyTv.text.toString())
    }
}
