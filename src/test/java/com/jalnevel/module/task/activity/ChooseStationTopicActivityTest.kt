/*
 * Checks that ChooseStationTopicActivity lets only one topic be picked on a fixed paper, and
 * returns that pick as RESULT_OK with a "selectList" extra. There is no dispatcher, so
 * MockWebServer hands out the enqueued replies in request order. Each test enqueues one reply per
 * list load it triggers: the first load, a load-more and a refresh.
 */
package com.jalnevel.module.task.activity

import android.app.Activity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.bean.StationTopicBean
import com.jalnevel.module.task.databinding.StationChooseTopicItemBinding
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseStationTopicActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // With no dispatcher set, a request beyond the enqueued replies gets no reply, so each
        // test must enqueue exactly the loads it causes.
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun fixedPaperKeepsOneTopicAndReturnsIt() {
        // total 2 with two records means this single page holds the whole list.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"total":2,"records":[
            {"id":"t1","name":"Square","description":"Fly a square"},{"id":"t2","name":"Eight","description":"Fly an eight"}]}}"""))

        // the station exam's topic step opens it with the paper type and the topics chosen so far
        val intent = RouteNav.open("/module_task/activity/ChooseStationTopicActivity",
            hashMapOf("paperType" to 0, "selectList" to arrayListOf(StationTopicBean(id = "t2", name = "Eight"))))
        val activity = Robolectric.buildActivity(ChooseStationTopicActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        RouteNav.idleUntil { list.childCount == 2 }
        // takeRequest returns the first list request. The test expects paperType 0 to be sent as
        // type "3".
        assertEquals("3", server.takeRequest().requestUrl!!.queryParameter("type"))
        // Row titles are prefixed with their 1-based position.
        assertEquals("1. Square", StationChooseTopicItemBinding.bind(list.getChildAt(0)).titleTv.text.toString())

        // single choice: picking the first clears the earlier pick
        RouteNav.tap(StationChooseTopicItemBinding.bind(list.getChildAt(0)).itemLayout)
        // The earlier pick "t2" arrived through the intent. Tapping row 0 must replace it, not add
        // to it.
        RouteNav.tap(activity.binding.sureAddTv)

        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf("t1"), result.getParcelableArrayListExtra<StationTopicBean>("selectList")!!.map { it.id })
    }

    @Test
    fun aPickOnALaterPageThenARefreshToFewerTopicsLeavesOnePick() {
        // total 3 with only two records leaves one topic for the next page. The second reply
        // brings "t3". The third reply is the refresh, which shrinks the list to "t1" alone.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"total":3,"records":[
            {"id":"t1","name":"Square"},{"id":"t2","name":"Eight"}]}}"""))
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"total":3,"records":[{"id":"t3","name":"Circle"}]}}"""))
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"total":1,"records":[{"id":"t1","name":"Square"}]}}"""))
        val activity = Robolectric.buildActivity(ChooseStationTopicActivity::class.java,
            RouteNav.open("/module_task/activity/ChooseStationTopicActivity", hashMapOf("paperType" to 0))).setup().get()
        val list = activity.binding.recyclerView
        RouteNav.idleUntil { list.childCount == 2 }
        // the second page is loaded and its topic picked, then the list is pulled down and holds one topic
        activity.onLoadMore(activity.binding.refreshLayout)
        RouteNav.idleUntil { list.childCount == 3 }
        // Child 2 is "t3", the row added by the second page.
        RouteNav.tap(StationChooseTopicItemBinding.bind(list.getChildAt(2)).itemLayout)
        activity.onRefresh(activity.binding.refreshLayout)
        // The condition requires both the adapter count and the laid-out children to be 1, so the
        // stale rows from before the refresh are gone.
        RouteNav.idleUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        RouteNav.tap(StationChooseTopicItemBinding.bind(list.getChildAt(0)).itemLayout)
        RouteNav.tap(activity.binding.sureAddTv)

        // Only "t1" is returned: the "t3" picked before the refresh is no longer in the list and
        // must not survive in the selection.
        assertEquals(listOf("t1"), shadowOf(activity).resultIntent.getParcelableArrayListExtra<StationTopicBean>("selectList")!!.map { it.id })
    }
}
