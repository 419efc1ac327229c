/*
 * Opens the video-chapter screen by route. The item-detail reply is taken from `item`, set per
 * test, while the course detail is fixed. Tests check the URL handed to the player and the queries
 * sent. They also check that an empty srcUrl leaves the player without a source, and how the
 * study-time reports follow the player events posted on the event bus. Recorded requests are
 * drained from the server with short timeouts, so each check sees every request made up to that
 * point.
 */
package com.jalnevel.module.course.activity

import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.course.R
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoViewActivityTest {
    private val server = MockWebServer()
    /**
     * Served as-is for the item detail; each test fills it before open().
     */
    private var item = ""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                when (request.requestUrl!!.encodedPath) {
                    "/course-server/mobile/course-item/detail" -> item
                    "/course-server/mobile/course/detail" -> """{"code":"0","data":{"id":"c1","name":"Drone Basics",
                        "chapterNum":2,"itemNum":5,"courseItemTreeNodeVos":[{"id":"n1","courseId":"c1","name":"Take-off","type":1}]}}"""
                    else -> """{"code":"1","msg":"none"}"""
                })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    private var screen: ActivityController<*>? = null

    @After
    fun tearDown() {
        // closed, so it lays nothing out while the next test starts
        screen?.pause()?.stop()?.destroy()
        server.shutdown()
    }

    private fun open(): VideoViewActivity {
        // the timetable opens a video chapter by route with the course and the chapter
        val intent = RouteNav.open("/module_course/activity/VideoViewActivity",
            hashMapOf("courseId" to "c1", "courseName" to "Drone Basics", "chapterId" to "n1"))
        // The controller is recorded before setup() so that tearDown closes the screen even when
        // an assertion fails.
        return Robolectric.buildActivity(VideoViewActivity::class.java, intent).also { screen = it }.setup().get()
    }

    @Test
    fun playsTheChapterVideoUnderTheCourse() {
        item = """{"code":"0","data":{"name":"Take-off","playTime":80,"content":{"srcUrl":"http://v.test/takeoff.mp4","currentTime":30,"length":120}}}"""
        val activity = open()
        RouteNav.idleUntil { activity.binding.video.jzDataSource != null && activity.binding.tvCourseName.text.isNotEmpty() }
        assertEquals("http://v.test/takeoff.mp4", activity.binding.video.jzDataSource.currentUrl.toString())
        assertEquals("Take-off", activity.mTitleBar.titleStr)
        assertEquals("Drone Basics", activity.binding.tvCourseName.text.toString())
        // takeRequest returns each recorded request in turn; the sequence ends at the first 1 s
        // timeout, so this collects every request the screen has sent.
        val sent = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }
            .map { it.requestUrl!!.encodedPath + "?" + it.requestUrl!!.query }.toSet()
        // Both detail requests must carry exactly these queries: the course by c1 with
        // clientType=0, and the chapter by n1.
        assertTrue(sent.containsAll(listOf("/course-server/mobile/course/detail?id=c1&clientType=0",
            "/course-server/mobile/course-item/detail?id=n1")))
    }

    @Test
    fun aChapterWithoutAVideoSaysSo() {
        item = """{"code":"0","data":{"name":"Take-off","content":{"srcUrl":""}}}"""
        val activity = open()
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.title_invalid_play_url), ShadowToast.getTextOfLatestToast())
        // With an empty srcUrl the player is left without a data source instead of being given a
        // blank URL.
        assertEquals(null, activity.binding.video.jzDataSource)
    }

    @Test
    fun anEndAfterThePausedSpanWasPostedAddsNoStudyTime() {
        item = """{"code":"0","data":{"name":"Take-off","playTime":80,"content":{"srcUrl":"http://v.test/takeoff.mp4","currentTime":30,"length":120}}}"""
        val activity = open()
        RouteNav.idleUntil { activity.binding.video.jzDataSource != null }
        // the player reports: playing, paused 30 s later, then the end, then 20 s more of playing
        val t = 1_765_000_000_000L
        IEventBus.post(EventMsg(12, t))
        IEventBus.post(EventMsg(13, t + 30_000))
        IEventBus.post(EventMsg(7, t + 31_000))
        IEventBus.post(EventMsg(12, t + 40_000))
        IEventBus.post(EventMsg(13, t + 60_000))
        val added = mutableListOf<Long>()
        // Collection runs for at least 500 ms so that a late, unwanted report would still be
        // caught.
        val end = System.currentTimeMillis() + 500
        RouteNav.idleUntil {
            // Each pass drains what has arrived with 10 ms timeouts and keeps only the video-add
            // bodies, reading newStudyTime from each.
            generateSequence { server.takeRequest(10, TimeUnit.MILLISECONDS) }
                .filter { it.requestUrl!!.encodedPath.endsWith("/course-item-record/video-add") }
                .mapTo(added) { JSONObject(it.body.readUtf8()).getLong("newStudyTime") }
            added.containsAll(listOf(30L, 20L)) && System.currentTimeMillis() > end
        }
        // Exactly two reports, 30 and 20, are expected; the end posted 1 s after the pause must
        // add no third value.
        assertEquals(listOf(20L, 30L), added.sorted())
    }
}
