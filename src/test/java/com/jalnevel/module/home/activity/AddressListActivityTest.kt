/*
 * Checks the address list's delete flow. The first test confirms a delete and expects the row to
 * go at once and a DELETE for that address's id to follow. The second test has the server refuse
 * the delete and expects the row to come back once the list reply queued after it is loaded. Both
 * tests tap through a confirmation popup found via the application's latest popup window.
 */
package com.jalnevel.module.home.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.home.R
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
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
class AddressListActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Scrolls position into view and waits until its holder is bound, since a row off screen has
     * no view to tap.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        RouteNav.idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun listsTheAddressesAndDeletesAConfirmedOne() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[
            {"id":"a1","recipientName":"Li","isDefault":1},{"id":"a2","recipientName":"Wang","isDefault":0}]}"""))
        // The second queued reply answers the delete.
        server.enqueue(MockResponse().setBody("""{"code":"0"}"""))
        val intent = RouteNav.open("/module_home/activity/AddressListActivity")
        assertEquals(AddressListActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(AddressListActivity::class.java, intent).setup().get()
        // Consumes the list request so the next takeRequest returns the delete.
        server.takeRequest(5, TimeUnit.SECONDS)!!
        RouteNav.idleUntil { activity.mAdapter.itemCount == 2 }

        RouteNav.tap(activity.binding.recyclerView.row(1).findViewById<View>(R.id.tvDelete))
        RouteNav.tap(shadowOf(RouteNav.app).latestPopupWindow.contentView
            .findViewById<TextView>(com.jalnevel.module.common.R.id.sure))

        // The row goes from the adapter before the delete request is even read.
        assertEquals(1, activity.mAdapter.itemCount)
        val delete = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("DELETE", delete.method)
        // The path ends in a2, the id of the row at position 1.
        assertEquals("/mall-server/mobile/user-shipping-address/a2", delete.path)
    }

    @Test
    fun aRefusedDeleteBringsTheAddressBack() {
        val list = """{"code":"0","data":[{"id":"a1","recipientName":"Li","isDefault":1},{"id":"a2","recipientName":"Wang","isDefault":0}]}"""
        server.enqueue(MockResponse().setBody(list))
        // A non-zero code is the refusal.
        server.enqueue(MockResponse().setBody("""{"code":"1","msg":"busy"}"""))
        // The third reply is a fresh copy of both addresses, loaded after the refusal.
        server.enqueue(MockResponse().setBody(list))
        val intent = RouteNav.open("/module_home/activity/AddressListActivity")
        val activity = Robolectric.buildActivity(AddressListActivity::class.java, intent).setup().get()
        RouteNav.idleUntil { activity.mAdapter.itemCount == 2 }

        RouteNav.tap(activity.binding.recyclerView.row(1).findViewById<View>(R.id.tvDelete))
        RouteNav.tap(shadowOf(RouteNav.app).latestPopupWindow.contentView
            .findViewById<TextView>(com.jalnevel.module.common.R.id.sure))
        // The row is gone at once, before the refusal is handled.
        assertEquals(1, activity.mAdapter.itemCount)

        RouteNav.idleUntil { activity.mAdapter.itemCount == 2 }
        // The refused address is back at position 1.
        assertEquals("a2", activity.mAdapter.data[1].id)
    }
}

