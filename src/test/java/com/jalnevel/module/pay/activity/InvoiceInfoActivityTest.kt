/*
 * Checks the invoice form opened with ticked order ids and their total in cents. The form needs a
 * title, a mail address and a tax number, then shows a confirm window. Only that window's confirm
 * sends the application, and only once. The total shows divided by 100, so 12345 reads ¥123.45.
 */
package com.jalnevel.module.pay.activity

import android.widget.TextView
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.pay.PayServer
import com.jalnevel.module.pay.R
import com.jalnevel.ved.RouteNav
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InvoiceInfoActivityTest {
    private val pay = PayServer("/invoice/application" to """{"code":"0"}""")

    @Before
    fun setUp() {
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    @Test
    fun invoiceNeedsTitleMailAndTaxNumberThenIsAskedFor() {
        // as the invoice order list opens it: the ticked orders and their total
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The ids and amount are passed as the order list passes them.
        InvoiceInfoActivity.toActivity(host, listOf("o1", "o2"), 12345)
        val activity = Robolectric.buildActivity(InvoiceInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("¥123.45", activity.binding.etInvoiceCount.text.toString())

        activity.binding.etInvoiceTitle.setText("Acme Ltd")
        activity.binding.etMail.setText("a@acme.test")
        // an enterprise title without its tax number
        RouteNav.tap(activity.binding.applyInvoice)
        // A title and mail alone are refused with a toast.
        assertEquals(activity.getString(R.string.sure_to_input_all_need_info), ShadowToast.getTextOfLatestToast())

        activity.binding.etTaxNum.setText("91420100")
        RouteNav.tap(activity.binding.applyInvoice)
        // The confirm window is the latest popup on the application and repeats the tax number
        // entered.
        val confirm = shadowOf(RouteNav.app).latestPopupWindow.contentView
        assertEquals("91420100", confirm.findViewById<TextView>(R.id.etTaxNum).text.toString())
        // Nothing has been sent before confirming.
        assertEquals(0, pay.requests.size)
        RouteNav.tap(confirm.findViewById<TextView>(R.id.addNew))

        // The full request path ends in the path the server was set up with.
        val body = JSONObject(pay.request("/order-server/mobile/invoice/application").body.readUtf8())
        assertEquals("Acme Ltd", body.getString("invoiceTitle"))
        // No recipient type is picked in the test, and 0 goes out.
        assertEquals(0, body.getInt("recipientType"))
        // The amount goes out in cents as received, with both order ids.
        assertEquals(12345, body.getInt("amount"))
        assertEquals(2, body.getJSONArray("orderIds").length())
        RouteNav.idleUntil { activity.isFinishing }
    }

    @Test
    fun aSecondTapOnSubmitFilesNoSecondApplication() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        InvoiceInfoActivity.toActivity(host, listOf("o1"), 5000)
        val activity = Robolectric.buildActivity(InvoiceInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        activity.binding.etInvoiceTitle.setText("Acme Ltd")
        activity.binding.etMail.setText("a@acme.test")
        activity.binding.etTaxNum.setText("91420100")
        RouteNav.tap(activity.binding.applyInvoice)
        val submit = shadowOf(RouteNav.app).latestPopupWindow.contentView.findViewById<TextView>(R.id.addNew)

        // Two clicks run back to back on the test thread, with nothing run between them.
        submit.performClick()
        submit.performClick()
        RouteNav.idleUntil { activity.isFinishing }
        // Only one application request is recorded.
        assertEquals(1, pay.requests.count { it.requestUrl!!.encodedPath.endsWith("/invoice/application") })
    }
}
