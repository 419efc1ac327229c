/*
 * Covers the drone check and calibration screens. One test walks from the drone list through
 * details and the calibration menu to accelerometer calibration, which runs over a GroundStation
 * link: sent/sentAll read the messages the app sent of a given type, and send injects a message
 * into the app. The other tests check which screen each calibration tile opens, and the
 * after-flight check list both empty and filled. HTTP replies are queued in the order the screens
 * request them. Teardown destroys screens newest first, through closeForApp when a station was
 * opened.
 */
package com.jalnevel.module.fly.activity.uav

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.jalnevel.module.fly.netty.GroundStation
import com.jalnevel.module.fly.netty.closeForApp
import com.jalnevel.module.fly.netty.groundStationForApp
import com.jalnevel.module.fly.view.ChooseFlyCkeckDialog
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit
import com.jalnevel.module.common.R as CommonR
import com.jalnevel.module.fly.R as FlyR

@RunWith(RobolectricTestRunner::class)
class UavChecksTest {
    private val server = MockWebServer()
    /**
     * Stays null unless a test opens a link; tearDown chooses how to close the screens by this.
     */
    private var station: GroundStation? = null
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() {
        // Reversed so each screen is destroyed before the screen that opened it.
        val close = { screens.reversed().forEach { it.pause().stop().destroy() } }
        // When there is no station the screens are closed directly; otherwise the closing is
        // handed to closeForApp.
        station?.closeForApp(close) ?: close()
        server.shutdown()
    }

    /**
     * The controller is registered before setup, so tearDown also reaches a screen whose setup
     * threw.
     */
    private fun <A : android.app.Activity> open(type: Class<A>, intent: android.content.Intent): A =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    @Test
    fun aDronesDetailsLeadToItsAccelerometerCalibrationOverTheLink() {
        // The link exists before any screen starts, so the calibration screen opened later can
        // find it.
        station = groundStationForApp()
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"1","name":"Eagle","sn":"SN0012345678","network":0}]}"""))
        val myUav = open(MyUavActivity::class.java, RouteNav.open("/module_fly/activity/MyUavActivity"))
        val list = myUav.binding.recyclerView
        RouteNav.idleUntil { list.adapter!!.itemCount == 1 }
        RouteNav.tap(list.getChildAt(0))

        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"base":{"name":"Eagle","sn":"SN0012345678","typeName":"Quad"},""" +
            """"sta":{"flyCount":3,"flyTime":0,"netWork":0},"net":{"iccid":"8986"}}}"""))
        val details = open(UavDetailsActivity::class.java, RouteNav.nextStarted())
        // Drains the list request still queued from the drone list, so the next take is the
        // details request.
        server.takeRequest(5, TimeUnit.SECONDS)
        assertEquals("/drone-manage-device/mobile/uav/SN0012345678/detail", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        // Details are loaded once the name title shows "Eagle" formatted through title_name.
        RouteNav.idleUntil { details.binding.tvUavName.text.toString() == details.getString(CommonR.string.title_name, "Eagle") }
        assertEquals(details.getString(FlyR.string.uav_num, "SN0012345678"), details.binding.infoNumTv.text.toString())
        assertEquals(details.getString(CommonR.string.online), details.binding.tvNetStatus.text.toString())

        RouteNav.tap(details.binding.layoutDeviceCalibration)
        val select = open(UavCalibrationSelectActivity::class.java, RouteNav.nextStarted())
        RouteNav.tap(select.binding.jsdCalibrationTv)
        val calibration = open(AccelerationCalibrationActivity::class.java, RouteNav.nextStarted())

        // on the link the screen first asks for the drone's calibration state
        RouteNav.idleUntil(10000) { station!!.sent("UAV_CALI_REQUEST") != null }
        val ask = station!!.sent("UAV_CALI_REQUEST")!!["msgBody"].asJsonObject
        assertEquals("SN0012345678", ask["uavSerial"].asString)
        // cmd 1 is the state query the screen sends on opening, for the serial carried in from the
        // details screen.
        assertEquals(1, ask["cmd"].asInt)
        // until the drone answers active, a start is refused
        station!!.send("""{"type":"UAV_CALIBRATE_ACK","msgBody":{"type":0,"ack":1,"active":1}}""")
        val start = calibration.binding.startTv
        // Each check that finds the button not yet reading cancel taps it again and returns false.
        // Taps made before the ack takes effect are refused, and the first accepted one flips the
        // label.
        RouteNav.idleUntil(10000) { start.text.toString() == calibration.getString(CommonR.string.cancel) || run { RouteNav.tap(start); false } }
        // A second UAV_CALI_REQUEST is the start command; the first was the state query.
        RouteNav.idleUntil(10000) { station!!.sentAll("UAV_CALI_REQUEST").size == 2 }
        val begin = station!!.sentAll("UAV_CALI_REQUEST")[1]["msgBody"].asJsonObject
        assertEquals(0, begin["cmd"].asInt)
        assertEquals(1, begin["code"].asInt)

        // the drone reports a face done: its tick shows
        station!!.send("""{"type":"UAV_CALI","msgBody":{"calibrateMessageText":"{\"caliMsg\":\"前面校验完成\"}"}}""")
        RouteNav.idleUntil(10000) { calibration.binding.resultImg5.visibility == View.VISIBLE }
    }

    @Test
    fun eachCalibrationTileNamesTheScreenItOpens() {
        // A bare AppCompatActivity serves as the caller for the static toActivity launcher.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { screens.add(it) }.setup().get()
        UavCalibrationSelectActivity.toActivity(host, "SN0012345678")
        // The host's shadow yields the intent that toActivity started, which then builds the menu.
        val select = open(UavCalibrationSelectActivity::class.java, shadowOf(host).nextStartedActivity)
        // Maps each tile to the activity it must open and the prefix its text must start with.
        mapOf(
            select.binding.zlzCalibrationTv to (CompassCalibrationActivity::class.java to "Compass"),
            select.binding.czCalibrationTv to (VerticalCalibrationActivity::class.java to "Vertical"),
            select.binding.spCalibrationTv to (HorizontalCalibrationActivity::class.java to "Horizontal"),
        ).forEach { (tile, opens) ->
            assertTrue(tile.text.toString(), tile.text.startsWith(opens.second))
            RouteNav.tap(tile)
            // Each read of nextStartedActivity takes the latest start, so each tap is checked on
            // its own.
            assertEquals(opens.first.name, shadowOf(select).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aCheckListTheServerSendsWithoutItemsShowsTheEmptyView() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { screens.add(it) }.setup().get()
        // data null stands for a list with no items.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":null}"""))
        FlyCheckActivity.toActivity(1, host, "type7", "无人机编号", "教员名字", "学员名字", "学员UserId", false)
        val check = open(FlyCheckActivity::class.java, RouteNav.nextStarted())
        // The screen requests the after-flight detection path for this call.
        assertEquals("/drone-manage-device/app/detection/after", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        val empty = check.findViewById<TextView>(CommonR.id.empty_tv)
        RouteNav.idleUntil { empty.isShown }
        assertEquals(check.getString(CommonR.string.no_data), empty.text.toString())
        // The bottom submit bar stays hidden when there is nothing to tick.
        assertEquals(View.GONE, check.binding.tvBottom.visibility)
    }

    @Test
    fun theAfterFlightCheckListsTheAfterFlightItemsAndSubmitsOnceAllAreTicked() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { screens.add(it) }.setup().get()
        // as the practice confirm screen offers it for the chosen drone's type
        ChooseFlyCkeckDialog.newInstance("学员UserId", "教员名字", "学员名字", "type7", "无人机编号", false)
            .show(host.supportFragmentManager, "ChooseFlyCkeckDialog")
        RouteNav.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)

        // Queued after the dialog click but before the check screen is built, since that screen
        // requests its items on start: one group, "Airframe", with items "Props" and "Battery".
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[{"id":"g1","name":"Airframe","item":[{"id":"i1","name":"Props"},{"id":"i2","name":"Battery"}]}]}"""))
        val check = open(FlyCheckActivity::class.java, RouteNav.nextStarted())
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/drone-manage-device/app/detection/after", request.requestUrl!!.encodedPath)
        // The drone type given to the dialog reaches the request as uavTypeId.
        assertEquals("type7", request.requestUrl!!.queryParameter("uavTypeId"))
        val items = check.binding.expandLv
        // The first group is expanded once its items have loaded, which is when the submit bar
        // appears.
        RouteNav.idleUntil { items.isGroupExpanded(0) }
        assertEquals(View.VISIBLE, check.binding.tvBottom.visibility)

        // In the expandable list's flat positions, 0 is the group header and 1 and 2 are Props and
        // Battery. Ticking only Props leaves submit disabled; ticking Battery as well enables it.
        items.performItemClick(null, 1, 0)
        assertFalse(check.binding.tvBottom.isEnabled)
        items.performItemClick(null, 2, 0)
        assertTrue(check.binding.tvBottom.isEnabled)
    }
}
