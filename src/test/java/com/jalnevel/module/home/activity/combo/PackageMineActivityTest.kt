/*
 * Checks that the user's own package list loads from the student-combo page endpoint and that
 * tapping a row opens the second detail screen as the user's own package. The test follows the
 * list request, then the adapter data, then the intent produced by the tap.
 */
package com.jalnevel.module.home.activity.combo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalnevel.module.common.bean.PackageEntity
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
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PackageMineActivityTest {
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
    fun listsTheUsersPackagesAndOpensOneAsTheirOwn() {
        // A single record with id p7, which is expected to travel into the detail intent
        // unchanged.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"records":[{"id":"p7","name":"Exam pack","status":1,"clientType":1}]}}"""))
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PackageMineActivity.toActivity(host)
        val activity = Robolectric.buildActivity(PackageMineActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        assertEquals("/mall-server/mobile/student-combo/student/page",
            server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        val adapter = activity.binding.recycler.adapter as BaseQuickAdapter<*, *>
        RouteNav.idleUntil { adapter.data.size == 1 }
        assertEquals("Exam pack", (adapter.data[0] as PackageEntity).name)

        // Data in the adapter does not mean the row is laid out, so a second poll waits for the
        // view holder before tapping it.
        RouteNav.idleUntil { activity.binding.recycler.findViewHolderForAdapterPosition(0) != null }
        RouteNav.tap(activity.binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView)
        // The tap's start intent is captured from the list activity's shadow rather than actually
        // launched.
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(PackageDetailActivityV2::class.java.name, detail.component!!.className)
        // The id and type extras are compared as one pair; a missing type extra reads as the
        // default -1.
        assertEquals("p7" to PackageDetailActivityV2.TYPE_MINE,
            detail.getStringExtra(PackageDetailActivityV2.PACKAGE_ID) to detail.getIntExtra(PackageDetailActivityV2.TYPE, -1))
    }
}
