package com.jalnevel.module.task.db

import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.bean.TaskParentBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.jalnevel.ved.RouteNav

@RunWith(RobolectricTestRunner::class)
class DbManagerTest {

    @Test
    fun draftSavedWithItsQuestionsIsReadBackByTheDraftListAndTheTaskScreen() {
        val db = DbManager.getInstance(RuntimeEnvironment.getApplication())!!
        val draft = TaskParentBean().apply { userId = "u1"; name = "Hover drill"; type = 1 }
        val mId = db.taskParentBeanDao.insert(draft)
        db.taskBeanDao.insert(listOf(
            TaskBean().apply { token = "u1"; relationId = mId; title = "Q1"; userAnswer = "A" },
            TaskBean().apply { token = "u1"; relationId = mId; title = "Q2" },
            TaskBean().apply { token = "u2"; relationId = mId; title = "other user" }
        ))

        val drafts = db.taskParentBeanDao.query3("u1")
        drafts.observeForever { }
        RouteNav.idleUntil { drafts.value != null }
        assertEquals(listOf("Hover drill"), drafts.value!!.map { it.name })
        assertEquals(mId, db.taskParentBeanDao.query("u1", mId).single().mId)
        assertEquals(listOf("Q1", "Q2"), db.taskBeanDao.query("u1", mId, false).map { it.title })

        db.taskParentBeanDao.del("u1", mId)
        assertEquals(0, db.taskParentBeanDao.query("u1", mId).size)
    }
}
