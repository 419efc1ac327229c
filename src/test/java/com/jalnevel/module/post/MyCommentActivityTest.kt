/*
 * Checks the comment centre's two tabs. The replies-to-me tab loads on opening, and the
 * my-comments tab loads only after its header is tapped. Each tab's fragment is found by tag, and
 * its list is checked against the page the dispatcher serves for that tab's path.
 */
package com.jalnevel.module.post

import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.home.activity.MessageCenterActivity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.my_class.PathDispatcher
import com.jalnevel.module.post.activity.MyCommentActivity
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyCommentActivityTest {
    private val server = MockWebServer()
    /**
     * Builds a one-page reply with one record per text, using the text as both the record id and
     * its content, so the row count follows the argument count.
     */
    private fun page(vararg texts: String) = """{"code":"0","data":{"current":0,"pages":1,"records":[${
        texts.joinToString(",") { """{"id":"$it","content":"$it","nikeName":"Leo","momentId":"p1"}""" }}]}}"""
    private val backEnd = PathDispatcher(mapOf(
        "/comment-server/mobile/comment/user/0" to page("Nice shot"),
        "/comment-server/mobile/comment/user/1" to page("Thanks", "Agreed")))

    @Before
    fun setUp() {
        server.start()
        server.dispatcher = backEnd
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Finds a tab's list by fragment tag; the !! and requireView fail the test if that fragment or
     * its view does not exist yet. As an extension on the activity, it does not hide the standard
     * listOf, which is called below without a receiver.
     */
    private fun MyCommentActivity.listOf(tag: String) =
        supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)

    @Test
    fun repliesToMeComeFirstAndMyOwnCommentsOnTheOtherTab() {
        // the message centre's "comments" entry, opened with its counts so it asks nothing itself
        val centre = Robolectric.buildActivity(MessageCenterActivity::class.java,
            RouteNav.open("/module_home/activity/MessageCenterActivity", hashMapOf("approveCount" to 0, "commentCount" to 2))).setup().get()
        RouteNav.tap(centre.binding.msgCommentCon)
        val intent = RouteNav.nextStarted()
        val activity = Robolectric.buildActivity(MyCommentActivity::class.java, intent).setup().get()
        // The fragment's view is awaited before its list is looked up, since listOf would throw on
        // a missing view.
        RouteNav.idleUntil { activity.supportFragmentManager.findFragmentByTag("ReplyMeFragment")?.view != null }
        RouteNav.idleUntil { activity.listOf("ReplyMeFragment").adapter?.itemCount == 1 }

        RouteNav.tap(activity.binding.meCommentTv)
        RouteNav.idleUntil { activity.supportFragmentManager.findFragmentByTag("MyCommentFragment")?.view != null }
        RouteNav.idleUntil { activity.listOf("MyCommentFragment").adapter?.itemCount == 2 }
        // Each tab's path was requested exactly once, the replies tab's /0 before the own-comments
        // tab's /1.
        assertEquals(listOf("/comment-server/mobile/comment/user/0", "/comment-server/mobile/comment/user/1"),
            backEnd.paths.filter { it.startsWith("/comment-server/mobile/comment/user/") })
    }
}
