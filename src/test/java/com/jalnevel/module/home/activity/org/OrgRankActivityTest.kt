/*
 * Starts the rank screen through its toActivity helper from a bare host activity, then builds it
 * from the intent the host recorded. It checks for three tabs, and that the first request goes to
 * the rank endpoint with type 0 and page 0. It then checks that the first OrgRankFragment's list
 * holds one item whose row text includes the served school name.
 */
package com.jalnevel.module.home.activity.org

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.OrgRankAdapter
import com.jalnevel.module.home.fragment.OrgRankFragment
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
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OrgRankActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
    }

    /**
     * Walks the view tree depth first and collects each TextView's text, so the check does not
     * depend on which view in the row holds the name.
     */
    private fun View.texts(): List<String> = when (this) {
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        is TextView -> listOf(text.toString())
        else -> emptyList()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun firstTabAsksForTheRatingRankAndListsTheSchools() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"t1","name":"Sky School","avgStars":4.5}]}"""))
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        OrgRankActivity.toActivity(host)
        // nextStartedActivity returns the intent the host asked to start; Robolectric records it
        // but does not launch it, so the test builds the activity itself.
        val activity = Robolectric.buildActivity(OrgRankActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals(3, activity.binding.tabLayout.tabCount)

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/college-server/mobile/tenant/recommended/rank", request.requestUrl!!.encodedPath)
        assertEquals("0", request.requestUrl!!.queryParameter("type"))
        assertEquals("0", request.requestUrl!!.queryParameter("page"))
        // Takes the first attached OrgRankFragment; requireView throws if that fragment's view has
        // not been created yet.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<OrgRankFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Data is awaited first and then a bound holder, because the data can arrive before layout
        // binds the row.
        RouteNav.idleUntil { (list.adapter as OrgRankAdapter).data.size == 1 }
        RouteNav.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(list.texts().contains("Sky School"))
    }
}
