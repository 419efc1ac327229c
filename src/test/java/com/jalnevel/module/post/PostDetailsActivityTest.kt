/*
 * Tests the post detail screen. It loads the post and its comments and turns the web address in
 * the rich-text body into a link that opens the in-app web screen. It also sends a like and a
 * typed comment, and sends a signed-out reader to sign in instead of liking. Requests are checked
 * two ways: sent() pulls recorded requests straight from the mock server until the wanted POST
 * appears, and backEnd.paths lists every path the dispatcher answered. open() is shared by all
 * tests and returns only once the author's name and both comments are bound.
 */
package com.jalnevel.module.post

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.my_class.PathDispatcher
import com.jalnevel.module.post.activity.PostDetailsActivity
import com.jalnevel.module.task.teacher.textViews
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockWebServer
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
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

    /**
     * address and postText are declared before backEnd because properties initialise in order and
     * backEnd's JSON interpolates postText. If they were declared after it, the body would hold
     * the text "null".
     */
    private val address = "https://fly.example/rules?id=7"
    private val postText = "Hello, the rules are at $address today"

    /**
     * The body is a JSON string of rich-text nodes with one paragraph holding postText. The like
     * count starts at 4, not yet liked by this user.
     */
    private val backEnd = PathDispatcher(mapOf(
            "/comment-server/mobile/moment/detail" to """{"code":"0","data":{"id":"p1","nikeName":"Mia","userId":"u2",
                "approveNum":4,"approved":false,"richTextContent":"[{\"type\":\"paragraph\",\"children\":[{\"text\":\"$postText\"}]}]"}}""",
            "/comment-server/mobile/moment/detailPage" to """{"code":"0","data":{"current":0,"pages":1,"records":[
                {"id":"c1","content":"Nice"},{"id":"c2","content":"Well done"}]}}""",
            "/comment-server/mobile/approve" to """{"code":"0","data":true}""",
            "/comment-server/mobile/comment" to """{"code":"0","data":"c3"}"""))

    @After
    fun tearDown() = server.shutdown()

    /**
     * Waits for the author name and both comments, so every test starts from a fully loaded
     * screen.
     */
    private fun open(): PostDetailsActivity {
        // the forum's post list opens it with the post id
        val intent = RouteNav.open("/module_post/activity/PostDetailsActivity", hashMapOf("postId" to "p1"))
        assertEquals(PostDetailsActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(PostDetailsActivity::class.java, intent).setup().get()
        RouteNav.idleUntil { activity.binding.nameTv.text.toString() == "Mia" }
        RouteNav.idleUntil { activity.adapter.itemCount == 2 }
        return activity
    }

    private fun textIn(root: View, text: String) = textViews(root).firstOrNull { it.text.toString() == text }

    /** A finger's tap on the character at [offset] of [tv], given to the screen where the character is drawn. */
    private fun tapCharacter(tv: TextView, offset: Int) {
        val layout = tv.layout
        val line = layout.getLineForOffset(offset)
        val xy = IntArray(2).also { tv.getLocationInWindow(it) }
        // x is the middle of the character, halfway between its own start and the next character's
        // start. It is moved into window coordinates by the view's window position and padding,
        // and back by its scroll. y is the middle of the character's line.
        val x = xy[0] + tv.totalPaddingLeft - tv.scrollX + (layout.getPrimaryHorizontal(offset) + layout.getPrimaryHorizontal(offset + 1)) / 2
        val y = xy[1] + tv.totalPaddingTop - tv.scrollY + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f
        val shown = Rect().also { tv.getGlobalVisibleRect(it) }
        // A point outside the visible part of the view would hit something else, so the test fails
        // early with a clear message.
        assertTrue("the character lies off the screen", shown.contains(x.toInt(), y.toInt()))
        // Both events share one down time, as a single gesture does.
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(t, t, action, x, y, 0)
            tv.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /**
     * Each takeRequest waits up to a second and ends the sequence on null, so first throws if the
     * POST never comes. Requests taken while searching are used up, so a later call sees only
     * newer ones.
     */
    private fun sent(path: String) =
        generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.first { it.method == "POST" && it.requestUrl!!.encodedPath == path }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tap finds the address where the text is drawn
    fun thePostAndItsCommentsAreShownItsWebAddressOpensAndALikeIsSent() {
        val activity = open()

        // the body's web address is a link over exactly the address, and a tap on it opens the address
        RouteNav.idleUntil { textIn(activity.binding.contentSlateEditor, postText)?.layout != null }
        val text = textIn(activity.binding.contentSlateEditor, postText)!!
        val spanned = text.text as Spanned
        val links = spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
            .map { spanned.substring(spanned.getSpanStart(it), spanned.getSpanEnd(it)) }
        // There is exactly one clickable span, and it covers the address and nothing around it.
        assertEquals(listOf(address), links)
        // Taps the middle character of the address.
        tapCharacter(text, postText.indexOf(address) + address.length / 2)
        var web: Intent? = null
        // nextStartedActivity is polled until something has started, and the intent is kept in web
        // because the call takes it off the list. runCatching lets the null check below report the
        // failure.
        runCatching { RouteNav.idleUntil(2000) { shadowOf(RouteNav.app).nextStartedActivity?.also { web = it } != null } }
        assertNotNull("a tap on the address opened nothing", web)
        assertEquals("com.jalnevel.module.common.activity.WebActivity", web!!.component!!.className)
        assertEquals(address, web!!.getStringExtra("url"))

        RouteNav.tap(activity.binding.dzNumTv)
        // The count goes from 4 to 5 on the tap itself.
        assertEquals("5", activity.binding.dzNumTv.text.toString())
        val body = JSONObject(sent("/comment-server/mobile/approve").body.readUtf8())
        assertEquals("p1", body.getString("topicId"))
        // A like on a post is sent with topicType "2".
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
        // Sending closes the comment dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aSignedOutReaderIsSentToSignInInsteadOfLiking() {
        AccountUtil.clearUser()
        val activity = open()
        RouteNav.tap(activity.binding.dzNumTv)
        // The count stays at 4, the sign-in screen is started with a toast, and no like request
        // reaches the dispatcher.
        assertEquals("4", activity.binding.dzNumTv.text.toString())
        assertEquals("com.jalnevel.module.user.activity.PwdLoginActivity", RouteNav.nextStarted().component!!.className)
        assertEquals(activity.getString(com.jalnevel.module.common.R.string.please_login), ShadowToast.getTextOfLatestToast())
        assertFalse("/comment-server/mobile/approve" in backEnd.paths)
    }
}
