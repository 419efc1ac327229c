/*
 * Serves one rejected record (status 2) from the history endpoint, waits for a one-row list, taps
 * the row and checks that the progress screen is started. The started intent is then used to build
 * that screen. The test checks that it shows two steps and no resubmit button. The server's
 * request count staying at one shows that opening the progress screen sent no request of its own.
 */
package com.jalnevel.module.home.activity.org

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
class JoinOrgRecordListActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The same scroll-then-wait lookup as in the other list tests, returning the bound item view
     * at the position.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        RouteNav.idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun tappingARecordShowsItsProgressWithoutAskingAgain() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"j1","applyTenantName":"Sky School",
            "status":2,"createTime":1,"auditTime":2,"reason":"no licence"}]}"""))
        val list = Robolectric.buildActivity(JoinOrgRecordListActivity::class.java,
            RouteNav.open("/module_home/activity/JoinOrgRecordListActivity")).setup().get()
        assertEquals("/college-server/mobile/onboarding/history", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // The row only exists once the history response is applied, so the test waits for one item
        // before tapping.
        RouteNav.idleUntil { list.binding.recyclerView.adapter!!.itemCount == 1 }

        RouteNav.tap(list.binding.recyclerView.row(0))
        val next = RouteNav.nextStarted()
        assertEquals(JoinOrgProgressActivity::class.java.name, next.component!!.className)
        val progress = Robolectric.buildActivity(JoinOrgProgressActivity::class.java, next).setup().get()
        assertEquals(2, progress.binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.GONE, progress.binding.reSubmit.visibility)
        // requestCount counts every request the server got, including the history call, so one
        // means the progress screen made none.
        assertEquals(1, server.requestCount)
    }
}
