/*
 * Follows two task flows across screens, using a MockWebServer that answers by path and records
 * every path it sees. The teacher flow opens the released-task list, then one task's members
 * grouped by class, then a submission's checking screen. The student flow opens a class's task
 * list, then a task's information, then the answering screen. Each step's tap is read back through
 * RouteNav.nextStarted. That intent's extras are checked, and the next activity is then built from
 * the same intent.
 */
package com.jalnevel.module.task.activity

import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.databinding.HaveReleaseTaskListItemBinding
import com.jalnevel.module.task.databinding.ItemTaskBinding
import com.jalnevel.module.task.databinding.TaskMemberListItemBinding
import com.jalnevel.module.task.fragment.HaveReleaseTaskListFragment
import com.jalnevel.module.task.fragment.TaskMemberListFragment
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ChooseTaskTest {
    private val server = MockWebServer()
    /**
     * Paths are added from MockWebServer's threads and read on the test thread, so a list that
     * tolerates concurrent access is used.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Each path is recorded before its reply is chosen, so requests that fall through to
            // the empty default are also kept for the assertions.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(request.path!!.also { paths.add(it) }.let { when {
                // One released task "t1" on a single page, with two students of whom one has
                // submitted.
                it.contains("task/taskPage") -> """{"code":"0","data":{"current":0,"pages":1,"total":1,"records":[{"id":"t1","name":"Hover drill","type":0,"status":1,"studentCount":2,"submitCount":1}]}}"""
                // gradeList has one class, so the member screen is expected to show exactly one
                // tab, "Class One".
                it.contains("coachTaskDetails") -> """{"code":"0","data":{"id":"t1","name":"Hover drill","type":0,"status":1,"gradeList":[{"id":"g1","name":"Class One"}]}}"""
                // One submitted record "r1" by "Ann". Its id is what the checking screen must
                // receive.
                it.contains("getCorrectStudentTaskPage") -> """{"code":"0","data":{"current":0,"pages":1,"total":1,"records":[{"id":"r1","studentName":"Ann","studentHeadPic":"","status":1,"redoTask":1,"submitTime":0}]}}"""
                // The student-side row carries taskStudentId "ts1" and taskRecordId "rec1". The
                // info screen and the answer screen must pass these on.
                it.contains("getStudentTaskPage") -> """{"code":"0","data":{"current":0,"pages":1,"total":1,"records":[{"id":"t1","taskStudentId":"ts1","taskRecordId":"rec1","name":"Hover drill","type":0,"taskRecordStatus":0,"redoTask":1,"itemCount":3,"endTime":0,"releaseUserName":"Lee"}]}}"""
                it.contains("getStudentTaskInfo") -> """{"code":"0","data":{"taskId":"t1","taskRecordId":"rec1","name":"Hover drill","type":0,"taskRecordStatus":0,"redoTask":1,"itemCount":3,"endTime":0,"releaseTime":0}}"""
                else -> """{"code":"0","data":[]}"""
            } })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aReleasedTaskOpensItsClassesAndASubmissionGoesToChecking() {
        // the teacher home's "task" entry opens the released-task list
        val list = Robolectric.buildActivity(AddTaskListActivity::class.java, RouteNav.open("/module_task/activity/AddTaskListActivity")).setup().get()
        // The fragment is looked up on each call, so the condition and the later reads always see
        // the fragment that is currently attached.
        val rows = { list.supportFragmentManager.fragments.filterIsInstance<HaveReleaseTaskListFragment>().first().binding.recyclerView }
        RouteNav.idleUntil { rows().childCount == 1 }
        val row = HaveReleaseTaskListItemBinding.bind(rows().getChildAt(0))
        assertEquals("Hover drill", row.nameTv.text.toString())
        RouteNav.tap(row.constraintLayout)

        // The intent started by the row tap is taken and its taskId checked before the member
        // screen is built from it.
        val intent = RouteNav.nextStarted()
        assertEquals("t1", intent.getStringExtra("taskId"))
        val members = Robolectric.buildActivity(TaskMemberListActivity::class.java, intent).setup().get()
        // One tab follows from the single gradeList entry in the details reply.
        RouteNav.idleUntil { members.binding.tabLayout.tabCount == 1 }
        assertEquals("Hover drill", members.binding.nameTv.text.toString())
        assertEquals("Class One", members.binding.tabLayout.getTabAt(0)!!.text.toString())
        // Returns null until a TaskMemberListFragment has a view, which the next line turns into a
        // child count of 0.
        val students = { members.supportFragmentManager.fragments.filterIsInstance<TaskMemberListFragment>().firstOrNull { it.view != null }?.view?.findViewById<RecyclerView>(com.jalnevel.module.task.R.id.recyclerView) }
        RouteNav.idleUntil { (students()?.childCount ?: 0) == 1 }
        // The student list request must carry both the task id from the intent and the class id
        // "g1" from the details reply.
        assertTrue(paths.any { it.contains("getCorrectStudentTaskPage") && it.contains("taskId=t1") && it.contains("gradeId=g1") })

        val student = TaskMemberListItemBinding.bind(students()!!.getChildAt(0))
        assertEquals("Ann", student.nameTv.text.toString())
        RouteNav.tap(student.detailsTv)
        val check = RouteNav.nextStarted()
        // The component's class name is compared, so the test checks which screen opens and not
        // just that some intent was started.
        assertEquals(CheckTheoryTaskActivity::class.java.name, check.component!!.className)
        assertEquals("r1", check.getStringExtra("taskRecordId"))
    }

    @Test
    fun aStudentOpensAnUnansweredTaskToAnswerIt() {
        // the class's task list opens a task's information with its ids, name and type
        val list = Robolectric.buildActivity(TaskListActivity::class.java, RouteNav.open("/module_task/activity/TaskListActivity",
            hashMapOf("classId" to "g1", "className" to "Class One"))).setup().get()
        RouteNav.idleUntil { list.binding.recyclerView.childCount == 1 }
        val row = ItemTaskBinding.bind(list.binding.recyclerView.getChildAt(0))
        assertEquals("Hover drill", row.nameTv.text.toString())
        RouteNav.tap(row.constraintLayout)
        val infoIntent = RouteNav.nextStarted()
        assertEquals("ts1", infoIntent.getStringExtra("taskStudentId"))
        assertEquals("t1", infoIntent.getStringExtra("taskId"))
        val info = Robolectric.buildActivity(TaskInfoActivity::class.java, infoIntent).setup().get()
        RouteNav.idleUntil { info.binding.titleTv.text.toString().contains("Hover drill") }
        // The info screen's request must send the taskStudentId that came from the list row as a
        // query parameter.
        assertTrue(paths.any { it.contains("getStudentTaskInfo?taskStudentId=ts1") })
        RouteNav.tap(info.binding.detailsBtn)
        val answer = RouteNav.nextStarted()
        assertEquals(DoTheoryTaskActivity::class.java.name, answer.component!!.className)
        // The answer screen receives "rec1" from the info reply, along with the task's name.
        assertEquals("rec1", answer.getStringExtra("taskRecordId"))
        assertEquals("Hover drill", answer.getStringExtra("taskName"))
    }
}
