package com.jalnevel.module.lib_base.utils

import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Keeps the navigation bar hidden while a dialog shows: make the window unfocusable before show(),
 * hide the bar after it, then let the window take focus again.
 */
object NavigationBarUtil {

    @JvmStatic
    fun focusNotAble(window: Window?) {
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun hideNavigationBar(window: Window?) {
        val decorView = window?.decorView ?: return
        val flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = flags
        decorView.setOnSystemUiVisibilityChangeListener { decorView.systemUiVisibility = flags }
    }

    @JvmStatic
    fun clearFocusNotAble(window: Window?) {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
