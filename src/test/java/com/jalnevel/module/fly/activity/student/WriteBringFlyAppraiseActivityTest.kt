/*
 * Checks the coach-evaluation screen opened for an unevaluated lesson: a rating is required,
 * labels are fetched for the chosen star count, and the submit POST carries the record's ids. The
 * dispatcher records each POST as "path body" in a blocking queue that the test drains. It answers
 * any request that has a `stars` query parameter with one label built from that value, so stars=4
 * yields id "l4" and name "Label 4"; every other request gets data null.
 */
package com.jalnevel.module.fly.activity.student

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonParser
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.lib_base.bean.LoginEntity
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
class WriteBringFlyAppraiseActivityTest {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()
    /**
     * A blocking queue because the dispatcher thread adds entries while the test thread waits on
     * them with a timeout.
     */
    private val posts = LinkedBlockingQueue<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Path and body are joined by one space; the reader splits with limit 2, so any
                // spaces inside the JSON body stay in the second part.
                if (request.method == "POST") posts += request.path + " " + request.body.readUtf8()
                val stars = request.requestUrl!!.queryParameter("stars")
                return MockResponse().setBody(if (stars != null) """{"code":"0","data":[{"id":"l$stars","name":"Label $stars"}]}"""
                    else """{"code":"0","data":null}""")
            }
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    @Test
    fun needsARatingThenSendsStarsAndTheLabelsOfThatRating() {
        // as the practice record list hands over a lesson not yet evaluated
        val record = TrainRecordEntity().apply {
            id = "r1"; coachId = "c1"; coachName = "Li"; beginTime = 0; endTime = null
            student = ClassStudentEntity().apply { id = "s1" }; grade = ClassEntity().apply { id = "g1" }
        }
        // Hands the record straight in as the DATA extra instead of going through a route.
        val intent = Intent(RouteNav.app, WriteBringFlyAppraiseActivity::class.java).putExtra(WriteBringFlyAppraiseActivity.DATA, record)
        val activity = Robolectric.buildActivity(WriteBringFlyAppraiseActivity::class.java, intent).setup().also { built += it }.get()
        assertEquals("Li", activity.binding.tvCoachName.text.toString())

        // Submitting before any rating must only raise the toast; no POST is expected from this
        // tap.
        RouteNav.tap(activity.binding.tvSubmit)
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.title_pls_rating_first), ShadowToast.getTextOfLatestToast())

        // Setting the rating to 4 is what makes the screen request labels with stars=4, which the
        // dispatcher answers with the single "Label 4".
        activity.binding.ratingbar.rating = 4f
        val labels = activity.binding.layoutStudentEvaluateLabel
        // Waits until the label container holds exactly that one chip, so the tap below hits a
        // loaded label rather than a stale one.
        RouteNav.idleUntil { labels.childCount == 1 && (labels.getChildAt(0) as android.widget.TextView).text == "Label 4" }
        // Selecting the chip puts its id, "l4", into the labelIdList that the submit sends.
        RouteNav.tap(labels.getChildAt(0))
        activity.binding.etSuggestion.setText("Good")
        RouteNav.tap(activity.binding.tvSubmit)
        // Waits up to 5 seconds for the POST; the `!!` fails the test if none arrives, and the
        // split yields path "/comment-server/..." and the JSON body.
        val (path, json) = posts.poll(5, TimeUnit.SECONDS)!!.split(" ", limit = 2)
        assertEquals("/comment-server/mobile/take-fly-evaluate/takeFlyEvaluate", path)
        val body = JsonParser.parseString(json).asJsonObject
        // businessId comes from the record id, studentId from record.student and gradeId from
        // record.grade, all set above.
        assertEquals("r1", body["businessId"].asString)
        assertEquals("s1", body["studentId"].asString)
        assertEquals("g1", body["gradeId"].asString)
        assertEquals(4, body["stars"].asInt)
        assertEquals("l4", body["labelIdList"].asJsonArray.single().asString)
        assertEquals("Good", body["content"].asString)
        // The POST's reply is code "0" with null data; after it the screen finishes, and its
        // result code must be RESULT_OK.
        RouteNav.idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
