/*
 * Checks the write-off screen that a scanner opens. The screen loads the order detail by order
 * number and shows the buyer and status. On confirm it posts a verify-order call and then closes.
 * The fake server answers both calls, and setUp routes the app to it with a logged-in user. The
 * test also renders the confirm button to check its size, fill colour and text colour.
 */
package com.jalnevel.module.pay.activity

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.pay.PayServer
import com.jalnevel.ved.RouteNav
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class OrderWriteOffActivityTest {
    private val pay = PayServer(
        "/order/detail" to """{"code":"0","data":{"id":"o9","orderNo":"N9","title":"Flight service","status":8,"statusName":"To check",
            "payAmount":5000,"createTime":0,"userName":"Li Lei","mobilePhone":"137",
            "orderItemVos":[{"productType":2002,"productName":"Flight service","totalAmount":5000}]}}""",
        "/order/verify-order" to """{"code":"0"}""")

    @Before
    fun setUp() {
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    /**
     * Native graphics mode makes draw produce real pixels; without it, the pixel sampled from the
     * bitmap would not reflect the button's background.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun scannedOrderIsShownAndWrittenOff() {
        // the scanner opens it with the order code's fields
        val intent = RouteNav.open("/module_pay/activity/OrderWriteOffActivity",
            hashMapOf("orderId" to "o9", "orderNo" to "N9", "tenantId" to "t1"))
        val activity = Robolectric.buildActivity(OrderWriteOffActivity::class.java, intent).setup().get()

        // The detail is fetched by orderNo while setup runs, before any view is waited on.
        assertEquals("N9", pay.request("/order/detail").requestUrl!!.queryParameter("orderNo"))
        RouteNav.idleUntil { activity.binding.tvUserName.text.toString() == "Li Lei" }
        assertEquals("To check", activity.binding.tvOrderStatus.text.toString())

        // the confirm is a button like the app's other confirm buttons: a full-width purple bar with white words
        val confirm = activity.binding.tvConfirm
        assertEquals("Confirm write-off", confirm.text.toString())
        // The minimum height is 44 density-independent pixels converted with the screen density;
        // at density 1.5 that is 66 pixels.
        assertTrue(confirm.height >= (44 * activity.resources.displayMetrics.density).toInt())
        // More than three quarters of the window width counts as full width.
        assertTrue(confirm.width > activity.window.decorView.width * 3 / 4)
        val look = android.graphics.Bitmap.createBitmap(confirm.width, confirm.height, android.graphics.Bitmap.Config.ARGB_8888)
        confirm.draw(android.graphics.Canvas(look))
        // The sample point sits an eighth of the way across and halfway down, so it reads the fill
        // near the left edge rather than the label's glyphs.
        assertEquals(0xFF676CF9.toInt(), look.getPixel(confirm.width / 8, confirm.height / 2))
        assertEquals(android.graphics.Color.WHITE, confirm.currentTextColor)

        RouteNav.tap(activity.binding.tvConfirm)
        // The confirm body carries the order id and tenant id taken from the launch extras.
        val body = JSONObject(pay.request("/order-server/mobile/order/verify-order").body.readUtf8())
        assertEquals("o9", body.getString("orderId"))
        assertEquals("t1", body.getString("tenantId"))
        // A successful write-off closes the screen.
        RouteNav.idleUntil { activity.isFinishing }
    }
}
