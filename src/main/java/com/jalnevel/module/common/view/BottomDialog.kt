/*
 * Builds a plain Dialog from a layout and fixes its window width, height, gravity, animation and
 * cancel behavior once, in init.
 */
package com.jalnevel.module.common.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.jalnevel.module.common.R

class BottomDialog constructor(
    context: Context, layout: Int, defaultHeight: Int = -1,
    private val style_2: Int = R.style.dialog_more_style,
    gravity: Int = Gravity.BOTTOM, cancelable: Boolean = true,
    defaultWidth: Int =
        ViewGroup.LayoutParams.MATCH_PARENT
) : Dialog(context,
    style_2) {
    init {
        setContentView(layout)
        val params = window?.attributes
        // Only MATCH_PARENT keeps full width, and any other value, for example 300, becomes
        // WRAP_CONTENT.
        params!!.width = if (defaultWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // -1 means wrap content, and any other value, for example 600, is used directly as the
        // height in pixels.
        params.height = if (defaultHeight == -1) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            defaultHeight
        }
        params.gravity = gravity
        window?.attributes = params
        // The theme resource passed to the constructor is also used as the window animation,
        // unless it is -1.
        if (style_2 != -1) {
            this.window?.setWindowAnimations(style_2)
        }
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
    }

    fun getStyle(): Int = style_2
}
