/*
 * Checks that each SetActivity row starts its own screen, and that a confirmed logout clears the
 * saved user, starts PwdLoginActivity with flag 1 and finishes the screen. No server is used:
 * RouteNav.launched() is called without one. The open helper asserts that the route resolves to
 * SetActivity before it builds the activity from that intent.
 */
package com.jalnevel.module.home.activity

import android.widget.TextView
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.user.activity.PwdLoginActivity
import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SetActivityTest {

    @Before
    fun setUp() {
        RouteNav.launched()
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    private fun open(): SetActivity {
        val intent = RouteNav.open("/module_home/activity/SetActivity")
        assertEquals(SetActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SetActivity::class.java, intent).setup().get()
    }

    @Test
    fun eachSettingsRowOpensItsScreen() {
        val activity = open()
        // Each pair ties a row to the screen it should start. nextStarted is read right after each
        // tap, so each started intent is matched to its own row.
        for ((row, screen) in listOf(
            activity.binding.changePwdLinear to ChangePwdActivity::class.java,
            activity.binding.editInfoLinear to EditInfoActivity::class.java,
            activity.binding.logoutAccountLinear to AccountLogoutActivity::class.java,
            activity.binding.aboutLinear to AboutActivity::class.java,
        )) {
            RouteNav.tap(row)
            assertEquals(screen.name, RouteNav.nextStarted().component!!.className)
        }
    }

    @Test
    fun confirmedLogoutForgetsTheUserAndOpensTheLogin() {
        val activity = open()

        RouteNav.tap(activity.binding.logoutBtn)
        // The logout button opens a popup. The confirm view with id sure comes from the common
        // module's layout and is found in the app shadow's latest popup window.
        val popup = shadowOf(RouteNav.app).latestPopupWindow
        RouteNav.tap(popup.contentView.findViewById<TextView>(com.jalnevel.module.common.R.id.sure))

        // After confirmation the saved user is gone.
        assertNull(AccountUtil.getUser())
        val next = RouteNav.nextStarted()
        assertEquals(PwdLoginActivity::class.java.name, next.component!!.className)
        // getIntExtra falls back to 0, so a missing flag fails the check instead of passing it.
        assertEquals(1, next.getIntExtra("flag", 0))
        assertTrue(activity.isFinishing)
    }
}
