/*
 * Checks the invoice record list. Each record shows its amount and a status text chosen by its
 * status number. A failed record also shows the reason the server gave, and a tap on its row shows
 * that reason as a toast.
 */
package com.jalnevel.module.pay.activity

import android.view.View
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.pay.PayServer
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.databinding.ItemInvoiceRecordBinding
import com.jalnevel.module.pay.rows
import com.jalnevel.ved.RouteNav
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
class InvoiceRecordActivityTest {
    private val pay = PayServer(
        "/invoice/application/history/page" to """{"code":"0","data":{"current":1,"pages":1,"records":[
            {"id":"i1","amount":1990,"createTime":0,"status":1,"fileUrl":"","invoiceRemark":""},
            {"id":"i2","amount":990,"createTime":0,"status":2,"fileUrl":"","invoiceRemark":"Wrong tax number"}]}}""")

    @Before
    fun setUp() {
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    @Test
    fun recordsShowTheirStateAndAFailedOneTellsWhy() {
        // the order list's title bar opens it
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        InvoiceRecordActivity.toActivity(host)
        val activity = Robolectric.buildActivity(InvoiceRecordActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // Two records, in reply order: status 1 first, status 2 second.
        RouteNav.idleUntil { activity.binding.recycler.rows().size == 2 }
        val (done, failed) = activity.binding.recycler.rows().map { ItemInvoiceRecordBinding.bind(it) }
        // 1990 cents reads ¥19.9 inside the amount text.
        assertEquals(activity.getString(R.string.the_invoice_amount, "¥19.9"), done.tvName.text.toString())
        assertEquals(activity.getString(R.string.already_create_invoice), done.statusTv.text.toString())
        // A record with status 1 hides its tip line.
        assertEquals(View.GONE, done.tvTip.visibility)
        assertEquals(activity.getString(R.string.fail_create_invoice), failed.statusTv.text.toString())
        // A record with status 2 shows its invoiceRemark as the tip.
        assertEquals("Wrong tax number", failed.tvTip.text.toString())

        RouteNav.tap(failed.root)
        // Tapping the failed row toasts the same reason.
        assertEquals("Wrong tax number", ShadowToast.getTextOfLatestToast())
    }
}
