/*
 * Checks that the licence theory-exam list, opened with a licence id and apply status, asks for
 * that licence's lists and shows its theory papers. setUp starts the mock server, hands it to
 * RouteNav and saves a user with a token. The queued reply has no courses and one paper.
 */
package com.jalnevel.module.home.activity

import com.jalnevel.module.home.adapter.LicenseTheoryExamListAdapter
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
class LicenseTheoryExamListActivityTest {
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
    fun listsTheTheoryPapersOfTheLicense() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"courseAppListViewVo":[],
            "paperAppListViewVo":[{"id":"p7","name":"Airspace rules","examCount":2,"maxScore":"88","finishStatus":2}]}}"""))
        // the licence details screen opens it for a theory-exam task
        val intent = RouteNav.open("/module_home/activity/LicenseTheoryExamListActivity", hashMapOf("id" to "L3", "applyStatus" to 1))
        assertEquals(LicenseTheoryExamListActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(LicenseTheoryExamListActivity::class.java, intent).setup().get()

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // encodedPath leaves out the query, which is checked one parameter at a time next.
        assertEquals("/aopa-server/mobile/license/license-list", request.requestUrl!!.encodedPath)
        // The id extra is sent as licenseId.
        assertEquals("L3", request.requestUrl!!.queryParameter("licenseId"))
        // An applyStatus extra of 1 is sent as licenseType=1.
        assertEquals("1", request.requestUrl!!.queryParameter("licenseType"))
        // The cast fails the test if the list uses another adapter.
        val adapter = activity.binding.recyclerView.adapter as LicenseTheoryExamListAdapter
        // One paper in paperAppListViewVo gives one adapter item; the empty course list adds none.
        RouteNav.idleUntil { adapter.data.size == 1 }
        assertEquals("Airspace rules", adapter.data[0].name)
    }
}
