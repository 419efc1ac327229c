/*
 * Covers a coach's practice run, from the drone and field confirmation to the monitor screen. It
 * runs against a mock HTTP server and an in-process ground station. The dispatcher answers the
 * standard options, fields for code 0 only, the single drone and its in-use check, and it keeps
 * the train-record creation request so its body can be checked. Each test starts with openConfirm;
 * most then tap next, build the monitor, wait for PRACTICE_CMD at the station and feed
 * UAV_ATTITUDE reports, whose addition field carries the judgement. Other cases check the restart,
 * panel overlap in landscape, dotting a new field and the no-field text.
 */
package com.jalnevel.module.fly.activity

import android.Manifest
import android.graphics.Rect
import android.view.View
import com.google.gson.JsonParser
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.field.DotRightContainerActivity
import com.jalnevel.module.fly.activity.field.FieldDotActivity2
import com.jalnevel.module.fly.fragment.dot.DotTypeSelectFragment
import com.jalnevel.module.fly.netty.GroundStation
import com.jalnevel.module.fly.netty.groundStationForApp
import com.jalnevel.module.fly.netty.NettyClient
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PracticeMonitorActivityTest {
    private val server = MockWebServer()
    /**
     * Set by the dispatcher on the server's thread and read by the test thread, so it is volatile.
     * It stays null until the record creation request arrives.
     */
    @Volatile private var created: RecordedRequest? = null
    private lateinit var station: GroundStation
    private val screens = mutableListOf<ActivityController<*>>()
    // a figure-eight field is drawn from nine points
    private val eightPoints = (0..8).joinToString(",") { """{"latitude":${39.9 + (it % 3 - 1) * 0.0002},"longitude":${116.3 + (it / 3 - 1) * 0.0002}}""" }

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Fields come back only for fieldCode 0; any other code gets an empty list, which the
            // no-field case depends on. The record creation answers r7 and stores its request.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                "/aopa-server/mobile/standard/options" -> """{"code":"0","data":[{"id":"st1","name":"Basic","timeToNextPractice":5}]}"""
                "/drone-manage-device/mobile/fields/list/by-code" -> if (request.requestUrl!!.queryParameter("fieldCode") != "0") """{"code":"0","data":[]}""" else """{"code":"0","data":[{"id":"f1","name":"Eight","fieldCode":"0",
                    "centerPoint":{"latitude":39.9,"longitude":116.3},"points":[$eightPoints]}]}"""
                "/drone-manage-device/mobile/uav" -> """{"code":"0","data":[{"id":"1","name":"Eagle","sn":"SN0012345678","network":0}]}"""
                "/drone-manage-device/mobile/uav/check-used" -> """{"code":"0","data":{"used":false}}"""
                "/drone-manage-record/mobile/train-record" -> { created = request; """{"code":"0","data":"r7"}""" }
                else -> """{"code":"0","data":[]}"""
            })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(id = "cu1", realName = "Coach Li",
            currentTenantId = "t1", mobileRole = MobileRole().apply { currentRole = "COACH"; coachId = "co1" })))
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        station = groundStationForApp()
    }

    @After
    fun tearDown() {
        // Newest screen first, then the shared socket client, the station and the server.
        screens.reversed().forEach { it.pause().stop().destroy() }
        NettyClient.getInstance().disconnect()
        station.close()
        server.shutdown()
    }

    /** The drone and field confirmation, as the coach's chapter page opens it with the direct-teaching student and the chosen chapter. */
    private fun openConfirm(fieldCode: String = "0", subject: String = "Hover", field: (PracticeUavAndFieldConfirmActivity) -> String = { "Eight" }): PracticeUavAndFieldConfirmActivity {
        // A chapter whose content carries the subject name and field code; fieldCode decides which
        // fields the dispatcher returns.
        val chapter = SubjectChapterEntity().apply {
            flyContentSourceType = 0; courseId = "c1"; courseItemId = "ci1"; courseName = "Basics"
            content = SubjectContentEntity().apply { id = "sub1"; name = subject; this.fieldCode = fieldCode }
        }
        // The student's selected licence id L1 is what the created record's licenseId is checked
        // against.
        val student = ClassStudentEntity().apply { id = "s1"; userId = "su1"; realName = "Wang"; selectLicense = LicenseEntity().apply { id = "L1"; name = "Multirotor" } }
        // A plain activity to call toActivity from. It is kept in screens, so tearDown closes it
        // as well.
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().also { screens += it }.get()
        PracticeUavAndFieldConfirmActivity.toActivity(caller, 1, null, chapter, null, student, null)
        val confirm = Robolectric.buildActivity(PracticeUavAndFieldConfirmActivity::class.java, RouteNav.nextStarted())
            .setup().also { screens += it }.get()
        val c = confirm.binding
        // Waits until the drone, field and standard labels have all been filled from their
        // responses. field is a function of the screen so that the no-field case can build its
        // text from the screen's resources.
        RouteNav.idleUntil { c.tvUavName.text.toString() == "Eagle" && c.tvField.text.toString() == field(confirm) && c.tvStandardSelect.text.toString() == "Basic" }
        return confirm
    }

    @Test
    fun aCoachStartsAStudentsPracticeAndTheGroundStationsJudgementShows() {
        val c = openConfirm().binding

        RouteNav.tap(c.tvNextStep)
        val monitor = Robolectric.buildActivity(PracticeMonitorActivity::class.java, RouteNav.nextStarted())
            .setup().also { screens += it }.get()
        // The creation request has been stored by the time the monitor is built. coachId comes
        // from the saved login, and licenseId and studentId from the student entity.
        val record = JsonParser.parseString(created!!.body.readUtf8()).asJsonObject
        assertEquals("co1", record["coachId"].asString)
        assertEquals(1, record["flyType"].asInt)
        assertEquals("L1", record["licenseId"].asString)
        assertEquals("s1", record["studentId"].asString)

        // the first answered heartbeat starts the practice on the ground station
        RouteNav.idleUntil(10000) { station.sent("PRACTICE_CMD") != null }
        // The start command joins the record id r7 from the creation answer with the drone serial,
        // field f1 and standard st1 from the dispatcher.
        val cmd = station.sent("PRACTICE_CMD")!!["msgBody"].asJsonObject
        assertEquals("START_PRACTICE", cmd["cmd"].asString)
        assertEquals("r7", cmd["trainRecordId"].asString)
        assertEquals("SN0012345678", cmd["uavSerial"].asString)
        assertEquals("f1", cmd["fieldId"].asString)
        assertEquals("st1", cmd["standardId"].asString)

        // the ground station reports the practice judged a success (result code 1) with a score of 85
        station.send("""{"type":"UAV_ATTITUDE","msgBody":{"uavSerial":"SN0012345678","lat":39.9,"lon":116.3,"height":5,""" +
            """"addition":"{\"evaluateType\":1,\"resultCode\":1,\"score\":85,\"result\":\"Done\",""" +
            """\"headingDeviation\":3,\"heightDeviation\":0.5,\"distanceDeviation\":1.2}"}}""")
        // title_practice_score_pass filled with 85, the score carried in the addition.
        val passed = monitor.getString(R.string.title_practice_score_pass, 85)
        RouteNav.idleUntil(10000) { monitor.binding.tvResult.text.toString() == passed }
        // The drone label shows the serial's last eight characters.
        assertEquals("12345678", monitor.binding.tvDrone.text.toString())
    }

    @Test
    fun aJudgementTheStationRepeatsRestartsThePracticeOnce() {
        RouteNav.tap(openConfirm().binding.tvNextStep)
        val monitor = Robolectric.buildActivity(PracticeMonitorActivity::class.java, RouteNav.nextStarted())
            .setup().also { screens += it }.get()
        // The judgements below are only sent once the practice has been started.
        RouteNav.idleUntil(10000) { station.sent("PRACTICE_CMD") != null }
        // the station repeats the judgement with each state, a second apart
        repeat(3) {
            station.send("""{"type":"UAV_ATTITUDE","msgBody":{"uavSerial":"SN0012345678","lat":39.9,"lon":116.3,"height":5,""" +
                """"addition":"{\"evaluateType\":1,\"resultCode\":1,\"score\":85,\"result\":\"Done\"}"}}""")
            // Each report is followed by a real one-second wait, so the three judgements arrive
            // about a second apart by the clock.
            val next = System.currentTimeMillis() + 1000
            RouteNav.idleUntil { System.currentTimeMillis() > next }
        }
        // Three identical judgements still leave the same pass text.
        assertEquals(monitor.getString(R.string.title_practice_score_pass, 85), monitor.binding.tvResult.text.toString())
        // the standard's default 15 s after the judgement the practice starts again, and only once
        RouteNav.idleUntil(20000) { station.sentAll("PRACTICE_CMD").size > 1 }
        // Three more seconds, in which any restart caused by a repeated judgement would show up as
        // a third command.
        val later = System.currentTimeMillis() + 3000
        RouteNav.idleUntil { System.currentTimeMillis() > later }
        // Exactly two commands: the first start and one restart, though the judgement came three
        // times.
        assertEquals(2, station.sentAll("PRACTICE_CMD").size)
    }

    /**
     * Native graphics, so views are measured with real text and drawable sizes; the overlap check
     * depends on them.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theStudentsPanelLeavesTheDronesValuesAndTheButtonsInSight() {
        // A long subject name, so the student panel carries long text.
        RouteNav.tap(openConfirm(subject = "Hover, then the figure-eight route at five metres holding the heading").binding.tvNextStep)
        // the manifest opens the monitor landscape
        RuntimeEnvironment.setQualifiers("+land")
        val monitor = Robolectric.buildActivity(PracticeMonitorActivity::class.java, RouteNav.nextStarted())
            .setup().also { screens += it }.get()
        RouteNav.idleUntil(10000) { station.sent("PRACTICE_CMD") != null }
        // altitude and voltage fill the value fields whose positions are checked below.
        station.send("""{"type":"UAV_ATTITUDE","msgBody":{"uavSerial":"SN0012345678","lat":39.9,"lon":116.3,"height":5,"altitude":52,"voltage":24}}""")
        val b = monitor.binding
        // Waits for the voltage and student texts, so the panels hold their final content before
        // anything is measured.
        RouteNav.idleUntil(10000) { b.tvDianya.text.isNotEmpty() && b.tvStudent.text.isNotEmpty() }
        // A view's screen-space rectangle, from its on-screen position and its size.
        fun rect(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        // The exam info panel and the bottom panel: the two areas the values and buttons must stay
        // clear of.
        val panels = listOf(rect(b.layoutExamInfo), rect(b.layoutBottom))
        listOf(b.tvXiangduigaodu, b.tvHaiba, b.tvDianya, b.imgAdjustAngle, b.imgReboot, b.imgReset).forEach { v ->
            assertTrue(v.isShown)
            // The failure message names the view by its resource entry name.
            assertFalse("${v.resources.getResourceEntryName(v.id)} lies under a panel", panels.any { Rect.intersects(it, rect(v)) })
        }
    }

    @Test
    fun aFieldDottedFromTheConfirmationTakesC1FromTheDronesPositionOnTheGroundStation() {
        // The new-field entry of the confirmation opens the dotting screen.
        RouteNav.tap(openConfirm().binding.tvNewField)
        val dot = Robolectric.buildActivity(FieldDotActivity2::class.java, RouteNav.nextStarted()).setup().also { screens += it }.get()
        // the way of dotting is asked first: the user names the field and starts
        val right = Robolectric.buildActivity(DotRightContainerActivity::class.java, RouteNav.nextStarted()).setup().also { screens += it }.get()
        // The type-select fragment is found in the side panel, using its class name as the tag.
        val select = right.supportFragmentManager.findFragmentByTag(DotTypeSelectFragment::class.java.name) as DotTypeSelectFragment
        select.binding.etName.setText("North")
        // Naming the field and tapping dot starts dotting; after that, the screen links to the
        // station.
        RouteNav.tap(select.binding.tvDot)

        // once linked, the screen asks the station for the drone's state, and the station reports its position
        RouteNav.idleUntil(10000) { station.sent("UAV_EVALUATE_INFO") != null }
        assertEquals("SN0012345678", station.sent("UAV_EVALUATE_INFO")!!["msgBody"].asJsonObject["uavSerial"].asString)
        // A report with only a position, which the screen shows and C1 then takes.
        station.send("""{"type":"UAV_ATTITUDE","msgBody":{"uavSerial":"SN0012345678","lat":39.9,"lon":116.3}}""")
        // title_uav_lat_lng2 filled with the two coordinates as strings.
        val shown = dot.getString(R.string.title_uav_lat_lng2, "39.9", "116.3")
        RouteNav.idleUntil(10000) { dot.binding.tvLatlng.text.toString() == shown }
        RouteNav.tap(dot.binding.tvC1Title)
        // Tapping the C1 title takes the last reported position, latitude and longitude separated
        // by two spaces.
        assertEquals("39.9  116.3", dot.binding.tvCircleC1Location.text.toString())
    }

    /**
     * With fieldCode 1 the dispatcher returns no fields. openConfirm therefore waits for the field
     * label to show title_no_field2 filled with the polygon_field name; that wait is the whole
     * check.
     */
    @Test
    fun aChapterWhoseFieldTypeHasNoFieldNamesTheType() {
        // code 1 is the cross field; the station has none
        openConfirm("1") { it.getString(R.string.title_no_field2, it.getString(R.string.polygon_field)) }
    }
}
