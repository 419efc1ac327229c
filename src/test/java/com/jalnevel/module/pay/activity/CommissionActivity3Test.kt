/*
 * Checks that the commission filter still opens when the coach's class request succeeds but
 * carries no data, on both commission screens. The mock server answers the statistics, list and
 * class paths. Each test builds a screen and takes the class request, so the tap comes after the
 * screen has asked for the classes. It then taps the filter and reads which activity was started
 * next.
 */
package com.jalnevel.module.pay.activity

import android.content.Intent
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.pay.PayServer
import com.jalnevel.ved.RouteNav
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommissionActivity3Test {
    // a coach with no classes: the class request succeeds without data
    private val pay = PayServer(
        "/myCommissionStatics" to """{"code":"0","data":{"totalCommission":0,"takeFlyCommission":0,"salesOrderCommission":0}}""",
        "/myCommissionPage" to """{"code":"0","data":{"current":1,"pages":1,"records":[]}}""",
        "/coach/grade" to """{"code":"0"}""")

    @Before
    fun setUp() {
        // The mock server is handed to RouteNav before the login is saved and before any screen is
        // built in a test.
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    @Test
    fun filterOpensForACoachWithoutClasses() {
        // Opened through a route path, as other screens reach it.
        val activity = Robolectric.buildActivity(CommissionActivity3::class.java,
            RouteNav.open("/module_pay/activity/CommissionActivity3")).setup().get()
        pay.request("/coach/grade")
        RouteNav.tap(activity.binding.tvFilter)
        assertEquals(CommissionFilterActivity::class.java.name, RouteNav.nextStarted().component!!.className)
    }

    @Test
    fun filterOpensForACoachWithoutClassesOnTheNewScreen() {
        // Built from a plain intent to the class instead of through RouteNav.open, so this screen
        // gets no route extras.
        val activity = Robolectric.buildActivity(CommissionActivityV3::class.java,
            Intent(RouteNav.app, CommissionActivityV3::class.java)).setup().get()
        pay.request("/coach/grade")
        RouteNav.tap(activity.binding.tvFilter)
        assertEquals(CommissionFilterActivity::class.java.name, RouteNav.nextStarted().component!!.className)
    }
}
