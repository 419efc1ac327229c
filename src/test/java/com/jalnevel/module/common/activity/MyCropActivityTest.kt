/*
 * Checks that the crop screen accepts a standard UCrop intent redirected to MyCropActivity and
 * stays open on it.
 */
package com.jalnevel.module.common.activity

import android.graphics.Bitmap
import android.net.Uri
import com.jalnevel.ved.RouteNav
import com.yalantis.ucrop.UCrop
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyCropActivityTest {
    @Test
    fun cropScreenOpensOnThePassedPicture() {
        val source = File(RouteNav.app.cacheDir, "avatar.png")
        // A real 40x40 PNG is written to the cache dir so the source Uri points at a decodable
        // file.
        source.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = UCrop.of(Uri.fromFile(source), Uri.fromFile(File(RouteNav.app.cacheDir, "avatar-crop.png")))
            .withAspectRatio(1f, 1f)
            .getIntent(RouteNav.app)
            .setClass(RouteNav.app, MyCropActivity::class.java)
        val activity = Robolectric.buildActivity(MyCropActivity::class.java, intent).setup().get()

        // The ucrop id belongs to the library's layout, so finding it shows that layout was
        // inflated.
        assertNotNull(activity.findViewById(com.yalantis.ucrop.R.id.ucrop))
        assertFalse(activity.isFinishing)
    }
}
