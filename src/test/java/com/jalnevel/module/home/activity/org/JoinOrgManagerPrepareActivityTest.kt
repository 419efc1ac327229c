/*
 * Opens the manager-prepare screen through the route helper with an application id, settled status
 * 1 and tenant id, and checks that it lists four sample rows. It then grants location and
 * phone-state permissions and taps next. It checks that the form screen is started with the same
 * three extras, and that the prepare screen is finishing.
 */
package com.jalnevel.module.home.activity.org

import android.Manifest
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JoinOrgManagerPrepareActivityTest {
    @Before
    fun setUp() {
        // Before each test the route helper is set up and a user with an access token is saved, so
        // the screen opens as signed in.
        RouteNav.launched()
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @Test
    fun showsFourSamplesAndPassesTheApplicationOnToTheForm() {
        // my org details opens it for a settled organisation (settledStatus 0 or 1)
        val intent = RouteNav.open("/module_home/activity/JoinOrgManagerPrepareActivity",
            hashMapOf("applyId" to "a7", "settledStatus" to 1, "applyTenantId" to "t3"))
        val activity = Robolectric.buildActivity(JoinOrgManagerPrepareActivity::class.java, intent).setup().get()
        assertEquals(4, activity.binding.recyclerView.adapter!!.itemCount)

        // Both permissions are granted before the tap, so next is pressed with them already held.
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        RouteNav.tap(activity.binding.nextTv)
        val next = RouteNav.nextStarted()
        assertEquals(JoinOrgActivity::class.java.name, next.component!!.className)
        assertEquals("a7", next.getStringExtra("applyId"))
        // The default of -1 makes a missing extra fail this check instead of passing as 0 or 1.
        assertEquals(1, next.getIntExtra("settledStatus", -1))
        assertEquals("t3", next.getStringExtra("applyTenantId"))
        assertTrue(activity.isFinishing)
    }
}
