package com.jalnevel.module.home.activity

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.jalnevel.module.home.R
import com.jalnevel.module.home.view.PersonalRadioCheck
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PersonalFileActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun showsTheArchiveGroupsAndSavesThemBack() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"divGroups":[{"code":"g1","name":"Basics","sort":1,"inputList":[]}]}}"""))
        server.enqueue(MockResponse().setBody("""{"code":"0","msg":"saved"}"""))
        // the study page opens it from its "personal file" entry
        val intent = RouteNav.open("/module_home/activity/PersonalFileActivity", hashMapOf("from" to 0))
        assertEquals(PersonalFileActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(PersonalFileActivity::class.java, intent).setup().get()

        assertEquals("/college-server/mobile/user-archives", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        RouteNav.idleUntil { activity.binding.confirmSignBtn.visibility == View.VISIBLE }
        assertEquals("Basics", (activity.binding.layoutContainer.getChildAt(0) as TextView).text.toString())

        RouteNav.tap(activity.binding.confirmSignBtn)
        val post = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", post.method)
        assertTrue(post.body.readUtf8().contains("\"name\":\"Basics\""))
        RouteNav.idleUntil { activity.isFinishing }
    }

    @Test
    fun choosingAnotherAnswerUnticksTheOneShownTicked() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"divGroups":[]}}"""))
        val intent = RouteNav.open("/module_home/activity/PersonalFileActivity", hashMapOf("from" to 0))
        val activity = Robolectric.buildActivity(PersonalFileActivity::class.java, intent).setup().get()
        val radioCheck = PersonalRadioCheck(activity)
        radioCheck.addRadioButton("Yes", true)
        radioCheck.addRadioButton("No", false)
        activity.binding.layoutContainer.addView(radioCheck)
        shadowOf(Looper.getMainLooper()).idle()

        val group = radioCheck.findViewById<RadioGroup>(R.id.radioGroup)
        RouteNav.tap(group.getChildAt(1))
        assertTrue((group.getChildAt(1) as RadioButton).isChecked)
        assertFalse((group.getChildAt(0) as RadioButton).isChecked)
    }
}
