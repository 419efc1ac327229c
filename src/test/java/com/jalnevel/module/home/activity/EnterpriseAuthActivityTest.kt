/*
 * Checks the enterprise authorisation screen without any server. The screen is started through its
 * companion toActivity from a plain host activity, then built from the intent that call started,
 * and its two buttons are tapped.
 */
package com.jalnevel.module.home.activity

import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EnterpriseAuthActivityTest {
    @Before
    fun setUp() = RouteNav.launched()

    @Test
    fun receivingThePackageWorksOnceAndRechargeRecordOpens() {
        // the cloud sync screen opens it through toActivity
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        EnterpriseAuthActivity.toActivity(host)
        // nextStartedActivity returns the intent that toActivity started on the host, so the
        // screen is built from exactly that intent.
        val activity = Robolectric.buildActivity(EnterpriseAuthActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        RouteNav.tap(activity.binding.tvReceivePackage)
        // After one tap the receive button is disabled, so it cannot be used a second time.
        assertFalse(activity.binding.tvReceivePackage.isEnabled)
        RouteNav.tap(activity.binding.tvRechargeRecord)
        // Tapping recharge record starts RechargeRecordActivity from this screen.
        assertEquals(RechargeRecordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
