/*
 * Checks the company settle form, a set of fragment pages held in hireSettleFragmentList, against
 * a saved draft. A Dispatcher returns the draft for the cache endpoint and an error code for
 * everything else, so each test depends only on that draft or on a bean passed in the intent. The
 * pages fill in after the screen is built, so each test waits for a fragment to be added and bound
 * before reading its views.
 */
package com.jalnevel.module.home.activity

import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.AddJoinOrgImgGridAdapter
import com.jalnevel.module.home.bean.CompanySettleBean
import com.jalnevel.module.home.bean.CompanySettleContent
import com.jalnevel.module.home.bean.PicUrl
import com.jalnevel.module.home.fragment.HireSettleBaseInfoFragment
import com.jalnevel.module.home.fragment.HireSettleBusinessInfoFragment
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HireCompanySettledActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Only paths ending in the cache endpoint get the draft, which holds name, address,
            // location, legal person, founding time and a decimal capital.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.requestUrl!!.encodedPath.endsWith("/company/user/cache"))
                    """{"code":"0","data":{"contentData":{"companyName":"Sky Works","companyAddress":"1 Field Road",
                       "companyLocation":{"latitude":30.2,"longitude":120.1},
                       "legalPersons":"Li Lei","founded":1600000000000,"registeredCapital":5000.5}}}"""
                else """{"code":"1","msg":"none"}""")
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun fillsTheFormFromTheSavedDraft() {
        // the hire page opens it by route with no extras
        val intent = RouteNav.open("/module_home/activity/HireCompanySettledActivity")
        val activity = Robolectric.buildActivity(HireCompanySettledActivity::class.java, intent).setup().get()
        // Index 0 of the fragment list is the base info page.
        val base = activity.hireSettleFragmentList[0] as HireSettleBaseInfoFragment

        // isAdded is checked first, because a fragment that has not been added yet has no bound
        // views to read.
        RouteNav.idleUntil { base.isAdded && base.binding.companyNameEt.text.toString() == "Sky Works" }
        assertEquals("1 Field Road", base.binding.companyLocEt.text.toString())
    }

    @Test
    fun submittingTheDraftsDecimalCapitalAsksForTheNextField() {
        val intent = RouteNav.open("/module_home/activity/HireCompanySettledActivity")
        val activity = Robolectric.buildActivity(HireCompanySettledActivity::class.java, intent).setup().get()
        // Index 1 is the business info page.
        val business = activity.hireSettleFragmentList[1] as HireSettleBusinessInfoFragment

        // Worked example: the capital 5000.5 in the draft reaches the field as "5000.5", with the
        // decimal kept.
        RouteNav.idleUntil { business.isAdded && business.binding.registMoneyEt.text.toString() == "5000.5" }
        // The form is moved to the business page before its submit button is tapped.
        activity.setCurrentItem(1)
        RouteNav.tap(business.binding.submitTv)
        // The draft carries no unified code, so submitting stops at that field with a prompt.
        assertEquals(activity.getString(R.string.please_input_unified_code), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDraftHandedOnShowsItsAlbumPictures() {
        // the settle progress screen hands its saved application on this way
        val bean = CompanySettleBean(contentData = CompanySettleContent(picUrl = listOf(PicUrl("https://pics.example/a.jpg"))))
        val intent = RouteNav.open("/module_home/activity/HireCompanySettledActivity", hashMapOf("companySettleBean" to bean))
        val activity = Robolectric.buildActivity(HireCompanySettledActivity::class.java, intent).setup().get()
        val base = activity.hireSettleFragmentList[0] as HireSettleBaseInfoFragment

        // Only the bound view is needed here, not a server reply.
        RouteNav.idleUntil { base.isAdded && base.view != null }
        // The album adapter's data equals the URL list that was handed in, in the same order.
        assertEquals(listOf("https://pics.example/a.jpg"), (base.binding.recyclerView2.adapter as AddJoinOrgImgGridAdapter).data)
    }
}
