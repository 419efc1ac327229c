package com.jalnevel.module.fly.activity.student

import android.view.View
import android.widget.TextView
import com.jalnevel.module.fly.R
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

@RunWith(RobolectricTestRunner::class)
class PracticeRecordActivityTest {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // r1 has a null evaluation id and r2 has e2; the evaluation reply carries 4 stars and
            // one label, Calm.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                "/drone-manage-record/mobile/train-record/student" -> """{"code":"0","data":{"total":2,"records":[
                    {"id":"r1","businessType":2,"coachName":"Li","flyCount":3,"trainEvaluateDto":{"id":null,"open":true}},
                    {"id":"r2","businessType":1,"coachName":"Li","trainEvaluateDto":{"id":"e2","open":true}}]}}"""
                "/comment-server/mobile/take-fly-evaluate/getTakeFlyEvaluate" -> """{"code":"0","data":{"businessId":"r2","coachId":"c",
                    "content":"Steady hover","createTime":0,"id":"e2","stars":4,"studentId":"s","studentName":"Wang",
                    "labelList":[{"businessId":"r2","id":"l1","name":"Calm","sort":0,"type":0}]}}"""
                else -> """{"code":"0","data":[]}"""
            })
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
    fun recordsOfferToEvaluateOrShowTheEvaluationGiven() {
        // The practice home is opened by route and its record entry tapped, so the list gets the
        // intent the home builds.
        val home = Robolectric.buildActivity(FlyPracticeHomeActivity::class.java,
            RouteNav.open("/module_fly/activity/FlyPracticeActivity")).setup().also { built += it }.get()
        RouteNav.tap(home.binding.layoutTrainRecord)
        val activity = Robolectric.buildActivity(PracticeRecordActivity::class.java, RouteNav.nextStarted()).setup().also { built += it }.get()
        val recycler = activity.binding.recycler
        // Both rows must be bound, and at least one laid out, before the first row is read.
        RouteNav.idleUntil { recycler.adapter!!.itemCount == 2 && recycler.childCount > 0 }
        val toAppraise = recycler.getChildAt(0).findViewById<TextView>(R.id.item_to_appraise)
        // The first row, r1 with no evaluation id, shows the to-evaluate text.
        assertEquals(activity.getString(R.string.title_to_evaluate_fly), toAppraise.text.toString())

        RouteNav.tap(toAppraise)
        // The write screen is only checked as started, not built.
        assertEquals(WriteBringFlyAppraiseActivity::class.java.name, RouteNav.nextStarted().component!!.className)

        recycler.scrollToPosition(1)
        RouteNav.idleUntil { recycler.findViewHolderForAdapterPosition(1) != null }
        RouteNav.tap(recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.item_to_appraise))
        // Built from the started intent, so it fetches the evaluation itself.
        val see = Robolectric.buildActivity(SeeBringFlyAppraiseActivity::class.java, RouteNav.nextStarted()).setup().also { built += it }.get()
        RouteNav.idleUntil { see.binding.tvAppraise.text.toString() == "Steady hover" }
        // The 4 stars from the reply become a rating of 4.
        assertEquals(4f, see.binding.ratingbar.rating)
        assertEquals("Calm", (see.binding.layoutLabel.getChildAt(0) as TextView).text.toString())
    }
}
