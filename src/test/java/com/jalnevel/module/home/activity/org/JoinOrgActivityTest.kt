/*
 * Tests the join-organisation form. Instead of a queue, a Dispatcher answers every request: the
 * saved-draft path returns a filled-in draft and any other path gets a body with code -1, while
 * each requested path is recorded for later checks. The first test checks that the draft fills the
 * base-info fragment. It also checks that, once the contact fields are filled, Next goes on to a
 * tenant search instead of warning that qualification photos are missing. The second test checks
 * that Back followed by Cancel on the prompt finishes the screen.
 */
package com.jalnevel.module.home.activity.org

import android.view.KeyEvent
import android.view.View
import com.jalnevel.module.home.R
import com.jalnevel.module.home.fragment.JoinOrgBaseInfoFragment
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class JoinOrgActivityTest {
    private val server = MockWebServer()
    /**
     * A CopyOnWriteArrayList is used because MockWebServer runs the dispatcher on its own threads
     * while the test thread reads the list.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add(request.requestUrl!!.encodedPath)
                return if (request.requestUrl!!.encodedPath == "/college-server/mobile/onboarding/user/cache")
                    MockResponse().setBody("""{"code":"0","data":{"applyTenantName":"Sky School","applyTenantAddress":"Wuhan",""" +
                        """"applyTenantLogoUrl":"http://files.example/l.png","applyWorkLicenseUrl":"http://files.example/w.png","qualificationsUrl":"http://files.example/q.png"}}""")
                else MockResponse().setBody("""{"code":"-1","msg":""}""")
            }
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun newApplicationStartsFromTheSavedDraft() {
        // the join intro screens open it with no extras
        val activity = Robolectric.buildActivity(JoinOrgActivity::class.java,
            RouteNav.open("/module_home/activity/JoinOrgActivity")).setup().get()
        // single() fails the test unless exactly one base-info fragment is attached.
        val base = activity.supportFragmentManager.fragments.filterIsInstance<JoinOrgBaseInfoFragment>().single()
        RouteNav.idleUntil { base.binding.orgNameEt.text.toString() == "Sky School" }
        assertTrue(paths.contains("/college-server/mobile/onboarding/user/cache"))

        // the draft's photos count: Next goes on to look the name up
        base.binding.orgConnectEt.setText("Wang")
        base.binding.orgPhoneEt.setText("13800000000")
        RouteNav.tap(base.binding.nextTv)
        RouteNav.idleUntil { paths.any { it.endsWith("/onboarding/tenant/search") } }
        // The draft carries licence and qualification image URLs, so the qualifications-empty
        // toast must not be the latest toast.
        assertNotEquals(activity.getString(R.string.org_qual_empty), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backThenCancelLeavesANewApplication() {
        val activity = Robolectric.buildActivity(JoinOrgActivity::class.java,
            RouteNav.open("/module_home/activity/JoinOrgActivity")).setup().get()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // The back key raises a popup prompt instead of closing the screen at once; its Cancel
        // button is expected to end the activity.
        val prompt = shadowOf(RouteNav.app).latestPopupWindow
        RouteNav.idleUntil { prompt.isShowing }

        prompt.contentView.findViewById<View>(R.id.cancel).performClick()
        RouteNav.idleUntil { activity.isFinishing }
    }
}
