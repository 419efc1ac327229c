/*
 * Checks BaseBindingFileActivity.myRequestPermissions, which takes a file type and a
 * FileSelectCallback. Storage is granted before each test. With that grant, type 1 calls back at
 * once with no list, type 3 opens the system chooser for any file type under request code 1003,
 * and type 0 opens an album picker whose result comes back as a FileTypeBean carrying the image's
 * size. Every callback call is appended to results, so a test can check both how often the
 * callback came and what it carried.
 */
package com.jalnevel.module.lib_base.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import com.jalnevel.module.lib_base.R
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.databinding.HintPopView3Binding
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class BaseBindingFileActivityTest {

    /**
     * An empty subclass is enough; it adds nothing to the base.
     */
    class PickActivity : BaseBindingFileActivity<HintPopView3Binding>()

    /**
     * Each entry is the file type and the list handed to the callback, in call order.
     */
    private val results = mutableListOf<Pair<Int, List<FileTypeBean>?>>()
    private val callback = object : FileSelectCallback {
        override fun onSelectResult(fileType: Int, list: List<FileTypeBean>?) {
            results += fileType to list
        }
    }

    @Before
    fun grantStorage() {
        // Status 1 keeps the base screen from closing itself on create. Granting storage lets
        // myRequestPermissions go straight on to picking.
        AppStatusManager.mAppStatus = 1
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @Test
    fun aVoiceRecordingChoiceIsHandedBackAtOnce() {
        val activity = Robolectric.buildActivity(PickActivity::class.java).setup().get()

        activity.myRequestPermissions(1, callback, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), R.string.tip_permission, R.string.read_external_storage)

        // Type 1 is answered within the same call, with null as its list.
        assertEquals(listOf(1 to null), results)
    }

    @Test
    fun aFileChoiceOpensTheSystemChooser() {
        val activity = Robolectric.buildActivity(PickActivity::class.java).setup().get()

        activity.myRequestPermissions(3, callback, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), R.string.tip_permission, R.string.read_external_storage)

        val started = shadowOf(activity).nextStartedActivityForResult
        // The chooser is started for a result under request code 1003.
        assertEquals(1003, started.requestCode)
        assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
        assertEquals("*/*", started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }

    @Test
    fun aPickedPhotoComesBackWithItsSize() {
        val activity = Robolectric.buildActivity(PickActivity::class.java).setup().get()
        // A real 40 by 30 JPEG is written to the cache, so there is an actual image for the base
        // to read its size from.
        val photo = File(activity.cacheDir, "pick.jpg")
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo)

        activity.myRequestPermissions(0, callback, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), R.string.tip_permission, R.string.read_external_storage)
        val album = shadowOf(activity).nextStartedActivityForResult
        // Feeds the file's uri back as an OK result to the request that opened the album.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // The callback may come after queued work, so the test idles until it arrives.
        RouteNav.idleUntil { results.isNotEmpty() }
        val picked = results.single().second!!.single()
        // Checks the type, 0, together with the width and height read from the file.
        assertEquals(listOf(0, 40, 30), listOf(results.single().first, picked.width, picked.height))
    }
}
