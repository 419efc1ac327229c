/*
 * Checks that the guide screen's pager has three pages and that the first page lays out as an
 * image view.
 */
package com.jalnevel.ved.activity

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {

    @Test
    fun showsTheThreeGuidePages() {
        RouteNav.launched()
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pager = activity.binding.viewPager2

        assertEquals(3, pager.adapter!!.itemCount)
        // ViewPager2 holds its pages in an inner RecyclerView at child 0. View holders exist only
        // after layout, so the test idles until no layout is pending.
        val pages = pager.getChildAt(0) as RecyclerView
        RouteNav.idleUntil { !pages.isLayoutRequested }
        assertTrue(pages.findViewHolderForAdapterPosition(0)!!.itemView is AppCompatImageView)
    }
}
