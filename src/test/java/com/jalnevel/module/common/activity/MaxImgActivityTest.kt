/*
 * Checks the full-screen image viewer reached through the app's route. It must open on the page
 * the index extra names, and its caption must follow the pager. After the activity is recreated,
 * the resumed page must still hold index 1 and get a drawable. Each test first calls
 * RouteNav.launched(), which signs out and points the back end at a local port nobody answers. It
 * then saves a user with a token before routing.
 */
package com.jalnevel.module.common.activity

import com.jalnevel.module.common.fragment.MaxImgFragment
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaxImgActivityTest {
    @Test
    fun opensAtTheChosenImageAndFollowsThePager() {
        RouteNav.launched()
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        val imgs = arrayListOf(
            FileTypeBean().apply { pathId = android.R.drawable.star_on; fileName = "Licence" },
            FileTypeBean().apply { pathId = android.R.drawable.star_off; fileName = "Certificate" }
        )
        // RouteNav.open starts the route and returns the Intent the app launched, so the activity
        // is built with exactly the extras the route put in.
        val intent = RouteNav.open(Routes.MAX_IMG_ACTIVITY_PATH, hashMapOf("imgs" to imgs, "index" to 1))
        val activity = Robolectric.buildActivity(MaxImgActivity::class.java, intent).setup().get()

        // Index 1 picks the second bean, so the pager and caption show "Certificate". Moving to
        // page 0 without animation must switch the caption to "Licence".
        assertEquals(1, activity.binding.viewPager2.currentItem)
        assertEquals("Certificate", activity.binding.indexTv.text.toString())
        activity.binding.viewPager2.setCurrentItem(0, false)
        assertEquals("Licence", activity.binding.indexTv.text.toString())
    }

    @Test
    fun theChosenImageIsStillShownAfterTheScreenTurns() {
        RouteNav.launched()
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        val imgs = arrayListOf(FileTypeBean().apply { pathId = android.R.drawable.star_on }, FileTypeBean().apply { pathId = android.R.drawable.star_off })
        val intent = RouteNav.open(Routes.MAX_IMG_ACTIVITY_PATH, hashMapOf("imgs" to imgs, "index" to 1))
        // recreate() tears the activity down and builds it again from saved state, so every check
        // below is on the new instance.
        val activity = Robolectric.buildActivity(MaxImgActivity::class.java, intent).setup().recreate().get()

        assertEquals(1, activity.binding.viewPager2.currentItem)
        // single throws unless exactly one MaxImgFragment is resumed, so only one visible page is
        // allowed.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MaxImgFragment>().single { it.isResumed }
        assertEquals(1, page.index)
        // idleUntil fails after 5000 ms if the image never reaches the PhotoView.
        RouteNav.idleUntil { page.binding.photoView.drawable != null }
    }
}
