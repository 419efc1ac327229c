/*
 * Opens the account-deletion screen through its route, confirms deletion in its popup, and checks
 * that a POST goes out, the saved user is cleared, a success toast shows and the login screen is
 * started.
 */
package com.jalnevel.module.home.activity

import android.widget.TextView
import com.jalnevel.module.home.R
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.user.activity.PwdLoginActivity
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AccountLogoutActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun confirmedDeletionClosesTheAccountAndReturnsToLogin() {
        // Queued before the screen opens; the deletion POST is the first request the server sees.
        server.enqueue(MockResponse().setBody("""{"code":"0"}"""))
        val intent = RouteNav.open("/module_home/activity/AccountLogoutActivity")
        assertEquals(AccountLogoutActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(AccountLogoutActivity::class.java, intent).setup().get()

        RouteNav.tap(activity.binding.logout)
        // The confirmation is a popup window, not a dialog, so it is found through the
        // application's latest popup.
        RouteNav.tap(shadowOf(RouteNav.app).latestPopupWindow.contentView
            .findViewById<TextView>(com.jalnevel.module.common.R.id.sure))

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        // path includes any query string, so this also asserts there is none.
        assertEquals("/user-server/user/mobile/invalid", request.path)
        // The screen finishes once the reply is handled, and the checks below run only after that.
        RouteNav.idleUntil { activity.isFinishing }
        // After deletion no user is stored.
        assertNull(AccountUtil.getUser())
        assertEquals(activity.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast())
        assertEquals(PwdLoginActivity::class.java.name, RouteNav.nextStarted().component!!.className)
    }
}
