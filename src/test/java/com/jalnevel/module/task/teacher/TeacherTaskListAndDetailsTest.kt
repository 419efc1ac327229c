/*
 * Holds view-tree helpers shared by the tests in this package, plus tests for the teacher's class
 * task list and task details. texts and textViews walk a view tree depth-first in child order. The
 * assert helpers check a text's layout line by line, or its bounds against its view, its parent
 * and a row on the screen. The tests use a MockWebServer answering by path substring, where a task
 * id of k2 selects a practical task and any other getTask call gets a theory quiz.
 */
package com.jalnevel.module.task.teacher

import android.graphics.Rect
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.task.activity.TaskListActivity
import com.jalnevel.module.task.activity.TeacherPracticalOperationTaskDetailsActivity
import com.jalnevel.module.task.activity.TeacherTheoryTaskDetailsActivity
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

/**
 * Skips any subtree that is not VISIBLE, so hidden text is never matched. For example, a row
 * holding a visible "Lee" and a GONE "x" yields ["Lee"]. Views that are neither text nor groups
 * add nothing.
 */
fun texts(v: View): List<String> = when {
    v.visibility != View.VISIBLE -> emptyList()
    v is TextView -> listOf(v.text.toString())
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Unlike texts, this ignores visibility and returns every TextView in the subtree.
 */
fun textViews(v: View): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) } else listOfNotNull(v as? TextView)

/** Asserts that [layout] shows its text whole: no line cut short, none broken inside a word. */
fun assertWholeWords(layout: Layout) {
    val shown = layout.text.toString()
    for (line in 0 until layout.lineCount) {
        // An ellipsis count above 0 means the line was cut short.
        assertEquals("\"$shown\" cut at line $line", 0, layout.getEllipsisCount(line))
        val end = layout.getLineEnd(line)
        // A line must end at the end of the text or just after whitespace. For example, "Max
        // height" broken after "Max " ends at 4, where shown[3] is a space, so it passes. A break
        // after "Ma" fails.
        assertTrue("\"$shown\" broken inside a word at $end", end == shown.length || shown[end - 1].isWhitespace())
    }
}

/** Asserts that [tv] is shown on one line that fits the view, and lies inside its parent and, on the screen, inside [row]. */
fun assertOneWholeLineIn(tv: TextView, row: View) {
    val shown = tv.text.toString()
    assertTrue("\"$shown\" is not shown (${tv.width}x${tv.height})", tv.isShown && tv.width > 0 && tv.height > 0)
    assertEquals("\"$shown\" breaks into lines", 1, tv.layout.lineCount)
    // The line's drawn width plus the padding on both sides must fit the view's width.
    assertTrue("\"$shown\" is wider than its view (${tv.width})", tv.layout.getLineWidth(0) + tv.totalPaddingLeft + tv.totalPaddingRight <= tv.width)
    assertTrue("\"$shown\" is taller than its view (${tv.height})", tv.layout.height + tv.totalPaddingTop + tv.totalPaddingBottom <= tv.height)
    val parent = tv.parent as View
    // left, right and bottom are in the parent's coordinates, so they are compared against the
    // parent's own size.
    assertTrue("\"$shown\" lies outside its parent", tv.left >= 0 && tv.right <= parent.width && tv.bottom <= parent.height)
    val at = Rect(); val rowAt = Rect()
    assertTrue("\"$shown\" is not on the screen", tv.getGlobalVisibleRect(at) && row.getGlobalVisibleRect(rowAt))
    // Both rectangles are in screen coordinates, so containment means the text lies within the row
    // on screen.
    assertTrue("\"$shown\" ($at) is not inside its row ($rowAt)", rowAt.contains(at))
}

@RunWith(RobolectricTestRunner::class)
class TeacherTaskListAndDetailsTest {
    private val server = MockWebServer()
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(request.path!!.also { paths.add(it) }.let { p ->
                when {
                    // Two classes, so the list screen must pick g1 from the id it is given.
                    p.contains("student/grade") -> """{"code":"0","data":[{"id":"g0","name":"Class 0"},{"id":"g1","name":"Class A"}]}"""
                    // Both task list endpoints return the same single record, "Rules quiz".
                    p.contains("getStudentTaskPage") || p.contains("task/page") -> """{"code":"0","data":{"current":0,"pages":1,"total":1,"records":[
                        {"coachId":"c","coachName":"Wu","releaseUserName":"Wu","endTime":0,"id":"k1","name":"Rules quiz","score":0,"passScore":60,
                         "taskRecordId":"r1","taskRecordStatus":1,"taskStudentId":"s1","type":0,"progress":0,"itemCount":2}]}}"""
                    // Must come before the general getTask branch, so that k2 gets the practical
                    // task.
                    p.contains("getTask") && p.contains("id=k2") -> """{"code":"0","data":{"name":"Hover drill","type":1,"taskScore":100,"passScore":60,
                        "gradeList":[{"id":"g1","name":"Class A"}],"questionList":[{"id":"q1","title":"Hover 2 min","flyCount":3,"avgScore":77.5,"remark":"steady","subjectInfo":{"name":"Hover"}}]}}"""
                    p.contains("getTask") -> """{"code":"0","data":{"name":"Rules quiz","type":0,"taskScore":100,"passScore":60,"scoreType":1,
                        "gradeList":[{"id":"g1","name":"Class A"}],"questionList":[{"id":"q1","type":0,"title":"Max height?","answer":"A",
                        "options":[{"label":"A","value":"120 m"},{"label":"B","value":"500 m"}]}]}}"""
                    else -> """{"code":"0","data":null}"""
                }
            })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun classTaskListShowsTheClassTasks() {
        // the class detail screen opens it with the class's id and name
        val intent = RouteNav.open("/module_task/activity/TaskListActivity", hashMapOf("classId" to "g1", "className" to "Class A"))
        val activity = Robolectric.buildActivity(TaskListActivity::class.java, intent).setup().get()
        // endsWith allows a prefix in the row's title text. Class A must also appear in the option
        // bar.
        RouteNav.idleUntil { texts(activity.binding.recyclerView).any { it.endsWith("Rules quiz") } && texts(activity.binding.layoutOption).contains("Class A") }
        // The first request that filters by class must use the id passed in, g1.
        val list = paths.first { it.contains("gradeId") }
        assert(list.contains("gradeId=g1")) { list }
        assert(texts(activity.binding.recyclerView).contains(activity.getString(com.jalnevel.module.task.R.string.title_not_check)))
    }

    @Test
    fun taskDetailsShowTheTaskAndItsQuestions() {
        // the task's member list opens the details by the task's type
        val theory = Robolectric.buildActivity(TeacherTheoryTaskDetailsActivity::class.java,
            RouteNav.open("/module_task/activity/TeacherTheoryTaskDetailsActivity", hashMapOf("taskRecordId" to "k1", "isSeeDetails" to true))).setup().get()
        RouteNav.idleUntil { texts(theory.binding.recyclerView).any { it.contains("Rules quiz") } }
        assert(texts(theory.binding.recyclerView).any { it.contains("Class A") })
        // Scrolling inside the condition repeats on every poll, so the question row at position 1
        // gets bound even if the first layout left it off screen.
        RouteNav.idleUntil { theory.binding.recyclerView.scrollToPosition(1); texts(theory.binding.recyclerView).any { it.contains("Max height?") } }
        assert(texts(theory.binding.recyclerView).contains("120 m"))
        // The taskRecordId extra k1 is sent to getTask as id.
        assert(paths.any { it.contains("getTask?id=k1") })

        val practical = Robolectric.buildActivity(TeacherPracticalOperationTaskDetailsActivity::class.java,
            RouteNav.open("/module_task/activity/TeacherPracticalOperationTaskDetailsActivity", hashMapOf("taskRecordId" to "k2", "isSeeDetails" to true))).setup().get()
        RouteNav.idleUntil { texts(practical.binding.recyclerView).any { it.contains("Hover drill") } }
        RouteNav.idleUntil { practical.binding.recyclerView.scrollToPosition(1); texts(practical.binding.recyclerView).any { it.contains("steady") } }
        val rows = texts(practical.binding.recyclerView)
        assert(rows.contains("Hover") && rows.any { it.contains("77.5") }) { rows }
        // the question heads its row, above its own numbers
        assert(rows.indexOfFirst { it.contains("Hover 2 min") } in 0 until rows.indexOfFirst { it.contains("77.5") }) { rows }
        // the question is drawn in a colour that shows (not the transparent 0)
        assert(android.graphics.Color.alpha(textViews(practical.binding.recyclerView).first { it.text.contains("Hover 2 min") }.currentTextColor) > 0)
    }

    @Test
    fun examDetailsWithoutADataBodyStillOpen() {
        // an exam's details answered with success but no data show the empty page instead of crashing
        val practical = Robolectric.buildActivity(TeacherPracticalOperationTaskDetailsActivity::class.java,
            RouteNav.open("/module_task/activity/TeacherPracticalOperationTaskDetailsActivity", hashMapOf("examId" to "e1"))).setup().get()
        // getExamInfo falls to the default branch, which answers with null data.
        RouteNav.idleUntil { paths.any { it.contains("exam/getExamInfo") } }
        // The no_data text is shown and the screen stays open.
        RouteNav.idleUntil { texts(practical.binding.root).contains(practical.getString(com.jalnevel.module.task.R.string.no_data)) }
        assert(!practical.isFinishing)
    }
}
