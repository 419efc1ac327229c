package com.jalnevel.module.post

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.my_class.PathDispatcher
import com.jalnevel.module.post.activity.PostDetailsActivity
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockWebServer
import android.view.View
import android.widget.EditText
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PostDetailsActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        server.dispatcher = backEnd
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    private val backEnd = PathDispatcher(mapOf(
            "/comment-server/mobile/moment/detail" to """{"code":"0","data":{"id":"p1","nikeName":"Mia","userId":"u2",
                "approveNum":4,"approved":false,"richTextContent":"[{\"type\":\"paragraph\",\"children\":[{\"text\":\"Hello\"}]}]"}}""",
            "/comment-server/mobile/moment/detailPage" to """{"code":"0","data":{"current":0,"pages":1,"records":[
                {"id":"c1","content":"Nice"},{"id":"c2","content":"Well done"}]}}""",
            "/comment-server/mobile/approve" to """{"code":"0","data":true}""",
            "/comment-server/mobile/comment" to """{"code":"0","data":"c3"}"""))

    @After
    fun tearDown() = server.shutdown()

    private fun open(): PostDetailsActivity {
        // the forum's post list opens it with the post id
        val intent = RouteNav.open("/module_post/activity/PostDetailsActivity", hashMapOf("postId" to "p1"))
        assertEquals(PostDetailsActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(PostDetailsActivity::class.java, intent).setup().get()
        RouteNav.idleUntil { activity.binding.nameTv.text.toString() == "Mia" }
        RouteNav.idleUntil { activity.adapter.itemCount == 2 }
        return activity
    }

    private fun sent(path: String) =
        generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.first { it.method == "POST" && it.requestUrl!!.encodedPath == path }

    @Test
    fun thePostAndItsCommentsAreShownAndALikeIsSent() {
        val activity = open()

        RouteNav.tap(activity.binding.dzNumTv)
        assertEquals("5", activity.binding.dzNumTv.text.toString())
        val body = JSONObject(sent("/comment-server/mobile/approve").body.readUtf8())
        assertEquals("p1", body.getString("topicId"))
        assertEquals("2", body.getString("topicType"))
    }

    @Test
    fun aCommentTypedInTheDialogIsSentForThePost() {
        val activity = open()
        RouteNav.tap(activity.binding.addCommentTv)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(com.jalnevel.module.common.R.id.comment_et).setText("Great landing")
        RouteNav.tap(dialog.findViewById<View>(com.jalnevel.module.common.R.id.send_tv))
        val body = JSONObject(sent("/comment-server/mobile/comment").body.readUtf8())
        assertEquals("Great landing", body.getString("content"))
        assertEquals("p1", body.getString("topicId"))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aSignedOutReaderIsSentToSignInInsteadOfLiking() {
        AccountUtil.clearUser()
        val activity = open()
        RouteNav.tap(activity.binding.dzNumTv)
        assertEquals("4", activity.binding.dzNumTv.text.toString())
        assertEquals("com.jalnevel.module.user.activity.PwdLoginActivity", RouteNav.nextStarted().component!!.className)
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.please_login), ShadowToast.getTextOfLatestToast())
        assertFalse("/comment-server/mobile/approve" in backEnd.paths)
    }
}
