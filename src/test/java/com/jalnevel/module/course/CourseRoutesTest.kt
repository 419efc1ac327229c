/*
 * Checks that each course screen is reachable by its route path. Every name in the map is appended
 * to the course module's activity prefix, and RouteNav.open resolves it to an intent. That
 * intent's component must name the expected activity class.
 */
package com.jalnevel.module.course

import com.jalnevel.module.course.activity.CourseCustomSubjectDetailActivity
import com.jalnevel.module.course.activity.CourseHomeActivity
import com.jalnevel.module.course.activity.CourseListActivity
import com.jalnevel.module.course.activity.CourseListForLicenseActivity
import com.jalnevel.module.course.activity.CourseSubjectDetailActivity
import com.jalnevel.module.course.activity.CustomSubjectRemarkActivity
import com.jalnevel.module.course.activity.CustomSubjectTrainingRecordActivity
import com.jalnevel.module.course.activity.FileViewActivity
import com.jalnevel.module.course.activity.MicroVideoDetailsActivity
import com.jalnevel.module.course.activity.MicroVideoListActivity
import com.jalnevel.module.course.activity.PdfFileViewActivity
import com.jalnevel.module.course.activity.VideoViewActivity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourseRoutesTest {
    @Test
    fun thePathsTheHomeStudyAndClassScreensUseReachTheCourseScreens() {
        // RouteNav.launched gets no server here, because the test only resolves intents and starts
        // no screen.
        RouteNav.launched()
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
        // Keys are path segments, not always class names: the path ending in
        // TrainingRecordActivity leads to CustomSubjectTrainingRecordActivity.
        val screens = mapOf(
            "CourseHomeActivity" to CourseHomeActivity::class, "CourseListActivity" to CourseListActivity::class,
            "CourseListForLicenseActivity" to CourseListForLicenseActivity::class, "VideoViewActivity" to VideoViewActivity::class,
            "FileViewActivity" to FileViewActivity::class, "PdfFileViewActivity" to PdfFileViewActivity::class,
            "MicroVideoDetailsActivity" to MicroVideoDetailsActivity::class, "MicroVideoListActivity" to MicroVideoListActivity::class,
            "CourseSubjectDetailActivity" to CourseSubjectDetailActivity::class,
            "CourseCustomSubjectDetailActivity" to CourseCustomSubjectDetailActivity::class,
            "CustomSubjectRemarkActivity" to CustomSubjectRemarkActivity::class,
            "TrainingRecordActivity" to CustomSubjectTrainingRecordActivity::class)
        // The loop fails on the first path that resolves to another class. A path that resolves to
        // no component throws on the !! instead.
        screens.forEach { (name, screen) ->
            assertEquals(screen.java.name, RouteNav.open("/module_course/activity/$name").component!!.className)
        }
    }
}
