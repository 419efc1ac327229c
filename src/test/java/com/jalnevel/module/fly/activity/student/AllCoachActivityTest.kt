package com.jalnevel.module.fly.activity.student

import com.jalnevel.module.home.activity.coach.CoachDetailActivity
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
class AllCoachActivityTest {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    @Test
    fun schoolsRecommendedCoachesAreAskedForThatSchoolFilteredByNameAndOpenTheirDetail() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"c1","realName":"Li Wei"},{"id":"c2","realName":"Zhao Min"}]}"""))
        // as the school detail screen's "more recommended coaches" opens it
        val intent = RouteNav.open("/module_fly/activity/AllCoachActivity", hashMapOf("type" to 1, "id" to "t7"))
        val activity = Robolectric.buildActivity(AllCoachActivity::class.java, intent).setup().also { built += it }.get()
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/college-server/mobile/coach/tenant/recommended/list", request.encodedPath)
        assertEquals("t7", request.queryParameter("tenantId"))
        val recycler = activity.binding.recycler
        RouteNav.idleUntil { recycler.adapter!!.itemCount == 2 }

        activity.binding.search.setText("Zhao")
        RouteNav.idleUntil { recycler.adapter!!.itemCount == 1 && recycler.childCount == 1 }
        RouteNav.tap(recycler.getChildAt(0))
        val detail = RouteNav.nextStarted()
        assertEquals(CoachDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("c2", detail.getStringExtra("data"))
        assertEquals("t7", detail.getStringExtra("tenantId"))
    }
}
