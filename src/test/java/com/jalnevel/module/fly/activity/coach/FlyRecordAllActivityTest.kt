/*
 * Follows a coach from their training records into the guide-writing screen, using a MockWebServer
 * that keeps every request in a blocking queue. The test first checks the records request names
 * the saved user's coachId. It then opens the guide for the one record through
 * startActivityForResult and builds that activity from the captured intent. Submitting is expected
 * to be refused until a label is checked. After a label is checked, the test reads the POST body
 * the guide sends and expects the guide to finish with RESULT_OK.
 */
package com.jalnevel.module.fly.activity.coach

import android.app.Activity
import android.view.ViewGroup
import com.google.gson.JsonParser
import com.jalnevel.module.fly.R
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FlyRecordAllActivityTest {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()
    /**
     * Filled on MockWebServer's threads and drained by nextTo on the test thread. A blocking queue
     * lets the test wait for a request that has not arrived yet.
     */
    private val requests = LinkedBlockingQueue<RecordedRequest>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Every request is queued, including ones the test never looks for, so nextTo has
                // to skip past them.
                requests += request
                return MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                    "/drone-manage-record/mobile/uav-fly-record/train-record" -> """{"code":"0","data":{"total":1,"records":[
                        {"id":"f1","studentId":"s1","studentName":"Wang","coachId":"c9","score":86.5,"flyStartTime":0,"businessType":1,"trainGuideDto":{"id":null,"open":true}}]}}"""
                    "/comment-server/mobile/train-guide/getLabelList" -> """{"code":"0","data":[{"id":"g","name":"Hover","labelList":[{"id":"l1","name":"Drifts"}]},
                        {"id":"h","name":"Empty","labelList":[]}]}"""
                    else -> """{"code":"0","data":[]}"""
                })
            }
        }
        server.start()
        RouteNav.launched(server)
        // The coachId c9 saved here is the value the records request and the guide submission are
        // both expected to carry.
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(mobileRole = MobileRole().apply { coachId = "c9" })))
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    /**
     * Takes requests in arrival order, discarding any whose path differs, and waits up to 5 s for
     * each. If a poll times out it returns null, the sequence ends, and first throws
     * NoSuchElementException, so a request that never arrives fails the test.
     */
    private fun nextTo(path: String) = generateSequence { requests.poll(5, TimeUnit.SECONDS) }.first { it.requestUrl!!.encodedPath == path }

    @Test
    fun coachsRecordsLeadToAGuideThatNeedsALabelOrAWord() {
        val records = Robolectric.buildActivity(FlyRecordAllActivity::class.java,
            RouteNav.open("/module_fly/activity/FlyRecordAllActivity")).setup().also { built += it }.get()
        assertEquals("c9", nextTo("/drone-manage-record/mobile/uav-fly-record/train-record").requestUrl!!.queryParameter("coachId"))
        val recycler = records.binding.recycler
        RouteNav.idleUntil { recycler.childCount == 1 }
        // The guide button on the only record row should start WriteFlyGuideActivity for a result,
        // so the started intent is read from the records activity's shadow, not from RouteNav.
        RouteNav.tap(recycler.getChildAt(0).findViewById<android.view.View>(R.id.item_guide))
        val started = shadowOf(records).nextStartedActivityForResult
        assertEquals(WriteFlyGuideActivity.REQUESTCODE, started.requestCode)

        // Robolectric does not run the started activity by itself, so the test builds it from the
        // captured intent.
        val guide = Robolectric.buildActivity(WriteFlyGuideActivity::class.java, started.intent).setup().also { built += it }.get()
        assertEquals("Wang", guide.binding.tvName.text.toString())
        val groups = guide.binding.recycler
        RouteNav.idleUntil { groups.childCount == 1 } // the group without labels is left out
        RouteNav.tap(guide.binding.tvSubmit)
        // Submitting with no label checked must give the check-labels toast. The test checks this
        // before touching any label.
        assertEquals(guide.getString(R.string.title_pls_check_labels), ShadowToast.getTextOfLatestToast())

        val labels = groups.getChildAt(0).findViewById<ViewGroup>(R.id.layout_problem_label)
        // Taps the first label chip of the only group shown, which in the reply is l1 of the group
        // g.
        RouteNav.tap(labels.getChildAt(0))
        RouteNav.tap(guide.binding.tvSubmit)
        // nextTo skips any other queued requests, such as a second label-list fetch, and returns
        // the submission.
        val body = JsonParser.parseString(nextTo("/comment-server/mobile/train-guide/trainGuide").body.readUtf8()).asJsonObject
        // businessId is expected to be the record's id f1. The student and coach ids come from the
        // same record.
        assertEquals("f1", body["businessId"].asString)
        assertEquals("s1", body["studentId"].asString)
        assertEquals("c9", body["coachId"].asString)
        assertEquals("l1", body["labelIdList"].asJsonArray.single().asString)
        RouteNav.idleUntil { guide.isFinishing }
        // The guide is expected to finish with RESULT_OK so the records screen can handle the
        // returned result.
        assertEquals(Activity.RESULT_OK, shadowOf(guide).resultCode)
    }
}
