/*
 * Tests the WeChat pay entry screen. A successful pay reply passed to onResp must post exactly one
 * EventMsg of type WEIXIN_PAY_SUCC on the default EventBus and finish the screen.
 */
package com.jalnevel.ved.enterprise.wxapi

import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.ved.RouteNav
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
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
class WXPayEntryActivityTest {
    /**
     * Records every EventMsg posted between register in setUp and unregister in tearDown.
     */
    class Events {
        val got = mutableListOf<EventMsg<*>>()

        @Subscribe
        fun on(event: EventMsg<*>) {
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

    @Test
    fun paidResultIsAnnouncedAndTheScreenCloses() {
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        activity.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })

        // single() fails when zero or several messages arrive, so exactly one message, the success
        // one, is required.
        assertEquals(EventMsg.WEIXIN_PAY_SUCC, events.got.single().type)
        assertTrue(activity.isFinishing)
    }
}
