/*
 * Follows a coach's audit of a join application through three screens against a MockWebServer.
 * ClassDetailActivity shows the pending count, its audit row opens AuditStudentListActivity, and a
 * row there opens AuditStudentDetailActivity. Passing posts the decision and closes the detail
 * screen with RESULT_OK. Each next screen is built from the intent the previous one started, so
 * the extras travel just as the app sends them. The second test builds the detail screen straight
 * from a refused entity to check its read-only state.
 */
package com.jalnevel.module.my_class

import android.app.Activity
import android.content.Intent
import android.view.View
import com.jalnevel.module.my_class.bean.AuditStudentEntity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.my_class.activity.coach.AuditStudentDetailActivity
import com.jalnevel.module.my_class.activity.coach.AuditStudentListActivity
import com.jalnevel.module.my_class.activity.coach.ClassDetailActivity
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AuditStudentActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test has its own server.
     */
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
    fun theCoachPassesAnApplicationFromTheClassDetail() {
        // approvalNum 1 is the count the class detail must show. The approval list holds one
        // record with status 0 and sex 0.
        val backEnd = PathDispatcher(mapOf(
            "/college-server/mobile/grade/msg/coach" to """{"code":"0","data":{"approvalNum":1}}""",
            "/college-server/mobile/coach/approval" to """{"code":"0","msg":"done","data":{"total":1,"records":[
                {"id":"ap1","studentName":"Ann","status":0,"sex":0,"gradeName":"Class A","enrolledTime":0}]}}"""))
        server.dispatcher = backEnd
        // the coach's class list opens the detail through ClassDetailActivity.toActivity
        val detail = Robolectric.buildActivity(ClassDetailActivity::class.java, Intent(RouteNav.app, ClassDetailActivity::class.java)
            .putExtra("classId", "g1").putExtra("className", "Class A").putExtra("status", 0)).setup().get()
        // The count is filled in later, so the test waits for the mark to read 1 before it taps.
        RouteNav.idleUntil { detail.binding.markAuditStudent.text.toString() == "1" }
        RouteNav.tap(detail.binding.layoutAuditStudent)

        // The list is built from the intent the class detail started, so the list receives the
        // extras the class detail actually sends.
        val list = Robolectric.buildActivity(AuditStudentListActivity::class.java, RouteNav.nextStarted()).setup().get()
        RouteNav.idleUntil { list.binding.recycler.adapter!!.itemCount == 1 }
        RouteNav.tap(list.binding.recycler.row(0))
        val detailIntent = RouteNav.nextStarted()
        val audit = Robolectric.buildActivity(AuditStudentDetailActivity::class.java, detailIntent).setup().get()
        assertEquals("Ann", audit.binding.tvName.text.toString())
        // sex 0 in the record shows as the female title.
        assertEquals(audit.getString(R.string.title_gender_female), audit.binding.tvSex.text.toString())

        RouteNav.tap(audit.binding.tvPass)
        // The test waits for the screen to finish, then checks that RESULT_OK was set.
        RouteNav.idleUntil { audit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(audit).resultCode)
        // GET requests from the earlier screens were recorded first, so requests are read until
        // the first POST. A one-second timeout returns null, which ends the sequence, and first
        // then fails the test.
        val post = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.first { it.method == "POST" }
        assertEquals("/college-server/mobile/coach/approval", post.requestUrl!!.encodedPath)
        val body = JSONObject(post.body.readUtf8())
        assertEquals("ap1", body.getString("id"))
        // A pass sends result 0 together with the record's id ap1.
        assertEquals(0, body.getInt("result"))
    }

    @Test
    fun aRefusedApplicationShowsTheReasonAndNoLongerOffersTheButtons() {
        // status 1 with a reason is a refused application.
        val refused = AuditStudentEntity().apply { id = "ap2"; studentName = "Bo"; status = 1; reason = "incomplete ID" }
        val audit = Robolectric.buildActivity(AuditStudentDetailActivity::class.java,
            Intent(RouteNav.app, AuditStudentDetailActivity::class.java).putExtra("data", refused)).setup().get()
        // Both buttons are gone, so a decided application offers no further pass or refuse.
        assertEquals(View.GONE, audit.binding.tvPass.visibility)
        assertEquals(View.GONE, audit.binding.tvNoPass.visibility)
        assertEquals(audit.getString(com.jalnevel.module.common.R.string.title_refuse), audit.binding.tvAuditStatus.text.toString())
        // The reason is formatted into the title_reason string.
        assertEquals(audit.getString(com.jalnevel.module.common.R.string.title_reason, "incomplete ID"), audit.binding.tvRejectReason.text.toString())
    }
}
