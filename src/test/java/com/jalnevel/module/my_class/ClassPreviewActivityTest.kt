/*
 * Drives the class preview screen for a scanned class through its join button, against a mock back
 * end, for two outcomes of the join request. Each test queues one canned answer, opens the screen
 * by route and taps join. It then reads the request the server received and the screen started
 * next. A join answer with code "0" leads to the student class detail and closes the preview. Code
 * "40017" leads to the sign-up form, and the preview stays open until an event is posted on
 * IEventBus.
 */
package com.jalnevel.module.my_class

import android.os.Looper
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.my_class.activity.student.ClassPreviewActivity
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ClassPreviewActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // Handed to RouteNav before any activity is built, so the screens opened below send their
        // requests to this server.
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun joiningAScannedClassSendsTheCheckInAndOpensTheClass() {
        // The single queued answer goes to the first request, which the test below expects to be
        // the join; its tenant s9 matches the scanned class.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"currentTenantId":"s9","roleSet":[]}}"""))
        val scanned = ClassEntity().apply { id = "g1"; name = "Class A"; tenantId = "s9"; joinStatus = 0 }
        // the scanner opens it with the scanned class
        val intent = RouteNav.open("/module_class/activity/CLassPreviewActivity", hashMapOf("data" to scanned))
        val activity = Robolectric.buildActivity(ClassPreviewActivity::class.java, intent).setup().get()
        assertEquals("Class A", activity.binding.tvName.text.toString())

        RouteNav.tap(activity.binding.tvJoin)
        // Waits up to five seconds for the join request; the double bang fails the test if none
        // arrived.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/college-server/mobile/grade/join/qr", request.requestUrl!!.encodedPath)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("g1", body.getString("gradeId"))
        assertEquals("s9", body.getString("tenantId"))

        val next = RouteNav.nextStarted()
        assertEquals("com.jalnevel.module.my_class.activity.student.ClassDetailActivity", next.component!!.className)
        assertEquals("g1", next.getStringExtra("classId"))
        // The started detail carries fromScanStatus 2 after a join answered with code "0".
        assertEquals(2, next.getIntExtra("fromScanStatus", 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signingUpOnTheFormClosesThePreview() {
        // Code "40017" with a message, in place of "0", is the answer that sends the student to
        // the sign-up form instead of the class detail.
        server.enqueue(MockResponse().setBody("""{"code":"40017","msg":"fill in your details"}"""))
        val scanned = ClassEntity().apply { id = "g1"; name = "Class A"; tenantId = "s9"; joinStatus = 0 }
        val intent = RouteNav.open("/module_class/activity/CLassPreviewActivity", hashMapOf("data" to scanned))
        val activity = Robolectric.buildActivity(ClassPreviewActivity::class.java, intent).setup().get()
        RouteNav.tap(activity.binding.tvJoin)
        assertEquals("com.jalnevel.module.home.activity.FillInSignInfoActivity", RouteNav.nextStarted().component!!.className)
        // Unlike the code "0" path, the preview is still open here, so the later check shows that
        // the posted event alone closes it.
        assertFalse(activity.isFinishing)

        // the sign-up form announces a successful sign-up
        IEventBus.post(EventMsg<Any>(69))
        // Idling the main looper runs the work the post left queued on the main thread before
        // finishing is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
    }
}
