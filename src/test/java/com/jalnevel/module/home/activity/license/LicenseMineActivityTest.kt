/*
 * Tests the screen listing the user's own licences. It must request my-license and list both
 * licences from the response. On the first row it must show course progress as done/total with a
 * ring of real height, and leave the mock-exam part hidden for a licence that has no such data.
 * The test runs in native graphics mode so that views are measured as they are drawn. The
 * controller is kept in screen so that tearDown can end the activity.
 */
package com.jalnevel.module.home.activity.license

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LicenseMineActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    /**
     * Stays null until the test builds a screen; tearDown's safe calls then skip the lifecycle
     * steps.
     */
    private var screen: ActivityController<LicenseMineActivity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        server.shutdown()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun showsTheUsersLicensesWithTheirProgress() {
        // The first licence has 3 of 10 courses done. The second has only an id and a name, with
        // no course or exam counts.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"l1","name":"Fixed wing","courseNum":10,"courseCompleteNum":3},{"id":"l2","name":"VTOL"}]}"""))
        val intent = RouteNav.open("/module_home/activity/LicenseMineActivity")
        assertEquals(LicenseMineActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(LicenseMineActivity::class.java, intent).also { screen = it }.setup().get()

        assertEquals("/aopa-server/mobile/license/my-license",
            server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        val adapter = activity.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
        RouteNav.idleUntil { adapter.data.size == 2 }
        assertEquals("VTOL", (adapter.data[1] as com.jalnevel.module.common.bean.LicenseEntity).name)
        // the course line under the first licence reads done/total
        val list = activity.binding.recyclerView
        RouteNav.idleUntil { !list.isLayoutRequested && list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val progress = row.findViewById<TextView>(com.jalnevel.module.common.R.id.tvProgress1)
        assertTrue(progress.isShown)
        // courseCompleteNum 3 and courseNum 10 from the first record give "3/10".
        assertEquals("3/10", progress.text.toString())
        // its ring has a size, and the licence has no mock exams: that part shows nothing
        assertTrue(row.findViewById<android.view.View>(com.jalnevel.module.common.R.id.progress1).height > 0)
        assertFalse(row.findViewById<android.view.View>(com.jalnevel.module.common.R.id.titleProgress3).isShown)
        assertFalse(row.findViewById<android.view.View>(com.jalnevel.module.common.R.id.tvProgress3).isShown)
    }
}
