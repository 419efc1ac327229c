/*
 * Walks from the micro-video list to its details screen. The list page serves one record, m1, and
 * a tap on that row should start the details activity. The details screen then loads the video's
 * detail and its comment page. The dispatcher records which topicId the comment request named, so
 * the test can tie the comments to the video that was opened.
 */
package com.jalnevel.module.course.activity

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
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
class MicroVideoActivityTest {
    private val server = MockWebServer()
    /**
     * Written on a server thread when the comment page is requested; it stays null if that request
     * never comes.
     */
    private var commentsOf: String? = null

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                return MockResponse().setBody(when (url.encodedPath) {
                    "/course-server/mobile/public/course/micro-course/page" ->
                        """{"code":"0","data":{"current":1,"pages":1,"records":[{"id":"m1","name":"Hovering in wind","length":90}]}}"""
                    "/course-server/mobile/public/course/micro-course/detail" ->
                        """{"code":"0","data":{"id":"m1","name":"Hovering in wind","contentUrl":"http://v.test/wind.mp4","avgStars":4.5,"studyCount":12}}"""
                    "/comment-server/mobile/comment/page" -> {
                        commentsOf = url.queryParameter("topicId")
                        """{"code":"0","data":{"current":1,"pages":1,"records":[{"id":"k1","srcUserName":"Li","commentContent":{"content":"Clear"}}]}}"""
                    }
                    else -> """{"code":"1","msg":"none"}"""
                })
            }
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aListedMicroVideoOpensAndPlaysWithItsComments() {
        // the study tab opens the micro-video list by route
        val list = Robolectric.buildActivity(MicroVideoListActivity::class.java,
            RouteNav.open("/module_course/activity/MicroVideoListActivity")).setup().get()
        val rows = list.binding.recyclerView
        RouteNav.idleUntil { rows.adapter!!.itemCount == 1 }
        // A view holder exists only after the RecyclerView has laid out, so waiting for the item
        // count alone is not enough before the tap.
        RouteNav.idleUntil { !rows.isLayoutRequested }
        RouteNav.tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)

        val intent = RouteNav.nextStarted()
        assertEquals(MicroVideoDetailsActivity::class.java.name, intent.component!!.className)
        val details = Robolectric.buildActivity(MicroVideoDetailsActivity::class.java, intent).setup().get()
        RouteNav.idleUntil { details.binding.recyclerView.adapter!!.itemCount == 1 }
        assertEquals("Hovering in wind", details.binding.videoTitleTv.text.toString())
        // The player's source URL is the detail's contentUrl, not anything from the list record.
        assertEquals("http://v.test/wind.mp4", details.binding.mJzVideo.jzDataSource.currentUrl.toString())
        // This shows the comment page was asked for with the opened video's id, m1, as its
        // topicId.
        assertEquals("m1", commentsOf)
    }
}
