/*
 * Exercises a school's enrollment lead list: claiming a lead, a claim reply that lacks the lead,
 * and the location and status filters. A Dispatcher answers by request shape instead of from a
 * fixed queue, because the screen sends list pages, claims and another query in an order the tests
 * do not fix. Requests are copied into the pages and claims queues, so each test can wait for the
 * request it cares about. Each test opens the screen by route with the school id "t3", and the
 * claim tests wait for the first list row before acting.
 */
package com.jalnevel.module.home.activity

import android.app.AlertDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.home.R
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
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
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EnrollmentLeadActivityTest {
    private val server = MockWebServer()
    /**
     * Filled on the server's thread and polled by the test thread, hence a blocking queue; poll
     * with a timeout returns null if nothing arrived.
     */
    private val claims = LinkedBlockingQueue<RecordedRequest>()
    private val pages = LinkedBlockingQueue<RecordedRequest>()
    /**
     * This is a var so a test can swap the claim reply before the screen opens; the dispatcher
     * reads it each time a claim arrives.
     */
    private var claimReply = """{"code":"0","data":{"id":"r1","userName":"Chen","mobilePhone":"13600000000","address":"Wuhan"}}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                // Every list page returns one lead with id "r1", status 0 and a total of 1.
                request.path!!.contains("/record/page") -> { pages.add(request)
                    """{"code":"0","data":{"total":1,"records":[{"id":"r1","status":0}]}}""" }
                // Any POST that is not a page request is treated as a claim.
                request.method == "POST" -> { claims.add(request); claimReply }
                else -> """{"code":"0","data":{"usedQuantity":1,"quantity":5}}"""
            })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun claimingALeadShowsItsContact() {
        // the school's own detail screen opens it with the school id
        val intent = RouteNav.open("/module_home/activity/EnrollmentLeadActivity", hashMapOf("id" to "t3"))
        val activity = Robolectric.buildActivity(EnrollmentLeadActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        // Rows exist only after the first page reply is bound, so the tap waits for the holder at
        // position 0.
        RouteNav.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        RouteNav.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvGet))

        val claim = claims.poll(5, TimeUnit.SECONDS)!!
        assertEquals("/college-server/mobile/tenant/user/registration/record", claim.requestUrl!!.encodedPath)
        // The claim is form encoded, carrying the lead id from the row and the tenant id from the
        // "id" extra.
        assertEquals("id=r1&tenantId=t3", claim.body.readUtf8())
        // After the claim, the row at position 0 is rebound with the contact from the claim reply,
        // so the test waits for the returned name in that row.
        RouteNav.idleUntil {
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvName)?.text.toString() == "Chen"
        }
    }

    @Test
    fun aClaimReplyWithoutTheLeadKeepsTheList() {
        // A success code with no data, to check that the screen keeps the row as it was.
        claimReply = """{"code":"0"}"""
        val intent = RouteNav.open("/module_home/activity/EnrollmentLeadActivity", hashMapOf("id" to "t3"))
        val activity = Robolectric.buildActivity(EnrollmentLeadActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        RouteNav.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        RouteNav.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvGet))

        claims.poll(5, TimeUnit.SECONDS)!!
        // The latest dialog being hidden marks the claim as handled before the list is counted.
        RouteNav.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun theLocationFilterListsTheProvincesAndFiltersByTheChosenCity() {
        val intent = RouteNav.open("/module_home/activity/EnrollmentLeadActivity", hashMapOf("id" to "t3"))
        val activity = Robolectric.buildActivity(EnrollmentLeadActivity::class.java, intent).setup().get()
        RouteNav.tap(activity.binding.tvLocation)
        RouteNav.idleUntil { ShadowDialog.getLatestDialog() != null }
        // The location picker is an AlertDialog list; its adapter gives the entries in display
        // order.
        val picker = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val provinces = (0 until picker.adapter.count).map { picker.adapter.getItem(it).toString() }
        // Unlike the picker on the org search screen, this one starts with the "no limit" entry.
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.title_no_limit), provinces[0])
        // Picking only a province entry is enough to bring a city into the filter, as the later
        // request shows.
        shadowOf(picker).performItemClick(provinces.indexOf("湖北省"))

        // The first page is sent unfiltered when the screen opens, so pages are polled until one
        // carries addressProvince; a timed-out poll fails the test through !!.
        val filtered = generateSequence { pages.poll(5, TimeUnit.SECONDS)!!.requestUrl!! }.first { it.queryParameter("addressProvince") != null }
        assertEquals("湖北省", filtered.queryParameter("addressProvince"))
        assertEquals("武汉市", filtered.queryParameter("addressCity"))
        // The location label shows the city, not the province.
        assertEquals("武汉市", activity.binding.tvLocation.text.toString())
    }

    @Test
    fun theStatusFilterAsksForTheChosenStatus() {
        val intent = RouteNav.open("/module_home/activity/EnrollmentLeadActivity", hashMapOf("id" to "t3"))
        val activity = Robolectric.buildActivity(EnrollmentLeadActivity::class.java, intent).setup().get()
        RouteNav.tap(activity.binding.tvStatus)
        // The status options are a RecyclerView inside the latest popup window.
        val options = shadowOf(RouteNav.app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        RouteNav.idleUntil { options.findViewHolderForAdapterPosition(2) != null }
        RouteNav.tap(options.findViewHolderForAdapterPosition(2)!!.itemView)

        val filtered = generateSequence { pages.poll(5, TimeUnit.SECONDS)!!.requestUrl!! }.first { it.queryParameter("status") != null }
        // Worked example: the option at position 2 maps to status "1", and the label changes to
        // the already-claimed text.
        assertEquals("1", filtered.queryParameter("status"))
        assertEquals(activity.getString(R.string.already_get_this), activity.binding.tvStatus.text.toString())
    }
}
