package com.jalnevel.module.task.activity

import android.view.View
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.view.KnowledgePointOptionDialog
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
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
import com.jalnevel.module.common.R as CommonR

@RunWith(RobolectricTestRunner::class)
class ExercisesHomeTest {
    private val server = MockWebServer()
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody((request.path!! + " " + request.body.readUtf8()).also { paths.add(it) }.let { when {
                it.contains("mobile/knowledge-point-category") -> """{"code":"0","data":[{"id":"c1","name":"Drone licence"}]}"""
                it.contains("knowledgePointExercisePage") -> """{"code":"0","data":{"current":0,"pages":1,"total":1,"records":[{"id":"x1","knowledgePointId":"k1","knowledgePointName":"Airspace","itemCount":2,"answerCount":2}],"extend":{}}}"""
                it.contains("knowledge-point-exercise/knowledgePointToExercise") -> """{"code":"0","data":{"questionAnswerList":[
                    {"id":"q1","type":0,"answer":"B","title":"Night flying needs?","options":[{"label":"A","value":"Nothing"},{"label":"B","value":"Lights"}]},
                    {"id":"q2","type":0,"answer":"A","title":"Max height?","options":[{"label":"A","value":"120 m"},{"label":"B","value":"500 m"}]}]}}"""
                else -> """{"code":"0","data":null}"""
            } })
        }
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aKnowledgePointIsLearntByHeartFromTheExercisesHome() {
        // the public home opens the exercises before its own category list has loaded
        val home = Robolectric.buildActivity(ExercisesHomeActivityV2::class.java, RouteNav.open("/module_task/activity/ExercisesHomeActivityV2", hashMapOf(
            "mCategoryList" to ArrayList<PointCategoryBean>(), "knowledgePointExercisePageList" to ArrayList<KnowledgePointExerciseListBean>(),
            "isLoadSuccess" to false, "categoryIndex" to 0, "isEnterprise" to false))).setup().get()
        RouteNav.idleUntil { home.binding.recyclerView.childCount == 1 }
        assertTrue(paths.any { it.contains("knowledgePointExercisePage") && it.contains("knowledgePointCategoryId=c1") })

        home.binding.recyclerView.getChildAt(0).performClick()
        RouteNav.idleUntil { home.supportFragmentManager.fragments.any { it is KnowledgePointOptionDialog && it.view != null } }
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<KnowledgePointOptionDialog>().first().view!!
        dialog.findViewById<View>(CommonR.id.rb_c).performClick()
        dialog.findViewById<View>(CommonR.id.tvConfirm).performClick()

        val intent = RouteNav.nextStarted()
        assertEquals(RememberTopicActivity::class.java.name, intent.component!!.className)
        val remember = Robolectric.buildActivity(RememberTopicActivity::class.java, intent).setup().get()
        RouteNav.idleUntil { remember.binding.viewPager2.adapter!!.itemCount == 2 }
        assertTrue(paths.any { it.contains("knowledge-point-exercise/knowledgePointToExercise") && it.contains("\"k1\"") })
        assertEquals(String.format(remember.getString(com.jalnevel.module.task.R.string.d), 1), remember.binding.indexNumTv.text.toString())
    }
}
