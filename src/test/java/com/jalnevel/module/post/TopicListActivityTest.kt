/*
 * Follows a user from the full topic list into one topic's details and then on to posting in it.
 * MockWebServer answers the topic list and the topic's post page through a PathDispatcher. setUp
 * starts the server, gives it to RouteNav and saves a logged-in user before any screen opens. Each
 * next screen is built from the intent the previous one started, so the test checks what is passed
 * along: the topic's name and description, the topicId used to page its posts, and the
 * TopicListBean handed to the release screen.
 */
package com.jalnevel.module.post

import android.graphics.Rect
import com.jalnevel.module.common.bean.TopicListBean
import com.jalnevel.module.common.databinding.PostListItemV2Binding
import com.jalnevel.module.common.fragment.PostChildListFragment
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.my_class.PathDispatcher
import com.jalnevel.module.my_class.row
import com.jalnevel.module.post.activity.TopicDetailsActivity
import com.jalnevel.module.post.activity.TopicListActivity
import com.jalnevel.module.post.databinding.TopicListItemBinding
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopicListActivityTest {
    private val server = MockWebServer()
    private val backEnd = PathDispatcher(mapOf(
        "/comment-server/mobile/topic/list" to
            """{"code":"0","data":[{"id":"t1","name":"Night flying","description":"Lights on","exposureNum":25000}]}""",
        "/comment-server/mobile/moment/page" to
            """{"code":"0","data":{"current":0,"pages":1,"records":[{"id":"p1","txtContent":"First night hover","nikeName":"Ann"}]}}"""))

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
    fun aListedTopicOpensItsDetailsWhichOffersToPostInIt() {
        // the forum page's "all topics" entry
        val intent = RouteNav.open("/module_post/activity/TopicListActivity")
        val list = Robolectric.buildActivity(TopicListActivity::class.java, intent).setup().get()
        RouteNav.idleUntil { list.binding.recyclerView.adapter!!.itemCount == 1 }
        RouteNav.tap(TopicListItemBinding.bind(list.binding.recyclerView.row(0)).itemLayout)

        // The tap only records a started intent. That intent is read back here and built into the
        // next screen by hand.
        val next = RouteNav.nextStarted()
        assertEquals(TopicDetailsActivity::class.java.name, next.component!!.className)
        val details = Robolectric.buildActivity(TopicDetailsActivity::class.java, next).setup().get()
        assertEquals("Night flying", details.binding.topicDetailsTitle.topicTitleTv.text.toString())
        assertEquals("Lights on", details.binding.topicDetailsTitle.topicDesTv.text.toString())
        // the hot page lists the topic's posts below the header and tabs, on the screen
        val posts = (details.postChildFragmentList[0] as PostChildListFragment).binding.recyclerView
        RouteNav.idleUntil { posts.adapter!!.itemCount == 1 }
        // The post page request must carry the id of the topic row that was tapped.
        assertEquals("t1", backEnd.last("/comment-server/mobile/moment/page").requestUrl!!.queryParameter("topicId"))
        val row = PostListItemV2Binding.bind(posts.row(0))
        assertEquals("First night hover", row.contentTv.text.toString())
        val seen = Rect()
        // getGlobalVisibleRect returns false or an empty rect when the row is clipped away, so a
        // row laid out below the header but off the screen fails this check.
        assertTrue("the post's row is not on the screen", row.root.isShown && row.root.getGlobalVisibleRect(seen) && seen.height() > 0 && seen.width() > 0)

        RouteNav.tap(details.binding.joinTopicImg)
        val release = RouteNav.nextStarted()
        assertEquals("com.jalnevel.module.post.activity.ReleasePostActivity", release.component!!.className)
        // The chosen topic travels as a Parcelable under topicListBean, and its id must be the one
        // that was opened.
        assertEquals("t1", release.getParcelableExtra<TopicListBean>("topicListBean")!!.id)
    }
}
