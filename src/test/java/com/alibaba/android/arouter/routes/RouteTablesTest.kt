/*
 * Robolectric tests of the app's ARouter tables and the navigation they drive. One test loads the
 * generated root table, expands each group into its RouteMeta entries, and checks that each path
 * resolves to a manifest-declared Activity within its own group. The other two tests open the
 * settings path through RouteNav, with and without a saved login, and check which Activity the
 * resulting intent names.
 */
package com.alibaba.android.arouter.routes

import android.app.Activity
import android.content.ComponentName
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.user.activity.PwdLoginActivity
import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RouteTablesTest {

    /**
     * Runs before every test, so each one starts from the state RouteNav.launched sets up.
     */
    @Before
    fun setUp() = RouteNav.launched()

    @Test
    fun everyRoutedActivityIsReachableByItsPathAndDeclared() {
        val groups = HashMap<String, Class<out IRouteGroup>>()
        (Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app").newInstance() as IRouteRoot).loadInto(groups)
        for ((group, table) in groups) {
            val atlas = HashMap<String, RouteMeta>()
            table.newInstance().loadInto(atlas)
            // The group name is the failure message, so an empty group is reported by its name.
            assertTrue(group, atlas.isNotEmpty())
            for ((path, meta) in atlas) {
                assertTrue(path, path.startsWith("/$group/"))
                val postcard = ARouter.getInstance().build(path)
                // completion fills the postcard's destination from ARouter's loaded tables. The
                // next line then requires that result to match the generated meta.
                LogisticsCenter.completion(postcard)
                assertEquals(path, meta.destination, postcard.destination)
                assertTrue(path, Activity::class.java.isAssignableFrom(postcard.destination))
                // getActivityInfo throws NameNotFoundException for an Activity missing from the
                // manifest, so this call is the test's manifest check.
                RouteNav.app.packageManager.getActivityInfo(ComponentName(RouteNav.app, postcard.destination), 0)
            }
        }
    }

    @Test
    fun signedOutUserIsSentToPasswordLogin() {
        // No user is saved in this test, so the expected target is the password login screen
        // rather than the settings screen.
        val intent = RouteNav.open(Routes.SET_ACTIVITY_PATH)

        assertEquals(PwdLoginActivity::class.java.name, intent.component!!.className)
        // The toast may appear after the intent does, so the test waits for it before comparing
        // its text.
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(RouteNav.app.getString(com.jalnevel.module.lib_base.R.string.please_login), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signedInUserReachesTheScreen() {
        // A saved login with an access token is what lets the same path reach SetActivity.
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))

        val intent = RouteNav.open(Routes.SET_ACTIVITY_PATH)

        assertEquals("com.jalnevel.module.home.activity.SetActivity", intent.component!!.className)
    }
}
