/*
 * Opens the order detail screen under Robolectric for orders in several states and checks the
 * fields, which buttons show and where taps lead. Each test first calls backEnd with the detail
 * JSON it needs. backEnd builds the fake server, points routing at it and stores a logged-in user,
 * and tearDown stops that server. Activities are opened through RouteNav with the order number as
 * an extra, and idleUntil waits for the detail reply and timer ticks to reach the views.
 */
package com.jalnevel.module.pay.activity

import android.view.View
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.pay.PayServer
import com.jalnevel.ved.RouteNav
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest {
    /**
     * Only backEnd assigns this, so every test must call backEnd before tearDown runs, or tearDown
     * hits an uninitialised property.
     */
    private lateinit var pay: PayServer

    /** The back end answers the order detail with [detail]. */
    private fun backEnd(detail: String) {
        // The given detail object is placed unchanged as the data field of a success reply.
        pay = PayServer("/order/detail" to """{"code":"0","data":$detail}""")
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    @Test
    fun unpaidOrderShowsItsDetailAndContinuesToThePayScreen() {
        // Status 0 with payEndTime ten minutes ahead makes this an unpaid order still inside its
        // pay window. Product type 1002, quantity 3 and amount 2990 are the values the
        // continue-to-pay tap forwards.
        backEnd("""{"id":"o5","orderNo":"N5","title":"Mock exams","status":0,"statusName":"Unpaid",
            "payAmount":2990,"payEndTime":${System.currentTimeMillis() + 600_000},"createTime":0,
            "orderItemVos":[{"productType":1002,"productId":"m1","productName":"Mock exams","quantity":3,"totalAmount":2990}]}""")
        // the study screen opens it with the order number
        val intent = RouteNav.open("/module_pay/activity/OrderDetailActivity", hashMapOf("orderNo" to "N5"))
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()

        // The detail request is already sent while setup runs, so it can be checked before waiting
        // on any view.
        assertEquals("N5", pay.request("/order-server/mobile/order/detail").requestUrl!!.queryParameter("orderNo"))
        RouteNav.idleUntil { activity.binding.tvOrderNum.text.toString() == "N5" }
        assertEquals("Unpaid", activity.binding.tvOrderStatus.text.toString())
        // 2990 cents is shown as ¥29.9.
        assertEquals("¥29.9", activity.binding.itemPrice.text.toString())
        // For an unpaid order the cancel button shows, the refund button is gone and the
        // automatic-confirm date is not on screen.
        assertEquals(View.VISIBLE, activity.binding.tvCancelOrder.visibility)
        assertEquals(View.GONE, activity.binding.tvApplyRefund.visibility)
        assertFalse(activity.binding.tvEmpireDate.isShown)
        // the countdown's first tick comes from its timer thread
        RouteNav.idleUntil { activity.binding.tvCountDownTime.text.isNotEmpty() }

        RouteNav.tap(activity.binding.tvPayContinue)
        // nextStarted yields the intent that the tap launched.
        val next = RouteNav.nextStarted()
        // The mock-exam pay screen receives the order number, the price 2990, the exam count 3
        // taken from the item's quantity, and payContinue set to true.
        assertEquals(PayMockExamActivity::class.java.name, next.component!!.className)
        assertEquals("N5", next.getStringExtra("orderNo"))
        assertEquals(2990, next.getIntExtra("mockExamPrice", 0))
        assertEquals(3, next.getIntExtra("mockExamTimes", 0))
        assertTrue(next.getBooleanExtra("payContinue", false))
    }

    @Test
    fun aShippedOrdersAddressCardOpensItsExpressTracking() {
        // Status 1 with an orderLogisticsVo block: the address card shows fullAddress as a single
        // string.
        backEnd("""{"id":"o6","orderNo":"N6","title":"Flight kit","status":1,"statusName":"Shipping","payAmount":5000,"createTime":0,
            "orderLogisticsVo":{"recipientName":"Li Lei","mobilePhone":"13800001111","fullAddress":"Hubei Wuhan Hongshan"},
            "orderItemVos":[{"productType":2001,"productId":"p1","productName":"Flight kit","quantity":1,"totalAmount":5000}]}""")
        // the order list opens it with the order number
        val intent = RouteNav.open("/module_pay/activity/OrderDetailActivity", hashMapOf("orderNo" to "N6"))
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        RouteNav.idleUntil { activity.binding.addressProvince.text.toString() == "Hubei Wuhan Hongshan" }

        // Tapping the address card starts the express tracking screen, keyed by the same order
        // number.
        RouteNav.tap(activity.binding.layoutAddress)
        val next = RouteNav.nextStarted()
        assertEquals(ExpressDetailActivity::class.java.name, next.component!!.className)
        assertEquals("N6", next.getStringExtra("orderNo"))
    }

    @Test
    fun aCheckedInBookingShowsTheDayItConfirmsItself() {
        // Noon leaves twelve hours of slack either way, so the day part still matches if the
        // screen formats the time with a different zone offset.
        val confirmsOn = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("2025-03-14 12:00")!!.time
        // Status 9 with autoVerifiedEndTime set and a qrCode data URI that the screen decodes into
        // the code image.
        backEnd("""{"id":"o9","orderNo":"N9","title":"Flight practice","status":9,"statusName":"Checked in","payAmount":20000,"createTime":0,
            "autoVerifiedEndTime":$confirmsOn,"qrCode":"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNgAAAAAgABSK+kcQAAAABJRU5ErkJggg==","tenantInfo":{"name":"Sky School"},
            "orderItemVos":[{"productType":2002,"productId":"a1","productName":"Flight practice","quantity":1,"totalAmount":20000}]}""")
        // the booking records open it with the order number
        val intent = RouteNav.open("/module_pay/activity/OrderDetailActivity", hashMapOf("orderNo" to "N9"))
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        // Once the QR layout has no pending layout pass, the top and bottom positions compared
        // below are final.
        RouteNav.idleUntil { activity.binding.tvEmpireDate.isShown && !activity.binding.layoutQrCode.isLayoutRequested }

        assertEquals("Checked in at the venue", activity.binding.titleShowYourCode.text.toString())
        // Only the day part of the timestamp follows the fixed prefix text.
        assertEquals("Confirmed automatically on 2025-03-14", activity.binding.tvEmpireDate.text.toString())
        // The date must sit below the show-your-code title and not overlap it.
        assertTrue(activity.binding.tvEmpireDate.top > activity.binding.titleShowYourCode.bottom)
    }

    @Test
    fun aWrittenOffOrderWithoutAQrCodeStillShowsItsDetail() {
        // Status 3 with adminVerifiedTime set but no qrCode field, so the screen must cope with
        // the missing code and still bind the rest.
        backEnd("""{"id":"o4","orderNo":"N4","title":"Flight practice","status":3,"statusName":"Finished","payAmount":20000,"createTime":0,
            "adminVerifiedTime":1700000000000,"tenantInfo":{"name":"Sky School"},
            "orderItemVos":[{"productType":2002,"productId":"a1","productName":"Flight practice","quantity":1,"totalAmount":20000}]}""")
        val intent = RouteNav.open("/module_pay/activity/OrderDetailActivity", hashMapOf("orderNo" to "N4"))
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()

        RouteNav.idleUntil { activity.binding.tvOrderNum.text.toString() == "N4" }
        // The written-off stamp shows for this verified order even without a code image.
        assertEquals(View.VISIBLE, activity.binding.imgAlreadyWriteOff.visibility)
    }
}
