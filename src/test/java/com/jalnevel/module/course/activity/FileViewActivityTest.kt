/*
 * Runs the document-chapter screen against a MockWebServer whose item-detail reply embeds whatever
 * `src` holds when the request arrives, so each test sets `src` before building the activity. Each
 * test opens the same route for course c1 and chapter d1. The four cases are a PDF body served by
 * the server, a path already on disk, a URL nobody answers, and a download held open by the latch.
 * Each test then checks the next started intent, the toast and dialog state, or that nothing was
 * started at all.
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FileViewActivityTest {
    private val server = MockWebServer()
    /**
     * Read by the dispatcher at request time rather than in setUp, so assigning it at the top of a
     * test is enough.
     */
    private var src = ""
    /**
     * Holds the notes.txt response on a server thread for up to 5 s; only the last test requests
     * that path and counts it down.
     */
    private val held = CountDownLatch(1)

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                when (request.requestUrl!!.encodedPath) {
                    "/course-server/mobile/course-item/detail" ->
                        """{"code":"0","data":{"name":"Safety Guide","content":{"srcUrl":"$src"}}}"""
                    "/course-server/mobile/course/detail" -> """{"code":"0","data":{"id":"c1","courseItemTreeNodeVos":[]}}"""
                    "/files/guide.pdf" -> "%PDF-1.4 guide"
                    "/files/notes.txt" -> "notes".also { held.await(5, TimeUnit.SECONDS) }
                    else -> """{"code":"1","msg":"none"}"""
                })
        }
        server.start()
        // The server is handed over and the user saved before any activity is built, since every
        // screen here asks the server for data as soon as it is set up.
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aPdfChapterIsDownloadedAndOpensInThePdfViewer() {
        src = server.url("/files/guide.pdf").toString()
        // the timetable opens a document chapter by route with the course and the chapter
        val intent = RouteNav.open("/module_course/activity/FileViewActivity", hashMapOf("courseId" to "c1", "chapterId" to "d1"))
        val file = Robolectric.buildActivity(FileViewActivity::class.java, intent).setup().get()

        val pdf = RouteNav.nextStarted()
        assertEquals(PdfFileViewActivity::class.java.name, pdf.component!!.className)
        assertEquals("Safety Guide", pdf.getStringExtra("name"))
        // The viewer receives a path rather than the bytes; reading that file back gives exactly
        // the body served for /files/guide.pdf.
        assertEquals("%PDF-1.4 guide", File(pdf.getStringExtra("filePath")!!).readText())
        // Once it has handed off to the viewer, the document screen finishes itself.
        assertEquals(true, file.isFinishing)

        val viewer = Robolectric.buildActivity(PdfFileViewActivity::class.java, pdf).setup().get()
        assertEquals("Safety Guide", viewer.mTitleBar.titleStr)
    }

    @Test
    fun aPdfAlreadyOnTheDeviceOpensWithoutADownload() {
        val local = File(RouteNav.app.cacheDir, "local.pdf").apply { writeText("%PDF-1.4 local") }
        // This is a bare absolute path, not a URL; the filePath asserted below is the very same
        // path, so the file is passed on where it already lies.
        src = local.absolutePath
        val intent = RouteNav.open("/module_course/activity/FileViewActivity", hashMapOf("courseId" to "c1", "chapterId" to "d1"))
        Robolectric.buildActivity(FileViewActivity::class.java, intent).setup()

        val pdf = RouteNav.nextStarted()
        assertEquals(PdfFileViewActivity::class.java.name, pdf.component!!.className)
        assertEquals(local.absolutePath, pdf.getStringExtra("filePath"))
    }

    @Test
    fun aFailedDownloadClosesTheLoadingDialog() {
        // nothing listens on this port, so the download fails to connect
        src = "http://127.0.0.1:1/files/guide.pdf"
        val intent = RouteNav.open("/module_course/activity/FileViewActivity", hashMapOf("courseId" to "c1", "chapterId" to "d1"))
        Robolectric.buildActivity(FileViewActivity::class.java, intent).setup()

        // The first toast is taken as the sign that the failure was handled; only then is the
        // dialog checked.
        RouteNav.idleUntil { ShadowToast.shownToastCount() > 0 }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun leavingWhileTheFileDownloadsOpensNoViewerAfterwards() {
        src = server.url("/files/notes.txt").toString()
        val intent = RouteNav.open("/module_course/activity/FileViewActivity", hashMapOf("courseId" to "c1", "chapterId" to "d1"))
        val screen = Robolectric.buildActivity(FileViewActivity::class.java, intent).setup()
        // After three requests the screen is expected to have reached the file request, which now
        // waits on the latch.
        RouteNav.idleUntil { server.requestCount == 3 }

        // the user goes back before the file has arrived
        screen.get().onBackPressed()
        screen.pause().stop().destroy()
        // The latch is released only after destroy(), so the file body arrives when no live screen
        // is left to act on it.
        held.countDown()
        // This allows up to 1 s for a late start to appear; the wait is meant to run out here, so
        // its failure is swallowed and the assertion below decides.
        runCatching { RouteNav.idleUntil(1000) { shadowOf(RouteNav.app).peekNextStartedActivity() != null } }
        assertNull(shadowOf(RouteNav.app).peekNextStartedActivity())
    }
}
