/*
 * Checks the course pay screen. It is opened with a course entity and shows the price. Choosing
 * WeChat and confirming posts a course buy call. WeChat is not installed in the sandbox, so the
 * flow ends with the app's install-WeChat message and the order stays unpaid.
 */
package com.jalnevel.module.pay.activity

import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CourseEntity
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
class PayCourseActivityTest {
    private val pay = PayServer("/course/buy" to """{"code":"0","data":{"orderNo":"o4","prepaidStr":"{}","newOrder":true}}""")

    @Before
    fun setUp() {
        RouteNav.launched(pay.server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = pay.server.shutdown()

    @Test
    fun courseOrderIsPlacedAndWithoutWeChatStaysUnpaid() {
        // the course home screen opens it with the course
        val course = CourseEntity("k1", "Drone basics", "", 3, 12, 19900, 1)
        val activity = Robolectric.buildActivity(PayCourseActivity::class.java,
            RouteNav.open("/module_pay/activity/PayCourseActivity", hashMapOf("data" to course))).setup().get()
        assertEquals("¥199", activity.binding.tvAmountBottom.text.toString())

        RouteNav.tap(activity.binding.payWay.rbWeixin)
        RouteNav.tap(activity.binding.tvConfirm)
        val body = JSONObject(pay.request("/course-server/mobile/course/buy").body.readUtf8())
        // The buy body sends the course id under the key id.
        assertEquals("k1", body.getString("id"))
        // payMethod 0 is the value the WeChat choice sends.
        assertEquals(0, body.getInt("payMethod"))
        // The test polls because the message comes only after the buy reply arrives.
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.please_install_wechat) }
    }
}
