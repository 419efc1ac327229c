package com.jalnevel.ved.activity

import android.content.Intent
import com.jalnevel.module.lib_base.activity.AppStatusManager
import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadActivityTest {

    @Test
    fun launchMarksTheAppStartedAndOpensTheMainScreen() {
        RouteNav.launched()
        AppStatusManager.mAppStatus = -1
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RouteNav.app, LoadActivity::class.java)
        val activity = Robolectric.buildActivity(LoadActivity::class.java, launch).setup().get()

        assertEquals(1, AppStatusManager.mAppStatus)
        assertEquals("com.jalnevel.module.home.activity.main.MainActivity", RouteNav.nextStarted().component!!.className)
        assertTrue(activity.isFinishing)
    }
}
