/*
 * Tests the web screen that hosts a WebFragment. An enterprise notice is fetched from the tenant
 * detail endpoint and loaded as data. Back after recreation must close the screen, and link clicks
 * are routed by host. The shadow WebView records loadUrl and loadData calls instead of rendering,
 * so the tests read lastLoadedUrl and lastLoadData. setUp and tearDown give each test a fresh
 * MockWebServer as the back end.
 */
package com.jalnevel.module.common.activity

import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.KeyEvent
import com.jalnevel.module.common.fragment.WebFragment
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun enterpriseNoticeIsFetchedFromTheTenantEndpointAndShown() {
        // contentText carries the HTML that ends up loaded into the fragment's WebView.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"contentText":"<p>Hangar open</p>"}}"""))
        val intent = RouteNav.open(
            Routes.WEB_ACTIVITY_PATH,
            hashMapOf("type" to WebActivity.WEB_NOTICE_FLAG, "id" to "n-4", "name" to "Notice",
                "isHiddenAllNotice" to true, "isEnterprise" to true)
        )
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()

        // With isEnterprise true, the request goes to the tenant detail path with the id as query.
        assertEquals("/college-server/mobile/civil-aviation-notice/tenant/detail?id=n-4",
            server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        val fragment = activity.supportFragmentManager.fragments.first { it is WebFragment } as WebFragment
        RouteNav.idleUntil { shadowOf(fragment.binding.webView.webView!!).lastLoadData != null }
        // lastLoadData holds the content Base64-encoded, so it is decoded before searching for the
        // notice text.
        assertTrue(String(Base64.decode(shadowOf(fragment.binding.webView.webView!!).lastLoadData.data, Base64.DEFAULT)).contains("Hangar open"))
    }

    @Test
    fun backLeavesThePageAfterTheActivityIsRecreated() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"contentText":"<p>Hangar open</p>"}}"""))
        // Two identical replies are queued so that a second fetch after recreation is also
        // answered.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"contentText":"<p>Hangar open</p>"}}"""))
        val intent = RouteNav.open(
            Routes.WEB_ACTIVITY_PATH,
            hashMapOf("type" to WebActivity.WEB_NOTICE_FLAG, "id" to "n-4", "name" to "Notice",
                "isHiddenAllNotice" to true, "isEnterprise" to true)
        )
        val controller = Robolectric.buildActivity(WebActivity::class.java, intent).setup()
        controller.recreate()
        val activity = controller.get()

        // Back is delivered straight to onKeyDown of the recreated instance, which must then be
        // finishing.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun linksToOtherSitesOpenInTheBrowserAndOnlyTheLoadedSiteOpensAppPages() {
        val intent = RouteNav.open(Routes.WEB_ACTIVITY_PATH,
            hashMapOf("type" to WebActivity.WEB_BANNER_FLAG, "url" to "https://pages.example/home", "name" to "Banner"))
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val webView = (activity.supportFragmentManager.fragments.first { it is WebFragment } as WebFragment).binding.webView.webView!!
        val client = shadowOf(webView).webViewClient
        // Clearing the recorded starts means the next start seen can only come from the link
        // click.
        shadowOf(RouteNav.app).clearNextStartedActivities()

        // A link to another host must start an intent carrying that Uri, while the WebView keeps
        // the page it loaded.
        client.shouldOverrideUrlLoading(webView, "https://other.example/offer")
        assertEquals(Uri.parse("https://other.example/offer"), shadowOf(RouteNav.app).nextStartedActivity?.data)
        assertEquals("https://pages.example/home", shadowOf(webView).lastLoadedUrl)

        // On the shadow, loadUrl only records the URL, which sets the site counted as loaded for
        // the next click.
        webView.loadUrl("https://other.example/offer")
        client.shouldOverrideUrlLoading(webView, "https://other.example/?android-page=/module_home/activity/CoachDetailActivity")
        webView.loadUrl("https://pages.example/home")
        client.shouldOverrideUrlLoading(webView, "https://pages.example/?android-page=/module_home/activity/CoachDetailActivity")
        // nextStarted waits up to 5 seconds for one started intent and consumes it. That intent is
        // the page opened by the android-page link from the loaded site.
        RouteNav.nextStarted()
        // The pause and idle let any late background routing post its start. The null check then
        // shows the other site's android-page link started nothing.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(RouteNav.app).nextStartedActivity)
    }
}
