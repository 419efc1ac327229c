/*
 * Moves a student's study of one licence from one class to another on the exchange class screen.
 * The back end answers the class list for the licence and the change request. The change answer
 * returns the list again, with studyOnTheGrade moved from g1 to g2. The test checks the list
 * request's contentId, taps the second class and confirms in the dialog. It then reads the change
 * request body and waits for the row to show its status.
 */
package com.jalnevel.module.my_class

import android.content.Intent
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.my_class.activity.student.ExchangeClassActivity
import com.jalnevel.module.my_class.databinding.ItemExchangeClassBinding
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ExchangeClassActivityTest {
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
    fun aStudentMovesTheLicenceStudyToAnotherClass() {
        server.dispatcher = PathDispatcher(mapOf(
            "/college-server/mobile/grade/resource/grade" to """{"code":"0","data":[{"id":"g1","name":"Class A","studyOnTheGrade":true},{"id":"g2","name":"Class B"}]}""",
            "/college-server/mobile/grade/change" to """{"code":"0","msg":"moved","data":[{"id":"g1","name":"Class A"},{"id":"g2","name":"Class B","studyOnTheGrade":true}]}"""))
        // as ExchangeClassActivity.toActivity builds it
        val intent = Intent(RouteNav.app, ExchangeClassActivity::class.java).putExtra("classId", "g1")
            .putExtra("contentId", "lic7").putExtra("contentType", 0).putExtra("contentName", "VLOS")
        val activity = Robolectric.buildActivity(ExchangeClassActivity::class.java, intent).setup().get()
        // Both classes must be in the adapter before tapping, since the list comes from an
        // asynchronous request.
        RouteNav.idleUntil { activity.binding.recycler.adapter!!.itemCount == 2 }
        // takeRequest returns requests in arrival order, so this is the list request, and the next
        // call below takes the change.
        assertEquals("lic7", server.takeRequest(1, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("contentId"))

        RouteNav.tap(activity.binding.recycler.row(1))
        // The row tap leads to a dialog, and the test confirms it with its determine button before
        // reading the change request.
        RouteNav.tap(ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.jalnevel.module.common.R.id.determine))
        val body = JSONObject(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8())
        // gradeId is the tapped class g2, not the starting class g1, while contentId is still the
        // licence from the intent.
        assertEquals("g2", body.getString("gradeId"))
        assertEquals("lic7", body.getString("contentId"))
        // Row 1 redraws from the change answer, where g2 carries studyOnTheGrade, so its status
        // becomes visible.
        RouteNav.idleUntil {
            ItemExchangeClassBinding.bind(activity.binding.recycler.row(1)).itemStatus.visibility == android.view.View.VISIBLE
        }
    }
}
