/*
 * Checks the exam sign-up pay screen as the exam status screen opens it, with the exam's name,
 * fee, student and class as extras. The screen shows the name and fee. Choosing WeChat and
 * confirming posts a sign-up call. Without WeChat in the sandbox, the app's install-WeChat message
 * appears. setUp routes the app to the fake server with a logged-in user, and tearDown stops it.
 */
package com.jalnevel.module.pay.activity

import com.jalnevel.module.common.R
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
class PayExamActivityTest {
    /**
     * The channel and available-list replies carry empty arrays, so the screen opens with nothing
     * to pick there; only the sign-up call returns an order.
     */
    private val pay = PayServer(
        "/sales-channels/options" to """{"code":"0","data":[]}""",
        "/available-list" to """{"code":"0","data":[]}""",
        "/studentExamSignUp" to """{"code":"0","data":{"orderNo":"o6","prepaidStr":"{}","newOrder":true}}""")

    @Before
    fun setUp() {
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    @Test
    fun examSignUpIsPaidOnlineAndWithoutWeChatStaysUnpaid() {
        // as the exam status screen opens it
        val intent = RouteNav.open("/module_pay/activity/PayExamActivity", hashMapOf("examName" to "CAAC theory", "examType" to 0,
            "examFee" to 30000, "examSubjectName" to "", "examTime" to "2024-06-01", "examStudentId" to "es1", "classId" to "c1", "className" to "Class A"))
        val activity = Robolectric.buildActivity(PayExamActivity::class.java, intent).setup().get()
        assertEquals("CAAC theory", activity.binding.tvLicenseName.text.toString())
        // examFee 30000 cents is shown as ¥300.
        assertEquals("¥300", activity.binding.tvAppointmentAmount.text.toString())

        RouteNav.tap(activity.binding.payWay.rbWeixin)
        RouteNav.tap(activity.binding.tvConfirm)
        val body = JSONObject(pay.request("/study-task-server/mobile/exam/studentExamSignUp").body.readUtf8())
        // The sign-up body identifies the exam enrolment by examStudentId.
        assertEquals("es1", body.getString("examStudentId"))
        // The sign-up body must carry consumptionType 1 together with payMethod 0 for the WeChat
        // choice.
        assertEquals(1, body.getInt("consumptionType"))
        assertEquals(0, body.getInt("payMethod"))
        // The message follows the asynchronous sign-up reply, so the test waits for it instead of
        // asserting at once.
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.please_install_wechat) }
    }
}
