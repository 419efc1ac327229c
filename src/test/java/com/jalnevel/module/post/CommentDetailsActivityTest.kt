/*
 * Tests the reply thread of a post comment: reaching it from the post's "see all" link, loading
 * all of the comment's replies, sending a new reply and liking it. A path-keyed dispatcher answers
 * with fixed JSON and records each request, so the tests assert on paths and bodies through
 * backEnd.last and backEnd.paths. The post's comment carries two inline replies but a count of
 * three, while the thread page returns all three. The second test builds the thread directly from
 * an intent, with the comment as a parcel. It checks that a like on a reply uses the id the server
 * returned for that reply.
 */
package com.jalnevel.module.post

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.my_class.PathDispatcher
import com.jalnevel.module.my_class.row
import com.jalnevel.module.post.activity.CommentDetailsActivity
import com.jalnevel.module.post.activity.PostDetailsActivity
import com.jalnevel.module.post.adapter.CommentDetailsListAdapter
import com.jalnevel.module.post.bean.PostCommentBean
import com.jalnevel.module.post.databinding.CommentDetailsListItemBinding
import com.jalnevel.module.post.databinding.CommentListItemBinding
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CommentDetailsActivityTest {
    private val server = MockWebServer()
    /**
     * The comment path answers with the new reply's id as plain data. The approve path has no
     * entry here, and the second test checks only what was sent to it.
     */
    private val backEnd = PathDispatcher(mapOf(
        "/comment-server/mobile/moment/detail" to """{"code":"0","data":{"id":"p1","nikeName":"Mia"}}""",
        "/comment-server/mobile/moment/detailPage" to """{"code":"0","data":{"current":0,"pages":1,"records":[
            {"id":"c1","content":"Which drone?","srcNikeName":"Leo","srcUserId":"u3","subCommentCount":3,
            "subComment":[{"id":"r1","content":"A quad"},{"id":"r2","content":"Mine too"}]}]}}""",
        "/comment-server/mobile/moment/commentDetailPage" to """{"code":"0","data":{"current":0,"pages":1,"records":[
            {"id":"r1","content":"A quad"},{"id":"r2","content":"Mine too"},{"id":"r3","content":"Same"}]}}""",
        "/comment-server/mobile/comment" to """{"code":"0","data":"r4"}"""))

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
    fun aLongThreadOpensWithItsRepliesAndTakesANewOne() {
        val post = Robolectric.buildActivity(PostDetailsActivity::class.java,
            RouteNav.open("/module_post/activity/PostDetailsActivity", hashMapOf("postId" to "p1"))).setup().get()
        // One top-level comment in the post's page means one row.
        RouteNav.idleUntil { post.adapter.itemCount == 1 }
        // "see all" shows for more than two replies
        RouteNav.tap(CommentListItemBinding.bind(post.binding.recyclerView.row(0)).commentNumTv)

        val thread = Robolectric.buildActivity(CommentDetailsActivity::class.java, RouteNav.nextStarted()).setup().get()
        assertEquals("Which drone?", thread.binding.head.contentTv.text.toString())
        RouteNav.idleUntil { thread.binding.recyclerView.adapter?.itemCount == 3 }
        // The thread asks for replies by the parent comment's id, not by the post's id.
        assertEquals("c1", backEnd.last("/comment-server/mobile/moment/commentDetailPage").requestUrl!!.queryParameter("id"))

        RouteNav.tap(thread.binding.addCommentTv)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(com.jalnevel.module.common.R.id.comment_et).setText("A fixed wing")
        RouteNav.tap(dialog.findViewById<View>(com.jalnevel.module.common.R.id.send_tv))
        // The count rises to 4 right after sending, before the request is waited on, so the reply
        // appears on screen without waiting for the server.
        assertEquals(4, thread.binding.recyclerView.adapter!!.itemCount)
        RouteNav.idleUntil { "/comment-server/mobile/comment" in backEnd.paths }
        val body = JSONObject(backEnd.last("/comment-server/mobile/comment").body.readUtf8())
        assertEquals("A fixed wing", body.getString("content"))
        // firstCommentId ties the reply to the comment that heads its thread, and a reply's
        // topicType is "3".
        assertEquals("c1", body.getString("firstCommentId"))
        assertEquals("3", body.getString("topicType"))
    }

    @Test
    fun aLikeOnAJustSentReplyCarriesTheIdTheServerGaveIt() {
        // the post's "see all" link opens the thread with the comment as a parcel
        val intent = Intent(RouteNav.app, CommentDetailsActivity::class.java).putExtra("topicId", "p1")
            .putExtra("PostCommentBean", PostCommentBean().apply { id = "c1"; srcNikeName = "Leo"; subCommentCount = 3 })
        // This thread is built without the post screen, so its only data is the parcel and the
        // thread page reply.
        val thread = Robolectric.buildActivity(CommentDetailsActivity::class.java, intent).setup().get()
        val adapter = thread.binding.recyclerView.adapter as CommentDetailsListAdapter
        RouteNav.idleUntil { adapter.itemCount == 3 }

        RouteNav.tap(thread.binding.addCommentTv)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(com.jalnevel.module.common.R.id.comment_et).setText("A fixed wing")
        RouteNav.tap(dialog.findViewById<View>(com.jalnevel.module.common.R.id.send_tv))
        RouteNav.idleUntil { "/comment-server/mobile/comment" in backEnd.paths }
        // The new reply's id is filled in from the server's answer asynchronously. The wait is
        // capped at two seconds and its timeout is swallowed, so the like below still runs and its
        // body shows which id was used.
        runCatching { RouteNav.idleUntil(2000) { adapter.data[0].id != null } }
        // the new reply goes in above the rows on screen; the user scrolls up to it
        thread.binding.recyclerView.scrollToPosition(0)

        RouteNav.tap(CommentDetailsListItemBinding.bind(thread.binding.recyclerView.row(0)).dzNumTv)
        RouteNav.idleUntil { "/comment-server/mobile/approve" in backEnd.paths }
        // The like carries r4, the id from the comment reply, so a missing id would fail here.
        assertEquals("r4", JSONObject(backEnd.last("/comment-server/mobile/approve").body.readUtf8()).getString("commentId"))
    }
}
