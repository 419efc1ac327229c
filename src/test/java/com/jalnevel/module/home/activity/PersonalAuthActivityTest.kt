/*
 * Checks that the personal-auth screen, started through its own toActivity helper from another
 * activity, shows the personal title and opens recharge records on tap. setUp starts the mock
 * server, hands it to RouteNav and saves a user with a token. No reply is queued.
 */
package com.jalnevel.module.home.activity

import com.jalnevel.module.home.R
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import org.robolectric.Shadows.shadowOf
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PersonalAuthActivityTest {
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
    fun showsThePersonalHeaderAndOpensTheRechargeRecords() {
        // the cloud sync screen opens it from its own activity
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PersonalAuthActivity.toActivity(host)
        // The shadow records the intent toActivity started, and the screen is built from that same
        // intent.
        val activity = Robolectric.buildActivity(PersonalAuthActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        assertEquals(activity.getString(R.string.title_personal_auth), activity.binding.title.text.toString())
        RouteNav.tap(activity.binding.tvRechargeRecord)
        // The tap starts RechargeRecordActivity, read back from the screen's own shadow.
        assertEquals(RechargeRecordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
