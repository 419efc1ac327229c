/*
 * Link movement method with long press support. A down event schedules a check one second later,
 * which calls onLongClick on the TouchableSpan under the press point. An up or cancel event
 * removes that check. Normal link handling runs on up only if no long press fired, so one press
 * gives a click or a long click but not both. getInstance hands out one shared instance.
 */
package com.jalnevel.module.home.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.view.MotionEvent
import android.widget.TextView

import com.jalnevel.module.home.activity.combo.GoodsDetailActivity

class LinkTouchMovementMethod : LinkMovementMethod() {
    /**
     * Set by the delayed check and reset on each down event; read on up to suppress the normal
     * click.
     */
    private var isLongPressed = false
    /**
     * Kept so up or cancel can remove the pending check.
     */
    private var longPressRunnable: Runnable? = null
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN) {
            this.isLongPressed = false
            // After one second, treat the press as a long click on the touched span
            // Uses the press position from the down event, not later movement.
            val x = event.x.toInt()
            val y = event.y.toInt()
            val runnable = Runnable {
                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                val link = buffer.getSpans(
                    off,
                    off,
                    GoodsDetailActivity.TouchableSpan::class.java
                )
                // If several spans overlap the offset, only the first one returned gets the long
                // click.
                if (link.isNotEmpty()) {
                    link[0].onLongClick(widget)
                    this.isLongPressed = true
                }
            }
            longPressRunnable = runnable
            widget.postDelayed(runnable, 1000.toLong())
        }
        // Removing the callback here stops a long press from firing after the finger lifts.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            longPressRunnable?.let { widget.removeCallbacks(it) }
        }
        // Only the up event reaches LinkMovementMethod; down and move events never do.
        if (action == MotionEvent.ACTION_UP && !this.isLongPressed) {
            super.onTouchEvent(widget, buffer, event)
        }
        // Reports every event as handled, whatever its action.
        return true
    }

    companion object {
        /**
         * Created on the first getInstance call and reused afterwards.
         */
        private var instance: LinkTouchMovementMethod? = null

        fun getInstance(): MovementMethod {
            if (instance == null) {
                instance = LinkTouchMovementMethod()
            }
            return instance!!
        }
    }
}
