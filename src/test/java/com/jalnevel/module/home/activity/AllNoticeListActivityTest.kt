/*
 * Opens the notice list through its route, checks the first page request, and taps the single
 * notice, which carries a file, expecting the file preview screen with that file's location.
 */
package com.jalnevel.module.home.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.home.R
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AllNoticeListActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        RouteNav.idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun listsTheNoticesAndOpensAFileNoticeInThePreview() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"total":1,"records":[{"id":"n1","name":"Airspace rules",
            "contentType":2,"contentFile":"https://files.example/rules.pdf","headPic":"","createTime":0,"popUpBox":0}]}}"""))
        val intent = RouteNav.open("/module_home/activity/AllNoticeListActivity")
        assertEquals(AllNoticeListActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(AllNoticeListActivity::class.java, intent).setup().get()

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/college-server/mobile/civil-aviation-notice/mobileCivilAviationNoticePage", request.requestUrl!!.encodedPath)
        // Paging starts at 0.
        assertEquals("0", request.requestUrl!!.queryParameter("page"))
        RouteNav.idleUntil { activity.binding.recyclerView.adapter!!.itemCount == 1 }

        // The tap target is the row's inner layout, found inside the bound row view.
        RouteNav.tap(activity.binding.recyclerView.row(0).findViewById<View>(R.id.constraintLayout))
        val next = RouteNav.nextStarted()
        // The preview screen is named as a string.
        assertEquals("com.jalnevel.module.common.activity.FilePreviewActivity", next.component!!.className)
        // The url extra carries the notice's contentFile unchanged.
        assertEquals("https://files.example/rules.pdf", next.getStringExtra("url"))
    }
}
