/*
 * Checks the profile edit screen. It shows the saved account's name, and renaming through its
 * popup sends the new name and writes it back to the stored account. setUp saves an account with
 * an id and a real name before the screen is built, so the screen's first text comes from that
 * account.
 */
package com.jalnevel.module.home.activity

import android.widget.EditText
import com.jalnevel.module.home.R
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EditInfoActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(id = "u1", realName = "Li")))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun renamingSendsTheNewNameAndKeepsItInTheAccount() {
        // the settings screen opens it by its route
        val intent = RouteNav.open("/module_home/activity/EditInfoActivity")
        val activity = Robolectric.buildActivity(EditInfoActivity::class.java, intent).setup().get()
        // The name field is filled from the saved account, with no server reply involved.
        assertEquals("Li", activity.binding.nickNameTv.text.toString())

        // The reply is queued only now, just before the rename is sent.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{}}"""))
        RouteNav.tap(activity.binding.nameLinear)
        // The rename popup's content view is read from the application's latest popup window, so
        // the tap on the name row has to come first.
        val pop = shadowOf(RouteNav.app).latestPopupWindow.contentView
        pop.findViewById<EditText>(R.id.edit_tv).setText("Wang")
        RouteNav.tap(pop.findViewById<android.view.View>(R.id.sure_tv))

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/user-server/user/mobile/msg", request.requestUrl!!.encodedPath)
        assertEquals("Wang", JSONObject(request.body.readUtf8()).getString("realName"))
        // The account is updated after the server reply arrives, asynchronously, so the test waits
        // for the stored name to change instead of checking at once.
        RouteNav.idleUntil { AccountUtil.user?.basicUserBrief?.realName == "Wang" }
    }
}
