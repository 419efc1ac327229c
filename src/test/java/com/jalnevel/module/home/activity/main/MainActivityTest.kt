/*
 * Exercises the app's main screen in Robolectric: the splash page that gives way to the tabbed
 * main page, the bottom navigation tabs, and the Home, Study or Teach, Forum, School and Mine
 * pages they host. Many checks are about layout, such as whether a view lies wholly above the
 * navigation bar. setUp installs one dispatcher that answers the server time, timetable, forum
 * post page and school list paths with fixed JSON, and records the sort column each school request
 * sends; other paths get an error code. Each test opens the activity through open, which adds the
 * controller to screens so that tearDown destroys the screens in reverse order.
 */
package com.jalnevel.module.home.activity.main

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.jalnevel.module.home.adapter.ApplyOrgAdapter
import com.jalnevel.module.home.adapter.HireFilterGridAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.home.R
import com.jalnevel.module.common.view.MySmartRefreshLayout
import com.jalnevel.module.home.activity.MainNotLogInFragment
import com.jalnevel.module.home.activity.SetActivity
import com.jalnevel.module.home.adapter.MineGridAdapter
import com.jalnevel.module.home.fragment.ApplyOrgFragment
import com.jalnevel.module.home.fragment.ForumFragment
import com.jalnevel.module.home.fragment.HireInfoFragment
import com.jalnevel.module.home.fragment.HomeContainerFragment
import com.jalnevel.module.home.fragment.LoadFragment
import com.jalnevel.module.home.fragment.MineFragment
import com.jalnevel.module.home.fragment.StudyFragment
import com.jalnevel.module.home.fragment.TeachFragment
import com.jalnevel.module.home.fragment.TheoryStudyFragment
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.bean.MobileRole
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.post.activity.ReleasePostActivity
import com.jalnevel.module.task.teacher.assertOneWholeLineIn
import com.jalnevel.module.user.activity.PwdLoginActivity
import com.jalnevel.ved.RouteNav
import com.scwang.smart.refresh.layout.constant.RefreshState
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = MockWebServer()
    /** The order that each request for the school list sends. */
    private val orders = CopyOnWriteArrayList<String>()

    /** Today's timetable: one task, as the student and coach timetables answer. */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
    /**
     * Holds a single task; the tests only rely on its title, "Night flight task", being shown on
     * the Study and Teach pages.
     */
    private val timetable = """{"code":"0","data":[{"date":"$today","list":[{"type":2,"itemType":2,"businessType":0,""" +
        """"title":"Night flight task","beginTime":0,"endTime":0,"crossDay":false}]}]}"""

    /** A forum post's text: plain words and a web address. */
    private val post = "Route at www.example.com/dawn today"

    @Before
    fun setUp() {
        // Branches are tried in order, and each tests whether the path, query included, starts
        // with the given prefix. The school list branch also appends the orders[0].column
        // parameter to orders, or an empty string when that parameter is absent.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path!!.startsWith("/study-task-server/mobile/system/time") ->
                    MockResponse().setBody("""{"code":"0","data":1700000000000}""")
                request.path!!.startsWith("/project-server/app/timetable/") -> MockResponse().setBody(timetable)
                request.path!!.startsWith("/comment-server/mobile/moment/page") ->
                    MockResponse().setBody("""{"code":"0","data":{"current":0,"pages":1,"records":[{"id":"p1","txtContent":"$post","nikeName":"Ann"}]}}""")
                request.path!!.startsWith("/college-server/mobile/tenant/recommended/page") -> MockResponse().setBody("""{"code":"0","data":{"total":1,"records":[{"id":"t1","name":"Sky School","avgStars":4.5,"commentCount":3}]}}""")
                    .also { orders.add(request.requestUrl!!.queryParameter("orders[0].column") ?: "") }
                else -> MockResponse().setBody("""{"code":"-1","msg":""}""")
            }
        }
        server.start()
        RouteNav.launched(server)
        // The privacy terms were accepted on an earlier launch.
        MMKVUtils.encode("key_first_enter_app", true)
    }

    /** The screens a test opened: closed when it ends, so nothing of theirs lays out while the next test starts. */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Reversed so that screens opened later are torn down before the ones beneath them.
        screens.reversed().forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    /**
     * Builds the activity from the main route's intent, with optional extras, and runs it to
     * resumed through setup.
     */
    private fun open(map: HashMap<String, Any>? = null): MainActivity {
        val intent = RouteNav.open(Routes.MAIN_ACTIVITY_PATH, map)
        return Robolectric.buildActivity(MainActivity::class.java, intent).also { screens.add(it) }.setup().get()
    }

    /**
     * single fails the test if the activity holds no MainVedFragment or more than one.
     */
    private fun MainActivity.main() =
        supportFragmentManager.fragments.filterIsInstance<MainVedFragment>().single()

    /**
     * Searches only the main fragment's child manager, which holds the tab pages; single requires
     * exactly one fragment of type T.
     */
    private inline fun <reified T : Fragment> MainVedFragment.tab(): T =
        childFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Runs the main looper's tasks that fall due within ms of fake time; this is how splash delays
     * and animations pass.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Taps a bottom navigation item as a user does. */
    private fun MainVedFragment.tapTab(itemId: Int) {
        RouteNav.tap(binding.bottomNavigationView.findViewById(itemId))
        // The short idle lets the tab switch's posted work run before the test checks which page
        // shows.
        advance(100)
    }

    /** [v] is on the default screen, with a size, between the top of the screen and the navigation bar. */
    private fun assertAboveTheBar(main: MainVedFragment, v: View) {
        // getResourceEntryName throws for a view without a resource id, so the class name is used
        // in messages instead.
        val name = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)
        assertTrue("$name is not shown", v.isShown)
        val seen = Rect()
        // getGlobalVisibleRect returns false when no part of the view is on screen, and the rect
        // must also be non-empty. On failure, chain prints each ancestor's state.
        assertTrue("$name is not on the screen: ${chain(v)}", v.getGlobalVisibleRect(seen) && seen.height() > 0 && seen.width() > 0)
        val bar = Rect().also { main.binding.bottomNavigationView.getGlobalVisibleRect(it) }
        // The whole visible rect must lie between the top of the window and the top of the
        // navigation bar, so a view that reaches behind the bar fails.
        assertTrue("$name ($seen) is not above the bar ($bar)", seen.top >= 0 && seen.bottom <= bar.top)
    }

    /**
     * Walks from the view up through its View parents. For each it joins the class, id name or
     * "-", visibility, window position, size and whether any part of it is visible.
     */
    private fun chain(v: View): String = generateSequence(v) { it.parent as? View }.joinToString(" < ") {
        val r = Rect(); val on = it.getGlobalVisibleRect(r); val xy = IntArray(2).also { a -> it.getLocationInWindow(a) }
        "${it.javaClass.simpleName}#${runCatching { it.resources.getResourceEntryName(it.id) }.getOrDefault("-")}(${it.visibility},${xy[0]},${xy[1]},${it.width}x${it.height},$on)"
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string,
     * or null; any other kind of view ends its branch.
     */
    private fun textIn(root: View, text: String): TextView? = when (root) {
        is TextView -> root.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textIn(root.getChildAt(it), text) }
        else -> null
    }

    /** How [tv] draws its character at [i]: its own colours, then the spans over it, as a TextView draws. */
    private fun look(tv: TextView, i: Int) = TextPaint(tv.paint).apply {
        // Starts from the view's current text and link colours, then lets each CharacterStyle span
        // over index i update the paint. A link span therefore applies the link colour and
        // underline, as it would when drawn.
        color = tv.currentTextColor
        linkColor = tv.linkTextColors.defaultColor
        (tv.text as Spanned).getSpans(i, i + 1, CharacterStyle::class.java).forEach { it.updateDrawState(this) }
    }

    @Test
    fun splashPageGivesWayToTheHomeTabAboveTheBarAndStoresTheServerTime() {
        val activity = open()
        // Right after launch, the LoadFragment splash page is present and the pager is on page 0.
        assertTrue(activity.supportFragmentManager.fragments.any { it is LoadFragment })
        assertEquals(0, activity.binding.viewPager2.currentItem)

        // 300 ms of fake time lets the splash page finish; the pager then moves to page 1, the
        // main page.
        advance(300)
        assertEquals(1, activity.binding.viewPager2.currentItem)
        val main = activity.main()
        assertEquals(R.id.tab_0, main.binding.bottomNavigationView.selectedItemId)
        assertTrue(main.tab<HomeContainerFragment>().isVisible)
        // the Home tab opens on theory study, its entries above the bar
        val theory = main.tab<TheoryStudyFragment>().binding
        assertAboveTheBar(main, theory.knowPointTv)
        assertAboveTheBar(main, theory.mockExaminationTv)
        // The stored value must start with the served time 1700000000000 followed by a bar;
        // whatever follows the bar is not checked.
        RouteNav.idleUntil { MMKVUtils.decodeString("CURRENT_TIME_FLAG")?.startsWith("1700000000000|") == true }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theHomeGridShowsEachEntryInWholeWords() {
        val activity = open()
        advance(300)
        val theory = activity.main().tab<TheoryStudyFragment>().binding
        for (cell in listOf(theory.knowPointTv, theory.randomTestTv, theory.mockExaminationTv, theory.errorCollectTv, theory.layoutDataReport)) {
            val lines = cell.layout
            // a line ends after a space, never inside a word
            for (line in 0 until lines.lineCount - 1)
                // getLineEnd is the index just after a line's last character, so the character
                // before it must be whitespace. The last line is skipped because it ends where the
                // text ends.
                assertTrue("${cell.text} breaks inside a word", cell.text[lines.getLineEnd(line) - 1].isWhitespace())
        }
    }

    @Test
    fun comingBackFromLoginShowsTheMainTabsAtOnce() {
        // With isLogin set to true, the splash page is skipped and no LoadFragment is added.
        val activity = open(hashMapOf("isLogin" to true))
        assertFalse(activity.supportFragmentManager.fragments.any { it is LoadFragment })
        assertEquals(R.id.tab_0, activity.main().binding.bottomNavigationView.selectedItemId)
    }

    @Test
    fun forumTabShowsTheForumAboveTheBarAndMineTabAsksASignedOutUserToLogIn() {
        val main = open(hashMapOf("isLogin" to true)).main()
        main.tapTab(R.id.tab_3)
        assertTrue(main.tab<ForumFragment>().isVisible)
        assertTrue(main.tab<HomeContainerFragment>().isHidden)
        // the forum's refresh layout holds the pages it refreshes, and they fill the space above the bar
        val forum = main.tab<ForumFragment>().requireView()
        val pager = forum.findViewById<ViewPager2>(com.jalnevel.module.common.R.id.viewPager2)
        // The pager must sit inside a MySmartRefreshLayout somewhere up its parent chain.
        assertTrue(generateSequence(pager.parent) { it.parent }.any { it is MySmartRefreshLayout })
        assertAboveTheBar(main, forum.findViewById(com.jalnevel.module.common.R.id.refreshLayout))
        assertAboveTheBar(main, pager)
        // The pager may be no taller than the frame layout that holds the tab pages.
        assertTrue("the pager is ${pager.height} px high", pager.height <= main.binding.frameLayout.height)
        // a post's plain text is drawn in the text's own colour, not underlined; its web address as a link
        RouteNav.idleUntil { textIn(forum, post) != null }
        val text = textIn(forum, post)!!
        // The two colours must differ; otherwise the colour checks below could not tell the link
        // from plain text.
        assertNotEquals(text.currentTextColor, text.linkTextColors.defaultColor)
        assertEquals(text.currentTextColor, look(text, 0).color)
        assertFalse(look(text, 0).isUnderlineText)
        // The index of "www" is the first character of the web address, which must be drawn in the
        // link colour.
        assertEquals(text.linkTextColors.defaultColor, look(text, post.indexOf("www")).color)

        // Clears earlier starts so that nextStarted returns the activity started by the Mine tap.
        shadowOf(RouteNav.app).clearNextStartedActivities()
        main.tapTab(R.id.tab_4)
        assertEquals(PwdLoginActivity::class.java.name, RouteNav.nextStarted().component!!.className)
        assertEquals("Please log in", ShadowToast.getTextOfLatestToast())
        // For a signed-out user, tapping Mine opens login and leaves the Forum tab selected.
        assertEquals(R.id.tab_3, main.binding.bottomNavigationView.selectedItemId)
    }

    /** Opens the Home tab's page [index] through its tab, as a user does. */
    private fun openHomePage(main: MainVedFragment, index: Int) {
        // Taps the tab's own view rather than setting the pager's item directly.
        RouteNav.tap(main.tab<HomeContainerFragment>().binding.tabLayout.getTabAt(index)!!.view)
        // the pager slides to the page as the screen draws its frames, which Robolectric doesn't draw by itself
        val screen = main.requireView().rootView
        // Two rounds, each a 500 ms idle followed by drawing the whole view tree into a bitmap,
        // give the slide animation frames to advance on.
        repeat(2) { advance(500); screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))) }
    }

    /** Opens the Home tab's hire page and its filter, as a user does. */
    private fun openHireFilter(main: MainVedFragment) {
        // Page 2 of the Home tab is the hire page, whose filter button is tapped next.
        openHomePage(main, 2)
        RouteNav.tap(main.tab<HireInfoFragment>().binding.filterTv)
        advance(500)
    }

    @Test
    fun theHirePagesFilterSlidesInAndBackClosesItBeforeLeaving() {
        val activity = open(hashMapOf("isLogin" to true))
        val main = activity.main()
        openHireFilter(main)
        assertTrue(main.getFilterLayoutVisible())
        val confirm = Rect()
        // The confirm button's visible height must equal its full height, so the screen edge does
        // not cut it off.
        assertTrue(main.binding.tvComfirm.getGlobalVisibleRect(confirm) && confirm.height() == main.binding.tvComfirm.height)

        // The first back press closes the filter and leaves the activity open; the second back
        // press finishes it.
        activity.onBackPressed()
        advance(500)
        assertFalse(main.getFilterLayoutVisible())
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noLimitExperienceIsExclusiveAndComesBackWhenNothingElseIsChosen() {
        val main = open(hashMapOf("isLogin" to true)).main()
        openHireFilter(main)
        val grid = main.binding.experienceRecycler
        val items = (grid.adapter as HireFilterGridAdapter).data
        fun tap(position: Int) {
            RouteNav.tap(grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.tvName))
        }

        // Tapping position 2 checks only that cell and clears position 0. Tapping it again
        // unchecks it, and with nothing else chosen, position 0 is checked again.
        tap(2)
        assertEquals(listOf(false, false, true), items.take(3).map { it.isCheck })
        tap(2)
        assertEquals(listOf(true, false, false), items.take(3).map { it.isCheck })
    }

    @Test
    fun leavingTheLoginScreenOpenedFromHereClosesTheApp() {
        val activity = open(hashMapOf("isLogin" to true))
        IEventBus.post(IMessageEvent(8008, ""))
        advance(10)
        assertTrue(activity.isFinishing)
    }

    /**
     * Saves a signed-in user whose current mobile role is the given string; tests call it before
     * open.
     */
    private fun signInAs(role: String) = AccountUtil.saveUser(LoginEntity(accessToken = "tok",
        basicUserBrief = BasicUserBrief(mobileRole = MobileRole().apply { currentRole = role })))

    @Test
    fun theSecondTabShowsAStudentsStudyAndACoachsTeachWithTheWeekAndTodaysTaskAboveTheBar() {
        // Each pass saves a role and opens a fresh main screen. The student is expected to get
        // StudyFragment on tab 1, and the coach TeachFragment.
        for ((role, page) in listOf("STUDENT" to StudyFragment::class.java, "COACH" to TeachFragment::class.java)) {
            signInAs(role)
            val main = open(hashMapOf("isLogin" to true)).main()
            main.tapTab(R.id.tab_1)
            // Matched with isInstance because the expected page class changes from one pass to the
            // next.
            val tab = main.childFragmentManager.fragments.single { page.isInstance(it) }
            assertTrue(tab.isVisible)
            RouteNav.idleUntil { textIn(tab.requireView(), "Night flight task") != null }
            assertAboveTheBar(main, tab.requireView().findViewById(R.id.calendar_viewpager2))
            assertAboveTheBar(main, textIn(tab.requireView(), "Night flight task")!!)
        }
    }

    @Test
    fun everyVisibleBottomTabShowsItsWordUnderAnIconAtOneHeight() {
        signInAs("STUDENT")
        val bar = open(hashMapOf("isLogin" to true)).main().binding.bottomNavigationView
        // The navigation view's first child is its menu view, and that menu view's children are
        // the item views.
        val items = (bar.getChildAt(0) as ViewGroup).let { menu -> (0 until menu.childCount).map { menu.getChildAt(it) } }
        // each tab that shows shows its word, not only the selected one
        val words = items.filter { it.isShown }.map { item -> labels(item).filter { it.isShown }.joinToString { it.text } }
        assertEquals(listOf("Home", "Study", "School", "Forum", "Mine"), words)
        // and an icon above it, all at one height
        val icons = items.filter { it.isShown }.map { item -> icons(item).single() }
        assertTrue(icons.all { (it.drawable?.intrinsicWidth ?: 0) > 0 })
        // Reads each icon's y position in the window; a single distinct value means all icons sit
        // at one height.
        assertEquals(1, icons.map { IntArray(2).also { xy -> it.getLocationInWindow(xy) }[1] }.distinct().size)
    }

    /**
     * Collects every TextView in the subtree, depth first; icons does the same for ImageViews.
     */
    private fun labels(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { labels(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun icons(v: View): List<ImageView> = when (v) {
        is ImageView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { icons(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theForumsNewPostButtonOpensTheReleaseScreen() {
        signInAs("STUDENT")
        val main = open(hashMapOf("isLogin" to true)).main()
        main.tapTab(R.id.tab_3)
        val forum = main.tab<ForumFragment>().requireView()
        val button = forum.findViewById<View>(com.jalnevel.module.common.R.id.releaseImg)
        // the button says what it does: its word lies on it
        val word = textIn(forum, main.getString(com.jalnevel.module.common.R.string.publish))!!
        val onButton = Rect().also { button.getGlobalVisibleRect(it) }
        val wordAt = Rect().also { assertTrue(word.getGlobalVisibleRect(it)) }
        // The centre of the word's visible rect must fall inside the button's visible rect.
        assertTrue("$wordAt is not on $onButton", onButton.contains(wordAt.centerX(), wordAt.centerY()))
        shadowOf(RouteNav.app).clearNextStartedActivities()
        RouteNav.tap(button)
        assertEquals(ReleasePostActivity::class.java.name, RouteNav.nextStarted().component!!.className)
    }

    @Test
    fun theForumsHotAndSelectTabsEachShowTheirOwnBackground() {
        val main = open(hashMapOf("isLogin" to true)).main()
        main.tapTab(R.id.tab_3)
        val forum = main.tab<ForumFragment>().requireView()
        for ((tab, look) in listOf(com.jalnevel.module.common.R.id.hotTabImg to com.jalnevel.module.common.R.mipmap.hot_post_tab_bg_img,
                com.jalnevel.module.common.R.id.selectTabImg to com.jalnevel.module.common.R.mipmap.select_post_tab_bg_img)) {
            RouteNav.tap(forum.findViewById(tab))
            advance(500)
            // createdFromResId on the background's shadow gives the resource the drawable was
            // loaded from.
            assertEquals(look, shadowOf(forum.findViewById<View>(com.jalnevel.module.common.R.id.tabBgImg).background).createdFromResId)
        }
    }

    @Test
    fun theForumTabOutlastsTheScreenTurning() {
        val main = open(hashMapOf("isLogin" to true)).main()
        main.tapTab(R.id.tab_3)
        advance(500)
        // Rotating recreates the activity; the test passes if no exception is thrown during the
        // change and the idle that follows.
        screens.last().configurationChange(Configuration(main.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        advance(500)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the school's stars, number and count are measured as drawn
    fun theSchoolPagesOrderWordsSendTheOrderTheySay() {
        val main = open(hashMapOf("isLogin" to true)).main()
        openHomePage(main, 1)
        val page = main.tab<ApplyOrgFragment>().binding
        RouteNav.idleUntil { (page.privateRecycler.adapter as ApplyOrgAdapter).data.size == 1 }
        // the school's stars, its number and its count of reviews are shown whole, on its row
        RouteNav.idleUntil { advance(100); page.privateRecycler.findViewHolderForAdapterPosition(0) != null }
        val row = page.privateRecycler.findViewHolderForAdapterPosition(0)!!.itemView
        val stars = row.findViewById<View>(R.id.ratingbar)
        assertTrue("the stars are ${stars.width}x${stars.height}", stars.isShown && stars.width > 0 && stars.height > 0)
        // The rating 4.5 and the review count formatted from appraise_num_count with 3 must each
        // be found as a TextView on the row.
        for (text in listOf("4.5", main.getString(com.jalnevel.module.common.R.string.appraise_num_count, 3))) {
            val t = textIn(row, text)
            assertTrue("$text is not shown whole: ${t?.let { chain(it) }}", t != null)
            assertOneWholeLineIn(t!!, row)
        }
        for ((word, order) in listOf(R.string.ui_nearby to "distance", R.string.sort_star to "avg_stars")) {
            // Counts the orders recorded so far; the test then waits for one more request after
            // the tap.
            val sent = orders.size
            // the list has settled from its last load, as a user waits for it
            RouteNav.idleUntil { advance(100); page.refreshLayout.state == RefreshState.None }
            // Picks whichever of the two sort views shows the wanted word, so the test does not
            // depend on which view holds which label.
            RouteNav.tap(listOf(page.newTv, page.nearTv).single { it.text.toString() == main.getString(word) })
            RouteNav.idleUntil { advance(100); orders.size > sent }
            // The latest school request must carry the column "distance" for ui_nearby and
            // "avg_stars" for sort_star.
            assertEquals(order, orders.last())
        }
    }

    @Test
    fun theMineTabShowsItsEntriesAndOpensSettings() {
        signInAs("STUDENT")
        val main = open(hashMapOf("isLogin" to true)).main()
        main.tapTab(R.id.tab_4)
        val mine = main.tab<MineFragment>().binding
        assertAboveTheBar(main, mine.headLinear)
        assertAboveTheBar(main, mine.myOrderLinear)
        val grid = mine.recyclerView2
        // Finds the settings cell by its display name, so the test follows the grid's order rather
        // than a fixed position.
        val settings = (grid.adapter as MineGridAdapter).data.indexOfFirst { it.name == RouteNav.app.getString(com.jalnevel.module.common.R.string.setting) }
        // the services grid lies further down the page, which scrolls to it
        assertAboveTheBar(main, generateSequence(grid.parent) { it.parent }.filterIsInstance<NestedScrollView>().first())

        shadowOf(RouteNav.app).clearNextStartedActivities()
        RouteNav.tap(grid.findViewHolderForAdapterPosition(settings)!!.itemView.findViewById(R.id.item_layout))
        assertEquals(SetActivity::class.java.name, RouteNav.nextStarted().component!!.className)
    }

    @Test
    fun aStudentSigningInOnTheEnterpriseMainPageSeesTheStudyPage() {
        val main = MainEnterpriseFragment()
        // The enterprise fragment is added over the content of the open main screen, and committed
        // at once so that its view and children exist before the event is posted.
        open(hashMapOf("isLogin" to true)).supportFragmentManager.beginTransaction().add(android.R.id.content, main).commitNow()
        // the login screen saves the signed-in student and reports them
        signInAs("STUDENT")
        // The event carries the saved user and the role string. Within 100 ms, the enterprise page
        // must show StudyFragment and must not create any TeachFragment.
        IEventBus.post(IMessageEvent(1001, AccountUtil.getUser(), "STUDENT"))
        advance(100)
        assertTrue(main.childFragmentManager.fragments.single { it is StudyFragment }.isVisible)
        assertTrue(main.childFragmentManager.fragments.none { it is TeachFragment })
    }

    @Test
    fun aStudentWhoseSchoolIsSwitchedToABasicSchoolKeepsTheirTabsAndSeesNoTeachPage() {
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(currentTenantId = "t1",
            mobileRole = MobileRole().apply { currentRole = "STUDENT" })))
        val activity = open(hashMapOf("isLogin" to true))
        // each main page that can host the school switch
        val hosts = listOf(activity.main(), MainEnterpriseFragment(), com.jalnevel.module.home.activity.MainEnterpriseFragment(), MainNotLogInFragment())
        hosts.drop(1).forEach { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        // Lists the item ids of the menu items that are visible in a host's bottom navigation.
        fun tabs(host: Fragment) = host.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu
            .let { menu -> (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.itemId } }
        // Snapshot taken before the switch, to compare with the tabs after it.
        val before = hosts.map(::tabs)
        // the home page switches the student to a basic school (tenant type 2) and reports it
        IEventBus.post(IMessageEvent(HomeModuleConfig.SCHOOL_SWITCH_FLAG, AccountUtil.getUser()!!.apply { basicUserBrief!!.tenantType = 2 }, "2"))
        advance(100)
        // Each host must keep exactly the visible tabs it had before the switch.
        assertEquals(before, hosts.map(::tabs))
        hosts.forEach { host -> assertTrue(host.childFragmentManager.fragments.none { it is TeachFragment }) }
    }
}
