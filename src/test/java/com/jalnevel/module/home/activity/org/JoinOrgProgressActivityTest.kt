/*
 * Serves an approved application (status 1) from a MockWebServer and checks the single request's
 * path. It then waits for three step rows and reads the third row's link and account text. It also
 * checks that the account label shares its value's line in the last row, that the label is not
 * shown in the first two rows, and that resubmit is gone. The activity controller is kept in
 * screen so tearDown can move it through pause, stop and destroy before the server shuts down.
 */
package com.jalnevel.module.home.activity.org

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.home.R
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class JoinOrgProgressActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    /**
     * Stays null until the test builds the activity; tearDown's safe calls then skip every
     * lifecycle step.
     */
    private var screen: ActivityController<JoinOrgProgressActivity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        server.shutdown()
    }

    /**
     * Scrolls so the row gets bound, waits until a view holder exists at that adapter position,
     * then returns its item view; an off-screen row would otherwise have no holder.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        RouteNav.idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun approvedApplicationShowsTheManagerAccountAsAThirdStep() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"id":"a7","status":1,"createTime":1,"auditTime":2,
            "managerClientUrl":"https://admin.example","applyTenantManagerAccount":"boss"}}"""))
        // my org details opens it this way while the application is pending or rejected
        val activity = Robolectric.buildActivity(JoinOrgProgressActivity::class.java,
            RouteNav.open("/module_home/activity/JoinOrgProgressActivity",
                hashMapOf("applyId" to "a7", "settledStatus" to 0, "applyTenantId" to "t3"))).also { screen = it }.setup().get()
        // takeRequest waits at most five seconds and returns null on timeout, which the !! turns
        // into a test failure.
        assertEquals("/college-server/mobile/onboarding/one?id=a7", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // The adapter fills only after the response comes back, so the count is polled instead of
        // asserted straight after setup.
        RouteNav.idleUntil { activity.binding.recyclerView.adapter!!.itemCount == 3 }

        val last = activity.binding.recyclerView.row(2)
        assertEquals("https://admin.example", last.findViewById<TextView>(R.id.urlTv).text.toString())
        assertEquals("boss", last.findViewById<TextView>(R.id.accountTv).text.toString())
        // the label stands on its value's line; the steps before opened no account and show no label
        assertEquals(last.findViewById<View>(R.id.accountTitleTv).top, last.findViewById<View>(R.id.accountTv).top)
        // isShown is false when the view or any ancestor is not visible, so this passes whether
        // the label itself or its container is hidden.
        for (position in 0..1) assertFalse(activity.binding.recyclerView.row(position).findViewById<View>(R.id.accountTitleTv).isShown)
        assertEquals(View.GONE, activity.binding.reSubmit.visibility)
    }
}
