/*
 * Opens the likes list from the message centre. It checks that the list loads the first page of
 * likes on the user's posts, binds the liker's name and the post text, and opens the liked post
 * when a row is touched. The mock server has a single queued reply, so the first request any
 * screen makes receives it.
 */
package com.jalnevel.module.post

import android.view.MotionEvent
import com.jalnevel.module.home.activity.MessageCenterActivity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.my_class.row
import com.jalnevel.module.post.activity.AcceptPraiseActivity
import com.jalnevel.module.post.databinding.LikeListItemBinding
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AcceptPraiseActivityTest {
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
    fun likesOfMyPostsAreListedAndOpenThePost() {
        // Only one reply is queued. Because the centre gets its counts as extras, the likes
        // request is the first to reach the server and takes this page.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"current":0,"pages":1,"records":[{"srcNikeName":"Leo",
            "type":"2","momentId":"p1","momentNikeName":"Me","txtContent":"My first hover"}]}}"""))
        // the message centre's "likes" entry, opened with its counts so it asks nothing itself
        val centre = Robolectric.buildActivity(MessageCenterActivity::class.java,
            RouteNav.open("/module_home/activity/MessageCenterActivity", hashMapOf("approveCount" to 1, "commentCount" to 0))).setup().get()
        RouteNav.tap(centre.binding.msgDzCon)
        val intent = RouteNav.nextStarted()
        val screen = Robolectric.buildActivity(AcceptPraiseActivity::class.java, intent).setup()
        val activity = screen.get()
        // takeRequest waits up to five seconds, and the !! fails the test if no request came.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/comment-server/mobile/approve/user", request.requestUrl!!.encodedPath)
        // Paging starts at 0.
        assertEquals("0", request.requestUrl!!.queryParameter("page"))
        RouteNav.idleUntil { activity.binding.recyclerView.adapter!!.itemCount == 1 }

        val row = LikeListItemBinding.bind(activity.binding.recyclerView.row(0))
        assertEquals("Leo", row.nameTv.text.toString())
        assertEquals("My first hover", row.postContentTv.text.toString())
        // nothing sets or listens to reply_tv on a like notice: it shows no word
        assertEquals("", row.replyTv.text.toString())
        // a finger in the middle of the row, on whatever lies there
        val at = IntArray(2).also { row.root.getLocationInWindow(it) }
        // The touch is sent to the root view at the row's centre in window coordinates. The event
        // is then routed as a real tap would be, to whichever child lies at that point.
        val (x, y) = at[0] + row.root.width / 2f to at[1] + row.root.height / 2f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { row.root.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
        val next = RouteNav.nextStarted()
        assertEquals("com.jalnevel.module.post.activity.PostDetailsActivity", next.component!!.className)
        // The liked post's momentId is passed on as postId.
        assertEquals("p1", next.getStringExtra("postId"))
        screen.pause().stop().destroy()
    }
}
