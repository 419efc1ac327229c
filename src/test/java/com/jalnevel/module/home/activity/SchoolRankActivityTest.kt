/*
 * Opens SchoolRankActivity by route with no extras, then checks the first tab's title, the rank
 * request for type 0, and that the list inside SchoolRankFragment receives the queued school. Only
 * one reply is queued, so the first request the screen makes is expected to be the rank one. The
 * server is started and given to RouteNav.launched before the activity is built.
 */
package com.jalnevel.module.home.activity

import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.SchoolRankAdapter
import com.jalnevel.module.home.fragment.SchoolRankFragment
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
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
class SchoolRankActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun firstTabRanksSchoolsByAppraisal() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"t1","name":"Sky School"}]}"""))
        val intent = RouteNav.open("/module_home/activity/SchoolRankActivity")
        assertEquals(SchoolRankActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SchoolRankActivity::class.java, intent).setup().get()

        // The first tab's title must equal the apprarise_rank string resource.
        assertEquals(activity.getString(R.string.apprarise_rank), activity.binding.tabLayout.getTabAt(0)!!.text.toString())
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/college-server/mobile/tenant/recommended/rank", request.requestUrl!!.encodedPath)
        // The first tab asks for type "0".
        assertEquals("0", request.requestUrl!!.queryParameter("type"))
        // The list lives in a fragment. The first SchoolRankFragment the activity's fragment
        // manager holds is the one checked.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SchoolRankFragment>().first()
        // requireView throws if the fragment has no view yet. setup() has already run the activity
        // through its start-up lifecycle, so the view exists.
        val adapter = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter as SchoolRankAdapter
        RouteNav.idleUntil { adapter.data.size == 1 }
        assertEquals("Sky School", adapter.data[0].name)
    }
}
