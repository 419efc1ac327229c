/*
 * Tests the batch appointment-arrangement screen, reached through the single-day config route with
 * openType 0. One case checks that submitting without dates only shows a toast. It then sets a
 * date range on the activity, adds one slot from the time picker and reads the batch request's
 * JSON. Two native-graphics cases open the range calendar dialog fragment from the start-date
 * field. One checks that the sheet is opaque and that clearing then confirming asks for a start
 * time; the other checks that confirming a preset range writes it back to the date fields.
 */
package com.jalnevel.module.fly.activity.coach

import android.app.Dialog
import android.graphics.PixelFormat
import android.widget.TextView
import com.google.gson.JsonParser
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.fragment.AppointmentDateConfigDialogFragment
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppointmentDateBatchConfigActivityTest {
    /**
     * Answers only what is queued; the first submission here must send nothing at all.
     */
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
    fun sendsTheSameSlotsForEveryDayOfTheChosenRange() {
        // as the single-day config screen's "batch config" button opens it
        val intent = RouteNav.open("/module_fly/activity/AddAppointmentDateConfigActivity", hashMapOf("subjectType" to 1, "openType" to 0))
        assertEquals(AppointmentDateBatchConfigActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(AppointmentDateBatchConfigActivity::class.java, intent).setup().get()

        RouteNav.tap(activity.binding.startTestBtn)
        assertEquals(activity.getString(R.string.please_choose_date), ShadowToast.getTextOfLatestToast())
        // Nothing reached the server within 100 ms, so the missing range stopped the submission
        // before any request was made.
        assertNull(server.takeRequest(100, TimeUnit.MILLISECONDS))

        // the range the calendar dialog hands back, then one slot from the time range picker
        activity.rangeSelectStartTime = "2026-12-20"
        activity.rangeSelectEndTime = "2026-12-31"
        RouteNav.tap(activity.binding.addTimeSlotTv)
        // The time range picker is the latest dialog; confirming it unchanged adds its default
        // slot.
        val picker: Dialog = ShadowDialog.getLatestDialog()
        RouteNav.tap(picker.findViewById<TextView>(R.id.submitBtn))
        // One slot in the list: the one the rule array below must hold.
        assertEquals(1, activity.binding.recyclerView.adapter!!.itemCount)

        // Queued before the tap, so the submission gets a success answer.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":[]}"""))
        RouteNav.tap(activity.binding.startTestBtn)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/train-server/mobile/appointment/arrangement/batch", request.path)
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        // TYPE_REPEAT_DAY: the same slots apply to each day from the begin date to the end date.
        assertEquals(AppointmentDateBatchConfigActivity.TYPE_REPEAT_DAY, body["repeatType"].asInt)
        assertEquals("2026-12-20", body["arrangementBeginDate"].asString)
        assertEquals("2026-12-31", body["arrangementEndDate"].asString)
        assertEquals(1, body["subjectType"].asInt)
        val slot = body["rule"].asJsonArray.single().asJsonObject
        // 08:00 to 10:00 with four places are the picker's own values, since the test set none.
        assertEquals("08:00", slot["beginTime"].asString)
        assertEquals("10:00", slot["endTime"].asString)
        assertEquals(4, slot["maxNum"].asInt)
        // The screen finishes itself after the successful answer.
        RouteNav.idleUntil { activity.isFinishing }
    }

    /**
     * Native graphics, so the sheet's background drawable reports a real opacity.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theRangeCalendarCoversThePageAndTakesClearAndOk() {
        // the start-date field of the batch screen opens the range calendar over the page
        val intent = RouteNav.open("/module_fly/activity/AddAppointmentDateConfigActivity", hashMapOf("subjectType" to 1, "openType" to 0))
        val activity = Robolectric.buildActivity(AppointmentDateBatchConfigActivity::class.java, intent).setup().get()
        // The range calendar is a dialog fragment, looked up by its tag once it has been added.
        RouteNav.tap(activity.binding.startTimeTv)
        RouteNav.idleUntil { activity.supportFragmentManager.findFragmentByTag("AppointmentDateConfigDialogFragment") != null }
        val window = (activity.supportFragmentManager.findFragmentByTag("AppointmentDateConfigDialogFragment") as AppointmentDateConfigDialogFragment).dialog!!.window!!
        // its window is see-through, so the sheet's own background hides the page
        val sheet = window.decorView.findViewById<android.view.View>(R.id.linear).parent as android.view.View
        assertEquals(PixelFormat.OPAQUE, sheet.background?.opacity)

        // Clear empties the selection, so confirming right after has no start date and only a
        // toast answers.
        RouteNav.tap(window.decorView.findViewById(R.id.clear_text))
        RouteNav.tap(window.decorView.findViewById(R.id.confirm_btn))
        // The toast text comes from the common module's strings.
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.please_choose_start_time2), ShadowToast.getTextOfLatestToast())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCalendarReopenedOnAChosenRangeGivesThatRangeBackOnOk() {
        val intent = RouteNav.open("/module_fly/activity/AddAppointmentDateConfigActivity", hashMapOf("subjectType" to 1, "openType" to 0))
        val activity = Robolectric.buildActivity(AppointmentDateBatchConfigActivity::class.java, intent).setup().get()
        // a range chosen earlier in the calendar
        activity.rangeSelectStartTime = "2026-12-20"
        activity.rangeSelectEndTime = "2026-12-31"
        // the user opens the calendar again, sees that range marked and presses OK
        RouteNav.tap(activity.binding.startTimeTv)
        RouteNav.idleUntil { activity.supportFragmentManager.findFragmentByTag("AppointmentDateConfigDialogFragment") != null }
        val window = (activity.supportFragmentManager.findFragmentByTag("AppointmentDateConfigDialogFragment") as AppointmentDateConfigDialogFragment).dialog!!.window!!
        RouteNav.tap(window.decorView.findViewById(R.id.confirm_btn))
        // The dialog fragment has been removed once OK is handled.
        RouteNav.idleUntil { activity.supportFragmentManager.findFragmentByTag("AppointmentDateConfigDialogFragment") == null }
        // OK hands the marked range back unchanged to the start and end fields.
        assertEquals("2026-12-20", activity.binding.startTimeTv.text.toString())
        assertEquals("2026-12-31", activity.binding.endTimeTv.text.toString())
    }
}
