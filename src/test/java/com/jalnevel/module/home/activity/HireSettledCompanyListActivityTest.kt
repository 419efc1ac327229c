/*
 * Checks that the hiring-company list screen, opened by route with no list extra, fetches the
 * user's companies itself and shows them by name. setUp starts the mock server, hands it to
 * RouteNav and saves a user with a token before each test. tearDown shuts the server.
 */
package com.jalnevel.module.home.activity

import android.widget.TextView
import com.jalnevel.module.home.R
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
class HireSettledCompanyListActivityTest {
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
    fun withoutAListItFetchesTheUsersCompanies() {
        // after a settle request the settle screen opens it with no list
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"tenantName":"Blue Sky Drones","status":1,"auditStatus":1}]}"""))
        val intent = RouteNav.open("/module_home/activity/HireSettledCompanyListActivity")
        val activity = Robolectric.buildActivity(HireSettledCompanyListActivity::class.java, intent).setup().get()

        assertEquals("Hiring companies", activity.mTitleBar.mTvTitle.text.toString())
        // encodedPath leaves out any query string, so only the endpoint is compared.
        assertEquals("/college-server/mobile/company/my", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        val list = activity.binding.recyclerView
        // Two waits are needed: the adapter gets its data first, and a view holder exists only
        // after the next layout pass.
        RouteNav.idleUntil { list.adapter!!.itemCount == 1 }
        RouteNav.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Blue Sky Drones", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.nameTv).text.toString())
    }
}
