/*
 * Runs one shared scenario over three record-list screens that differ only in route, activity
 * class, page endpoint and track type. The dispatcher logs every request path and answers any
 * "/record/page" request with a one-record page. Every other request gets an empty data array.
 * opensTrackOfTappedRecord opens a list as the coach, waits for the single row, checks the page
 * endpoint and the row's texts, then taps the row. It finally checks that
 * StationPracticeTrackActivity starts with the record's ids and the list's track type.
 */
package com.jalnevel.module.fly.activity.station

import android.Manifest
import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** The ground-station pre-planned, re-planned and emergency-return record lists, as the ground-station screens open them. */
@RunWith(RobolectricTestRunner::class)
class StationTrainRecordActivitiesTest {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()
    /**
     * Paths in arrival order, written on the server thread while the test reads them.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // encodedPath has no query, while the match below uses request.path, which
                // includes it. The match still holds with query parameters, because contains only
                // looks for the segment.
                paths += request.requestUrl!!.encodedPath
                // The single record has pass 1, ids p1 and f1, and one grade.
                return MockResponse().setBody(if (request.path!!.contains("/record/page")) """{"code":"0","data":{"total":1,"records":[
                    {"id":"p1","flyRecordId":"f1","userName":"Wang","examinerName":"Li","pass":1,"duration":65,"startTime":0,"endTime":0,
                     "subjectName":"Waypoints","subjectCode":"","subjectId":"s","uavSerial":"","userId":"u","examinerUserId":"e","status":1,
                     "gradeList":[{"id":"g1","name":"Class A"}]}]}}"""
                    else """{"code":"0","data":[]}""")
            }
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    /**
     * The type parameter lets each test pass its own activity class while sharing these steps.
     */
    private fun <A : Activity> opensTrackOfTappedRecord(path: String, cls: Class<A>, listPath: String, trackType: Int) {
        // the coach's ground-station screen passes roleType 1
        val activity = Robolectric.buildActivity(cls, RouteNav.open(path, hashMapOf("roleType" to 1))).setup().also { built += it }.get()
        // All three screens are expected to lay out their list under the same recycler id.
        val recycler = activity.findViewById<RecyclerView>(com.jalnevel.module.fly.R.id.recycler)
        RouteNav.idleUntil { recycler.childCount == 1 }
        // Takes the first logged path ending in "/record/page", so any other request the screen
        // makes is ignored.
        assertEquals(listPath, paths.first { it.endsWith("/record/page") })
        // Only the row's direct TextView children are read, so text nested in inner layouts is not
        // checked.
        val texts = (recycler.getChildAt(0) as android.view.ViewGroup).let { row -> List(row.childCount) { row.getChildAt(it) } }
            .filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(true, texts.any { it.contains("Wang") })
        // pass 1 is shown with the title_pass text.
        assertEquals(true, texts.contains(activity.getString(com.jalnevel.module.common.R.string.title_pass)))

        RouteNav.tap(recycler.getChildAt(0))
        val track = RouteNav.nextStarted()
        assertEquals(StationPracticeTrackActivity::class.java.name, track.component!!.className)
        // The record's flyRecordId f1 and id p1 are both passed to the track screen.
        assertEquals("f1", track.getStringExtra("flyRecordId"))
        assertEquals("p1", track.getStringExtra("id"))
        // The track type follows the list: 0 for pre-planned, 1 for re-planned and 2 for emergency
        // return.
        assertEquals(trackType, track.getIntExtra("type", -1))
    }

    @Test
    fun prePlanned() = opensTrackOfTappedRecord("/module_fly/activity/PreplannedTrainRecordActivity",
        PreplannedTrainRecordActivity::class.java, "/drone-manage-record/mobile/ground-station/pre-planned/record/page", 0)

    @Test
    fun rePlanned() = opensTrackOfTappedRecord("/module_fly/activity/ReplanTrainRecordActivity",
        ReplanTrainRecordActivity::class.java, "/drone-manage-record/mobile/ground-station/re-planned/record/page", 1)

    @Test
    fun emergencyReturn() = opensTrackOfTappedRecord("/module_fly/activity/EmergencyReturnTrainRecordActivity",
        EmergencyReturnTrainRecordActivity::class.java, "/drone-manage-record/mobile/ground-station/emergency-return/record/page", 2)
}
