/*
 * Tests the app-package WeChat entry screen. answer builds the screen and passes it a reply
 * through onResp. A granted reply posts an event with code 2003 carrying the auth code and
 * finishes the screen. A cancelled reply posts code 2004 and shows the had_cancel_auth toast.
 */
package com.jalnevel.ved.wxapi

import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.ved.R
import com.jalnevel.ved.RouteNav
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    /**
     * Gathers every IMessageEvent posted while registered, so tests can check both the count and
     * the content.
     */
    class Events {
        val got = mutableListOf<IMessageEvent<*>>()

        @Subscribe
        fun on(event: IMessageEvent<*>) {
            got.add(event)
        }
    }

    private val events = Events()

    @Before
    fun setUp() {
        RouteNav.launched()
        EventBus.getDefault().register(events)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(events)

    /**
     * Runs the full setup before onResp, so the reply reaches a resumed screen; the screen is
     * returned for finish checks.
     */
    private fun answer(resp: BaseResp): WXEntryActivity {
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        activity.onResp(resp)
        return activity
    }

    @Test
    fun grantedSignInPassesTheAuthCodeOn() {
        val activity = answer(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "auth-1" })

        // single() also asserts that exactly one event was posted.
        assertEquals(2003, events.got.single().code)
        assertEquals("auth-1", events.got.single().t)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelledSignInEndsTheWait() {
        answer(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })

        // A cancel posts its own code rather than nothing, unlike the denied reply in the
        // enterprise test.
        assertEquals(2004, events.got.single().code)
        assertEquals(RouteNav.app.getString(R.string.had_cancel_auth), ShadowToast.getTextOfLatestToast())
    }
}
