/*
 * Checks that the settle-progress screen, opened by route with an application id, loads that one
 * application and shows it as two steps with no account lines. It also checks that its re-submit
 * button hands the loaded application on to the company settle form. setUp starts the mock server
 * and passes it to RouteNav before saving a user with a token, so the screen built later sends its
 * requests there. tearDown takes the activity down before shutting the server.
 */
package com.jalnevel.module.home.activity

import android.Manifest
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.CompanySettleBean
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HireSettleProgressActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    /**
     * Kept so tearDown can pause, stop and destroy the activity; it stays null if the test fails
     * before building it, and the ?. chain then skips it.
     */
    private var screen: ActivityController<HireSettleProgressActivity>? = null

    @After
    fun tearDown() {
        // The activity goes down before the server, so nothing it still runs talks to a closed
        // server.
        screen?.pause()?.stop()?.destroy()
        server.shutdown()
    }

    @Test
    fun rejectedApplicationShowsItsStepsAndResubmitsWithTheSavedData() {
        // Queued before the activity is built, so the screen's first request gets it; the test
        // treats auditStatus 2 with a reason as the rejected case.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"id":"a1","auditStatus":2,"createTime":1,
            "auditTime":2,"reason":"blurry licence","contentData":{"companyName":"Sky Co"}}}"""))
        val intent = RouteNav.open("/module_home/activity/HireSettleProgressActivity", hashMapOf("applyId" to "a1"))
        // The route must resolve to the activity class itself, or the intent built next would
        // start something else.
        assertEquals(HireSettleProgressActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(HireSettleProgressActivity::class.java, intent).also { screen = it }.setup().get()

        // Waits up to five seconds; the !! fails the test if the screen never asks.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/college-server/mobile/company/audit/one?id=a1", request.path)
        // One application in the response gives two rows in the list.
        RouteNav.idleUntil { activity.binding.recyclerView.adapter!!.itemCount == 2 }
        assertEquals(activity.getString(R.string.re_submit), activity.binding.reSubmit.text.toString())
        // neither step opened an account: no "Account", "Password" or "Website" line shows on them
        val list = activity.binding.recyclerView
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so this waits
        // for the layout pass to finish before reading row 1.
        RouteNav.idleUntil { !list.isLayoutRequested && list.findViewHolderForAdapterPosition(1) != null }
        for (position in 0..1) {
            val step = list.findViewHolderForAdapterPosition(position)!!.itemView
            assertFalse(step.findViewById<android.view.View>(R.id.accountTitleTv).isShown)
        }

        // Both permissions are granted before the tap, so the next started activity can be read
        // straight after it.
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        RouteNav.tap(activity.binding.reSubmit)
        val next = RouteNav.nextStarted()
        assertEquals(HireCompanySettledActivity::class.java.name, next.component!!.className)
        // The company name in the parcel matches the one in the response, showing that the loaded
        // data travels with the re-submit.
        assertEquals("Sky Co", next.getParcelableExtra<CompanySettleBean>("companySettleBean")!!.contentData!!.companyName)
    }
}
