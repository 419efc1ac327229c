/*
 * Checks that the photo album screen, given a list of image URLs through toActivity, titles itself
 * with the album string and hands its adapter exactly those URLs. No mock server is started:
 * RouteNav.launched is called without one, and the assertions touch only the title and the
 * adapter's list.
 */
package com.jalnevel.module.home.activity.company

import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.CompanyPhotoAlbumAdapter
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CompanyPhotoAlbumActivityTest {
    @Before
    fun setUp() {
        RouteNav.launched()
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @Test
    fun showsThePhotosItWasGiven() {
        // the company info tab opens the album with the company's pictures
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        CompanyPhotoAlbumActivity.toActivity(host, listOf("http://img.example/a.png", "http://img.example/b.png"))
        val activity = Robolectric.buildActivity(CompanyPhotoAlbumActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        assertEquals(activity.getString(R.string.company_photo_album), activity.mTitleBar.mTvTitle.text.toString())
        val adapter = activity.binding.recyclerView.adapter as CompanyPhotoAlbumAdapter
        // List equality checks both the count and the order of the two URLs.
        assertEquals(listOf("http://img.example/a.png", "http://img.example/b.png"), adapter.data)
    }
}
