package com.jalnevel.module.post

import com.jalnevel.module.common.bean.TopicListBean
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopicListActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        server.dispatcher = PathDispatcher(mapOf("/comment-server/mobile/topic/list" to
            """{"code":"0","data":[{"id":"t1","name":"Night flying","description":"Lights on","exposureNum":25000}]}"""))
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

        val next = RouteNav.nextStarted()
        assertEquals(TopicDetailsActivity::class.java.name, next.component!!.className)
        val details = Robolectric.buildActivity(TopicDetailsActivity::class.java, next).setup().get()
        assertEquals("Night flying", details.binding.topicDetailsTitle.topicTitleTv.text.toString())
        assertEquals("Lights on", details.binding.topicDetailsTitle.topicDesTv.text.toString())

        RouteNav.tap(details.binding.joinTopicImg)
        val release = RouteNav.nextStarted()
        assertEquals("com.jalnevel.module.post.activity.ReleasePostActivity", release.component!!.className)
        assertEquals("t1", release.getParcelableExtra<TopicListBean>("topicListBean")!!.id)
    }
}
