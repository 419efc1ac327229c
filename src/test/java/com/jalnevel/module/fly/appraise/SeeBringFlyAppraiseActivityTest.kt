/*
 * Checks, on Robolectric with a MockWebServer back end, that a coach can go from the
 * training-record list to the screen that shows a student's evaluation of that lesson. The
 * dispatcher answers the record list and the evaluation lookup with fixed JSON and any other path
 * with an empty list. It also logs every requested URL in asked, so the test can check which
 * evaluation id was requested as well as what is shown. Each screen the test builds goes into
 * built, and tearDown winds each one down before the server stops.
 */
package com.jalnevel.module.fly.appraise

import android.Manifest
import android.view.View
import android.widget.TextView
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.coach.BringFlyRecordActivityV2
import com.jalnevel.module.fly.activity.student.SeeBringFlyAppraiseActivity
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.bean.MobileRole
import com.jalnevel.module.lib_base.utils.AccountUtil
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class SeeBringFlyAppraiseActivityTest {
    private val built = mutableListOf<ActivityController<*>>()
    private val server = MockWebServer()
    /**
     * Written on MockWebServer's dispatch threads and read on the test thread, hence a
     * copy-on-write list.
     */
    private val asked = CopyOnWriteArrayList<okhttp3.HttpUrl>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.requestUrl!!
                // Replies are chosen by path alone, so query parameters never change the body. The
                // record's trainEvaluateDto id e1 is what the screen is expected to send back as
                // the lookup's id.
                return MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                    "/drone-manage-record/mobile/train-record/coach" -> """{"code":"0","data":{"total":1,"records":[{"id":"r1","flyCount":3,
                        "student":{"realName":"Wang"},"trainEvaluateDto":{"id":"e1","open":true}}]}}"""
                    "/comment-server/mobile/take-fly-evaluate/getTakeFlyEvaluate" -> """{"code":"0","data":{"id":"e1","businessId":"r1","coachId":"c9",
                        "studentId":"s1","studentName":"Wang","stars":4,"content":"Patient coach","createTime":1700000000000,
                        "labelList":[{"id":"a1","businessId":"r1","name":"Clear","sort":1,"type":0}]}}"""
                    else -> """{"code":"0","data":[]}"""
                })
            }
        }
        server.start()
        // The server is started before it is handed over, so it is already listening.
        RouteNav.launched(server)
        // The coach id c9 here matches the coachId in the evaluation reply.
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(mobileRole = MobileRole().apply { coachId = "c9" })))
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    @After
    fun tearDown() {
        // Each controller is paused, stopped and destroyed in the order it was built.
        built.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    @Test
    fun theStudentsEvaluationOfALessonIsShownFromTheCoachsRecords() {
        val records = Robolectric.buildActivity(BringFlyRecordActivityV2::class.java,
            RouteNav.open("/module_fly/activity/coach/BringFlyRecordActivity2", hashMapOf("type" to 0))).setup().also { built += it }.get()
        val recycler = records.binding.recycler
        // One child matches the single record in the list reply, whose total is 1.
        RouteNav.idleUntil { recycler.childCount == 1 }
        RouteNav.tap(recycler.getChildAt(0).findViewById<View>(R.id.item_see_appraise))

        // The second screen is built from the intent taken from nextStarted after the tap, so it
        // opens with the extras that intent carries.
        val see = Robolectric.buildActivity(SeeBringFlyAppraiseActivity::class.java, RouteNav.nextStarted()).setup().also { built += it }.get()
        val b = see.binding
        // Checked before waiting for the labels; the record and the evaluation reply both carry
        // the name Wang.
        assertEquals("Wang", b.tvCoachName.text.toString())
        // The single entry in labelList yields one label view, which shows that the evaluation
        // reply has been bound.
        RouteNav.idleUntil { b.layoutLabel.childCount == 1 }
        assertEquals("e1", asked.first { it.encodedPath.endsWith("getTakeFlyEvaluate") }.queryParameter("id"))
        assertEquals("Clear", (b.layoutLabel.getChildAt(0) as TextView).text.toString())
        assertEquals(4f, b.ratingbar.rating)
        assertEquals("Patient coach", b.tvAppraise.text.toString())
        // The expected text uses the same timestampToString and string resource, so the check does
        // not depend on a particular date format.
        assertEquals(see.getString(R.string.title_appraise_time, 1700000000000L.timestampToString()), b.tvGuideTime.text.toString())
        // The count 3 comes from flyCount in the record, which the evaluation reply does not
        // contain.
        assertEquals(see.getString(R.string.fly_record2, 3), b.tvBringFlyCount.text.toString())
    }
}
