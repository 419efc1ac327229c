/*
 * Checks BaseBindingActivity through a small subclass: how it builds its frame depending on
 * AppStatusManager.mAppStatus, and how requestPermissions either runs the action at once or shows
 * an explaining popup, asks the system and, on denial, points the user to the settings. Every test
 * sets mAppStatus before opening the screen because the value is read during onCreate. It is set
 * on the type itself, so a value left by another test would otherwise carry over.
 */
package com.jalnevel.module.lib_base.activity

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jalnevel.module.lib_base.R
import com.jalnevel.module.lib_base.databinding.HintPopView3Binding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BaseBindingActivityTest {

    /**
     * A subclass that passes its title to init only when the base has not already begun finishing,
     * so a screen that closes itself skips its setup.
     */
    class HintActivity : BaseBindingActivity<HintPopView3Binding>() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (!isFinishing) init("Hint")
        }
    }

    /**
     * Builds the activity and runs it to resumed. It returns the activity even when the activity
     * finished itself in onCreate.
     */
    private fun open() = Robolectric.buildActivity(HintActivity::class.java).setup().get()

    @Test
    fun aScreenOfTheStartedAppShowsItsTitleAboveItsContent() {
        // Status 1 lets the screen start normally; the next test uses -1 for the opposite case.
        AppStatusManager.mAppStatus = 1

        val activity = open()

        assertFalse(activity.isFinishing)
        assertEquals("Hint", activity.mTitleBar.titleStr)
        // The binding root sits inside mFrameLayout, with the title bar as its first child, so the
        // title shows above the content.
        assertSame(activity.mFrameLayout, activity.binding.root.parent)
        assertSame(activity.mTitleBar, activity.mFrameLayout!!.getChildAt(0))
    }

    @Test
    fun aScreenRestoredAfterTheProcessDiedClosesItself() {
        // Status -1 makes the base finish during onCreate. The content is then never attached, so
        // its root has no parent.
        AppStatusManager.mAppStatus = -1

        val activity = open()

        assertTrue(activity.isFinishing)
        assertNull(activity.binding.root.parent)
    }

    @Test
    fun aGrantedPermissionRunsTheActionAtOnce() {
        AppStatusManager.mAppStatus = 1
        // Granted before the screen opens, so the base finds CAMERA already held.
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
        val activity = open()
        var ran = 0

        activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), R.string.tip_permission, R.string.camera_permission) { ran++ }

        assertEquals(1, ran)
        // Nothing had to be asked, so no popup was made and managerV2 stays null.
        assertNull(activity.managerV2)
    }

    @Test
    fun aDeniedPermissionExplainsWhileAskingThenPointsToTheSettings() {
        AppStatusManager.mAppStatus = 1
        // There is no grant here, so CAMERA counts as denied and the base must ask for it.
        val activity = open()
        var ran = 0

        activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), R.string.tip_permission, R.string.camera_permission) { ran++ }

        val hint = activity.managerV2!!
        assertTrue(hint.isShowing)
        // The popup shows the two string resources passed in: tip_permission as its title and
        // camera_permission as its content.
        assertEquals("Permission needed", hint.contentView.findViewById<TextView>(R.id.title_tv).text)
        assertEquals("Camera permission", hint.contentView.findViewById<TextView>(R.id.content).text)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        // Robolectric does not answer a permission request by itself, so the test feeds back a
        // denial under the same request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Runs the queued main-looper work, so the popup's dismissal and the settings dialog have
        // happened before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, ran)
        assertFalse(hint.isShowing)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The settings message is a fixed lead-in followed by the camera_permission text and a
        // full-width stop.
        assertEquals("To continue, allow this in Settings: Camera permission。", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
