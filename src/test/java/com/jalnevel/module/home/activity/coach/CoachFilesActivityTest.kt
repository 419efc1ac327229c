/*
 * Checks that CoachFilesActivity, opened with no extras, loads the signed-in coach's own file. The
 * coachId from the saved user's mobileRole is sent as the detail id, the name and teaching
 * experience fields are filled, and the label list is drawn. A Dispatcher serves the label list,
 * the coach detail, and code "-1" for anything else. setUp saves the user before any activity is
 * built, so the coach id is there when the screen asks for it.
 */
package com.jalnevel.module.home.activity.coach

import android.widget.LinearLayout
import android.widget.TextView
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.bean.MobileRole
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CoachFilesActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                // Two labels are served, l1 and l2. The coach record below refers only to l2, yet
                // the test expects both names on screen.
                request.path!!.contains("mobile/label") -> """{"code":"0","data":[{"id":"l1","name":"Patient"},{"id":"l2","name":"Strict"}]}"""
                request.path!!.contains("coach/detail") -> """{"code":"0","data":{"id":"c9","realName":"Wang Li",
                    "teachingExperience":6,"flyCount":0,"flyTime":0,"avgScore":0,"avgUserStars":0,"labels":[{"labelId":"l2"}]}}"""
                else -> """{"code":"-1","msg":""}"""
            })
        }
        server.start()
        RouteNav.launched(server)
        // coachId c9 sits in the saved user's mobileRole, and the detail request must carry
        // exactly this id.
        AccountUtil.saveUser(LoginEntity(accessToken = "tok",
            basicUserBrief = BasicUserBrief(mobileRole = MobileRole().apply { coachId = "c9" })))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun coachSeesTheirOwnFileWithAllLabels() {
        // the teach page opens it without a detail when it has none yet
        val intent = RouteNav.open(Routes.COACH_FILES_ACTIVITY_PATH)
        val activity = Robolectric.buildActivity(CoachFilesActivity::class.java, intent).setup().get()

        var request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // Skips recorded requests until the coach detail one, waiting up to 5 seconds for each.
        while (!request.path!!.contains("coach/detail")) request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("c9", request.requestUrl!!.queryParameter("id"))
        RouteNav.idleUntil { activity.binding.nameEt.text.toString() == "Wang Li" }
        // teachingExperience 6 from the reply shows as "6" in ageEt.
        assertEquals("6", activity.binding.ageEt.text.toString())
        // Each child of myLayout is a LinearLayout whose first child is the label's TextView. The
        // texts are read in child order.
        val labels = (0 until activity.binding.myLayout.childCount).map {
            ((activity.binding.myLayout.getChildAt(it) as LinearLayout).getChildAt(0) as TextView).text.toString() }
        assertEquals(listOf("Patient", "Strict"), labels)
    }
}
