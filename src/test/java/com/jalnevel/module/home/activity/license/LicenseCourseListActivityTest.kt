/*
 * Checks the licence course list screen. Opened with a licence id and an apply status, it should
 * request that licence's courses from the mock server and list the course records returned. The
 * test asserts the query parameters the screen sends and the first course's name in the adapter.
 */
package com.jalnevel.module.home.activity.license

import com.chad.library.adapter.base.BaseQuickAdapter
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
class LicenseCourseListActivityTest {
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
    fun listsTheCoursesOfTheLicense() {
        // Only courseAppListViewVo carries a record and paperAppListViewVo is empty, so the
        // adapter is expected to hold exactly one course.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"courseAppListViewVo":[{"id":"k1","name":"Airspace law"}],
            "paperAppListViewVo":[]}}"""))
        // the licence detail screen opens it with the licence id and the apply status
        val intent = RouteNav.open("/module_home/activity/LicenseCourseListActivity", hashMapOf("id" to "l5", "applyStatus" to 1))
        assertEquals(LicenseCourseListActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(LicenseCourseListActivity::class.java, intent).setup().get()

        val url = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("l5", url.queryParameter("licenseId"))
        // The request carries licenseType 0 next to the licence id, even though the screen was
        // opened with applyStatus 1.
        assertEquals("0", url.queryParameter("licenseType"))
        val adapter = activity.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
        RouteNav.idleUntil { adapter.data.size == 1 }
        assertEquals("Airspace law", (adapter.data[0] as com.jalnevel.module.common.bean.CourseEntity).name)
    }
}
