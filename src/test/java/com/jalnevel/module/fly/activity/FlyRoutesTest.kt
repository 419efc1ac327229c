/*
 * Checks the fly module's route table. Each path used by the home, teach and mine pages must
 * resolve to the expected activity class, and that class must be declared in the manifest. The
 * user's booking records are also opened with no extras, to check which filter row is in sight. A
 * second case scans every declared activity for BaseMonitorActivity subclasses and requires
 * landscape orientation for each. Only a saved login is set up, as neither test reads requests
 * from a server.
 */
package com.jalnevel.module.fly.activity

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.view.View
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.activity.coach.AppointmentRecordActivity
import com.jalnevel.module.fly.activity.coach.BringFlyMonitorActivity
import com.jalnevel.module.fly.activity.coach.BringFlyRecordActivityV2
import com.jalnevel.module.fly.activity.coach.FlyTeachHomeActivity
import com.jalnevel.module.fly.activity.field.FieldDotActivity2
import com.jalnevel.module.fly.activity.field.MyFieldListActivity
import com.jalnevel.module.fly.activity.student.AllCoachActivity
import com.jalnevel.module.fly.activity.student.AppointmentActivity
import com.jalnevel.module.fly.activity.student.AppointmentConfirmActivity
import com.jalnevel.module.fly.activity.student.FlyPracticeHomeActivity
import com.jalnevel.module.fly.activity.uav.MyUavActivity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlyRoutesTest {
    @Before
    fun setUp() {
        // Called without a server; neither test here checks any request.
        RouteNav.launched()
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    /** The paths the home, teach and mine pages start, and the fly screens they must reach. */
    @Test
    fun homeAndMineEntriesReachTheFlyScreens() {
        // Maps each path to its expected class. The student AppointmentRecordActivity is written
        // out in full because the coach class of the same simple name is imported. Some paths,
        // such as FlyPracticeActivity, name a different class than the one they open.
        mapOf(
            "/module_fly/activity/AllCoachActivity" to AllCoachActivity::class.java,
            "/module_fly/activity/student/AppointmentConfirmActivity" to AppointmentConfirmActivity::class.java,
            "/module_fly/activity/FreeFlyActivity" to FreeFlyActivity::class.java,
            "/module_fly/activity/student/AppointmentActivity" to AppointmentActivity::class.java,
            "/module_fly/activity/coach/FlyRecordActivity" to FlyRecordActivity::class.java,
            "/module_fly/activity/coach/AppointmentRecordActivity" to AppointmentRecordActivity::class.java,
            "/module_fly/activity/BringFlyMonitorActivity" to BringFlyMonitorActivity::class.java,
            "/module_fly/activity/UserAppointmentRecordActivity" to UserAppointmentRecordActivity::class.java,
            "/module_fly/activity/student/AppointmentRecordActivity" to
                com.jalnevel.module.fly.activity.student.AppointmentRecordActivity::class.java,
            "/module_fly/activity/FlyPracticeActivity" to FlyPracticeHomeActivity::class.java,
            "/module_fly/activity/MyUavActivity" to MyUavActivity::class.java,
            "/module_fly/activity/MyFieldListActivity" to MyFieldListActivity::class.java,
            "/module_fly/activity/FieldMonitorActivity" to FieldMonitorActivity::class.java,
            "/module_fly/activity/coach/BringFlyRecordActivity2" to BringFlyRecordActivityV2::class.java,
            "/module_fly/activity/FlyTeachHomeActivity" to FlyTeachHomeActivity::class.java,
        ).forEach { (path, screen) ->
            assertEquals(path, screen.name, RouteNav.open(path).component!!.className)
            // declared in the manifest, so the system can start it
            RouteNav.app.packageManager.getActivityInfo(ComponentName(RouteNav.app, screen), 0)
        }
        // the user's booking records, opened with no extras as the pay result and mine pages do: one filter row, the working one
        val built = Robolectric.buildActivity(UserAppointmentRecordActivity::class.java,
            RouteNav.open("/module_fly/activity/UserAppointmentRecordActivity", hashMapOf())).setup()
        // The binding of the records screen, opened with an empty map of extras.
        val records = built.get().binding
        // The licence filter row is judged by its parent's isShown, which is false when the parent
        // or any ancestor is hidden.
        assertFalse((records.layoutLicense.parent as View).isShown)
        // The option row is the one filter row left in sight.
        assertTrue(records.layoutOption.isShown)
        built.pause().stop().destroy() // closed, so it lays out no more during the next test
    }

    /** Every monitor screen (a BaseMonitorActivity) opens landscape: its side panels and dialogs are laid out for it. */
    @Test
    fun everyMonitorScreenOpensLandscape() {
        // Every activity the package declares, read with GET_ACTIVITIES, then narrowed to classes
        // extending BaseMonitorActivity. Class.forName throws for a declared name with no class
        // behind it, which fails the test.
        val screens = RouteNav.app.packageManager.getPackageInfo(RouteNav.app.packageName, PackageManager.GET_ACTIVITIES).activities!!
            .filter { BaseMonitorActivity::class.java.isAssignableFrom(Class.forName(it.name)) }
        // Without this, the loop below would pass on an empty list; FieldDotActivity2 is a known
        // monitor subclass that must be found.
        assertTrue(screens.any { it.name == FieldDotActivity2::class.java.name })
        // screenOrientation comes from each activity's manifest entry; the class name is the
        // failure message.
        screens.forEach { assertEquals(it.name, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, it.screenOrientation) }
    }
}
