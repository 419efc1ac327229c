/*
 * Covers the station exam drafts and the coach choice under Robolectric, with a MockWebServer
 * Dispatcher choosing replies by method and path substring. Any DELETE is answered with
 * deleteReply and its path is queued in deleted, so a test can both decide how the deletion ends
 * and wait for the path it was sent to. The draft tests open the list, open a row's operations
 * dialog, confirm in the popup and then check the list. The coach test reads the result that the
 * choice screen sets.
 */
package com.jalnevel.module.task.activity

import android.view.View
import android.widget.TextView
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.R
import android.app.Activity
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.task.databinding.ChooseCoachListItemBinding
import com.jalnevel.module.task.databinding.ItemExamAddDraftBinding
import org.junit.Assert.assertTrue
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AddExamDraftTest {
    private val server = MockWebServer()
    /**
     * Filled on the server's thread and polled with a timeout on the test thread.
     */
    private val deleted = LinkedBlockingQueue<String>()
    /**
     * Volatile so that a reply set by a test before the screen opens is seen on the dispatcher's
     * thread.
     */
    @Volatile private var deleteReply = """{"code":"0","data":null}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                // Checked first, so every DELETE is recorded whatever its path.
                request.method == "DELETE" -> deleteReply.also { deleted.add(request.path!!) }
                // A single draft whose examContent "0,2" lists two content codes.
                request.path!!.contains("exam/draft/page") -> """{"code":"0","data":{"current":0,"pages":1,"total":1,"records":[
                    {"id":"d1","name":"Spring station exam","examContent":"0,2","createTime":0,"endTime":0,"paperType":0,"permanent":0,"releaseTime":0,"releaseType":0,"releaseUserId":"c1"}]}}"""
                request.path!!.contains("exam/coachExams") -> """{"code":"0","data":{"current":0,"pages":1,"total":0,"records":[]}}"""
                request.path!!.contains("coach/page") -> """{"code":"0","data":{"current":0,"pages":1,"total":2,"records":[{"id":"c1","realName":"Lee"},{"id":"c2","realName":"Wu"}]}}"""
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
    fun aStationExamDraftShowsItsContentAndIsDeleted() {
        // the ground-station screen opens the station exams; their draft icon opens the drafts
        val exams = Robolectric.buildActivity(AddExamListActivity::class.java, RouteNav.open("/module_task/activity/AddExamListActivity")).setup().get()
        RouteNav.tap(exams.binding.examDraftImg)
        // The intent started by the draft icon is built into the drafts screen by hand.
        val drafts = Robolectric.buildActivity(AddExamDraftListActivity::class.java, RouteNav.nextStarted()).setup().get()
        RouteNav.idleUntil { drafts.binding.recyclerView.childCount == 1 }
        // The row's content line is expected to show codes 0 and 2 as pre_plan and
        // emergency_return2, joined by a comma inside exam_content2.
        val row = ItemExamAddDraftBinding.bind(drafts.binding.recyclerView.getChildAt(0))
        assertEquals("Spring station exam", row.nameTv.text.toString())
        // content codes name the exam's parts
        assertEquals(drafts.getString(R.string.exam_content2, drafts.getString(R.string.pre_plan) + "," + drafts.getString(R.string.emergency_return2)),
            row.examContentTv.text.toString())

        // Tapping the row's type label opens a dialog of operations, and btn2 in that dialog leads
        // to the delete confirmation.
        RouteNav.tap(row.taskTypeTv)
        // the operations sit on their own panel, not straight on the dimmed page
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.linearLayout).background != null)
        RouteNav.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2))
        // The popup's sure button is what sends the DELETE.
        RouteNav.tap(shadowOf(RouteNav.app).latestPopupWindow.contentView.findViewById<TextView>(com.jalnevel.module.common.R.id.sure))
        // The draft's id, d1, ends the request path.
        assertEquals("/study-task-server/mobile/exam/d1", deleted.poll(5, TimeUnit.SECONDS))
        // After a successful delete the row is removed from the adapter.
        RouteNav.idleUntil { drafts.binding.recyclerView.adapter!!.itemCount == 0 }
    }

    @Test
    fun theExamsCoachesAreChosenKeepingTheEarlierChoice() {
        // the station exam's settings open the coach choice with the coaches chosen so far
        val chosen = ClassCoachEntity().apply { id = "c1"; realName = "Lee" }
        val coaches = Robolectric.buildActivity(AddExamSelectCoachActivity::class.java,
            RouteNav.open("/module_task/activity/AddExamSelectCoachActivity", hashMapOf("coachList" to arrayListOf(chosen)))).setup().get()
        // Both coaches from coach/page are shown, and c1 is expected to arrive already checked.
        RouteNav.idleUntil { coaches.binding.recyclerView.childCount == 2 }
        val rows = (0..1).map { ChooseCoachListItemBinding.bind(coaches.binding.recyclerView.getChildAt(it)) }
        assertTrue(rows[0].checkBox.isChecked)
        // Adds c2 to the earlier choice rather than replacing it.
        RouteNav.tap(rows[1].checkBox)
        RouteNav.tap(coaches.binding.sureTv)
        assertEquals(Activity.RESULT_OK, shadowOf(coaches).resultCode)
        // The result is expected to list c1 and then c2.
        assertEquals(listOf("c1", "c2"), shadowOf(coaches).resultIntent.getParcelableArrayListExtra<ClassCoachEntity>("coachList")!!.map { it.id })
    }

    @Test
    fun aDraftTheServerFailedToDeleteComesBackWithTheReason() {
        // A failure code with a msg. The dispatcher still records the DELETE path.
        deleteReply = """{"code":"1","msg":"Draft is in use","data":null}"""
        // Opened directly by its route, without going through the station exam list.
        val drafts = Robolectric.buildActivity(AddExamDraftListActivity::class.java, RouteNav.open("/module_task/activity/AddExamDraftListActivity")).setup().get()
        RouteNav.idleUntil { drafts.binding.recyclerView.childCount == 1 }
        RouteNav.tap(ItemExamAddDraftBinding.bind(drafts.binding.recyclerView.getChildAt(0)).taskTypeTv)
        RouteNav.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2))
        RouteNav.tap(shadowOf(RouteNav.app).latestPopupWindow.contentView.findViewById<TextView>(com.jalnevel.module.common.R.id.sure))
        assertEquals("/study-task-server/mobile/exam/d1", deleted.poll(5, TimeUnit.SECONDS))
        // the draft still exists, so it is listed again and the reason is shown
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() == "Draft is in use" && drafts.binding.recyclerView.adapter!!.itemCount == 1 }
    }
}
