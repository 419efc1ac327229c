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

    @Test
    fun confirmedLogoutForgetsTheUserAndOpensTheLogin() {
        val intent = RouteNav.open("/module_home/activity/SetActivity")
        assertEquals(SetActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SetActivity::class.java, intent).setup().get()

        activity.binding.logoutBtn.performClick()
        val popup = shadowOf(RouteNav.app).latestPopupWindow
        popup.contentView.findViewById<TextView>(com.jalnevel.module.common.R.id.sure).performClick()

        assertNull(AccountUtil.getUser())
        val next = RouteNav.nextStarted()
        assertEquals(PwdLoginActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("flag", 0))
        assertTrue(activity.isFinishing)
    }
}
