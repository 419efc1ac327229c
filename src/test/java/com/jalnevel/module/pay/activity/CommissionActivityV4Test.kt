/*
 * Checks the fourth commission screen against one statistics reply and one list page. It covers
 * the header totals and their layout, the coach-led tab's totals and row text, the sales chart and
 * the withdraw button. Amounts arrive as whole cents and show divided by 100, so 50000 reads ¥500
 * and 1250 reads ¥12.5. labelBefore finds a value's label as the sibling just before it in the
 * same parent, and the layout checks compare the two by on-screen position.
 */
package com.jalnevel.module.pay.activity

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.pay.PayServer
import com.jalnevel.module.pay.rows
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.bean.EnumCommissionSaleType
import com.jalnevel.module.pay.databinding.ItemCommissionBinding
import com.jalnevel.module.pay.fragment.CoachLedFlyFragment
import com.jalnevel.module.pay.fragment.SaleOrderFragment
import com.jalnevel.ved.RouteNav
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class CommissionActivityV4Test {
    private val pay = PayServer(
        "/myCommissionStatics" to """{"code":"0","data":{"totalAmount":50000,"takeFlyCommission":30000,"salesOrderCommission":20000,
            "balance":12000,"withdrawAmount":38000,"takeFlyList":[],
            "salesOrderList":[{"businessType":1,"totalAmount":1500},{"businessType":4,"totalAmount":0}]}}""",
        "/myCommissionPage" to """{"code":"0","data":{"current":1,"pages":1,"records":[{"id":"c1","type":1,"studentName":"Li Lei",
            "businessType":0,"amount":1250,"flyTotalTime":3600,"createTime":0,"grade":{"name":"Class A"}}]}}""")

    @Before
    fun setUp() {
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    /** Opens the screen as the mine screen does, without extras. */
    private fun open() = Robolectric.buildActivity(CommissionActivityV4::class.java,
        RouteNav.open("/module_pay/activity/CommissionActivity4")).setup().get()

    /**
     * Returns the child just before value in its parent. If value is the first child, the lookup
     * gives null and the cast throws; a sibling that is not a TextView also fails the cast.
     */
    private fun labelBefore(value: TextView): TextView {
        val group = value.parent as ViewGroup
        return group.getChildAt(group.indexOfChild(value) - 1) as TextView
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun commissionTotalsAndCoachLedFlightsAreShown() {
        val activity = open()

        // Waiting for the total means the statistics reply has been applied before the other
        // header fields are read.
        RouteNav.idleUntil { activity.binding.tvTotalMoney.text.toString() == "¥500" }
        assertEquals("¥300", activity.binding.tvBringFlyCommission.text.toString())
        // each header amount sits under its label, and the second tab reads plainly
        fun screen(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }
        listOf(activity.binding.tvBringFlyCommission to "Coach commission", activity.binding.tvSaleCommission to "Sales commission").forEach { (value, word) ->
            val label = labelBefore(value)
            assertEquals(word, label.text.toString())
            // Same left edge, and the value's top sits exactly at the label's bottom, so the
            // amount lies right under its label with no gap.
            assertEquals(screen(label)[0], screen(value)[0])
            assertEquals(screen(label)[1] + label.height, screen(value)[1])
        }
        assertEquals("¥200", activity.binding.tvSaleCommission.text.toString())
        assertEquals("Sales commission", activity.binding.rb1.text.toString())
        assertEquals("¥120", activity.binding.tvMyBalance.text.toString())
        // the coach-led tab asks for type 1 commissions
        assertEquals("1", pay.request("/myCommissionPage").requestUrl!!.queryParameter("type"))
        val list = (activity.supportFragmentManager.fragments.first { it is CoachLedFlyFragment } as CoachLedFlyFragment).binding.recyclerView
        RouteNav.idleUntil { list.rows().size == 1 }
        // the tab's totals stand apart from their labels ("Total commission ¥0", not "Total commission¥0")
        val coach = (activity.supportFragmentManager.fragments.first { it is CoachLedFlyFragment } as CoachLedFlyFragment).binding
        listOf(coach.totalCommissionNumTv to "Total commission", coach.realCommissionNumTv to "Actual commission").forEach { (value, word) ->
            val label = labelBefore(value)
            assertEquals(word, label.text.toString())
            RouteNav.idleUntil { value.text.isNotEmpty() }
            // The value must begin to the right of where its label ends; a value touching or
            // overlapping the label fails.
            assertTrue(screen(value)[0] > screen(label)[0] + label.width)
        }
        val row = list.rows()[0]
        assertEquals("Li Lei", row.findViewById<TextView>(R.id.name_tv).text.toString())
        // 1250 cents gives ¥12.5, without a trailing zero.
        assertEquals(activity.getString(R.string.title_amount, "¥12.5"), row.findViewById<TextView>(R.id.tvAmount).text.toString())
        assertEquals(activity.getString(R.string.title_commission_class, "Class A"), row.findViewById<TextView>(R.id.tv_class).text.toString())
        // each line's colour starts after its label's colon, not inside the word ("Amoun|t: ¥12.5")
        val labels = ItemCommissionBinding.bind(row).run { listOf(tvClass, tvFlyTime, tvType, tvAmount, tvTime) }.map { line ->
            val text = line.text as Spanned
            // single() demands exactly one colour span per line; the text before the span's start,
            // trimmed, is the label.
            text.substring(0, text.getSpanStart(text.getSpans(0, text.length, ForegroundColorSpan::class.java).single())).trim()
        }
        assertEquals(listOf("In:", "Flew:", "Type:", "Sum:", "Date:"), labels)
    }

    @Test
    fun salesChartDrawsOnlyTheBusinessTypesThatEarned() {
        val activity = open()
        RouteNav.idleUntil { activity.binding.tvTotalMoney.text.toString() == "¥500" }
        // rb1 is the tab labelled "Sales commission", which brings in the sales fragment.
        RouteNav.tap(activity.binding.rb1)

        RouteNav.idleUntil { activity.supportFragmentManager.fragments.any { it is SaleOrderFragment } }
        val sales = activity.supportFragmentManager.fragments.first { it is SaleOrderFragment } as SaleOrderFragment
        RouteNav.idleUntil { sales.binding.pieChart.data != null }
        assertEquals("¥200", sales.binding.tvChartTotal.text.toString())
        // the tab's total has its label beside it
        assertEquals("¥200", sales.binding.saleOrderCommissionTv.text.toString())
        assertEquals("Total commission", labelBefore(sales.binding.saleOrderCommissionTv).text.toString())
        // Of the two sales entries only businessType 1 earned, with 1500. businessType 4 at 0
        // draws no slice, leaving one slice worth 15.
        val slices = sales.binding.pieChart.data!!.getDataSetByIndex(0).values
        assertEquals(1, slices.size)
        assertEquals(activity.getString(EnumCommissionSaleType.COMMISSION_COURSE_FEE.desc), slices[0].label)
        assertEquals(15f, slices[0].value, 0f)
    }

    @Test
    fun withdrawOpensTheChoiceOfCommissionsToWithdraw() {
        val activity = open()
        RouteNav.idleUntil { activity.binding.tvMyBalance.text.toString() == "¥120" }
        // Waiting for the balance first lets the statistics reply land before withdraw is tapped.
        RouteNav.tap(activity.binding.toWithdraw)
        assertEquals(WithdrawSelectActivity::class.java.name, RouteNav.nextStarted().component!!.className)
    }
}
