/*
 * Opens the image-chapter screen by route and waits on two signals: the title taken from the item
 * detail, and a request for the image URL that the detail reply points back at this same server.
 * The image path answers with an empty body and only raises a flag. No other assertion is made, so
 * a signal that never arrives surfaces through the waits.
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
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class ImageViewActivityTest {
    private val server = MockWebServer()
    /**
     * Set on a server thread and polled from the test thread, hence an atomic flag.
     */
    private val imageAskedFor = AtomicBoolean()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                when (request.requestUrl!!.encodedPath) {
                    "/course-server/mobile/course-item/detail" ->
                        """{"code":"0","data":{"name":"Wing parts","content":{"srcUrl":"${server.url("/img/wing.png")}"}}}"""
                    "/img/wing.png" -> { imageAskedFor.set(true); "" }
                    else -> """{"code":"1","msg":"none"}"""
                })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    /**
     * Kept so tearDown can close the screen; it is assigned before setup() in the test, so it is
     * recorded even if a later step fails.
     */
    private var screen: ActivityController<*>? = null

    @After
    fun tearDown() {
        // closed, so it lays nothing out while the next test starts
        screen?.pause()?.stop()?.destroy()
        server.shutdown()
    }

    @Test
    fun anImageChapterShowsItsImage() {
        // the course outline opens an image chapter by route with the course and the chapter
        val intent = RouteNav.open("/module_course/activity/ImageViewActivity",
            hashMapOf("courseName" to "Drone Basics", "courseId" to "c1", "chapterId" to "i1"))
        val activity = Robolectric.buildActivity(ImageViewActivity::class.java, intent).also { screen = it }.setup().get()
        RouteNav.idleUntil { activity.mTitleBar.titleStr == "Wing parts" }
        // Passing this wait shows the screen asked for the URL given in content.srcUrl.
        RouteNav.idleUntil { imageAskedFor.get() }
    }
}
