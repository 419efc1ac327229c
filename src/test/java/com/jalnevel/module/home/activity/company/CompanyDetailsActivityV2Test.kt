/*
 * Checks the second company details screen when it is opened by route with extras for a pending
 * application. The test confirms that the detail request carries the id from the extras and that
 * the title bar's right action comes to show the check-record text. Only company/detail paths get
 * data; everything else gets code -1.
 */
package com.jalnevel.module.home.activity.company

import com.jalnevel.module.home.R
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CompanyDetailsActivityV2Test {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // The reply pairs applyType 2 with auditStatus 0. Together with pageType 1 in the
            // route extras, this is the pending-application case that the test expects to offer
            // the check record.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("company/detail")) """{"code":"0","data":{"id":"co1","companyName":"Sky Works",
                    "applyType":2,"auditStatus":0,"staffSize":0,"registeredCapital":0}}"""
                else """{"code":"-1","msg":""}""")
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun pendingApplicationOffersItsCheckRecord() {
        // my organisation screen opens a pending company application this way
        val intent = RouteNav.open(Routes.COMPANY_DETAILS_V2_ACTIVITY_PATH,
            hashMapOf("id" to "co1", "applyTenantId" to "t1", "pageType" to 1))
        val activity = Robolectric.buildActivity(CompanyDetailsActivityV2::class.java, intent).setup().get()

        var request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // Other calls are skipped until the detail request, whose id must be the co1 passed in the
        // extras.
        while (!request.path!!.contains("company/detail")) request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("co1", request.requestUrl!!.queryParameter("id"))
        // The right action's text is checked by polling, since it is set from the reply away from
        // the test thread.
        RouteNav.idleUntil { activity.binding.tvRight.text.toString() == activity.getString(R.string.check_record) }
    }
}
