/*
 * Checks the drone's common settings and its firmware update. The settings test loads a config
 * over HTTP, toggles editing from the title bar's right button, changes one field and expects the
 * save to send back every loaded value with that change. The firmware test lists updatable parts
 * from HTTP, then queries and starts the update over the GroundStation link and follows the
 * progress the link reports. Teardown closes screens newest first, through closeForApp when a
 * station exists, and then stops the server.
 */
package com.jalnevel.module.fly.activity.uav

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonParser
import com.jalnevel.module.fly.netty.GroundStation
import com.jalnevel.module.fly.netty.closeForApp
import com.jalnevel.module.fly.netty.groundStationForApp
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit
import com.jalnevel.module.fly.R as FlyR

@RunWith(RobolectricTestRunner::class)
class UavSettingsTest {
    private val server = MockWebServer()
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
        val close = { screens.reversed().forEach { it.pause().stop().destroy() } }
        station?.closeForApp(close) ?: close()
        server.shutdown()
    }

    private fun <A : android.app.Activity> open(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /**
     * Builds a fresh registered host on each call, used only as the caller of the static
     * launchers.
     */
    private fun host() = open(AppCompatActivity::class.java, Intent(RouteNav.app, AppCompatActivity::class.java))

    @Test
    fun theCommonSettingsShowTheDronesConfigAndSaveWhatTheUserChanged() {
        // uavRthAltitLimit is the only value the test edits; the others must come back unchanged
        // in the save.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"cpuId":"SN01","cycleMode":1,"uavRthAltitLimit":20,"uavFlightAltitLimit":120,""" +
            """"uavRthSpeedLimit":5,"rcLostAction":3,"uavVolatgeBValue":50,"uavVolatgeBAction":1,"uavVolatgeAValue":10,"uavVolatgeAAction":4}}"""))
        CommonSetActivity.toActivity(host(), "SN01")
        val set = open(CommonSetActivity::class.java, RouteNav.nextStarted())
        assertEquals("/drone-manage-device/mobile/uav/SN01/generalConfig", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        // Loaded once the return-height field shows uavRthAltitLimit, 20.
        RouteNav.idleUntil { set.binding.returnHeightETv.text.toString() == "20" }
        // The mode and control fields show fixed texts chosen from the loaded codes rather than
        // the raw numbers.
        assertEquals("起始点", set.binding.xhModeCTv.text.toString())
        assertEquals("直线返航", set.binding.controlETv.text.toString())
        // Fields start read-only until the right title button is tapped.
        assertFalse(set.binding.returnHeightETv.isEnabled)

        // The first tap enters editing; the second tap, after the change, saves.
        RouteNav.tap(set.mTitleBar.mLayout_Tv_Right)
        set.binding.returnHeightETv.setText("30")
        // Queued just before the save tap so it answers the save request, not an earlier one.
        server.enqueue(MockResponse().setBody("""{"code":"0"}"""))
        RouteNav.tap(set.mTitleBar.mLayout_Tv_Right)
        val saved = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/drone-manage-device/mobile/uav/generalConfig", saved.requestUrl!!.encodedPath)
        val body = JsonParser.parseString(saved.body.readUtf8()).asJsonObject
        assertEquals("SN01", body["cpuId"].asString)
        // Carries the edited 30, while 120 and 3 are echoed from the loaded config.
        assertEquals(30, body["uavRthAltitLimit"].asInt)
        assertEquals(120, body["uavFlightAltitLimit"].asInt)
        assertEquals(3, body["rcLostAction"].asInt)
        // A successful save returns the fields to read-only and the button to its change label.
        RouteNav.idleUntil { !set.binding.returnHeightETv.isEnabled }
        assertEquals(set.getString(FlyR.string.change), set.mTitleBar.mTvRight.text.toString())
    }

    @Test
    fun aFirmwareUpdateIsQueriedAndStartedOverTheLinkAndItsProgressShown() {
        station = groundStationForApp()
        // Two parts, of which only deviceType 1 has update 1, so the list shows one row.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"sn":"SN01","updateInfos":[{"deviceType":1,"update":1,"newVersion":"2.0"},{"deviceType":6,"update":0}]}}"""))
        // as the drone list's update entry opens it
        FirmwareUpdateActivity.toActivity(host(), false, "SN01", "Eagle", false)
        val update = open(FirmwareUpdateActivity::class.java, RouteNav.nextStarted())
        assertEquals("SN01", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("uavSerial"))
        RouteNav.idleUntil { update.binding.recycler.adapter!!.itemCount == 1 }
        // The summary is the updatable-firmware text followed by the name of the part shown for
        // deviceType 1.
        assertEquals(update.getString(FlyR.string.able_to_update_firmware) + "飞控", update.binding.updateList.text.toString())

        // The screen first sends a QUERY over the link on its own.
        RouteNav.idleUntil(10000) { station!!.sent("UAV_UPDATE_START") != null }
        assertEquals("QUERY", station!!.sent("UAV_UPDATE_START")!!["msgBody"].asJsonObject["cmd"].asString)
        // This reply, with state 1 and onAir 0, is what makes the update button appear.
        station!!.send("""{"type":"UAV_UPDATE_INFO","msgBody":{"uavSerial":"SN01","state":1,"onAir":0}}""")
        RouteNav.idleUntil(10000) { update.binding.tvToUpdate.visibility == View.VISIBLE }
        assertEquals(update.getString(com.jalnevel.module.common.R.string.update), update.binding.tvToUpdate.text.toString())
        assertEquals(update.getString(FlyR.string.there_is_some_firmware_to_update), update.binding.title.text.toString())

        RouteNav.tap(update.binding.tvToUpdate)
        // Tapping update sends a second UAV_UPDATE_START, which carries the START command.
        RouteNav.idleUntil(10000) { station!!.sentAll("UAV_UPDATE_START").size == 2 }
        val start = station!!.sentAll("UAV_UPDATE_START")[1]["msgBody"].asJsonObject
        assertEquals("START", start["cmd"].asString)
        assertEquals("SN01", start["uavSerial"].asString)
        // Progress 40 should show as "40%", with the updating title and the update button hidden.
        station!!.send("""{"type":"UAV_UPDATE_INFO","msgBody":{"uavSerial":"SN01","state":3,"progress":40}}""")
        RouteNav.idleUntil(10000) { update.binding.tvProgress.text.toString() == "40%" }
        assertEquals(update.getString(FlyR.string.firmware_is_updating), update.binding.title.text.toString())
        assertEquals(View.GONE, update.binding.tvToUpdate.visibility)
    }
}
