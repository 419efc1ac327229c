/*
 * Covers the second package detail screen as opened from the package list: the request it sends,
 * how it shows the prices, the purchase limit and the flight total, and how it recovers after a
 * failed load. Replies are queued in order, so each request the screen makes takes the next reply
 * in line.
 */
package com.jalnevel.module.home.activity.combo

import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.home.R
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
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PackageDetailActivityV2Test {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun showsASelfRunPackageAtItsDiscountPrice() {
        // Price 10000 with discountPrice 8800. Both shown prices are compared against DoubleUtil's
        // own rendering, so the test does not fix the format. purchaseLimit 1 maps to the buy-once
        // text, and the single type 1 item of quantity 4 maps to the flight total.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"id":"p3","name":"Starter pack","platform":0,
            "price":10000,"discountPrice":8800,"purchaseLimit":1,"comboItemVos":[{"type":1,"quantity":4}]}}"""))
        // the package list opens it for the package tapped
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PackageDetailActivityV2.toActivity(host, "p3", 0, PackageDetailActivityV2.TYPE_ALL)
        val activity = Robolectric.buildActivity(PackageDetailActivityV2::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val url = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/mall-server/mobile/combo/detail", url.encodedPath)
        // Comparing pairs checks the id and clientType together; clientType echoes the 0 passed to
        // toActivity.
        assertEquals("p3" to "0", url.queryParameter("id") to url.queryParameter("clientType"))
        RouteNav.idleUntil { activity.binding.tvName.text.toString() == "Starter pack" }
        assertEquals(DoubleUtil.getYuanPrice(8800), activity.binding.tvDiscountPrice.text.toString())
        assertEquals(activity.getString(R.string.title_old_price, DoubleUtil.getYuanPrice(10000)), activity.binding.tvOldPrice.text.toString())
        assertEquals(activity.getString(R.string.buy_count_only_once), activity.binding.tvBuyCountLimit.text.toString())
        assertEquals("Total flights: 4", activity.binding.tvTotalBringFlyCount.text.toString())
    }

    @Test
    fun aSuccessfulRetryShowsTheDetails() {
        // The first reply carries a non-zero code and is expected to put the screen in its error
        // state with a retry button. The successful second reply is taken only when retry asks
        // again.
        server.enqueue(MockResponse().setBody("""{"code":"1","msg":"busy"}"""))
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"id":"p3","name":"Starter pack","platform":0,"price":10000,"discountPrice":8800}}"""))
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PackageDetailActivityV2.toActivity(host, "p3", 0, PackageDetailActivityV2.TYPE_ALL)
        val activity = Robolectric.buildActivity(PackageDetailActivityV2::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // findViewById can return null until the error view exists, hence the safe call inside the
        // poll.
        RouteNav.idleUntil { activity.findViewById<android.view.View>(com.jalnevel.module.common.R.id.retry_tv)?.isShown == true }

        RouteNav.tap(activity.findViewById(com.jalnevel.module.common.R.id.retry_tv))
        RouteNav.idleUntil { activity.binding.tvName.text.toString() == "Starter pack" }
        // After the retry, the content view rather than the error view is expected to be on
        // screen.
        assertEquals(true, activity.binding.contentView.isShown)
    }
}

