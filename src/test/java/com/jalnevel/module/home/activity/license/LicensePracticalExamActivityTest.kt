/*
 * Tests a licence's practical exam screen against a mock server whose dispatcher routes requests
 * by path. One test checks the exam name, the visible restart control and the grouping of
 * appointment records into one entry per coach. The other swaps the dispatcher after the first
 * load, then pauses and resumes the screen. It checks that appointment data of null empties the
 * coach list and shows the empty layout. setUp installs the dispatcher before the server starts,
 * so the first launch's requests are answered by path rather than from a queue.
 */
package com.jalnevel.module.home.activity.license

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalnevel.module.common.bean.AppointmentDateEntity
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
class LicensePracticalExamActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // The auth path returns an exam only when licenseId is l9 and a non-zero code
            // otherwise. The arrangement path returns three records: c1 Wang twice with one range
            // each, and c2 Zhao once with none. Any other path gets an empty data array.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                "/study-task-server/mobile/exam/student/license/auth" ->
                    if (request.requestUrl!!.queryParameter("licenseId") == "l9")
                        """{"code":"0","data":{"id":"e1","examRecordId":"r","examStudentId":"s","makeUpRecord":0,
                        "name":"Subject four","status":4,"pass":1,"type":1,"subject":{"name":"Hover"}}}"""
                    else """{"code":"-1","msg":"no"}"""
                "/train-server/mobile/appointment/arrangement" -> """{"code":"0","data":{"records":[
                    {"coachId":"c1","realName":"Wang","arrangeRange":[{}]},{"coachId":"c2","realName":"Zhao","arrangeRange":[]},
                    {"coachId":"c1","realName":"Wang","arrangeRange":[{}]}]}}"""
                else -> """{"code":"0","data":[]}"""
            })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun showsAFailedExamWithRestartAndGroupsAppointmentsByCoach() {
        val intent = RouteNav.open("/module_home/activity/LicensePracticalExamActivity", hashMapOf("id" to "l9", "applyStatus" to 1))
        assertEquals(LicensePracticalExamActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(LicensePracticalExamActivity::class.java, intent).setup().get()

        RouteNav.idleUntil { activity.binding.tvExamName.text.toString() == "Subject four" }
        assertEquals(View.VISIBLE, activity.binding.tvRestart.visibility)
        val coaches = activity.binding.recyclerAppointment.adapter as BaseQuickAdapter<*, *>
        RouteNav.idleUntil { coaches.data.size == 2 }
        val wang = coaches.data[0] as AppointmentDateEntity
        // Wang's two records, each with one arrangeRange entry, merge into one entry with 2
        // ranges. With Zhao's entry, that makes the 2 coaches the test waited for above.
        assertEquals("Wang" to 2, wang.realName to wang.arrangeRange.size)
    }

    @Test
    fun aReloadWithoutAppointmentsEmptiesTheListAndShowsTheEmptyLayout() {
        val intent = RouteNav.open("/module_home/activity/LicensePracticalExamActivity", hashMapOf("id" to "l9", "applyStatus" to 1))
        // The controller is kept so that the test can later pause and resume the same activity.
        val screen = Robolectric.buildActivity(LicensePracticalExamActivity::class.java, intent).setup()
        val activity = screen.get()
        val coaches = activity.binding.recyclerAppointment.adapter as BaseQuickAdapter<*, *>
        RouteNav.idleUntil { coaches.data.size == 2 }

        // back from the appointment screen, the server answers without appointment data
        val listed = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.requestUrl!!.encodedPath == "/train-server/mobile/appointment/arrangement")
                    MockResponse().setBody("""{"code":"0","data":null}""")
                else listed.dispatch(request)
        }
        // Pausing and resuming returns the test to the screen; the appointment list is expected to
        // reload on resume.
        screen.pause().resume()
        // A null data field must clear the two coaches rather than leave the old list in place.
        RouteNav.idleUntil { coaches.data.isEmpty() }
        assertEquals(View.VISIBLE, activity.binding.layoutEmptyAppointment.visibility)
    }
}
