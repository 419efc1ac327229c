package com.jalnevel.module.common.activity

import com.jalnevel.module.common.R
import com.jalnevel.module.common.adapter.CommentListAdapterV2
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommentDetailsActivityTest {
    private val server = MockWebServer()
    private val paths = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(paths) { paths.add(request.path!!) }
                return MockResponse().setBody(
                    if (request.path!!.contains("/statistic")) """{"code":"0","data":{"goodRate":87.9,"avgStars":4.5}}"""
                    else """{"code":"0","data":{"total":1,"records":[{"id":"c1","userName":"Li","stars":5,
                        "content":"{\"content\":\"Very patient\",\"imgs\":[\"http://img/1.png\"]}"}]}}"""
                )
            }
        }
        server.start()
        RouteNav.launched(server)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun showsTheTopicsCommentsAndRatingAndWritesForTheSameTopic() {
        val intent = RouteNav.open(Routes.COMMENT_DETAILS_ACTIVITY_PATH, hashMapOf("topicId" to "org-3", "topicType" to 3))
        val activity = Robolectric.buildActivity(CommentDetailsActivity::class.java, intent).setup().get()
        val adapter = activity.binding.recyclerView.adapter as CommentListAdapterV2
        val rate = activity.getString(R.string.title_study_progress, "87")
        RouteNav.idleUntil { adapter.data.isNotEmpty() && adapter.headerLayout?.findViewById<android.widget.TextView>(R.id.tvRate)?.text?.toString() == rate }

        assertEquals("Very patient", adapter.data[0].commentContent?.content)
        assertEquals("http://img/1.png", adapter.data[0].commentContent?.files?.get(0)?.path)
        val statistic = synchronized(paths) { paths.first { it.contains("/statistic") } }
        assertEquals(true, statistic.contains("topicId=org-3") && statistic.contains("topicType=3"))

        AccountUtil.saveUser(LoginEntity(accessToken = "t"))
        RouteNav.tap(activity.binding.commentTv)
        val write = RouteNav.nextStarted()
        assertEquals("org-3", write.getStringExtra("topicId"))
        assertEquals(3, write.getIntExtra("topicType", -1))
    }
}
