/*
 * Verifies that opening a package as the user's own (TYPE_MINE) fetches it from the student-combo
 * detail endpoint and shows how much of its flight service remains. A user with an access token is
 * stored before each test, ahead of building the screen. One reply is queued, and the test waits
 * for the package name to appear before it reads the service labels.
 */
package com.jalnevel.module.home.activity.combo

import android.view.View
import com.jalnevel.module.common.R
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
class PackageDetailActivityTest {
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
    fun ownPackageShowsWhatIsLeftOfItsFlightService() {
        // One service item of type 1 with quantity 4 and usedQuantity 1: the count label is
        // expected to show 4, and the remaining label 4 − 1 = 3.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"id":"p5","name":"Flight pack","price":5000,
            "comboItemServiceVos":[{"type":1,"quantity":4,"usedQuantity":1}]}}"""))
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PackageDetailActivity.toActivity(host, "p5", PackageDetailActivity.TYPE_MINE)
        val activity = Robolectric.buildActivity(PackageDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val url = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/mall-server/mobile/student-combo/detail", url.encodedPath)
        assertEquals("p5", url.queryParameter("id"))
        // Waiting on the name confirms the reply has been bound before the service labels are
        // read.
        RouteNav.idleUntil { activity.binding.tvName.text.toString() == "Flight pack" }
        assertEquals(activity.getString(R.string.title_num_count, 4), activity.binding.tvBringFlyServiceCount.text.toString())
        assertEquals(View.VISIBLE, activity.binding.tvBringFlyServiceCountReset.visibility)
        assertEquals(activity.getString(R.string.title_reset_count, 3), activity.binding.tvBringFlyServiceCountReset.text.toString())
        // For a package the user already owns, the pay button is expected to stay hidden.
        assertEquals(View.GONE, activity.binding.tvToPay.visibility)
    }
}
