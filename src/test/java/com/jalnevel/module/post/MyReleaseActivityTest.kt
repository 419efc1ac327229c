/*
 * Tests the user's own post list. Both posts load. Deleting one through the more-menu dialog and
 * the confirmation popup sends a DELETE and removes the row. A delete the server does not answer
 * with success leaves both rows in place. Deletion takes three taps in order: the row's more icon,
 * the dialog's delete entry and the popup's confirm button, each found on the window the previous
 * tap opened.
 */
package com.jalnevel.module.post

import android.view.View
import android.widget.TextView
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.my_class.PathDispatcher
import com.jalnevel.module.my_class.row
import com.jalnevel.module.post.activity.MyReleaseActivity
import com.jalnevel.module.post.databinding.MyReleaseListItemBinding
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyReleaseActivityTest {
    private val server = MockWebServer()
    /**
     * The post list has two posts, and the delete path is mapped for p1 alone.
     */
    private val backEnd = PathDispatcher(mapOf(
        "/comment-server/mobile/moment/user" to """{"code":"0","data":{"current":0,"pages":1,"records":[
            {"id":"p1","nikeName":"Me","txtContent":"Morning flight","approveNum":0,"collectionNum":0,"commentNum":0},
            {"id":"p2","nikeName":"Me","txtContent":"Evening flight","approveNum":0,"collectionNum":0,"commentNum":0}]}}""",
        "/comment-server/mobile/moment/p1" to """{"code":"0","data":""}"""))

    @Before
    fun setUp() {
        server.start()
        server.dispatcher = backEnd
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun myPostsAreListedAndADeletedOneLeavesTheList() {
        // the profile page's "my posts" entry
        val intent = RouteNav.open("/module_post/activity/MyReleaseActivity")
        val activity = Robolectric.buildActivity(MyReleaseActivity::class.java, intent).setup().get()
        RouteNav.idleUntil { activity.binding.recyclerView.adapter?.itemCount == 2 }

        RouteNav.tap(MyReleaseListItemBinding.bind(activity.binding.recyclerView.row(0)).moreImg)
        RouteNav.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.del_tv))
        // The confirmation is a popup window, so it is found through the application shadow's
        // latest popup rather than as a dialog.
        RouteNav.tap(shadowOf(RouteNav.app).latestPopupWindow.contentView.findViewById<TextView>(com.jalnevel.module.common.R.id.sure))

        RouteNav.idleUntil { "/comment-server/mobile/moment/p1" in backEnd.paths }
        assertEquals("DELETE", backEnd.last("/comment-server/mobile/moment/p1").method)
        // The row is gone once the DELETE has succeeded.
        assertEquals(1, activity.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun aPostTheServerFailsToDeleteComesBack() {
        val activity = Robolectric.buildActivity(MyReleaseActivity::class.java, RouteNav.open("/module_post/activity/MyReleaseActivity")).setup().get()
        RouteNav.idleUntil { activity.binding.recyclerView.adapter?.itemCount == 2 }

        // the back end has no answer for p2, so its delete fails
        RouteNav.tap(MyReleaseListItemBinding.bind(activity.binding.recyclerView.row(1)).moreImg)
        RouteNav.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.del_tv))
        RouteNav.tap(shadowOf(RouteNav.app).latestPopupWindow.contentView.findViewById<TextView>(com.jalnevel.module.common.R.id.sure))

        RouteNav.idleUntil { "/comment-server/mobile/moment/p2" in backEnd.paths }
        // The wait gives any removal and restoring of the row up to two seconds to settle. Its
        // timeout is swallowed, so the assertion after it reports the count.
        runCatching { RouteNav.idleUntil(2000) { activity.binding.recyclerView.adapter!!.itemCount == 2 } }
        assertEquals(2, activity.binding.recyclerView.adapter!!.itemCount)
    }
}
