/*
 * Opens the practice track screen for a failed pre-planned record and checks that it requests that
 * record by id and fills the result, the mistake text and the task text. The seekbar layout is
 * expected to stay hidden for this record.
 */
package com.jalnevel.module.fly.activity.station

import android.view.View
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StationPracticeTrackActivityTest {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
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
    fun aFailedPrePlanShowsItsRouteTaskAndWhereItLostPoints() {
        // pass 0 marks the record as failed. The three answer points and the return point give the
        // track its route.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"id":"p1","userName":"Wang","examinerName":"Li","pass":0,
            "lostScoreDescription":"Missed waypoint 2","subjectName":"Square","description":"Fly the square","startTime":0,"endTime":0,
            "answerPoints":[{"latitude":30.0,"longitude":120.0},{"latitude":30.001,"longitude":120.0},{"latitude":30.001,"longitude":120.001}],
            "answerReturnPoint":{"latitude":30.0,"longitude":120.001}}}"""))
        // as the pre-planned record list opens it
        val intent = RouteNav.open("/module_fly/activity/StationPracticeTracksActivity", hashMapOf("flyRecordId" to "f1", "id" to "p1", "type" to 0))
        // Added to built so that tearDown winds the activity down.
        val activity = Robolectric.buildActivity(StationPracticeTrackActivity::class.java, intent).setup().also { built += it }.get()
        RouteNav.idleUntil { server.requestCount > 0 }
        // type 0 and id p1 give the pre-planned record path. flyRecordId f1 does not appear in the
        // path.
        assertEquals("/drone-manage-record/mobile/ground-station/pre-planned/record/p1", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // Waiting on the student name ensures the response has been applied before the other views
        // are checked.
        RouteNav.idleUntil { activity.binding.tvStudentName.text.toString() == "Wang" }
        // A record with pass 0 is shown with the title_not_pass4 text.
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.title_not_pass4), activity.binding.tvExamResult.text.toString())
        assertEquals(View.VISIBLE, activity.binding.layoutMistakeInfo.visibility)
        assertEquals("Missed waypoint 2", activity.binding.tvMistakeInfo.text.toString())
        assertEquals("Fly the square", activity.binding.tvTaskInfo.text.toString())
        assertEquals(View.GONE, activity.binding.actMapTracksSeekbarLayout.visibility)
    }
}
