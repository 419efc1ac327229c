/*
 * Opens MyCollectActivity by route and checks its three tabs and the my-tenants request. When that
 * request comes back with no schools, a tap on the title bar's right button must show the
 * no_school_data toast. A Dispatcher serves an empty list to my-tenants and code "-1" to every
 * other path.
 */
package com.jalnevel.module.home.activity.collect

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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MyCollectActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("my-tenants")) """{"code":"0","data":[]}"""
                else """{"code":"-1","msg":""}""")
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun showsTheThreeTabsAndSaysWhenTheUserHasNoSchool() {
        val intent = RouteNav.open(Routes.MY_COLLECT_ACTIVITY_PATH)
        val activity = Robolectric.buildActivity(MyCollectActivity::class.java, intent).setup().get()

        // The tab titles must be course, topic and study circle, in that order.
        assertEquals(listOf(R.string.course, R.string.title_topic, R.string.study_circle).map { activity.getString(it) },
            (0 until activity.binding.tabLayout.tabCount).map { activity.binding.tabLayout.getTabAt(it)!!.text.toString() })
        var request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // Skips other recorded requests until the my-tenants one, waiting up to 5 seconds for
        // each.
        while (!request.path!!.contains("my-tenants")) request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/college-server/mobile/tenant/my-tenants", request.requestUrl!!.encodedPath)
        RouteNav.idleUntil { true }
        RouteNav.tap(activity.mTitleBar.tvRight)
        // With no schools loaded, the right button's tap shows the no_school_data text as the
        // latest toast.
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.no_school_data), ShadowToast.getTextOfLatestToast())
    }
}
