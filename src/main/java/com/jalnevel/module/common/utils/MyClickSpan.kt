/*
 * Clickable text span that forwards clicks to an optional listener and does nothing when it is
 * null.
 */
package com.jalnevel.module.common.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat

class MyClickSpan(private val context: Context, private val clickListener: OnAllSpanClickListener?) :
        ClickableSpan() {

    override fun onClick(widget: View) {
        clickListener?.onClick(widget)
    }

    /**
     * Skipping super leaves the text in its normal color instead of the link color, on a
     * transparent background.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.bgColor = ContextCompat.getColor(context,android.R.color.transparent)
        ds.isUnderlineText = false //去掉下划线
    }

    interface OnAllSpanClickListener {
        fun onClick(widget: View)
    }
}
