/*
 * Drives the post-release screen under Robolectric against a MockWebServer whose PathDispatcher
 * answers the topic list, upload and moment paths with fixed JSON and records each request. setUp
 * starts the server, hands it to RouteNav and saves a logged-in user before any screen opens, and
 * every test then opens the screen through RouteNav's route so the real intent is used. The
 * helpers openAndRelease and openAndPickPicture bring the screen to a filled state, and release
 * taps the send button and then its confirmation popup. Assertions then read the recorded
 * requests, the latest toast and whether the activity is finishing.
 */
package com.jalnevel.module.post

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.my_class.PathDispatcher
import com.jalnevel.module.my_class.row
import com.jalnevel.module.post.databinding.TopicListItemBinding
import com.jalnevel.module.post.activity.ReleasePostActivity
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReleasePostActivityTest {
    /**
     * A new server is started in every setUp and shut down in tearDown, so recorded requests never
     * carry over from one test to the next.
     */
    private val server = MockWebServer()
    /**
     * Replies are keyed by exact request path. The upload reply's fileName "message/solo-1.jpg" is
     * what the picture test later expects as both the stored file's key and part of the address
     * sent in the post.
     */
    private val backEnd = PathDispatcher(mapOf(
        "/comment-server/mobile/topic/list" to """{"code":"0","data":[{"id":"t1","name":"Flying"}]}""",
        "/qiniu/upload" to """{"code":"0","data":{"fileName":"message/solo-1.jpg","upToken":"up-1"}}""",
        "/comment-server/mobile/moment" to """{"code":"0","data":"m1"}"""))

    @Before
    fun setUp() {
        server.start()
        server.dispatcher = backEnd
        // Runs only after start() and after the dispatcher is set, so the server is already live
        // with its replies when RouteNav takes it.
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    /** Opens the screen as the forum's post list does, and confirms the release in its popup. */
    private fun openAndRelease(content: List<SlateNode>, pickTopic: Boolean = false): ReleasePostActivity {
        val intent = RouteNav.open("/module_post/activity/ReleasePostActivity")
        // Fails early, before any UI work, if the route no longer resolves to this activity.
        assertEquals(ReleasePostActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ReleasePostActivity::class.java, intent).setup().get()
        // The topic list is requested when the screen opens, and waiting for it keeps later taps
        // from racing that first load.
        RouteNav.idleUntil { "/comment-server/mobile/topic/list" in backEnd.paths }
        if (pickTopic) {
            // The topic row has to be bound before it can be tapped.
            RouteNav.idleUntil { activity.binding.recyclerView.adapter!!.itemCount == 1 }
            // the topic panel slides up from the bottom bar's topic entry
            RouteNav.tap(activity.binding.addTopic)
            // Advances the main looper by 300 ms so the slide-up animation ends and the row can be
            // tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            RouteNav.tap(TopicListItemBinding.bind(activity.binding.recyclerView.row(0)).itemLayout)
        }
        // The content is loaded after the topic choice and replaces whatever the editor held, so
        // the release sends exactly the given nodes.
        activity.binding.postEt.loadData(slateList = content.toMutableList())
        release(activity)
        return activity
    }

    @Test
    fun textImagesAndTopicAreSentAndThePostIsReleased() {
        val text = SlateNode(type = "paragraph", children = mutableListOf(SlateNode(text = "First solo flight")))
        val image = SlateNode(type = "paragraph", children = mutableListOf(
            SlateNode(type = "image", url = "https://files.example/solo.jpg", children = mutableListOf(SlateNode(text = "")))))
        // The second paragraph wraps an image node that has a single empty text child.
        val activity = openAndRelease(listOf(text, image), pickTopic = true)

        // The activity finishing is taken as the sign that the moment request went through.
        RouteNav.idleUntil { activity.isFinishing }
        assertEquals(activity.getString(R.string.release_success), ShadowToast.getTextOfLatestToast())
        val post = backEnd.last("/comment-server/mobile/moment")
        assertEquals("POST", post.method)
        val body = JSONObject(post.body.readUtf8())
        // The type value and topicIds are added by the screen around the editor content. "t1" is
        // the topic picked in openAndRelease.
        assertEquals(2, body.getInt("type"))
        assertEquals("t1", body.getJSONArray("topicIds").getString(0))
        // richTextContent arrives as a JSON string inside the body, so it has to be parsed a
        // second time.
        val rich = JSONArray(body.getString("richTextContent"))
        assertEquals("First solo flight", rich.getJSONObject(0).getJSONArray("children").getJSONObject(0).getString("text"))
        // The sent form is expected to hold the image as the second child of its paragraph, at
        // index 1, rather than at its place in the input.
        val sentImage = rich.getJSONObject(1).getJSONArray("children").getJSONObject(1)
        assertEquals("image", sentImage.getString("type"))
        assertEquals("https://files.example/solo.jpg", sentImage.getString("url"))
    }

    @Test
    fun anEmptyPostGetsTheAppsMessageAndIsNotSent() {
        // A paragraph whose only text is empty counts as no content.
        val activity = openAndRelease(listOf(SlateNode(type = "paragraph", children = mutableListOf(SlateNode(text = "")))))
        assertEquals(activity.getString(R.string.post_content_is_empty), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // The dispatcher never saw the moment path, so nothing was posted.
        assertFalse("/comment-server/mobile/moment" in backEnd.paths)
    }

    /** Opens the screen as the forum's post list does and adds a picture chosen through the album picker. */
    private fun openAndPickPicture(): ReleasePostActivity {
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(ReleasePostActivity::class.java, RouteNav.open("/module_post/activity/ReleasePostActivity")).setup().get()
        RouteNav.idleUntil { "/comment-server/mobile/topic/list" in backEnd.paths }
        val photo = File(activity.cacheDir, "solo.jpg")
        // A real 40 by 30 JPEG is written so the upload has bytes to send and the stored copy's
        // width can be checked afterwards.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        RouteNav.tap(activity.binding.addImg)
        // Takes the intent that the album tap started for a result and answers it with RESULT_OK
        // and the file's Uri, the way a picker would.
        val album = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The picture is inserted asynchronously, and the editor holds an image node only once
        // that work is done.
        RouteNav.idleUntil { pictureIn(activity) != null }
        return activity
    }

    /**
     * Flattens every paragraph's children and returns the first image node. It returns null when
     * the editor has no data or no image.
     */
    private fun pictureIn(activity: ReleasePostActivity) =
        activity.binding.postEt.generateSlateData()?.flatMap { it.children.orEmpty() }?.firstOrNull { it.type == "image" }

    private fun release(activity: ReleasePostActivity) {
        // The right-hand title button opens a confirmation popup, and the release goes ahead only
        // from that popup's sure button.
        RouteNav.tap(activity.binding.layoutTvRight)
        RouteNav.tap(shadowOf(RouteNav.app).latestPopupWindow.contentView.findViewById(com.jalnevel.module.common.R.id.sure))
    }

    @Test
    fun aPickedPictureIsKeptUnderItsKeyAndThePostSendsItsAddress() {
        val activity = openAndPickPicture()
        release(activity)

        RouteNav.idleUntil { activity.isFinishing }
        // The upload request must name jpg as the picture's type.
        assertEquals("jpg", backEnd.last("/qiniu/upload").requestUrl!!.queryParameter("mimeType"))
        val rich = JSONArray(JSONObject(backEnd.last("/comment-server/mobile/moment").body.readUtf8()).getString("richTextContent"))
        // Gathers the children of all paragraphs and requires exactly one image among them.
        val sent = (0 until rich.length()).map { rich.getJSONObject(it).getJSONArray("children") }
            .flatMap { children -> (0 until children.length()).map { children.getJSONObject(it) } }.single { it.optString("type") == "image" }
        // The address is built on the upload reply's fileName, "message/solo-1.jpg".
        assertEquals("http://file.example/message/solo-1.jpg", sent.getString("url"))
        // The picked file is kept under filesDir/qiniu with that same key. A width of 40 matches
        // the image written in openAndPickPicture.
        assertEquals(40, ImageIO.read(File(activity.filesDir, "qiniu/message/solo-1.jpg")).width)
    }

    @Test
    fun aPictureWhoseFileIsGoneGetsTheUploadErrorAndThePostIsNotSent() {
        val activity = openAndPickPicture()
        // Here the image node's url is the local file path, so deleting that file leaves the post
        // pointing at nothing.
        File(pictureIn(activity)!!.url!!).delete()
        release(activity)

        RouteNav.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The upload step fails with this message, and the release stops before any moment request
        // is made.
        assertEquals("file or data size is zero", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertFalse("/comment-server/mobile/moment" in backEnd.paths)
    }

    @Test
    fun aTapOnTheDimmedMaskClosesTheTopicPanel() {
        // No topic is picked and nothing is released; the test only opens and then closes the
        // panel.
        val activity = Robolectric.buildActivity(ReleasePostActivity::class.java, RouteNav.open("/module_post/activity/ReleasePostActivity")).setup().get()
        RouteNav.idleUntil { activity.binding.recyclerView.adapter!!.itemCount == 1 }
        RouteNav.tap(activity.binding.addTopic)
        // Each 300 ms advance lets the panel's show or hide animation finish before its state is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        RouteNav.tap(activity.binding.maskView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // isShown is true only when the view and all of its ancestors are visible, so this checks
        // what the user actually sees.
        assertFalse(activity.binding.maskView.isShown)
        assertFalse(activity.binding.topicLinear.isShown)
    }
}
