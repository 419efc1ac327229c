/*
 * Starts CollectionActivity through toActivity on a plain host activity and builds it from the
 * intent the host recorded. It checks that the tabs are exactly course and topic, and that the
 * screen makes at least one request. Four identical empty-content replies are queued before the
 * server starts, so up to four requests each get an empty list.
 */
package com.jalnevel.module.home.activity.collect

import android.app.Activity
import com.jalnevel.module.home.R
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CollectionActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        repeat(4) { server.enqueue(MockResponse().setBody("""{"code":"0","data":{"content":[]}}""")) }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun showsCourseAndTopicTabsAndLoadsTheSavedCourses() {
        // the study page opens it from its activity, with no school chosen
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CollectionActivity.toActivity(host)
        val activity = Robolectric.buildActivity(CollectionActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The course title comes from the common module's resources and the topic title from this
        // module's, in that order, with no other tab.
        assertEquals(listOf(activity.getString(com.jalnevel.module.common.R.string.title_course), activity.getString(R.string.title_topic)),
            (0 until activity.binding.tabLayout.tabCount).map { activity.binding.tabLayout.getTabAt(it)!!.text.toString() })
        // Only checks that some request arrives within 5 seconds, not its path.
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS))
    }
}
