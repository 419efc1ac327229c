/*
 * Starts the app the way the launcher does, follows the launch screen to the screen it opens, and
 * prints the visible texts and bottom-navigation titles. The consent tests idle 300 ms for the
 * splash dialog and check its two link spans. Agreeing must save key_first_enter_app as true and
 * move the pager to item 1. Declining must save false and finish the main screen.
 */
package com.jalnevel.ved

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalnevel.module.common.R
import com.jalnevel.module.home.activity.main.MainActivity
import com.jalnevel.module.lib_base.activity.AppStatusManager
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.ved.activity.LoadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** The app's start as a user starts it: the launcher screen, then the main screen it opens. Prints what each shows. */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    /** Launches the app as the launcher does and opens the screen that the launch screen starts. */
    private fun launch(): Activity {
        RouteNav.launched()
        // launched() sets the status to 1, so setting -1 right after lets the check below prove
        // that LoadActivity set it back.
        AppStatusManager.mAppStatus = -1
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RouteNav.app, LoadActivity::class.java)
        val load = Robolectric.buildActivity(LoadActivity::class.java, launch).setup().get()
        println("${RouteNav.app.javaClass.name} started; ${load.javaClass.simpleName} shows: ${shown(load)}")
        assertEquals(1, AppStatusManager.mAppStatus)
        assertTrue(load.isFinishing)

        // The class comes from the started intent, so the test follows whatever screen the launch
        // screen chose. buildActivity runs it with that same intent, extras included.
        val next = RouteNav.nextStarted()
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
    }

    @Test
    fun launchOpensTheMainScreenWithItsTabs() {
        val main = launch()
        // Titles come from any BottomNavigationView in the window's view tree; an empty list means
        // no tab bar was found.
        val tabs = tabs(main.window.decorView)
        println("${main.javaClass.simpleName} shows: ${shown(main)}; tabs: $tabs")
        assertEquals("com.jalnevel.module.home.activity.main.MainActivity", main.javaClass.name)
        assertTrue(tabs.isNotEmpty())
    }

    /** A first launch has no consent saved: the splash asks for it. */
    private fun consentDialog(): AlertDialog {
        // The dialog shows after a delay on the main looper, so the clock is advanced 300 ms
        // first. The !! fails the test if no dialog appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return ShadowAlertDialog.getLatestAlertDialog()!!
    }

    @Test
    fun aNewUserWhoAgreesIsRememberedAndSeesTheMainTabs() {
        val main = launch() as MainActivity
        val dialog = consentDialog()
        val text = dialog.findViewById<TextView>(R.id.tv_content).text as Spanned
        // Maps each ClickableSpan to the text it covers, giving the link texts in span order.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
        assertEquals(listOf("《隐私政策》", "《用户协议》"), links)

        RouteNav.tap(dialog.findViewById<View>(R.id.tv_agree))
        // Idles again so that the pager change posted after agreeing has run before currentItem is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(true, MMKVUtils.decodeBoolean("key_first_enter_app"))
        assertEquals(1, main.binding.viewPager2.currentItem)
    }

    @Test
    fun aNewUserWhoDeclinesIsNotRememberedAndTheAppCloses() {
        val main = launch()
        val decline = consentDialog().findViewById<TextView>(R.id.tv_cancel)
        assertEquals(main.getString(R.string.refuse), decline.text.toString())
        RouteNav.tap(decline)
        // decodeBoolean returns a nullable value; the !! makes a missing key fail the test instead
        // of passing as false.
        assertFalse(MMKVUtils.decodeBoolean("key_first_enter_app")!!)
        assertTrue(main.isFinishing)
    }

    private fun shown(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * Walks the tree depth first. A view that is not VISIBLE is skipped together with all its
     * children. A TextView adds its text only when it is not blank, and a group joins its
     * children's results in child order.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Unlike texts, this walk does not skip hidden views. It collects the titles of every
     * BottomNavigationView it reaches, in menu order.
     */
    private fun tabs(v: View): List<String> = when (v) {
        is BottomNavigationView -> (0 until v.menu.size()).map { v.menu.getItem(it).title.toString() }
        is ViewGroup -> (0 until v.childCount).flatMap { tabs(v.getChildAt(it)) }
        else -> emptyList()
    }
}
