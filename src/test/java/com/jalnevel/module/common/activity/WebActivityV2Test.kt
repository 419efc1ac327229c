/*
 * Checks that the second web screen loads the url extra it is routed with, with JavaScript on and
 * text zoom at 80.
 */
package com.jalnevel.module.common.activity

import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityV2Test {
    @Test
    fun loadsThePassedPageWithScriptsOn() {
        // No server is passed, so any request goes to a local port that nobody answers.
        RouteNav.launched()
        val intent = RouteNav.open(Routes.WEB_ACTIVITY_V2_PATH, hashMapOf("url" to "https://example.org/terms", "name" to "Terms"))
        val activity = Robolectric.buildActivity(WebActivityV2::class.java, intent).setup().get()

        assertEquals("https://example.org/terms", shadowOf(activity.binding.webView).lastLoadedUrl)
        assertTrue(activity.binding.webView.settings.javaScriptEnabled)
        assertEquals(80, activity.binding.webView.settings.textZoom)
    }
}
