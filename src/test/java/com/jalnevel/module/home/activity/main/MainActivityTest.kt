package com.jalnevel.module.home.activity.main

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.jalnevel.module.home.adapter.HireFilterGridAdapter
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.home.R
import com.jalnevel.module.common.view.MySmartRefreshLayout
import com.jalnevel.module.home.activity.SetActivity
import com.jalnevel.module.home.adapter.MineGridAdapter
import com.jalnevel.module.home.fragment.ForumFragment
import com.jalnevel.module.home.fragment.HomeContainerFragment
import com.jalnevel.module.home.fragment.LoadFragment
import com.jalnevel.module.home.fragment.MineFragment
import com.jalnevel.module.home.fragment.StudyFragment
import com.jalnevel.module.home.fragment.TeachFragment
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.bean.MobileRole
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.user.activity.PwdLoginActivity
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/study-task-server/mobile/system/time"))
                    MockResponse().setBody("""{"code":"0","data":1700000000000}""")
                else MockResponse().setBody("""{"code":"-1","msg":""}""")
        }
        server.start()
        RouteNav.launched(server)
        // The privacy terms were accepted on an earlier launch.
        MMKVUtils.encode("key_first_enter_app", true)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun open(map: HashMap<String, Any>? = null): MainActivity {
        val intent = RouteNav.open(Routes.MAIN_ACTIVITY_PATH, map)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun MainActivity.main() =
        supportFragmentManager.fragments.filterIsInstance<MainVedFragment>().single()

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun splashPageGivesWayToTheMainTabsAndStoresTheServerTime() {
        val activity = open()
        assertTrue(activity.supportFragmentManager.fragments.any { it is LoadFragment })
        assertEquals(0, activity.binding.viewPager2.currentItem)

        advance(300)
        assertEquals(1, activity.binding.viewPager2.currentItem)
        val main = activity.main()
        assertEquals(R.id.tab_0, main.binding.bottomNavigationView.selectedItemId)
        assertTrue(main.childFragmentManager.fragments.single { it is HomeContainerFragment }.isVisible)
        RouteNav.idleUntil { MMKVUtils.decodeString("CURRENT_TIME_FLAG")?.startsWith("1700000000000|") == true }
    }

    @Test
    fun comingBackFromLoginShowsTheMainTabsAtOnce() {
        val activity = open(hashMapOf("isLogin" to true))
        assertFalse(activity.supportFragmentManager.fragments.any { it is LoadFragment })
        assertEquals(R.id.tab_0, activity.main().binding.bottomNavigationView.selectedItemId)
    }

    @Test
    fun forumTabShowsTheForumAndMineTabAsksASignedOutUserToLogIn() {
        val main = open(hashMapOf("isLogin" to true)).main()
        main.binding.bottomNavigationView.selectedItemId = R.id.tab_3
        advance(100)
        assertTrue(main.childFragmentManager.fragments.single { it is ForumFragment }.isVisible)
        assertTrue(main.childFragmentManager.fragments.single { it is HomeContainerFragment }.isHidden)
        // the forum's refresh layout holds the pages it refreshes
        val forum = main.childFragmentManager.fragments.single { it is ForumFragment }.requireView()
        val pager = forum.findViewById<ViewPager2>(com.jalnevel.module.common.R.id.viewPager2)
        assertTrue(generateSequence(pager.parent) { it.parent }.any { it is MySmartRefreshLayout })

        shadowOf(RouteNav.app).clearNextStartedActivities()
        main.binding.bottomNavigationView.selectedItemId = R.id.tab_4
        assertEquals(PwdLoginActivity::class.java.name, RouteNav.nextStarted().component!!.className)
        assertEquals(R.id.tab_3, main.binding.bottomNavigationView.selectedItemId)
    }

    @Test
    fun backClosesAnOpenFilterPanelBeforeLeaving() {
        val activity = open(hashMapOf("isLogin" to true))
        val main = activity.main()
        main.changeFilterHireView()
        advance(500)
        assertTrue(main.getFilterLayoutVisible())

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
        main.changeFilterHireView()
        advance(500)
        val grid = main.binding.experienceRecycler
        val items = (grid.adapter as HireFilterGridAdapter).data
        fun tap(position: Int) {
            grid.measure(0, 0)
            grid.layout(0, 0, 1080, 1920)
            grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tvName).performClick()
        }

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

    private fun signInAs(role: String) = AccountUtil.saveUser(LoginEntity(accessToken = "tok",
        basicUserBrief = BasicUserBrief(mobileRole = MobileRole().apply { currentRole = role })))

    @Test
    fun aStudentsSecondTabIsStudyAndACoachsIsTeach() {
        for ((role, page) in listOf("STUDENT" to StudyFragment::class.java, "COACH" to TeachFragment::class.java)) {
            signInAs(role)
            val main = open(hashMapOf("isLogin" to true)).main()
            main.binding.bottomNavigationView.selectedItemId = R.id.tab_1
            advance(100)
            assertTrue(main.childFragmentManager.fragments.single { page.isInstance(it) }.isVisible)
        }
    }

    @Test
    fun theMineTabScrollsDownToSettings() {
        signInAs("STUDENT")
        val main = open(hashMapOf("isLogin" to true)).main()
        main.binding.bottomNavigationView.selectedItemId = R.id.tab_4
        advance(100)
        val grid = (main.childFragmentManager.fragments.single { it is MineFragment } as MineFragment).binding.recyclerView2
        val settings = (grid.adapter as MineGridAdapter).data.indexOfFirst { it.name == RouteNav.app.getString(com.jalnevel.module.common.R.string.setting) }

        shadowOf(RouteNav.app).clearNextStartedActivities()
        grid.findViewHolderForAdapterPosition(settings)!!.itemView.findViewById<View>(R.id.item_layout).performClick()
        assertEquals(SetActivity::class.java.name, RouteNav.nextStarted().component!!.className)
    }
}
