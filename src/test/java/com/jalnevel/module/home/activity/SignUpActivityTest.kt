/*
 * Opens SignUpActivity by route and checks that its theory list and its operation list each hold
 * two items right after setup. No reply is queued on the server. The counts are read without
 * waiting for the main looper or a response.
 */
package com.jalnevel.module.home.activity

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
class SignUpActivityTest {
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
    fun showsTheTheoryAndOperationSignUpLists() {
        val intent = RouteNav.open("/module_home/activity/SignUpActivity")
        assertEquals(SignUpActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SignUpActivity::class.java, intent).setup().get()

        // Both recyclers are expected to hold 2 items as soon as setup() returns.
        assertEquals(2, activity.binding.theoryRecycler.adapter!!.itemCount)
        assertEquals(2, activity.binding.operationRecycler.adapter!!.itemCount)
    }
}
