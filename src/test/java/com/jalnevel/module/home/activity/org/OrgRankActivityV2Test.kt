/*
 * Tests the second rank screen against a dispatcher that answers only the recommended page path
 * with one school. For each such request it records the keywords and the first order column, with
 * empty text when a parameter is absent, and every other path gets code -1. One test checks the
 * list, and that typing a search word brings a request with that keyword. One draws natively and
 * checks that the title text ends left of the area word. One taps each order word and checks the
 * column sent.
 */
package com.jalnevel.module.home.activity.org

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalnevel.module.common.R
import com.jalnevel.module.home.adapter.OrgRankAdapter
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.ved.RouteNav
import com.scwang.smart.refresh.layout.constant.RefreshState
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
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class OrgRankActivityV2Test {
    private val server = MockWebServer()
    private val keywords = CopyOnWriteArrayList<String>()
    private val orders = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                if (url.encodedPath != "/college-server/mobile/tenant/recommended/page")
                    return MockResponse().setBody("""{"code":"-1","msg":""}""")
                // An absent keyword is logged as empty text, so the first load appears as an empty
                // entry.
                keywords.add(url.queryParameter("keywords") ?: "")
                orders.add(url.queryParameter("orders[0].column") ?: "")
                return MockResponse().setBody("""{"code":"0","data":{"total":1,"records":[{"id":"t1","name":"Sky School"}]}}""")
            }
        }
        server.start()
        RouteNav.launched(server)
    }

    private fun View.texts(): List<String> = when (this) {
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        is TextView -> listOf(text.toString())
        else -> emptyList()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun listsTheSchoolsAndSearchesByKeyword() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        OrgRankActivityV2.toActivity(host)
        val activity = Robolectric.buildActivity(OrgRankActivityV2::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = activity.binding.recyclerView
        RouteNav.idleUntil { (list.adapter as OrgRankAdapter).data.size == 1 }
        RouteNav.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(list.texts().contains("Sky School"))

        activity.binding.search.setText("sky")
        // Two entries means the first load plus the search; setText alone is expected to send the
        // second request, and no search button is pressed.
        RouteNav.idleUntil { keywords.size == 2 }
        assertEquals(listOf("", "sky"), keywords)
    }

    /**
     * Native graphics mode gives real text layout and widths, which the edge comparison below
     * needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAreaWordStandsBesideTheTitleNotOverIt() {
        val controller = Robolectric.buildActivity(OrgRankActivityV2::class.java, RouteNav.open(Routes.ORG_RANK_V2_ACTIVITY_PATH)).setup()
        val activity = controller.get()
        RouteNav.idleUntil { (activity.binding.recyclerView.adapter as OrgRankAdapter).data.size == 1 }
        val title = activity.binding.titleSchoolTv
        val area = activity.binding.tvLocationName
        // With no area chosen, the area view shows the no-limit title string.
        assertEquals(activity.getString(R.string.title_no_limit), area.text.toString())
        // the title's words, as drawn, end left of the area word
        val drawn = Rect().also { title.getGlobalVisibleRect(it) }
        // The right edge of the drawn text is the visible left plus the left padding plus the
        // widest line's right; for example, left 16, padding 8 and a widest line ending at 120
        // give 144.
        val textRight = drawn.left + title.totalPaddingLeft + (0 until title.layout.lineCount).maxOf { title.layout.getLineRight(it) }.toInt()
        val areaRect = Rect().also { area.getGlobalVisibleRect(it) }
        // The message names both edges, so a failure shows how far they overlap.
        assertTrue("title ends at $textRight, area starts at ${areaRect.left}", textRight <= areaRect.left)
        controller.pause().stop().destroy()
    }

    /**
     * Moves the main looper's simulated clock forward 100 ms, running any delayed work due in that
     * time, so waits that depend on timed steps can progress.
     */
    private fun advance() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun eachOrderWordSendsTheOrderItSays() {
        // as the licence-training page's "more schools" opens it, with no location known yet
        val activity = Robolectric.buildActivity(OrgRankActivityV2::class.java, RouteNav.open(Routes.ORG_RANK_V2_ACTIVITY_PATH)).setup().get()
        RouteNav.idleUntil { (activity.binding.recyclerView.adapter as OrgRankAdapter).data.size == 1 }
        // Each pair links an order word's string resource to the column it should send: the nearby
        // word to distance, the star word to avg_stars.
        for ((word, order) in listOf(R.string.ui_nearby to "distance", R.string.sort_star to "avg_stars")) {
            // The count before the tap, so the wait below only passes on a request the tap caused.
            val sent = orders.size
            // the list has settled from its last load, as a user waits for it
            RouteNav.idleUntil { advance(); activity.binding.refreshLayout.state == RefreshState.None }
            // single picks whichever of the two views shows the word, and fails if none or both
            // do, so the test does not rely on which view holds which label.
            RouteNav.tap(listOf(activity.binding.newTv, activity.binding.nearTv).single { it.text.toString() == activity.getString(word) })
            RouteNav.idleUntil { advance(); orders.size > sent }
            // last() is the newest recorded request, the one caused by this tap.
            assertEquals(order, orders.last())
        }
    }
}
