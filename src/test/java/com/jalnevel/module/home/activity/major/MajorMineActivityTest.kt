/*
 * Covers the screen listing the signed-in user's own majors. It loads them from the my-majors
 * endpoint, opens the details screen when a row is tapped, and empties the list when a refresh
 * returns none. setUp registers a MockWebServer with RouteNav and saves a user token.
 * MockWebServer serves queued responses in order, so the first load gets the first body and a
 * refresh gets the next.
 */
package com.jalnevel.module.home.activity.major

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalnevel.module.home.databinding.MyMajorListItemBinding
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
class MajorMineActivityTest {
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
    fun showsTheUsersMajors() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"m1","name":"Aerial survey"}]}"""))
        // The route ends in an adapter's name yet resolves to MajorMineActivity, as the next
        // assertion shows.
        val intent = RouteNav.open("/module_home/activity/MyMajorAdapter")
        assertEquals(MajorMineActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(MajorMineActivity::class.java, intent).setup().get()

        assertEquals("/college-server/mobile/major/my", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        val adapter = activity.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
        RouteNav.idleUntil { adapter.data.size == 1 }
        assertEquals("Aerial survey", (adapter.data[0] as com.jalnevel.module.common.bean.MajorEntity).name)

        // a tap on the row opens the major
        val list = activity.binding.recyclerView
        // A view holder for row 0 may not exist right after the data arrives, so the test waits
        // for it before binding the item layout to its view.
        RouteNav.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        RouteNav.tap(MyMajorListItemBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView).constraintLayout)
        val details = RouteNav.nextStarted()
        assertEquals(MajorDetailsActivity::class.java.name, details.component!!.className)
    }

    @Test
    fun aRefreshWithNoMajorsLeftClearsTheList() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"m1","name":"Aerial survey"}]}"""))
        // This second, empty body answers the refresh made later in the test.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[]}"""))
        val activity = Robolectric.buildActivity(MajorMineActivity::class.java, RouteNav.open("/module_home/activity/MyMajorAdapter")).setup().get()
        val adapter = activity.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
        RouteNav.idleUntil { adapter.data.size == 1 }

        // onRefresh is called directly rather than through a swipe. It sends the second request,
        // whose empty data must clear the one row shown.
        activity.onRefresh(activity.binding.refreshLayout)
        RouteNav.idleUntil { adapter.data.isEmpty() }
    }
}
