/*
 * Drives the exam monitor against a dispatching mock server and a ground-station link opened by
 * groundStationForApp. The dispatcher records each POST as "path body" in verdicts and each
 * fetched answer-detail id in details. It serves a three-step answer list, a full detail for a2
 * and null data for every other path. openOnTheReplanStep opens the monitor on step 1 and waits
 * until the drone serial is shown and the app has sent UAV_EVALUATE_INFO over the link. The tests
 * then push UAV_ATTITUDE messages through station.send and check either the coach's verdict
 * request or the failed-result dialog. tearDown closes the link before it shuts the server down.
 */
package com.jalnevel.module.fly.activity.station

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonParser
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.netty.GroundStation
import com.jalnevel.module.fly.netty.closeForApp
import com.jalnevel.module.fly.netty.groundStationForApp
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StationExamMonitorActivityTest {
    private val server = MockWebServer()
    /**
     * A thread-safe list, because the dispatcher appends on the server's thread while the test
     * reads it on its own thread.
     */
    private val details = CopyOnWriteArrayList<String>()
    /**
     * A blocking queue lets the test wait, with a timeout, for a POST that the app sends
     * asynchronously.
     */
    private val verdicts = LinkedBlockingQueue<String>()
    /**
     * Assigned in setUp after RouteNav.launched and closed in tearDown.
     */
    private lateinit var station: GroundStation

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // encodedPath leaves out any query string, so the last segment is a bare id or
                // "list".
                val path = request.requestUrl!!.encodedPath
                // Path and body are joined by a single space. The test splits them with limit 2,
                // so any spaces inside the JSON body stay in the JSON.
                if (request.method == "POST") verdicts += path + " " + request.body.readUtf8()
                val answer = path.substringAfterLast("/")
                // Only detail fetches under the answer prefix are counted. For example,
                // .../answer/a2 adds "a2", while the list call .../answer/list is skipped.
                if (path.startsWith("/study-task-server/mobile/gs-exam/content/user/answer/") && answer != "list") details += answer
                // Any id other than "list" or "a2" gets data null, and so do the POSTed verdicts.
                return MockResponse().setBody(when (answer) {
                    "list" -> """{"code":"0","data":[{"id":"a1","status":2,"type":0},{"id":"a2","status":1,"type":1},{"id":"a3","status":0,"type":2}]}"""
                    "a2" -> """{"code":"0","data":{"id":"a2","status":1,"type":1,"uavSerial":"SN-7","uavName":"M300","startAnswerTime":0,"endAnswerTime":0}}"""
                    else -> """{"code":"0","data":null}"""
                })
            }
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        // This opens the link that the app joins and that the tests use to send and inspect
        // messages.
        station = groundStationForApp()
    }

    @After
    fun tearDown() {
        station.closeForApp {}
        server.shutdown()
    }

    /** The monitor as the ground-station exam member list opens it for a student on the re-plan step, its drone linked. */
    private fun openOnTheReplanStep(): org.robolectric.android.controller.ActivityController<StationExamMonitorActivity> {
        val intent = RouteNav.open("/module_fly/activity/StationExamMonitorActivity",
            hashMapOf("examStudentId" to "es1", "examStudentName" to "Wang", "currentStep" to 1))
        val controller = Robolectric.buildActivity(StationExamMonitorActivity::class.java, intent).setup()
        // Waits until the a2 detail, whose uavSerial is SN-7, has reached the screen.
        RouteNav.idleUntil { controller.get().binding.tvDroneSe.text.toString() == "SN-7" }
        // Waits up to 10000 ms. sent returns null until the app has sent a message of that type
        // over the link.
        RouteNav.idleUntil(10000) { station.sent("UAV_EVALUATE_INFO") != null }
        return controller
    }

    // the manifest opens the monitor landscape (its verdict dialog keeps 200dp free on each side)
    @Config(qualifiers = "land")
    @Test
    fun followsTheStudentsCurrentStepAndSendsTheCoachsVerdict() {
        val controller = openOnTheReplanStep()
        val activity = controller.get()
        // currentStep 1 matches only a2, the entry with type 1 (it has status 1), so a1 and a3
        // never have their details fetched.
        assertEquals(listOf("a2"), details.toList())
        // the verdict is offered once the drone of the running step reports over the link
        station.send("""{"type":"UAV_ATTITUDE","msgBody":{"uavSerial":"SN-7","lat":39.9,"lon":116.3,"addition":"{}"}}""")
        RouteNav.idleUntil(10000) { activity.binding.tvSubmitScore.visibility == View.VISIBLE }

        RouteNav.tap(activity.binding.tvSubmitScore)
        RouteNav.idleUntil { activity.supportFragmentManager.findFragmentByTag("dialog") != null }
        // The judging dialog is found by its "dialog" tag, and its view is needed to reach its
        // buttons.
        val judge = (activity.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).requireView()
        RouteNav.tap(judge.findViewById<android.view.View>(R.id.tvNoPass))
        RouteNav.tap(judge.findViewById<android.view.View>(R.id.determine))
        // Waits up to 5 seconds for the first POST. The !! throws if none arrives.
        val (path, json) = verdicts.poll(5, TimeUnit.SECONDS)!!.split(" ", limit = 2)
        assertEquals("/study-task-server/mobile/gs-exam/coach/correct/answer/re-planned", path)
        val body = JsonParser.parseString(json).asJsonObject
        assertEquals("es1", body["examStudentId"].asString)
        // pass is false because "no pass" was chosen before confirming.
        assertEquals(false, body["pass"].asBoolean)
        // The verdict carries the serial of the linked drone that reported over the link.
        assertEquals("SN-7", body["uavSerial"].asString)
        // There is no built list in this class, so each test winds its own controller down.
        controller.pause().stop().destroy()
    }

    @Config(qualifiers = "land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theDronesFailedResultIsConfirmedAndClosesTheMonitor() {
        val controller = openOnTheReplanStep()
        // the drone reports the exam failed, with its mistakes: the result dialog wraps them
        val mistakes = "Left the planned route at waypoint 3 and landed outside the marked pad"
        // addition is a JSON string nested inside msgBody with escaped quotes. It carries
        // resultCode 2 and the mistakes as mistakeLog.
        station.send("""{"type":"UAV_ATTITUDE","msgBody":{"uavSerial":"SN-7","lat":39.9,"lon":116.3,"addition":"{\"result\":\"Exam failed\",\"resultCode\":2,\"mistakeLog\":\"$mistakes\"}"}}""")
        RouteNav.idleUntil(10000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog text is the exam_is_unpass_and_reason string formatted with the mistakes
        // string as its argument.
        assertEquals(controller.get().getString(R.string.exam_is_unpass_and_reason, mistakes),
            dialog.findViewById<TextView>(com.jalnevel.module.common.R.id.content).text.toString())
        RouteNav.tap(dialog.findViewById(com.jalnevel.module.common.R.id.determine))
        // Confirming the failed-result dialog finishes the monitor.
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
    }
}
