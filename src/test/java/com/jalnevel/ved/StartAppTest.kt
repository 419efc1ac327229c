package com.jalnevel.ved

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalnevel.module.lib_base.activity.AppStatusManager
import com.jalnevel.ved.activity.LoadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's start as a user starts it: the launcher screen, then the main screen it opens. Prints what each shows. */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    @Test
    fun launchOpensTheMainScreenWithItsTabs() {
        RouteNav.launched()
        AppStatusManager.mAppStatus = -1
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RouteNav.app, LoadActivity::class.java)
        val load = Robolectric.buildActivity(LoadActivity::class.java, launch).setup().get()
        println("${RouteNav.app.javaClass.name} started; ${load.javaClass.simpleName} shows: ${shown(load)}")
        assertEquals(1, AppStatusManager.mAppStatus)
        assertTrue(load.isFinishing)

        val next = RouteNav.nextStarted()
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        val tabs = tabs(main.window.decorView)
        println("${main.javaClass.simpleName} shows: ${shown(main)}; tabs: $tabs")
        assertEquals("com.jalnevel.module.home.activity.main.MainActivity", main.javaClass.name)
        assertTrue(tabs.isNotEmpty())
    }

    private fun shown(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tabs(v: View): List<String> = when (v) {
        is BottomNavigationView -> (0 until v.menu.size()).map { v.menu.getItem(it).title.toString() }
        is ViewGroup -> (0 until v.childCount).flatMap { tabs(v.getChildAt(it)) }
        else -> emptyList()
    }
}
