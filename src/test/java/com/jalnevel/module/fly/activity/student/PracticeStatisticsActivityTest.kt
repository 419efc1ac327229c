/*
 * Drives the practice statistics screen under Robolectric against a MockWebServer whose dispatcher
 * answers by URL path. The statistics path gets fixed totals, the label-statistics path gets
 * whatever `labels` holds, and every other path gets an empty data array. Setup must start the
 * server, register it with RouteNav and save a logged-in user before open() runs, because each
 * test reaches the screen through the practice home screen. After each test, every controller in
 * `built` is paused, stopped and destroyed, and then the server shuts down.
 */
package com.jalnevel.module.fly.activity.student

import android.view.View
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
class PracticeStatisticsActivityTest {
    /**
     * Holds every controller a test builds, so tearDown can take each activity through pause, stop
     * and destroy even when an assertion failed midway.
     */
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val server = MockWebServer()
    /**
     * Volatile because the server's dispatcher thread reads it while the test thread assigns it.
     * The default "[]" is what noLabelsShowTheEmptyView relies on, since that test never sets it.
     */
    @Volatile private var labels = "[]"

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Matches on encodedPath, which leaves out the query string, so the stubs answer
            // whatever parameters the screen appends.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                "/drone-manage-record/mobile/uav-fly-record/user/statistics" -> """{"code":"0","data":{"averageScore":75.0,
                    "flyTotal":4,"appointmentToFlyNum":0,"flyDirectlyNum":3,"personalFlyNum":1,"flyTotalTime":600}}"""
                "/comment-server/mobile/train-guide/getTrainGuideStudentLabelStatics" -> """{"code":"0","data":$labels}"""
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

    /**
     * Reaches the statistics screen as a user would: build the home screen from its route, tap its
     * statistics entry, then build the activity from the intent RouteNav reports as next started.
     * The screen therefore receives exactly the extras the home screen puts on it.
     */
    private fun open(): PracticeStatisticsActivity {
        val home = Robolectric.buildActivity(FlyPracticeHomeActivity::class.java,
            RouteNav.open("/module_fly/activity/FlyPracticeActivity")).setup().also { built += it }.get()
        RouteNav.tap(home.binding.layoutPracticeStatistics)
        return Robolectric.buildActivity(PracticeStatisticsActivity::class.java, RouteNav.nextStarted()).setup().also { built += it }.get()
    }

    @Test
    fun showsTheStudentsCountsAndLabelsEachBarWithItsOwnLabel() {
        labels = """[{"id":"a","name":"Drifts","count":5},{"id":"b","name":"Late flare","count":2},{"id":"c","name":"Yaw","count":1}]"""
        val activity = open()
        // Both conditions are needed because the totals and the chart come from two separate
        // requests that may complete in either order; "4" is flyTotal from the stubbed statistics.
        RouteNav.idleUntil { activity.binding.tvTotalCount1.text.toString() == "4" && activity.binding.barChart.data != null }
        // The second total is expected to show the placeholder dash, not a number taken from the
        // stubbed counts.
        assertEquals("-", activity.binding.tvTotalCount2.text.toString())
        assertEquals("75.0", activity.binding.tvScore1.text.toString())
        assertEquals(activity.getString(com.jalnevel.module.fly.R.string.title_average_score), activity.binding.titleScore1.text.toString())
        // The chart's first data set holds one bar per label, with the label count as y and an x
        // that the axis formatter turns back into the label's name.
        val bars = (activity.binding.barChart.data.getDataSetByIndex(0) as com.github.mikephil.charting.data.BarDataSet).values
        val xAxis = activity.binding.barChart.xAxis
        // each bar's x names the label whose count it shows
        assertEquals(listOf("Drifts" to 5f, "Late flare" to 2f, "Yaw" to 1f),
            bars.map { xAxis.valueFormatter.getFormattedValue(it.x) to it.y })
    }

    @Test
    fun noLabelsShowTheEmptyView() {
        // The label endpoint answers with an empty array here, and the test passes once the empty
        // view becomes visible.
        val activity = open()
        RouteNav.idleUntil { activity.binding.emptyView.root.visibility == View.VISIBLE }
    }
}
