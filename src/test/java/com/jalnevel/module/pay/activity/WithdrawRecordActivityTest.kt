/*
 * Covers the withdrawal history: the list screen's rows, a rejected record's detail layout, a
 * transferred record's detail, and loading a second page when the user pulls up. Each test starts
 * the list from a bare host activity and waits on the main looper until the mock server's replies
 * are bound to rows. It then opens detail screens from the intents the list records. Money arrives
 * from the server in hundredths and is shown in whole yuan, so 2000 reads ¥20 and 1900 reads ¥19.
 * The paging test swaps in its own dispatcher, which still appends each request to the shared
 * request list.
 */
package com.jalnevel.module.pay.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.pay.PayServer
import com.jalnevel.module.pay.databinding.ItemWithdrawRecordBinding
import com.jalnevel.module.pay.rows
import com.jalnevel.ved.RouteNav
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class WithdrawRecordActivityTest {
    /**
     * The page reply holds one passed record with a transfer status, and one rejected record with
     * a reason and an empty transfer status. Each record id has its own detail path. The w2 detail
     * carries two commissions, so its inner list has two rows.
     */
    private val pay = PayServer(
        "/purse/withdraw/page" to """{"code":"0","data":{"current":1,"pages":1,"records":[
            {"id":"w1","amount":2000,"actualAmount":1900,"createTime":0,"status":1,"statusStr":"Passed","rejectReason":"",
             "transferRecord":{"statusStr":"Transferred"}},
            {"id":"w2","amount":1000,"actualAmount":950,"createTime":0,"status":2,"statusStr":"Rejected","rejectReason":"Account mismatch",
             "transferRecord":{"statusStr":""}}]}}""",
        "/purse/withdraw/w2" to """{"code":"0","data":{"id":"w2","amount":1000,"actualAmount":950,"createTime":0,"status":3,"statusStr":"Rejected",
            "rejectReason":"Account mismatch","userCommissions":[
            {"id":"c1","type":1,"studentName":"Li Lei","businessType":0,"amount":600,"flyTotalTime":3600,"createTime":0,"grade":{"name":"Class A"}},
            {"id":"c2","type":1,"studentName":"Han Mei","businessType":0,"amount":400,"flyTotalTime":1800,"createTime":0,"grade":{"name":"Class A"}}]}}""",
        "/purse/withdraw/w1" to """{"code":"0","data":{"id":"w1","amount":2000,"actualAmount":1900,"createTime":1700000000000,"status":2,"statusStr":"Passed",
            "rejectReason":"","transferredTime":1700000360000,"userCommissions":[]}}""")

    @Before
    fun setUp() {
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    @Test
    fun withdrawalsShowWhatArrivedAndWhyOneWasRejected() {
        // the commission screen's record button opens it
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        WithdrawRecordActivity.toActivity(host)
        val activity = Robolectric.buildActivity(WithdrawRecordActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // rows() is polled because the page request runs off the main thread; two rows means both
        // records were bound.
        RouteNav.idleUntil { activity.binding.recycler.rows().size == 2 }
        val (passed, rejected) = activity.binding.recycler.rows().map { ItemWithdrawRecordBinding.bind(it) }
        // The row's large figure is the actual amount, so 1900 shows ¥19. The requested amount
        // 2000 is put into the withdraw_money3 string as ¥20.
        assertEquals("¥19", passed.tvAmount.text.toString())
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.withdraw_money3, "¥20"), passed.tvWithdrawMoney.text.toString())
        // A non-empty transfer status is shown in parentheses. The rejected record's empty status
        // hides the view instead, and only the rejected row shows a reason.
        assertEquals("(Transferred)", passed.tvTransferStr.text.toString())
        assertEquals(View.GONE, passed.tvReason.visibility)
        assertEquals(View.GONE, rejected.tvTransferStr.visibility)
        // The reason text goes through the title_reason string rather than being shown bare.
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.title_reason, "Account mismatch"), rejected.tvReason.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aWithdrawalsDetailShowsEachValueOnItsLabelsLineAndScrollsToTheLast() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        WithdrawRecordActivity.toActivity(host)
        val list = Robolectric.buildActivity(WithdrawRecordActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        RouteNav.idleUntil { list.get().binding.recycler.rows().size == 2 }
        // a record row opens its detail
        RouteNav.tap(list.get().binding.recycler.rows()[1])
        val screen = Robolectric.buildActivity(WithdrawRecordDetailActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup()
        val detail = screen.get().binding
        // The detail has loaded once its two commission rows are bound and the withdraw amount is
        // filled in.
        RouteNav.idleUntil { detail.recycler.rows().size == 2 && detail.tvWithdrawMoney.text.isNotEmpty() }

        // Returns the y coordinate of a view's top on screen; two views share a row when these
        // values match.
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        // Each label and its value must sit on the same line. The label text is the failure
        // message, so a broken pair is named.
        listOf(detail.titleRealMoney to detail.tvRealMoney, detail.titleStatus to detail.tvStatus,
            detail.titleTime to detail.tvTime, detail.titleWithdrawMoney to detail.tvWithdrawMoney).forEach { (label, value) ->
            assertEquals("${label.text}", top(label), top(value))
        }
        // the reason has its own line, under the status
        assertEquals("Account mismatch", detail.tvReason.text.toString())
        // The reason label is not in the binding, so it is taken as the first child of the value's
        // parent.
        val reasonLabel = (detail.tvReason.parent as ViewGroup).getChildAt(0) as TextView
        assertEquals("Reason:", reasonLabel.text.toString())
        assertEquals(top(reasonLabel), top(detail.tvReason))
        // The reason row must start at or below the status row's bottom edge, and the time row at
        // or below the reason's. Together these fix the order: status, reason, time.
        assertTrue(top(detail.tvReason) >= top(detail.tvStatus) + detail.tvStatus.height)
        assertTrue(top(detail.titleTime) >= top(detail.tvReason) + detail.tvReason.height)
        // the last value lies below the screen at first, and the user scrolls it in
        val screenBottom = screen.get().window.decorView.height
        // The withdraw amount's bottom edge lies past the window height before scrolling, so the
        // later check proves that the scroll brought it into view.
        assertTrue(top(detail.tvWithdrawMoney) + detail.tvWithdrawMoney.height > screenBottom)
        // Walks up from the value's parent to the first ancestor view that can still scroll down,
        // whatever container type the layout uses.
        val scroller = generateSequence(detail.tvWithdrawMoney.parent) { it.parent }.filterIsInstance<View>().first { it.canScrollVertically(1) }
        // Scrolls by a distance far beyond the content, so the scroller ends at its bottom.
        scroller.scrollBy(0, scroller.height * 10)
        // The condition is already true, so this only gives queued main-thread work a turn before
        // the positions are read again.
        RouteNav.idleUntil { true }
        assertTrue(top(detail.tvWithdrawMoney) + detail.tvWithdrawMoney.height <= screenBottom)
        // The rejected record's requested amount of 1000 reads ¥10.
        assertEquals("¥10", detail.tvWithdrawMoney.text.toString())
        // This test kept the controllers rather than only their activities, so it takes both down
        // explicitly, the detail screen first.
        screen.pause().stop().destroy()
        list.pause().stop().destroy()
    }

    @Test
    fun aTransferredWithdrawalsDetailShowsWhatArrived() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        WithdrawRecordActivity.toActivity(host)
        val list = Robolectric.buildActivity(WithdrawRecordActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        RouteNav.idleUntil { list.binding.recycler.rows().size == 2 }
        RouteNav.tap(list.binding.recycler.rows()[0])
        val detail = Robolectric.buildActivity(WithdrawRecordDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get().binding

        RouteNav.idleUntil { detail.tvRealMoney.text.isNotEmpty() }
        // For w1, the actual amount 1900 reaches the detail as ¥19.
        assertEquals("¥19", detail.tvRealMoney.text.toString())
    }

    @Test
    fun pullingUpAddsTheNextPageOfWithdrawals() {
        // This dispatcher replaces the fixed one, so it records each request itself to keep
        // pay.requests in step.
        pay.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                pay.requests.add(request)
                val page = request.requestUrl!!.queryParameter("page")
                val id = if (page == "0") "w1" else "w2"
                // Page "0" answers w1 with current 1 of 2 pages, which leaves more to load. Any
                // other page answers w2 with current page + 1, so page "1" gives current 2, the
                // last page.
                return MockResponse().setBody("""{"code":"0","data":{"current":${page!!.toInt() + 1},"pages":2,"records":[
                    {"id":"$id","amount":1000,"actualAmount":950,"createTime":0,"status":1,"statusStr":"Passed","rejectReason":"","transferRecord":{"statusStr":""}}]}}""")
            }
        }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        WithdrawRecordActivity.toActivity(host)
        val activity = Robolectric.buildActivity(WithdrawRecordActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        RouteNav.idleUntil { activity.binding.recycler.rows().size == 1 }

        // the user pulls up for more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.binding.refreshLayout.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        RouteNav.idleUntil { pay.requests.size == 2 }
        // The second request asks for page 1, so pages are counted from 0.
        assertEquals("1", pay.requests[1].requestUrl!!.queryParameter("page"))
        RouteNav.idleUntil { activity.binding.recycler.rows().size == 2 }
        // The adapter appends the second page after the first rather than replacing it.
        assertEquals(listOf("w1", "w2"), (activity.binding.recycler.adapter as com.jalnevel.module.pay.adapter.WithdrawRecordAdapter).data.map { it.id })
    }
}
