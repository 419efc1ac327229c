/*
 * Slide-to-unlock drawn as a pill-shaped track with a round thumb as tall as the view.
 * onTouchEvent moves thumbX with the finger. On release it either unlocks or returns thumbX to 0.
 * Once unlocked, later touches are refused and the thumb stays where it ended.
 */
package com.jalnevel.module.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Slide-to-unlock track: dragging the thumb to the right end unlocks once and calls the listener;
 * letting go earlier springs the thumb back.
 */
class SlideUnlockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var thumbX = 0f
    private var dragging = false
    private var unlocked = false
    private var listener: (() -> Unit)? = null

    fun setOnUnlockListener(listener: () -> Unit) {
        this.listener = listener
    }

    private val thumbSize get() = height.toFloat()

    override fun onDraw(canvas: Canvas) {
        val r = height / 2f
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), r, r, trackPaint)
        canvas.drawCircle(thumbX + r, r, r * 0.9f, thumbPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false once unlocked leaves touches to the parent views.
        if (unlocked) return false
        val end = width - thumbSize
        when (event.action) {
            // A drag only starts when the finger goes down at or left of the thumb's right edge.
            MotionEvent.ACTION_DOWN -> dragging = event.x <= thumbX + thumbSize
            // The thumb centre follows the finger, clamped between the left end and end. For
            // example, width 300 and height 60 give end = 240.
            MotionEvent.ACTION_MOVE -> if (dragging) thumbX = (event.x - thumbSize / 2).coerceIn(0f, end)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Unlocking needs the thumb at end on release; the clamp lets a drag past the
                // right end reach it.
                if (dragging && thumbX >= end) {
                    unlocked = true
                    listener?.invoke()
                } else {
                    thumbX = 0f
                }
                dragging = false
            }
        }
        invalidate()
        return true
    }
}
