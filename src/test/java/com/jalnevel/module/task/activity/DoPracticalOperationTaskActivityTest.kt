/*
 * Checks that DoPracticalOperationTaskActivity loads a practical task by its record id, shows the
 * number of flight items and the first item's remark, and that submitting opens a screen with the
 * same record id. With no dispatcher set, the single enqueued reply answers the first request.
 */
package com.jalnevel.module.task.activity

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.fragment.DoPracticalOperationTaskFragment
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DoPracticalOperationTaskActivityTest {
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
    fun practicalTaskShowsItsFlightsAndTheSubmitButtonOpensTheConfirmation() {
        // Two questions, so the total count expected below is "2". The first remark is "Square
        // pattern".
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"questionAnswerList":[
            {"id":"q1","remark":"Square pattern","flyCount":3},{"id":"q2","remark":"Figure eight","flyCount":2}]}}"""))

        val intent = RouteNav.open("/module_task/activity/DoPracticalOperationTaskActivity", hashMapOf("taskRecordId" to "r1", "taskName" to "Hover"))
        val activity = Robolectric.buildActivity(DoPracticalOperationTaskActivity::class.java, intent).setup().get()
        // A local function rather than a stored value, so each call finds the fragment that
        // currently has a view.
        fun page() = activity.supportFragmentManager.fragments.filterIsInstance<DoPracticalOperationTaskFragment>().firstOrNull { it.view != null }
        RouteNav.idleUntil { page() != null }

        // The first request recorded must be the detail load, carrying the intent's taskRecordId
        // as a query parameter.
        assertEquals("r1", server.takeRequest().requestUrl!!.queryParameter("taskRecordId"))
        // x2 is formatted with the question count as a string.
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.x2, "2"), activity.binding.allNumTv.text.toString())
        assertEquals("Square pattern", page()!!.binding.remarkTv.text.toString())

        RouteNav.tap(activity.binding.submitTv)
        // The intent started by the submit tap must carry the same taskRecordId that the screen
        // was opened with.
        assertEquals("r1", RouteNav.nextStarted().getStringExtra("taskRecordId"))
    }
}
