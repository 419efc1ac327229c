/*
 * Tests the second licence detail screen, which is opened with the name, completion time, image
 * URL, status and id that the licence lists pass. One test feeds a licence with myStatus 0 and
 * checks the summed task progress, the study button's wording, and the count and progress of one
 * content row. The other feeds a licence with myStatus 1 and checks the formatted completion date,
 * and that the save icon writes a picture to the media store on each of two taps. Every built
 * controller is added to screens so that tearDown can pause, stop and destroy it before the server
 * shuts down.
 */
package com.jalnevel.module.home.activity.license

import android.provider.MediaStore
import android.widget.TextView
import com.jalnevel.module.home.R
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LicenseDetailsActivityV2Test {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    @Test
    fun sumsTheTaskProgressOfALicenceNotYetEarned() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"id":"l4","name":"Pilot","myStatus":0,"registrationRequired":2,
            "licenseContentVos":[{"businessType":0,"businessNum":3,"businessCompleteNum":1},
                                 {"businessType":1,"businessNum":2,"businessCompleteNum":2},
                                 {"businessType":2,"businessNum":4,"businessCompleteNum":0}]}}"""))
        // the licence lists open it with these extras
        val intent = RouteNav.open("/module_home/activity/LicenseDetailsActivityV2",
            hashMapOf("name" to "Pilot", "completeTime" to 0L, "headImgUrl" to "", "status" to 0, "id" to "l4"))
        assertEquals(LicenseDetailsActivityV2::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(LicenseDetailsActivityV2::class.java, intent).also { screens += it }.setup().get()

        val url = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/aopa-server/mobile/license/detail", url.encodedPath)
        assertEquals("l4", url.queryParameter("id"))
        // The expected progress adds the three licenseContentVos rows: completed counts 1+2+0 = 3
        // over totals 3+2+4 = 9, which gives the arguments 3 and 9.
        val progress = activity.getString(R.string.task_progress_hint, 3, 9)
        RouteNav.idleUntil { activity.binding.taskTitleTv.text.toString() == progress }
        // Compared with a literal English string, so this check depends on the default resources
        // the test runs with.
        assertEquals("I want to learn to fly", activity.binding.studyBtn.text.toString())
        // the practical-exam row: its count and its progress, each worded beside its number
        val list = activity.binding.recyclerView
        // findViewHolderForAdapterPosition returns null until layout has placed the row, so the
        // test waits for layout to finish and for position 2 to exist. Position 2 is the third
        // content row, the one with businessType 2.
        RouteNav.idleUntil { !list.isLayoutRequested && list.findViewHolderForAdapterPosition(2) != null }
        val row = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Subjects: 4", row.findViewById<TextView>(R.id.total_num_tv).text.toString())
        // That row's businessNum 4 and businessCompleteNum 0 give "Subjects: 4" and "Done: 0/4".
        assertEquals("Done: 0/4", row.findViewById<TextView>(R.id.complete_progress_tv).text.toString())
    }

    // native graphics: a freed bitmap refuses to compress as on a device (the default graphics still compress it)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anEarnedLicenceShowsItsCompletionDateAndSavesItTwice() {
        // 2023-11-14 12:00 UTC: the same day in every time zone from UTC-11 to UTC+11
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"id":"l5","name":"Pilot","myStatus":1,"completeTime":1699963200000}}"""))
        val intent = RouteNav.open("/module_home/activity/LicenseDetailsActivityV2",
            hashMapOf("name" to "Pilot", "completeTime" to 1699963200000L, "headImgUrl" to "", "status" to 1, "id" to "l5"))
        val activity = Robolectric.buildActivity(LicenseDetailsActivityV2::class.java, intent).also { screens += it }.setup().get()

        // The date text is filled in after the detail response is bound, so the test waits for
        // non-empty text before comparing.
        RouteNav.idleUntil { activity.binding.timeTv.text.isNotEmpty() }
        assertEquals("2023-11-14", activity.binding.timeTv.text.toString())
        assertTrue(activity.binding.timeTv.isShown)

        // the save icon: the first tap renders the licence and saves it, the second saves the kept picture again
        val saved = activity.getString(R.string.down_license_success)
        RouteNav.tap(activity.binding.downLicenseImg)
        // Waiting on the running toast count ties each success message to its own tap: one toast
        // after the first tap, two after the second.
        RouteNav.idleUntil { ShadowToast.shownToastCount() == 1 }
        assertEquals(saved, ShadowToast.getTextOfLatestToast())
        RouteNav.tap(activity.binding.downLicenseImg)
        RouteNav.idleUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals(saved, ShadowToast.getTextOfLatestToast())
        // Robolectric's content resolver shadow records the inserts made through it. Only inserts
        // into the external images collection are counted, and two of them show that both taps
        // saved a picture.
        val images = shadowOf(activity.contentResolver).insertStatements
            .filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertEquals(2, images.size)
    }
}
