/*
 * Checks the list of a major's courses. The screen receives the courses whole through the route's
 * extras instead of fetching them, so no server is started. It must show the name as its title,
 * list the given courses in order and open the course home for a tapped row.
 */
package com.jalnevel.module.course.activity

import android.widget.TextView
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.course.R
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourseListForLicenseActivityTest {
    @Test
    fun listsTheMajorsCoursesAndOpensOne() {
        // RouteNav.launched gets no server, because this screen makes no request.
        RouteNav.launched()
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        // the study tab's "see more" under a major hands on all of its courses
        val courses = arrayListOf(CourseEntity().apply { id = "c1"; name = "Rotor theory" }, CourseEntity().apply { id = "c2"; name = "Airspace law" })
        val intent = RouteNav.open("/module_course/activity/CourseListForLicenseActivity", hashMapOf("name" to "Multirotor", "courseList" to courses))
        assertEquals(CourseListForLicenseActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(CourseListForLicenseActivity::class.java, intent).setup().get()
        assertEquals("Multirotor", activity.mTitleBar.titleStr)
        val list = activity.binding.recycler
        // Only layout is awaited, since the adapter is filled from the extras.
        RouteNav.idleUntil { !list.isLayoutRequested }
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Airspace law", row.findViewById<TextView>(R.id.item_course_name).text.toString())

        RouteNav.tap(row)
        val home = RouteNav.nextStarted()
        assertEquals(CourseHomeActivity::class.java.name, home.component!!.className)
        // Row 1 is the second course given, c2, which is passed on as a Parcelable.
        assertEquals("c2", home.getParcelableExtra<CourseEntity>(CourseHomeActivity.COURSE_DATA)!!.id)
    }
}
