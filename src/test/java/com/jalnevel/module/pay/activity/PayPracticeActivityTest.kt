/*
 * Checks the practice appointment pay screen, opened with a chosen slot, a licence and a class.
 * The first test confirms that the licence price is shown and that choosing WeChat posts an
 * appointment call with the slot and licence. It then waits for the install-WeChat message. The
 * second test swaps in a server whose channel reply has no data and checks that the screen still
 * opens, with the channel row hidden.
 */
package com.jalnevel.module.pay.activity

import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.bean.AppointmentTimeEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.pay.PayServer
import com.jalnevel.ved.RouteNav
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayPracticeActivityTest {
    /**
     * The channel and available-list replies are empty arrays; only the appointment call returns
     * an order.
     */
    private val pay = PayServer(
        "/sales-channels/options" to """{"code":"0","data":[]}""",
        "/available-list" to """{"code":"0","data":[]}""",
        "/train-server/mobile/appointment" to """{"code":"0","data":{"orderNo":"o8","prepaidStr":"{}","newOrder":true}}""")

    @Before
    fun setUp() {
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    @Test
    fun practiceAppointmentIsPaidOnlineAndWithoutWeChatStaysUnpaid() {
        // as the appointment screen opens it for a paid licence
        val slot = AppointmentDateEntity("2024-06-01").apply {
            realName = "Coach Wang"
            // The id of the selected time is what the appointment body sends as arrangementId.
            selectAppointmentTimeEntity = AppointmentTimeEntity().apply { id = "t1"; beginTime = "08:00"; endTime = "10:00" }
        }
        // A price of 15000 cents with needPay set marks this as a licence that has to be paid.
        val licence = LicenseEntity().apply { id = "l1"; name = "Multirotor"; price = 15000; needPay = true }
        val intent = RouteNav.open("/module_pay/activity/PayPracticeActivity",
            hashMapOf("dataAppointment" to slot, "dataLicense" to licence, "classId" to "c1", "className" to "Class A"))
        val activity = Robolectric.buildActivity(PayPracticeActivity::class.java, intent).setup().get()
        // 15000 cents is shown as ¥150.
        assertEquals("¥150", activity.binding.tvAppointmentAmount.text.toString())

        RouteNav.tap(activity.binding.payWay.rbWeixin)
        RouteNav.tap(activity.binding.tvConfirm)
        val body = JSONObject(pay.request("/train-server/mobile/appointment").body.readUtf8())
        assertEquals("t1", body.getString("arrangementId"))
        assertEquals("l1", body.getString("licenseId"))
        // The body identifies the booking by the time slot's id and the licence id, and sends
        // consumptionType 1.
        assertEquals(1, body.getInt("consumptionType"))
        // The flow ends at the install message, with the appointment placed but unpaid.
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.please_install_wechat) }
    }

    @Test
    fun withNoSalesChannelsThePayScreenOpensWithoutTheChannelRow() {
        // A success reply without a data field is the no-channels case, unlike the empty array
        // used above.
        val none = PayServer("/sales-channels/options" to """{"code":"0"}""")
        // Routing moves to this server for the test, replacing the one setUp chose.
        RouteNav.launched(none.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        val slot = AppointmentDateEntity("2024-06-01").apply {
            selectAppointmentTimeEntity = AppointmentTimeEntity().apply { id = "t1"; beginTime = "08:00"; endTime = "10:00" }
        }
        val licence = LicenseEntity().apply { id = "l1"; name = "Multirotor"; price = 15000; needPay = true }
        val intent = RouteNav.open("/module_pay/activity/PayPracticeActivity",
            hashMapOf("dataAppointment" to slot, "dataLicense" to licence, "classId" to "c1", "className" to "Class A"))
        val activity = Robolectric.buildActivity(PayPracticeActivity::class.java, intent).setup().get()

        // The channel row must end up gone, which also shows the screen opened without failing on
        // the missing list.
        RouteNav.idleUntil { activity.binding.layoutChannel.visibility == View.GONE }
        // This extra server is stopped here; tearDown stops the class one.
        none.server.shutdown()
    }
}
