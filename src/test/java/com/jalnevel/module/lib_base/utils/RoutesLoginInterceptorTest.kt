/*
 * Calls Routes.LoginInterceptorImpl.process directly with a Postcard built from a route path,
 * using the path's first segment as the group. The InterceptorCallback records whether navigation
 * went on or was stopped. Each test starts signed out, and only aSignedInUserReachesEveryPage
 * saves a token.
 */
package com.jalnevel.module.lib_base.utils

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.jalnevel.module.lib_base.bean.LoginEntity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoutesLoginInterceptorTest {

    /**
     * Holds only the latest outcome. A continue outcome carries the postcard's path.
     */
    private var result = ""

    private val callback = object : InterceptorCallback {
        override fun onContinue(postcard: Postcard) {
            result = "continue ${postcard.path}"
        }

        override fun onInterrupt(exception: Throwable?) {
            result = "interrupt"
        }
    }

    private fun navigate(path: String) {
        // Splitting on / gives an empty string before the leading slash, so index 1 is the first
        // segment; for /module_pay/activity/MyOrderActivity that is module_pay.
        Routes.LoginInterceptorImpl().process(Postcard(path, path.split("/")[1]), callback)
    }

    @Before
    fun signOut() {
        // Clearing before each test keeps a user saved by another test from carrying over.
        AccountUtil.clearUser()
    }

    @Test
    fun aSignedOutUserIsStoppedBeforeAPageThatNeedsLogin() {
        navigate(Routes.MY_ORDER_ACTIVITY_PATH)

        assertEquals("interrupt", result)
    }

    @Test
    fun aSignedOutUserStillReachesTheLoginFreePages() {
        navigate(Routes.MAIN_ACTIVITY_PATH)
        assertEquals("continue /module_home/activity/MainActivity", result)
    }

    @Test
    fun aSignedInUserReachesEveryPage() {
        AccountUtil.saveUser(LoginEntity(accessToken = "token-1"))

        navigate(Routes.MY_ORDER_ACTIVITY_PATH)

        assertEquals("continue /module_pay/activity/MyOrderActivity", result)
    }
}
