/*
 * Checks that the join preparation screen lists six sample items. Once location and phone-state
 * permissions are granted, tapping the join button must start the join form and finish the screen.
 * No mock server is used here, so RouteNav.launched is called without one.
 */
package com.jalnevel.module.home.activity.org

import android.Manifest
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JoinOrgGeneralPrepareActivityTest {
    @Before
    fun setUp() {
        RouteNav.launched()
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @Test
    fun showsSixSamplesAndJoiningOpensTheForm() {
        val intent = RouteNav.open("/module_home/activity/JoinOrgGeneralPrepareActivity")
        val activity = Robolectric.buildActivity(JoinOrgGeneralPrepareActivity::class.java, intent).setup().get()
        assertEquals(6, activity.binding.recyclerView.adapter!!.itemCount)

        // Both permissions are granted before the tap so the button goes straight on to the form.
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        RouteNav.tap(activity.binding.zeroJoinTv)
        assertEquals(JoinOrgActivity::class.java.name, RouteNav.nextStarted().component!!.className)
        assertTrue(activity.isFinishing)
    }
}
