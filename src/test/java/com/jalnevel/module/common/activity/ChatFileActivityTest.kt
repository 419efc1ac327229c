/*
 * Robolectric test of ChatFileActivity against a local MockWebServer. The activity is opened
 * through its route with the file's url, size and name. Tapping the open button must request that
 * path from the server, save the body to the path stored in the button's tag, and switch the label
 * from the download text to the open text.
 */
package com.jalnevel.module.common.activity

import com.jalnevel.module.common.R
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ChatFileActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // The server must be started before RouteNav.launched receives it and before server.url is
        // called.
        server.start()
        RouteNav.launched(server)
        // A saved login with an access token lets the route reach the activity; without it,
        // navigation is sent to the login screen.
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun remoteFileIsDownloadedThenOfferedForOpening() {
        // The queued body is what the later file read must return, which proves the download wrote
        // the server's bytes.
        server.enqueue(MockResponse().setBody(Buffer().writeUtf8("chapter one")))
        val url = server.url("/files/plan.txt").toString()
        val intent = RouteNav.open(
            Routes.CHAT_FILE_ACTIVITY_PATH,
            hashMapOf("fileUrl" to url, "fileSize" to 2048L, "fileName" to "plan.txt")
        )
        val activity = Robolectric.buildActivity(ChatFileActivity::class.java, intent).setup().get()
        assertEquals("plan.txt", activity.binding.fileNameTv.text.toString())
        assertEquals(activity.getString(R.string.click_down_file), activity.binding.openTv.text.toString())

        RouteNav.tap(activity.binding.openTv)
        // takeRequest waits up to 5 seconds and returns null on timeout, so the !! fails the test
        // if no download request was made.
        assertEquals("/files/plan.txt", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // The download finishes on another thread, so the test waits for the label change before
        // reading the tag.
        RouteNav.idleUntil { activity.binding.openTv.text.toString() == activity.getString(R.string.click_open_file) }
        val saved = File(activity.binding.openTv.tag as String)
        assertEquals("chapter one", saved.readText())
        assertTrue(activity.binding.openTv.isEnabled)
    }
}
