/*
 * Covers sending advice from the report form. Typing updates the character counter, confirming
 * posts the text to the feedback endpoint and closes the form, and a picture whose upload failed
 * can be sent again once its file has content. The dispatcher answers the feedback post and the
 * upload-token call, and gives every other path code -1. Both tests share the request helper to
 * skip unrelated calls.
 */
package com.jalnevel.module.home.activity.company

import com.jalnevel.module.common.adapter.AddImgGridAdapter
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Upload-token calls get a file name and token, feedback posts get an empty success,
            // and anything else gets a failure code.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("mobile/feedback")) """{"code":"0","data":null}"""
                else if (request.path!!.contains("qiniu/upload")) """{"code":"0","data":{"fileName":"message/advice-1.jpg","upToken":"up-1"}}"""
                else """{"code":"-1","msg":""}""")
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Returns the first recorded feedback request and discards the others. It waits up to five
     * seconds for each request and fails through !! when none arrives.
     */
    private fun request(): RecordedRequest {
        var request = server.takeRequest(5, TimeUnit.SECONDS)!!
        while (!request.path!!.contains("mobile/feedback")) request = server.takeRequest(5, TimeUnit.SECONDS)!!
        return request
    }

    @Test
    fun adviceIsSentAndTheFormCloses() {
        // the mine page opens the advice form (type 1) this way
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ReportActivity.toActivity(host, 1, "")
        val activity = Robolectric.buildActivity(ReportActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        activity.binding.etReason.setText("Please add dark mode")
        // The counter shows typed length over the limit: "Please add dark mode" has 20 characters,
        // against 300.
        assertEquals("20/300", activity.binding.tvCount.text.toString())
        RouteNav.tap(activity.binding.tvConfirm)
        val request = request()
        assertEquals("POST", request.method)
        // The body is read as UTF-8 text and searched for the JSON field, so field order and any
        // other fields do not matter.
        assertTrue(request.body.readUtf8().contains("\"content\":\"Please add dark mode\""))
        RouteNav.idleUntil { activity.isFinishing }
    }

    @Test
    fun adviceIsSentWhenAPictureThatFailedIsSentAgain() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ReportActivity.toActivity(host, 1, "")
        val activity = Robolectric.buildActivity(ReportActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The first picture gets 16 bytes so its upload can go through. The second is only a path
        // with no file written, so its upload is expected to fail.
        val first = File(activity.cacheDir, "first.jpg").apply { writeBytes(ByteArray(16) { 1 }) }
        val second = File(activity.cacheDir, "second.jpg")
        // The pictures are added straight to the adapter's list; the test relies on the screen
        // reading this list when confirming.
        val pictures = (activity.binding.recyclerView.adapter as AddImgGridAdapter).data
        pictures.add(FileTypeBean().apply { path = first.path })
        pictures.add(FileTypeBean().apply { path = second.path })
        activity.binding.etReason.setText("The map stays blank")

        // the second picture is still empty, so its upload fails while the first one is uploaded
        RouteNav.tap(activity.binding.tvConfirm)
        RouteNav.idleUntil {
            // Both conditions are awaited together. The first path turning into an http URL shows
            // its upload finished, and the toast shows the second upload's failure.
            pictures[0].path!!.startsWith("http") && ShadowToast.getTextOfLatestToast() == "file or data size is zero"
        }
        // Giving the second file content before the second tap lets its upload go through this
        // time.
        second.writeBytes(ByteArray(16) { 2 })
        RouteNav.tap(activity.binding.tvConfirm)
        RouteNav.idleUntil { activity.isFinishing }
        // The feedback post is read only after the form finishes, and it must still carry the text
        // typed before the failed attempt.
        assertTrue(request().body.readUtf8().contains("\"content\":\"The map stays blank\""))
    }
}
