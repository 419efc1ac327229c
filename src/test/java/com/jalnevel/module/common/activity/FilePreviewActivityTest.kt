package com.jalnevel.module.common.activity

import com.jalnevel.module.lib_base.utils.FileUtil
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
class FilePreviewActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun downloadedPdfIsSavedAndHandedToThePdfViewer() {
        server.enqueue(MockResponse().setBody(Buffer().writeUtf8("%PDF-1.4 test")))
        val intent = RouteNav.open(
            Routes.FILE_PREVIEW_ACTIVITY_PATH,
            hashMapOf("url" to server.url("/docs/rules.pdf").toString(), "name" to "Rules")
        )
        val activity = Robolectric.buildActivity(FilePreviewActivity::class.java, intent).setup().get()

        assertEquals("/docs/rules.pdf", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // the PDF viewer is the course module's (not in the build): the file is saved and this screen closes
        val saved = File(FileUtil.getExternalCacheDir(activity) + "rules.pdf")
        RouteNav.idleUntil { activity.isFinishing }
        assertEquals("%PDF-1.4 test", saved.readText())
    }
}
