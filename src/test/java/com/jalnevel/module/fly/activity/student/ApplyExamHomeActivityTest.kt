package com.jalnevel.module.fly.activity.student

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.jalnevel.module.home.activity.FillInSignInfoActivity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplyExamHomeActivityTest {
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @org.junit.After
    fun tearDown() = built.forEach { it.pause().stop().destroy() }
    @Test
    fun highlightsTheAgreementTitleAndGoesOnToTheSignUpForm() {
        // Called without a server, since this test answers no request.
        RouteNav.launched()
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        val activity = Robolectric.buildActivity(ApplyExamHomeActivity::class.java,
            RouteNav.open("/module_fly/activity/ApplyExamHomeActivity")).setup().also { built += it }.get()
        val agreement = activity.binding.actRegisterExamAgreement.text as Spanned
        // single() fails on zero or several colour spans, so exactly one highlighted run is
        // allowed.
        val span = agreement.getSpans(0, agreement.length, ForegroundColorSpan::class.java).single()
        assertEquals(agreement.indexOf("《"), agreement.getSpanStart(span))

        RouteNav.tap(activity.binding.tvConfirm)
        // nextStarted gives the intent the tap started; only its target class is checked.
        assertEquals(FillInSignInfoActivity::class.java.name, RouteNav.nextStarted().component!!.className)
    }
}
