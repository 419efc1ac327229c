/*
 * Checks the invoice title list and its editor. The list loads the user's titles, and a tap opens
 * the editor for that title. The editor loads the title's detail by id and saves changes with a
 * PUT carrying the id. A second test shows the list's empty view when the list reply holds null
 * data.
 */
package com.jalnevel.module.pay.activity

import android.widget.TextView
import com.jalnevel.module.common.R as CommonR
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.pay.PayServer
import com.jalnevel.module.pay.rows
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

@RunWith(RobolectricTestRunner::class)
class InvoiceTitleListActivityTest {
    private val pay = PayServer(
        "/invoice-titles/list" to """{"code":"0","data":[{"id":"t1","invoiceTitle":"Acme Ltd","recipientType":0}]}""",
        "/invoice-titles" to """{"code":"0"}""",
        "/invoice-titles/t1" to """{"code":"0","data":{"id":"t1","invoiceTitle":"Acme Ltd","recipientType":0,"taxNumber":"9142"}}""")

    @Before
    fun setUp() {
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    @Test
    fun aCommonTitleIsOpenedEditedAndSaved() {
        // the invoice form's title window opens the list
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        InvoiceTitleListActivity.toActivity(host)
        // The list is built from the intent toActivity started on the host.
        val list = Robolectric.buildActivity(InvoiceTitleListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        RouteNav.idleUntil { list.binding.recycler.rows().size == 1 }
        RouteNav.tap(list.binding.recycler.rows()[0])

        // The editor is built from the intent the list started on the row tap.
        val edit = Robolectric.buildActivity(InvoiceTitleEditActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // The tax number comes from the detail reply for t1, so waiting on it means the detail has
        // been applied before the edit.
        RouteNav.idleUntil { edit.binding.etTaxNum.text.toString() == "9142" }
        assertEquals("Acme Ltd", edit.binding.etCompanyName.text.toString())
        edit.binding.etTaxNum.setText("9142001")
        RouteNav.tap(edit.binding.addNew)

        val put = pay.request("/invoice-titles")
        // Saving an existing title uses PUT on the collection path, with the id in the body.
        assertEquals("PUT", put.method)
        val body = JSONObject(put.body.readUtf8())
        assertEquals("t1", body.getString("id"))
        assertEquals("9142001", body.getString("taxNumber"))
        RouteNav.idleUntil { edit.isFinishing }
    }

    @Test
    fun aUserWithoutTitlesSeesTheEmptyList() {
        // A second server whose list reply holds null data. It is handed to RouteNav in place of
        // the setUp server and shut down at the end; tearDown still shuts the setUp server.
        val none = PayServer("/invoice-titles/list" to """{"code":"0","data":null}""")
        RouteNav.launched(none.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        InvoiceTitleListActivity.toActivity(host)
        val list = Robolectric.buildActivity(InvoiceTitleListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The empty view is looked up inside the recycler and waited for until it appears.
        RouteNav.idleUntil { list.binding.recycler.findViewById<TextView>(CommonR.id.empty_tv) != null }
        assertEquals(list.getString(CommonR.string.no_data),
            list.binding.recycler.findViewById<TextView>(CommonR.id.empty_tv).text.toString())
        none.server.shutdown()
    }
}
