/*
 * Base class for map screens that passes its title-bar, immersion, full-screen and keyboard
 * options up to BaseBindingActivity and adds two behaviours of its own: it keeps the display awake
 * unless keepScreenOn is false, and on finish it releases a locked orientation when
 * OrientationTracker reports the previous screen was portrait.
 */
package com.jalnevel.module.fly.activity.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.jalnevel.module.common.utils.OrientationTracker
import com.jalnevel.module.lib_base.activity.BaseBindingActivity

open class BaseMapActivity<vb : ViewBinding>(private val keepScreenOn: Boolean = true,
                                             private val titlebar: Boolean = false,
                                             open val isImmersionBar: Boolean = false,
                                             open val fullScreen: Boolean = true,
                                             private val keyboardEnable: Boolean = true)
    : BaseBindingActivity<vb>(titlebar, isImmersionBar, fullScreen, keyboardEnable) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag belongs to this activity's window only, so it stops applying once the activity
        // is gone.
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun finish() {
        // This runs before super.finish. UNSPECIFIED hands the orientation choice back to the
        // system.
        if (OrientationTracker.isPreviousPortrait) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        super.finish()
    }
}
