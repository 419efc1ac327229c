/*
 * Exercises the rich-text screen against a MockWebServer. The route's id and flags decide which
 * endpoint is called, and the returned content is rendered into the slate editor. setUp starts the
 * server before RouteNav.launched(server) so its URL exists to become the base URL, and tearDown
 * shuts it down after each test. Replies are served in the order they are enqueued, so in the
 * second test the retry receives the second body.
 */
package com.jalnevel.module.common.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RichTextActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Collects every TextView's text depth-first under a view, and other leaf views add nothing.
     * The check therefore does not depend on how the editor nests its paragraphs.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun noticeIsFetchedByIdAndShownAsRichText() {
        server.enqueue(MockResponse().setBody(
            """{"code":"0","data":{"richTextContentText":"[{\"type\":\"paragraph\",\"children\":[{\"text\":\"Runway 2 closed\"}]}]"}}"""
        ))
        val intent = RouteNav.open(
            Routes.RICH_TEXT_ACTIVITY_PATH,
            hashMapOf("id" to "n-9", "name" to "Notice", "type" to 1, "isHiddenAllNotice" to true)
        )
        val activity = Robolectric.buildActivity(RichTextActivity::class.java, intent).setup().get()

        // type 1 with an id leads to the notice endpoint with the id as query. takeRequest returns
        // null after 5 seconds, and the !! turns that into a failure.
        assertEquals("/college-server/mobile/civil-aviation-notice?id=n-9", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        RouteNav.idleUntil { texts(activity.binding.slateEditor).contains("Runway 2 closed") }
        assertTrue(activity.binding.slateEditor.isShown)
    }

    @Test
    fun failedLoadOffersRetryThatAsksAgain() {
        // A non-zero code makes this first reply a failed load. The second reply, a success with
        // empty content, is only consumed by the retry.
        server.enqueue(MockResponse().setBody("""{"code":"500","msg":"busy"}"""))
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"richTextContent":""}}"""))
        val intent = RouteNav.open(Routes.RICH_TEXT_ACTIVITY_PATH, hashMapOf("id" to "b-1", "name" to "Banner"))
        val activity = Robolectric.buildActivity(RichTextActivity::class.java, intent).setup().get()
        assertEquals("/college-server/mobile/banner/detail?id=b-1", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // Waits until the content container is hidden after the failed reply.
        RouteNav.idleUntil { !activity.binding.linear.isShown }

        val retry = activity.findViewById<View>(com.jalnevel.module.common.R.id.retry_tv)
        // tap fails unless retry_tv is shown, enabled, sized and on screen, so this also checks
        // that the error view is visible.
        RouteNav.tap(retry)
        // The retry must repeat the same banner request, which consumes the second enqueued body.
        assertEquals("/college-server/mobile/banner/detail?id=b-1", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
    }
}
