/*
 * Checks the function introduction list. It requests this app's version page, shows one row per
 * record, and opens the detail screen with the tapped record's description. The single reply is
 * queued before the screen is built, and the row helper brings a row on screen before it is
 * tapped.
 */
package com.jalnevel.module.home.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.home.R
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FunctionIntroduceActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * A RecyclerView binds holders only for rows it has laid out, so this scrolls to the position
     * and waits until a holder exists before returning its item view.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        RouteNav.idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun listsThisAppsVersionsAndOpensTheChosenDescription() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"total":1,"records":[{"versionName":"2.1.0",
            "description":"Offline maps","createTime":0,"forceUpdate":0,"updateAble":true,"versionCode":21}]}}"""))
        val intent = RouteNav.open("/module_home/activity/FunctionIntroduceActivity")
        assertEquals(FunctionIntroduceActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(FunctionIntroduceActivity::class.java, intent).setup().get()

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/tta-version-server/mobile/app-version/page", request.requestUrl!!.encodedPath)
        // The version page is requested with type "0".
        assertEquals("0", request.requestUrl!!.queryParameter("type"))
        // Waiting on the item count covers the asynchronous reply before any row is looked up.
        RouteNav.idleUntil { activity.binding.recyclerView.adapter!!.itemCount == 1 }

        RouteNav.tap(activity.binding.recyclerView.row(0).findViewById<View>(R.id.linear))
        // nextStarted gives the intent that the tap started, which is checked instead of a running
        // activity.
        val next = RouteNav.nextStarted()
        assertEquals(FunctionIntroduceDetailsActivity::class.java.name, next.component!!.className)
        // The description extra is copied from the tapped record.
        assertEquals("Offline maps", next.getStringExtra("description"))
    }
}
