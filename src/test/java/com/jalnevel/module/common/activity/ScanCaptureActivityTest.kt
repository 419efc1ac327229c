/*
 * Tests the scan screen's manual serial entry and its torch button. The first test starts the
 * screen through toActivityForResult from a bare host activity and reads back the recorded start.
 * It builds the screen from that intent, types a serial and taps the bottom button. It then checks
 * the JSON body sent to the back end and the result handed back. The second test only runs
 * create(), so the listener that binds the camera is still queued on the main looper when the
 * torch is first tapped.
 */
package com.jalnevel.module.common.activity

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ScanCaptureActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun typedSerialIsBoundAndReturnedToTheRepairStation() {
        // The only queued reply answers the bind request sent after the tap.
        server.enqueue(MockResponse().setBody("""{"code":"0","msg":"bound","data":{"beBound":false}}"""))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ScanCaptureActivity.toActivityForResult(
            host, type = ScanCaptureActivity.TYPE_UAV_REPAIR_STATION, taskId = "t-1", repairType = 2,
            studentName = "Wang", studentIdCard = "110101"
        )
        // Under Robolectric the host does not really start anything. The shadow records the intent
        // and request code, so the test launches the screen by hand.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(ScanCaptureActivity.REQUESTCODE, started.requestCode)
        val activity = Robolectric.buildActivity(ScanCaptureActivity::class.java, started.intent).setup().get()
        // With the serial field empty the bottom button starts disabled. setText must enable it,
        // since tap checks isEnabled.
        assertFalse(activity.binding.tvBottom.isEnabled)

        activity.binding.etNumber.setText("SN-001")
        RouteNav.tap(activity.binding.tvBottom)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/drone-manage-device/mobile/uav", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("SN-001", body.getString("cpuId"))
        assertEquals("t-1", body.getString("taskId"))
        // A repair-station bind with repairType 2 must send both channel and type as 1, so the
        // body's type is not a copy of repairType.
        assertEquals(1, body.getInt("channel"))
        assertEquals(1, body.getInt("type"))
        assertEquals("Wang", body.getString("studentName"))

        // After the reply the screen finishes itself with RESULT_OK and the typed serial under
        // mSerialNumber.
        RouteNav.idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("SN-001", shadowOf(activity).resultIntent.getStringExtra("mSerialNumber"))
    }

    @Test
    fun torchTapBeforeTheCameraIsBoundIsIgnoredAndWorksOnceItIs() {
        // The camera is bound by a listener queued on the main looper, so it is not bound yet.
        val activity = Robolectric.buildActivity(ScanCaptureActivity::class.java).create().get()
        activity.binding.ivScanSpotlight.performClick()
        assertFalse(activity.binding.ivScanSpotlight.isSelected)

        // Running the queued tasks binds the camera, after which a click turns the selected state
        // on.
        ShadowLooper.idleMainLooper()
        activity.binding.ivScanSpotlight.performClick()
        assertTrue(activity.binding.ivScanSpotlight.isSelected)
    }
}
