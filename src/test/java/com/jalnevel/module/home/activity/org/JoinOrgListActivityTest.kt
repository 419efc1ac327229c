/*
 * Tests the list of the user's organisation applications. Started without extras, it requests the
 * my-tenant endpoint, and tapping an application with auditStatus 2 opens the progress screen with
 * that application's apply and tenant ids. Applications passed in under the JoinOrgList extra are
 * shown even though that test queues no response. With an empty result, the sample page shows five
 * items, and a JOIN_ORG_FLAG event posted on IEventBus makes the screen reload and list the new
 * application. Each test sets up the server and a saved user token.
 */
package com.jalnevel.module.home.activity.org

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.JoinOrgMyTenantBean
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class JoinOrgListActivityTest {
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
     * Scrolls the position into view and waits until a view holder exists for it, because rows not
     * yet laid out have none. It then returns that holder's item view.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        RouteNav.idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun rejectedApplicationOpensItsProgress() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"applyId":"a7","tenantId":"t3",
            "tenantName":"Sky School","auditStatus":2,"settledStatus":0}]}"""))
        val activity = Robolectric.buildActivity(JoinOrgListActivity::class.java,
            RouteNav.open("/module_home/activity/JoinOrgListActivity")).setup().get()
        // RecordedRequest.path includes any query string, so this equality also means the request
        // carried no query parameters.
        assertEquals("/college-server/mobile/onboarding/my/tenant", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        RouteNav.idleUntil { activity.binding.recyclerView.adapter!!.itemCount == 1 }
        val row = activity.binding.recyclerView.row(0)
        assertEquals("Sky School", row.findViewById<TextView>(R.id.nameTv).text.toString())

        RouteNav.tap(row.findViewById<View>(R.id.itemLayout))
        val next = RouteNav.nextStarted()
        assertEquals(JoinOrgProgressActivity::class.java.name, next.component!!.className)
        // The tapped row's applyId and tenantId are passed on as the applyId and applyTenantId
        // extras.
        assertEquals("a7", next.getStringExtra("applyId"))
        assertEquals("t3", next.getStringExtra("applyTenantId"))
    }

    @Test
    fun applicationsPassedByTheCallerAreShown() {
        // the apply tab passes the user's applications this way
        val application = Gson().fromJson("""{"applyId":"a7","tenantId":"t3","tenantName":"Sky School",
            "auditStatus":2,"settledStatus":0}""", JoinOrgMyTenantBean::class.java)
        val activity = Robolectric.buildActivity(JoinOrgListActivity::class.java,
            RouteNav.open("/module_home/activity/JoinOrgListActivity", hashMapOf("JoinOrgList" to arrayListOf(application)))).setup().get()

        val row = activity.binding.recyclerView.row(0)
        assertTrue(row.isShown)
        assertEquals("Sky School", row.findViewById<TextView>(R.id.nameTv).text.toString())
    }

    @Test
    fun withNoApplicationsTheSampleImagesShowAndALaterApplicationIsListed() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[]}"""))
        val activity = Robolectric.buildActivity(JoinOrgListActivity::class.java,
            RouteNav.open("/module_home/activity/JoinOrgListActivity")).setup().get()
        val samples = activity.binding.preparePage.recyclerView
        // The samples live in the prepare page's own recycler view inside this screen, and five
        // items are expected here.
        RouteNav.idleUntil { samples.adapter?.itemCount == 5 }
        assertTrue(samples.row(0).isShown)

        // the user has applied since, and the join screen asks this list to reload
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"applyId":"a7","tenantId":"t3",
            "tenantName":"Sky School","auditStatus":2,"settledStatus":0}]}"""))
        // The event's second argument is empty, so only the flag triggers the reload, which takes
        // the second queued response.
        IEventBus.post(IMessageEvent(HomeModuleConfig.JOIN_ORG_FLAG, ""))
        RouteNav.idleUntil { activity.binding.recyclerView.adapter!!.itemCount == 1 }
        val row = activity.binding.recyclerView.row(0)
        assertTrue(row.isShown)
        assertEquals("Sky School", row.findViewById<TextView>(R.id.nameTv).text.toString())
    }
}
