/*
 * Tests the enterprise-package WeChat entry screen by calling onResp directly. A granted auth
 * reply posts one event with code 2003 that carries the auth code. A denied reply posts nothing,
 * and both screens finish.
 */
package com.jalnevel.ved.enterprise.wxapi

import com.jalnevel.module.common.bean.IMessageEvent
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

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    /**
     * Collects every IMessageEvent posted while it is registered on the default EventBus.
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
        // launched() unregisters only Activity and Fragment subscribers, so registering this
        // collector after it keeps the collector in place.
        EventBus.getDefault().register(events)
    }

    /**
     * Unregistering keeps this collector from receiving events in later tests that share the
     * default bus.
     */
    @After
    fun tearDown() = EventBus.getDefault().unregister(events)

    @Test
    fun grantedSignInPassesTheAuthCodeOnAndDeniedOnePostsNothing() {
        val granted = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        granted.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "auth-2" })
        val denied = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        denied.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })

        // single with a predicate finds the one 2003 event; the size check then proves the denied
        // reply added nothing.
        assertEquals("auth-2", events.got.single { it.code == 2003 }.t)
        assertEquals(1, events.got.size)
        assertTrue(granted.isFinishing && denied.isFinishing)
    }
}
