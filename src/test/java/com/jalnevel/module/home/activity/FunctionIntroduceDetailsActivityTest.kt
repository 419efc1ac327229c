/*
 * Checks that the function detail screen shows exactly the description it receives as an extra. No
 * server is started: the screen is opened by route with only a saved account in place, and the
 * text field is read straight after setup.
 */
package com.jalnevel.module.home.activity

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FunctionIntroduceDetailsActivityTest {
    @Before
    fun setUp() {
        RouteNav.launched()
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @Test
    fun showsTheDescriptionTheListPassed() {
        // the function list screen passes the item's description
        val intent = RouteNav.open("/module_home/activity/FunctionIntroduceDetailsActivity",
            hashMapOf("description" to "Route planning lets you draw a flight path."))
        // The route has to resolve to this activity class before the intent is used to build it.
        assertEquals(FunctionIntroduceDetailsActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(FunctionIntroduceDetailsActivity::class.java, intent).setup().get()

        // The text is shown unchanged.
        assertEquals("Route planning lets you draw a flight path.", activity.binding.contentTv.text.toString())
    }
}
