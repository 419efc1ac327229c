/*
 * Drives the course home screen end to end against a local MockWebServer. One dispatcher answers
 * every request by path: the course detail comes from the per-test detail string, and other paths
 * get fixed replies. Posts to the collection, comment and receive paths store their body in
 * posted. Each test sets detail, opens the screen by route with course c1 of tenant t9, and waits
 * with RouteNav.idleUntil for the button, tab, fragment or dialog that detail's status fields lead
 * to. It then asserts on the views and on the recorded requests.
 */
package com.jalnevel.module.course.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.course.R
import com.jalnevel.module.course.fragment.CourseAppraiseFragment
import com.jalnevel.module.course.fragment.CourseDirectoryFragment
import com.jalnevel.module.course.fragment.CourseIntroduceFragment
import com.jalnevel.module.course.fragment.CourseLicenseFragment
import com.jalnevel.module.home.activity.license.LicenseDetailsActivityV2
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.teacher.assertWholeWords
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CourseHomeActivityTest {
    private val server = MockWebServer()
    /**
     * The dispatcher reads this on each detail request, so a test must assign it before open()
     * starts the screen.
     */
    private var detail = ""
    /**
     * Written on the server's thread and read on the test thread, hence volatile. The three saving
     * paths share it, so it holds only the latest body.
     */
    @Volatile private var posted: String? = null
    /**
     * Holds one entry per request, in arrival order: method, space, path, "?" and query. A request
     * without a query ends in "?null".
     */
    private val asked = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                asked += request.method + " " + url.encodedPath + "?" + url.query
                // Any path not listed gets a reply with code "1" and msg none, rather than an
                // empty body.
                return MockResponse().setBody(when (url.encodedPath) {
                    "/course-server/mobile/course/detail" -> detail
                    "/course-server/mobile/course/possible/buy" -> """{"code":"0","data":true}"""
                    "/course-server/mobile/course/add-to-study" -> """{"code":"0","msg":"Joined"}"""
                    "/aopa-server/mobile/license/list-by-course" -> """{"code":"0","data":[{"id":"l3","name":"Inspection","registrationRequired":0}]}"""
                    "/course-server/mobile/purchased-course/free-list" ->
                        """{"code":"0","data":[{"tenantId":"t2","tenantName":"Sky School","price":0,"buyOut":1,"remainingQuantity":0}]}"""
                    "/comment-server/mobile/collection", "/comment-server/mobile/comment", "/course-server/mobile/course/receive" -> {
                        posted = request.body.readUtf8(); """{"code":"0","msg":"Saved"}"""
                    }
                    "/comment-server/mobile/comment/page" ->
                        """{"code":"0","data":{"current":1,"pages":1,"total":1,"records":[{"userName":"Li","content":"Great course","stars":5}]}}"""
                    "/comment-server/mobile/comment/getTopicCommentStatics" -> """{"code":"0","data":{"avgStars":5.0,"commentNum":1,"starsStatics":[{"stars":5,"count":1}]}}"""
                    else -> """{"code":"1","msg":"none"}"""
                })
            }
        }
        server.start()
        // The server starts before RouteNav.launched receives it and before the user is saved.
        // Every server-backed test here uses that same order.
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    /** Lets the screen lay the view out on the default screen. */
    private fun View.laidOut() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): CourseHomeActivity {
        // the study tab opens it by route with the course it lists
        val intent = RouteNav.open("/module_course/activity/CourseHomeActivity",
            hashMapOf("courseData" to CourseEntity().apply { id = "c1"; tenantId = "t9" }))
        // setup() takes the activity through create, start, resume and visible before returning
        // it.
        return Robolectric.buildActivity(CourseHomeActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheCourseItsChaptersAndOpensAVideoChapter() {
        // hasStudyRecord true with operateStatus 0 is the case that labels the button "continue
        // study" and opens the screen on the outline page.
        detail = """{"code":"0","data":{"id":"c1","name":"Drone Basics","status":1,"operateType":0,"operateStatus":0,
            "hasStudyRecord":true,"courseItemTreeNodeVos":[{"id":"n1","courseId":"c1","name":"Take-off","nodeNumber":"1",
            "type":1,"enabled":true,"children":[]}]}}"""
        val activity = open()
        RouteNav.idleUntil { activity.binding.tvPay.text.toString() == activity.getString(R.string.title_continue_study) }
        assertEquals(View.VISIBLE, activity.binding.tvPay.visibility)
        // Drains recorded requests until the detail request appears. takeRequest returns null
        // after one second with no request, which ends the sequence and makes first() throw.
        val sent = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.map { it.requestUrl!! }
            .first { it.encodedPath.endsWith("/course/detail") }
        assertEquals("c1", sent.queryParameter("id"))
        assertEquals("t9", sent.queryParameter("tenantId"))

        // a course already started opens on its outline, which lists the chapters
        var list: RecyclerView? = null
        // Each pass idles the main looper so the pager can add its fragments. The loop ends once
        // the outline fragment's list has a row.
        RouteNav.idleUntil {
            activity.binding.viewPager.laidOut()
            list = (activity.supportFragmentManager.fragments.firstOrNull { it is CourseDirectoryFragment }
                as CourseDirectoryFragment?)?.binding?.recyView
            (list?.adapter?.itemCount ?: 0) > 0
        }
        // The pager is on page 1, the outline, because the course already has a study record.
        assertEquals(1, activity.binding.viewPager.currentItem)
        list!!.laidOut()
        val row = list!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Take-off", row.findViewById<TextView>(R.id.tv_title).text.toString())

        // Tapping the chapter starts the video screen with node id n1. The detail reply carries no
        // tenantId, so the expected t9 matches the route's course data.
        RouteNav.tap(row)
        val video = RouteNav.nextStarted()
        assertEquals(VideoViewActivity::class.java.name, video.component!!.className)
        assertEquals("n1", video.getStringExtra(VideoViewActivity.CHAPTER_ID))
        assertEquals("t9", video.getStringExtra(VideoViewActivity.TENANT_ID))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTabsShowEachWordWhole() {
        detail = """{"code":"0","data":{"id":"c1","status":1,"operateType":0,"operateStatus":1}}"""
        val screen = Robolectric.buildActivity(CourseHomeActivity::class.java, RouteNav.open("/module_course/activity/CourseHomeActivity",
            hashMapOf("courseData" to CourseEntity().apply { id = "c1"; tenantId = "t9" }))).setup()
        // Native graphics give the tab labels real glyph widths, so assertWholeWords can check
        // where each label breaks its lines. Each tab's first shown TextView is the one checked.
        val tabs = screen.get().binding.tabLayout
        RouteNav.idleUntil { tabs.tabCount == 4 }
        tabs.laidOut()
        for (i in 0 until tabs.tabCount) {
            assertWholeWords((tabs.getTabAt(i)!!.view as ViewGroup).children.filterIsInstance<TextView>().first { it.isShown }.layout)
        }
        // The controller takes the screen through pause, stop and destroy once the checks pass.
        screen.pause().stop().destroy()
    }

    @Test
    fun aFreeCourseIsJoinedOnceItIsStillOnSale() {
        // status 1 with operateStatus 1 labels the button "join study".
        detail = """{"code":"0","data":{"id":"c1","status":1,"operateType":0,"operateStatus":1}}"""
        val activity = open()
        RouteNav.idleUntil { activity.binding.tvPay.text.toString() == activity.getString(R.string.join_study) }
        assertEquals(View.VISIBLE, activity.binding.tvPay.visibility)

        RouteNav.tap(activity.binding.tvPay)
        // The toast text is the msg field of the add-to-study reply.
        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() == "Joined" }
        // The purchase check must come before the join: buy is its index, and the POST must appear
        // later in asked. If the check is missing, indexOf gives -1 and the first half of the
        // assertion fails.
        val buy = asked.indexOf("GET /course-server/mobile/course/possible/buy?id=c1&tenantId=t9")
        assertTrue(buy >= 0 && asked.indexOf("POST /course-server/mobile/course/add-to-study?courseId=c1") > buy)
    }

    @Test
    fun aCourseTakenOffSaleSaysSoAndCloses() {
        // status 0 with operateType 1 is the off-sale case: the screen shows a dialog and builds
        // no pager adapter.
        detail = """{"code":"0","data":{"id":"c1","status":0,"operateType":1,"operateStatus":1}}"""
        val activity = open()
        RouteNav.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.course_is_out_of_stock),
            dialog.findViewById<TextView>(com.jalnevel.module.common.R.id.content).text.toString())
        assertEquals(null, activity.binding.viewPager.adapter)
        RouteNav.tap(dialog.findViewById<View>(com.jalnevel.module.common.R.id.determine))
        // Confirming the dialog finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCourseIsCollectedFromItsIntroduction() {
        detail = """{"code":"0","data":{"id":"c1","name":"Drone Basics","status":1,"operateType":0,"operateStatus":1}}"""
        val activity = open()
        var intro: CourseIntroduceFragment? = null
        RouteNav.idleUntil {
            activity.binding.viewPager.laidOut()
            intro = activity.supportFragmentManager.fragments.firstOrNull { it is CourseIntroduceFragment } as CourseIntroduceFragment?
            intro != null
        }
        assertEquals("Drone Basics", intro!!.binding.courseName.text.toString())
        // Tapping collect posts to the collection path, after which the label reads "collected".
        // The posted body names course c1 with topicType 0.
        RouteNav.tap(intro!!.binding.courseCollectStatus)
        RouteNav.idleUntil { intro!!.binding.courseCollectStatus.text.toString() == activity.getString(R.string.title_collected) }
        val body = JSONObject(posted!!)
        assertEquals(listOf("c1", 0), listOf(body["topicId"], body["topicType"]))
    }

    /** The Reviews tab of a joined course, once its one review is listed. */
    private fun reviewsTab(activity: CourseHomeActivity): CourseAppraiseFragment {
        var appraise: CourseAppraiseFragment? = null
        RouteNav.idleUntil { activity.binding.tabLayout.tabCount == 4 }
        // the strip scrolls: a user swipes it to its end first
        activity.binding.tabLayout.apply { laidOut(); fullScroll(View.FOCUS_RIGHT) }
        // Index 3, the fourth tab, is the reviews tab. The wait ends only when its list holds
        // exactly the one review that the comment page returns.
        RouteNav.tap(activity.binding.tabLayout.getTabAt(3)!!.view)
        RouteNav.idleUntil {
            activity.binding.viewPager.laidOut()
            appraise = activity.supportFragmentManager.fragments.firstOrNull { it is CourseAppraiseFragment } as CourseAppraiseFragment?
            (appraise?.binding?.recyView?.adapter?.itemCount ?: 0) == 1
        }
        return appraise!!
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theReviewsTabShowsItsHeadAndCountBarsAboveTheList() {
        detail = """{"code":"0","data":{"id":"c1","status":1,"operateType":0,"operateStatus":0}}"""
        val b = reviewsTab(open()).binding
        // the counts come with the rating, which may answer after the list
        RouteNav.idleUntil { b.tvCourseRatingNum.text.isNotEmpty() }
        b.root.laidOut()
        // Returns a view's y position in the window, the second slot that getLocationInWindow
        // fills.
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        // the one review has 5 stars: the 5-star bar is full, the 4-star one empty, each beside its small stars
        assertEquals(listOf(false, 1, 1, false, 0), listOf(b.progressBar5.isIndeterminate, b.progressBar5.progress,
            b.progressBar5.max, b.progressBar4.isIndeterminate, b.progressBar4.progress))
        // A width over four times the height shows the bar is drawn as a flat horizontal bar.
        assertTrue("the bar lies flat", b.progressBar5.width > 4 * b.progressBar5.height)
        assertEquals(listOf(true, 5f, 4f), listOf(b.ratingbar5.isIndicator, b.ratingbar5.rating, b.ratingbar4.rating))
        assertTrue("small stars", b.ratingbar5.height < b.ratingbar.height && b.ratingbar5.height > 0)
        // Each header view must have a height and end at or above the list's top. The failure
        // message names the view by its resource entry name.
        for (v in listOf(b.tvCourseRating, b.tvCourseRatingNum, b.progressBar1, b.tvTip, b.ratingbar, b.tv, b.tvNum))
            assertTrue(v.resources.getResourceEntryName(v.id) + " above the list", v.height > 0 && top(v) + v.height <= top(b.recyView))
    }

    @Test
    fun aJoinedCourseListsItsAppraisalsAndTakesOne() {
        detail = """{"code":"0","data":{"id":"c1","status":1,"operateType":0,"operateStatus":0}}"""
        val activity = open()
        val appraise = reviewsTab(activity)
        val list = appraise.binding.recyView
        list.laidOut()
        assertEquals("Great course", list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.appraise_detail).text.toString())

        // Setting the rating bar to 4 opens the publish dialog, which is found by its "dialog"
        // tag.
        appraise.binding.ratingbar.rating = 4f
        RouteNav.idleUntil { activity.supportFragmentManager.findFragmentByTag("dialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog")!!
        dialog.requireView().findViewById<EditText>(R.id.et).setText("Clear lessons")
        RouteNav.tap(dialog.requireView().findViewById<View>(R.id.tv_publish))
        RouteNav.idleUntil { posted != null }
        val body = JSONObject(posted!!)
        // JSONObject yields a Double for 4.0 and an Integer for 0, and list equality compares
        // those types too, so a body with "stars":4 would fail here.
        assertEquals(listOf("c1", 0, 4.0, "Clear lessons"), listOf(body["topicId"], body["topicType"], body["stars"], body["content"]))
    }

    @Test
    fun aSchoolsFreeCopyOfTheCourseIsClaimed() {
        // operateType 1 with enableReceive true shows the receive button. The wait on the pager
        // adapter marks the detail reply as handled.
        detail = """{"code":"0","data":{"id":"c1","status":1,"operateType":1,"operateStatus":1,"enableReceive":true}}"""
        val activity = open()
        RouteNav.idleUntil { activity.binding.viewPager.adapter != null }
        assertEquals(View.VISIBLE, activity.binding.tvToReceive.visibility)
        RouteNav.tap(activity.binding.tvToReceive)
        // the school picker, not a loading dialog shown after it
        val picker = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<RecyclerView>(R.id.recycler) != null } }
        RouteNav.idleUntil { picker() != null }
        val dialog = picker()!!
        val schools = dialog.findViewById<RecyclerView>(R.id.recycler)
        RouteNav.idleUntil { (schools.adapter?.itemCount ?: 0) > 0 }
        schools.laidOut()
        val school = schools.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Sky School", school.findViewById<TextView>(R.id.name).text.toString())

        // Picking the school closes the picker and posts the claim. The claim carries the school's
        // tenantId t2 from the free list, not the route's t9, along with businessType 0.
        RouteNav.tap(school)
        RouteNav.idleUntil { !dialog.isShowing }
        val body = JSONObject(posted!!)
        assertEquals(listOf("c1", "t2", 0), listOf(body["id"], body["tenantId"], body["businessType"]))
    }

    @Test
    fun theLicencesTabListsWhatTheCourseLeadsToAndOpensOne() {
        detail = """{"code":"0","data":{"id":"c1","status":1,"operateType":0,"operateStatus":1}}"""
        val activity = open()
        var licences: CourseLicenseFragment? = null
        RouteNav.idleUntil { activity.binding.tabLayout.tabCount == 4 }
        // Index 2 is the licences tab, whose list must be loaded by the course's id, as the check
        // on asked confirms.
        RouteNav.tap(activity.binding.tabLayout.getTabAt(2)!!.view)
        RouteNav.idleUntil {
            activity.binding.viewPager.laidOut()
            licences = activity.supportFragmentManager.fragments.firstOrNull { it is CourseLicenseFragment } as CourseLicenseFragment?
            (licences?.binding?.recyView?.adapter?.itemCount ?: 0) == 1
        }
        assertTrue(asked.contains("GET /aopa-server/mobile/license/list-by-course?courseId=c1"))
        val list = licences!!.binding.recyView
        list.laidOut()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Inspection", row.findViewById<TextView>(R.id.name_tv).text.toString())
        // Tapping the licence starts LicenseDetailsActivityV2, with the licence id l3 under the
        // extra "id".
        RouteNav.tap(row)
        val details = RouteNav.nextStarted()
        assertEquals(LicenseDetailsActivityV2::class.java.name, details.component!!.className)
        assertEquals("l3", details.getStringExtra("id"))
    }
}
