/*
 * Robolectric test of the draft screen. Drafts are stored through the title screen's view model
 * under two user ids, and the screen is opened with a class id. The test then checks the list
 * fragment's adapter against the stored drafts and against the request the mock server received. A
 * second case serves an error reply and then a good one, and drives the retry view. The user saved
 * in setUp has id coach1, so only that user's draft is expected in the list.
 */
package com.jalnevel.module.task.activity

import android.view.View
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.fragment.NoReleaseTaskListFragment
import com.jalnevel.module.task.viewModel.TaskTitleEditViewModel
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

@RunWith(RobolectricTestRunner::class)
class TaskDraftActivityTest {
    /**
     * One mock server per test instance. Queued replies are served in the order they were
     * enqueued, so that order has to match the order of the screen's requests.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // The server is started before it is handed to RouteNav, so its port is already bound.
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(id = "coach1", realName = "Lee")))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Stores a draft and returns the row id delivered by the LiveData. An id of 0 counts as not
     * yet saved, so the wait ends only when a positive id has arrived.
     */
    private fun saveDraft(userId: String, title: String): Long {
        // as the task-title screen does when a new task is started from the plus button
        val saved = TaskTitleEditViewModel(RouteNav.app).addTaskTitleFromDb(userId, "Lee", title, 0, 1, 4_102_444_800_000, "[]", 0, "")
        var mId = 0L
        // observeForever needs no lifecycle owner, and the test has none to give.
        saved.observeForever { mId = it }
        RouteNav.idleUntil { mId > 0 }
        return mId
    }

    @Test
    fun draftSavedByTheTitleScreenIsListedOnTheDraftScreenForItsAuthorOnly() {
        val mine = saveDraft("coach1", "Hover drill")
        // This draft belongs to a user other than the logged-in coach1 and is expected to stay out
        // of the list.
        saveDraft("coach2", "Someone else's draft")
        // The server reply has no records, so any row that appears in the adapter must come from
        // the stored drafts.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"records":[],"total":0}}"""))

        // the task list's draft button opens it with the class and the operation flag
        val intent = RouteNav.open("/module_task/activity/TaskDraftActivity", hashMapOf("classId" to "g1", "isOperation" to false))
        val activity = Robolectric.buildActivity(TaskDraftActivity::class.java, intent).setup().get()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<NoReleaseTaskListFragment>().single()
        val adapter = list.binding.recyclerView.adapter as com.jalnevel.module.task.adapter.NoReleaseTaskListAdapter
        RouteNav.idleUntil { adapter.data.isNotEmpty() }

        assertEquals(listOf("Hover drill"), adapter.data.map(TaskParentBean::name))
        // mId ties the single listed row to the id that saveDraft returned for coach1's draft.
        assertEquals(mine, adapter.data.single().mId)
        // takeRequest returns the first request the server received. The classId passed in the
        // intent is expected to go out as gradeId.
        assertEquals("g1", server.takeRequest().requestUrl!!.queryParameter("gradeId"))
    }

    @Test
    fun aServerErrorOnTheFirstLoadOffersARetryThatLoadsTheTasks() {
        // The first reply carries a non-zero code and the second carries one record. Because they
        // are served in this order, only the retry receives t1.
        server.enqueue(MockResponse().setBody("""{"code":"-20","data":null,"msg":""}"""))
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"records":[{"id":"t1","name":"Hover drill","type":0}],"total":1}}"""))

        val intent = RouteNav.open("/module_task/activity/TaskDraftActivity", hashMapOf("classId" to "g1", "isOperation" to false))
        val activity = Robolectric.buildActivity(TaskDraftActivity::class.java, intent).setup().get()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<NoReleaseTaskListFragment>().single()
        val adapter = list.binding.recyclerView.adapter as com.jalnevel.module.task.adapter.NoReleaseTaskListAdapter
        val retry = activity.findViewById<View>(com.jalnevel.module.common.R.id.retry_tv)
        // The retry view is expected to appear once the first load has failed.
        RouteNav.idleUntil { retry.isShown }

        RouteNav.tap(retry)
        // The test passes only if the retried load puts t1 in the adapter and the recycler view is
        // shown again.
        RouteNav.idleUntil { adapter.data.any { it.id == "t1" } && list.binding.recyclerView.isShown }
    }
}
