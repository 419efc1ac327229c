/*
 * Loads the field list from a mock server, then deletes its one field through the confirm dialog.
 * It checks that the DELETE names the field and that the list is fetched again and comes back
 * empty. Three responses are used in order: the first list, the delete reply and the empty
 * reloaded list.
 */
package com.jalnevel.module.fly.activity.field

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalnevel.module.fly.R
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
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MyFieldListActivityTest {
    /**
     * Replies in enqueue order, which is why both later replies are queued before the delete tap.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun deletingAConfirmedFieldReloadsTheList() {
        // A field with a single c1 point and fieldCode "0", enough for the row to be drawn.
        val field = """{"id":"f1","name":"North pad","fieldCode":"0","c1":{"latitude":39.9,"longitude":116.3}}"""
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[$field]}"""))
        val intent = RouteNav.open("/module_fly/activity/MyFieldListActivity")
        val activity = Robolectric.buildActivity(MyFieldListActivity::class.java, intent).setup().get()
        // The first request the screen makes must be the list fetch at this path.
        assertEquals("/drone-manage-device/mobile/fields/my-list", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)

        val rv = activity.binding.recyclerView
        RouteNav.idleUntil { rv.adapter!!.itemCount == 1 }
        val row = rv.getChildAt(0)
        // The row shows the name through the title_field_name string, so the expected text is
        // built from the same resource.
        assertEquals(activity.getString(R.string.title_field_name, "North pad"), row.findViewById<TextView>(R.id.name_tv).text.toString())

        // Both replies are queued before the tap, because the delete and the reload follow with no
        // pause for the test. The final wait needs requestCount 3 (list, delete, reload) together
        // with empty adapter data, since the count alone can be reached before the reload's reply
        // is applied.
        server.enqueue(MockResponse().setBody("""{"code":"0","msg":"deleted"}"""))
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[]}"""))
        RouteNav.tap(row.findViewById<View>(R.id.tv_delete))
        // The delete button only opens a confirm dialog; its determine button, from the common
        // module, sends the request.
        RouteNav.tap(ShadowDialog.getLatestDialog().findViewById<TextView>(com.jalnevel.module.common.R.id.determine))
        val delete = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("DELETE", delete.method)
        // The field's id travels as a query parameter, not in a body.
        assertEquals("f1", delete.requestUrl!!.queryParameter("id"))
        // the list is fetched again and now shows the empty view
        RouteNav.idleUntil { server.requestCount == 3 && (rv.adapter as BaseQuickAdapter<*, *>).data.isEmpty() }
    }
}
