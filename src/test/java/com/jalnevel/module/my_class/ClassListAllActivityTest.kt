/*
 * Tests the page that lists all classes, using queued MockWebServer replies that are served in
 * order. applyToJoin opens the page by route, waits for its single class, taps the row's apply
 * button and confirms in the dialog. It then checks that the join POST carries the class id. The
 * tests look at how the row, or the next screen, reacts to the reply queued for the join.
 */
package com.jalnevel.module.my_class

import android.view.View
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.my_class.activity.ClassListAllActivity
import com.jalnevel.module.my_class.databinding.ItemClassListAllBinding
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ClassListAllActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    /** Opens the list as the package page does, and applies to join its only class. */
    private fun applyToJoin(answer: String): ClassListAllActivity {
        // One class, g1. This reply is used up by the page's first request, which is checked below
        // to be /grade.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"current":0,"pages":1,"records":[{"id":"g1","name":"Class A",
            "joinStatus":2,"enrolledYetNum":5,"maxNum":30,"coachList":[]}]}}"""))
        // Queued second, so it answers the join only if the list request was the only request
        // before it.
        server.enqueue(MockResponse().setBody(answer))
        val intent = RouteNav.open("/module_class/activity/ClassListAllActivity")
        val activity = Robolectric.buildActivity(ClassListAllActivity::class.java, intent).setup().get()
        // takeRequest removes the request it returns, so the next call gets the join request.
        assertEquals("/college-server/mobile/grade", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        RouteNav.idleUntil { activity.binding.recycler.adapter!!.itemCount == 1 }
        RouteNav.tap(ItemClassListAllBinding.bind(activity.binding.recycler.row(0)).itemClassButton)
        // The apply button opens a confirm dialog, and tapping its determine view sends the join.
        RouteNav.tap(ShadowDialog.getLatestDialog().findViewById<View>(com.jalnevel.module.common.R.id.determine))
        val join = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/college-server/mobile/grade/join", join.requestUrl!!.encodedPath)
        assertEquals("g1", JSONObject(join.body.readUtf8()).getString("gradeId"))
        return activity
    }

    @Test
    fun theListReadsPlainWordsBesideTheCounts() {
        // enrolledNum 12 and maxNum 20 give the count Enrolled: 12/20; enrolledYetNum 8 does not
        // appear in it.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"current":0,"pages":1,"records":[{"id":"g1","name":"Class A",
            "joinStatus":2,"enrolledNum":12,"enrolledYetNum":8,"maxNum":20,"coachList":[]}]}}"""))
        // The controller is kept so that this test can end the lifecycle itself.
        val screen = Robolectric.buildActivity(ClassListAllActivity::class.java,
            RouteNav.open("/module_class/activity/ClassListAllActivity")).setup()
        val activity = screen.get()
        RouteNav.idleUntil { activity.binding.recycler.adapter!!.itemCount == 1 }
        assertEquals("All classes", activity.mTitleBar.mTvTitle.text.toString())
        assertEquals("Enrolled: 12/20", ItemClassListAllBinding.bind(activity.binding.recycler.row(0)).itemClassCount.text.toString())
        screen.pause().stop().destroy()
    }

    @Test
    fun anAppliedClassShowsItIsUnderReview() {
        // Code 0 is an accepted application. The reply is handled later, so the test waits for the
        // row's status text to change.
        val activity = applyToJoin("""{"code":"0","msg":"applied"}""")
        RouteNav.idleUntil {
            ItemClassListAllBinding.bind(activity.binding.recycler.row(0)).itemStatus.text.toString() ==
                activity.getString(com.jalnevel.module.common.R.string.title_applied_under_review2)
        }
    }

    @Test
    fun anApplicationWithMissingDetailsOpensTheSignUpForm() {
        // Code 40017 makes the page open the sign-up form instead of updating the row.
        applyToJoin("""{"code":"40017","msg":"complete your details"}""")
        val next = RouteNav.nextStarted()
        assertEquals("com.jalnevel.module.home.activity.FillInSignInfoActivity", next.component!!.className)
        assertEquals("g1", next.getParcelableExtra<ClassEntity>("classData")!!.id)
        // The default of -1 makes sure a missing extra is not mistaken for the expected 0.
        assertEquals(0, next.getIntExtra("from", -1))
    }
}
