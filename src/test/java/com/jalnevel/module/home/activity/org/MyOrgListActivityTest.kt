/*
 * Serves one org with two roles from the app endpoint, waits for a one-row list, and checks the
 * row's name and its hint, where the roles are joined by plus signs. After granting phone-state
 * permission it taps the row's item layout. It checks that the details screen is started with the
 * tenant id and the same roles joined by commas, which is the form the details test opens with.
 */
package com.jalnevel.module.home.activity.org

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MyOrgListActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        RouteNav.idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun listsTheUsersOrgsAndOpensTheDetailsWithTheirRoles() {
        // The roles arrive as a JSON array; the same two values are checked below in two different
        // joined forms.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"t1","name":"Sky School","roles":["Admin","Coach"]}]}"""))
        val activity = Robolectric.buildActivity(MyOrgListActivity::class.java,
            RouteNav.open("/module_home/activity/MyOrgListActivity")).setup().get()
        assertEquals("/college-server/mobile/tenant/my/app", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        RouteNav.idleUntil { activity.binding.recyclerView.adapter!!.itemCount == 1 }
        val row = activity.binding.recyclerView.row(0)
        assertEquals("Sky School", row.findViewById<android.widget.TextView>(R.id.nameTv).text.toString())
        // The roles list [Admin, Coach] is expected on screen as Admin+Coach.
        assertEquals("Admin+Coach", row.findViewById<android.widget.TextView>(R.id.hintTv).text.toString())

        // The permission is granted before the tap, so the tap is made with it already held.
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        RouteNav.tap(row.findViewById<View>(R.id.itemLayout))
        val next = RouteNav.nextStarted()
        assertEquals(MyOrgDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("t1", next.getStringExtra("tenantId"))
        // The same list goes on to the next screen as Admin,Coach, so the shown text and the extra
        // use different separators.
        assertEquals("Admin,Coach", next.getStringExtra("roles"))
    }
}
