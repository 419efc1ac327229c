/*
 * Tests FileUtil.writeNetFileToDisk with a real Retrofit response from a local MockWebServer.
 * download builds a client on the server, fetches files/report.pdf synchronously and hands the
 * response and a target path to FileUtil. It then idles the main looper until a finish or fail
 * event arrives or five seconds pass. The listener turns each DownloadListener call into a line in
 * events, so the tests can assert the order of start, progress and finish, or that a failure was
 * the only event.
 */
package com.jalnevel.module.lib_base.utils

import android.os.Looper
import com.jalnevel.module.network.impl.DownloadListener
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileUtilTest {

    interface Files {
        @GET
        fun download(@Url url: String): Call<ResponseBody>
    }

    private val server = MockWebServer()
    private val events = mutableListOf<String>()
    private val listener = object : DownloadListener {
        override fun onStart(isExist: Boolean) { events += "start $isExist" }
        override fun onProgress(progress: Int) { events += "progress $progress" }
        override fun onFinish(path: String?) { events += "finish $path" }
        override fun onExist(path: String?) { events += "exist $path" }
        override fun onFail(errorInfo: String?) { events += "fail $errorInfo" }
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun download(target: String) {
        // No converter is added; Retrofit's built-in handling returns the body as a ResponseBody.
        val files = Retrofit.Builder().baseUrl(server.url("/")).build().create(Files::class.java)
        // execute() blocks on the test thread until the response headers arrive; the body is left
        // for writeNetFileToDisk to read.
        val response = files.download("files/report.pdf").execute()
        FileUtil.writeNetFileToDisk(RuntimeEnvironment.getApplication(), target, response, listener)
        val end = System.currentTimeMillis() + 5000
        // Listener calls may be posted to the main looper, which Robolectric runs only when idled.
        // The 5 ms sleeps give other threads time between idles, and the deadline stops the loop
        // if no end event ever comes.
        while (events.none { it.startsWith("finish") || it.startsWith("fail") } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun aDownloadIsSavedUnderTheCacheFolderWithItsProgress() {
        server.enqueue(MockResponse().setBody("%PDF-1.4 body"))
        val app = RuntimeEnvironment.getApplication()
        // Built from the cache dir, a FileDownload/ folder and the name getFileAllName gives for
        // the url. The test then reads the saved file back from this same path.
        val target = FileUtil.getExternalCacheDir(app) + "FileDownload/" + FileUtil.getFileAllName("http://h/files/report.pdf")

        download(target)

        assertEquals("%PDF-1.4 body", File(target).readText())
        // isExist is false because no file was at the target before the download.
        assertEquals("start false", events.first())
        // Only the last progress value before finish is checked; it must be 100.
        assertEquals("progress 100", events[events.size - 2])
        assertEquals("finish $target", events.last())
        // The recorded path shows that the relative @Url was resolved against the server's root.
        assertEquals("/files/report.pdf", server.takeRequest().path)
    }

    @Test
    fun aFailedDownloadWritesNothing() {
        // A 404 response has no success body to write.
        server.enqueue(MockResponse().setResponseCode(404))
        val target = FileUtil.getExternalCacheDir(RuntimeEnvironment.getApplication()) + "missing.pdf"

        download(target)

        // fail is the only event: there is no start, progress or finish, and its message carries
        // the status code.
        assertEquals(listOf("fail download failed: 404"), events)
        assertFalse(File(target).exists())
    }
}
