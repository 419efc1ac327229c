/*
 * Three tests cover the personal archive screen. The first loads the archive groups from the
 * server and posts them back on confirm. The second checks that a hand-built radio check keeps
 * only one answer ticked. The third runs a photo and a video through both upload views and checks
 * what comes back. setUp starts the mock server, hands it to RouteNav and saves a user with a
 * token. Each test queues its replies before building the screen, since the screen asks for the
 * archive as it starts.
 */
package com.jalnevel.module.home.activity

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.MimeTypeMap
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.jalnevel.module.home.R
import com.jalnevel.module.home.view.PersonalFileUpload
import com.jalnevel.module.home.view.PersonalPictureUpload
import com.jalnevel.module.home.view.PersonalRadioCheck
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.impl.FileSelectCallback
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
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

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
        // Two replies are queued in request order: the archive load first, then the save.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"divGroups":[{"code":"g1","name":"Basics","sort":1,"inputList":[]}]}}"""))
        server.enqueue(MockResponse().setBody("""{"code":"0","msg":"saved"}"""))
        // the study page opens it from its "personal file" entry
        val intent = RouteNav.open("/module_home/activity/PersonalFileActivity", hashMapOf("from" to 0))
        assertEquals(PersonalFileActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(PersonalFileActivity::class.java, intent).setup().get()

        assertEquals("/college-server/mobile/user-archives", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        // The confirm button shows only once the archive has loaded.
        RouteNav.idleUntil { activity.binding.confirmSignBtn.visibility == View.VISIBLE }
        // The group's name becomes the first child of the container, as a TextView.
        assertEquals("Basics", (activity.binding.layoutContainer.getChildAt(0) as TextView).text.toString())

        RouteNav.tap(activity.binding.confirmSignBtn)
        val post = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", post.method)
        // The posted body carries the loaded group back, found by its name.
        assertTrue(post.body.readUtf8().contains("\"name\":\"Basics\""))
        // The screen finishes after the save reply.
        RouteNav.idleUntil { activity.isFinishing }
    }

    @Test
    fun choosingAnotherAnswerUnticksTheOneShownTicked() {
        // No groups, so the container starts empty for the hand-built view.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"divGroups":[]}}"""))
        val intent = RouteNav.open("/module_home/activity/PersonalFileActivity", hashMapOf("from" to 0))
        val activity = Robolectric.buildActivity(PersonalFileActivity::class.java, intent).setup().get()
        val radioCheck = PersonalRadioCheck(activity)
        // The first answer is added already ticked, and the second is added unticked.
        radioCheck.addRadioButton("Yes", true)
        radioCheck.addRadioButton("No", false)
        activity.binding.layoutContainer.addView(radioCheck)
        // Running the main looper lets the added view settle before it is tapped.
        shadowOf(Looper.getMainLooper()).idle()

        val group = radioCheck.findViewById<RadioGroup>(R.id.radioGroup)
        // Tapping the second button must tick it and untick the first, shown ticked at the start.
        RouteNav.tap(group.getChildAt(1))
        assertTrue((group.getChildAt(1) as RadioButton).isChecked)
        assertFalse((group.getChildAt(0) as RadioButton).isChecked)
    }

    @Test
    fun aPhotoAndAVideoPickedTogetherComeBackAsAPhotoAndAVideo() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"divGroups":[]}}"""))
        val intent = RouteNav.open("/module_home/activity/PersonalFileActivity", hashMapOf("from" to 0))
        val activity = Robolectric.buildActivity(PersonalFileActivity::class.java, intent).setup().get()
        // Read permission is granted first, so the pick goes straight to the album instead of
        // waiting on a prompt.
        shadowOf(RouteNav.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // A real 40 by 30 JPEG, so the decoded width and height can be checked later.
        val photo = File(activity.cacheDir, "pick.jpg").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        // 64 bytes, a size checked after the pick.
        val video = File(activity.cacheDir, "clip.mp4").also { it.writeBytes(ByteArray(64)) }
        // Maps mp4 to video/mp4, so the second file is seen as a video.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        // Photo first, then video; the callback's order follows this.
        val chosen = ClipData.newRawUri("", Uri.fromFile(photo)).apply { addItem(ClipData.Item(Uri.fromFile(video))) }
        // both upload items offer photos and videos together (type 4)
        for (pick in listOf<(FileSelectCallback) -> Unit>(
            { PersonalPictureUpload(activity).myRequestPermissions(4, it, 2, Manifest.permission.READ_EXTERNAL_STORAGE) },
            { PersonalFileUpload(activity).myRequestPermissions(4, it, 2, Manifest.permission.READ_EXTERNAL_STORAGE) })) {
            // Reset on each pass, so the wait below sees only this view's callback.
            var picked: List<FileTypeBean>? = null
            pick(object : FileSelectCallback {
                override fun onSelectResult(fileType: Int, list: List<FileTypeBean>?) { picked = list }
            })
            // The album the view started for a result; its intent is used to route the reply back.
            val album = shadowOf(activity).nextStartedActivityForResult
            // The chosen photo and video come back together as clip data under RESULT_OK.
            shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, Intent().apply { clipData = chosen })
            RouteNav.idleUntil { picked != null }
            // Type 0 for the photo and 2 for the video, in pick order.
            assertEquals(listOf(0, 2), picked!!.map { it.type })
            // The photo's size is read from the image itself: 40 wide, 30 high.
            assertEquals(listOf(40, 30), listOf(picked!![0].width, picked!![0].height))
            // the video is handed on as it was picked
            assertTrue(picked!![1].path!!.endsWith("_clip.mp4"))
            // The size stays 64 bytes, the same as the file written above.
            assertEquals(64L, picked!![1].fileSize)
        }
    }
}
