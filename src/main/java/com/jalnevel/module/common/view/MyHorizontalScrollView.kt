/*
 * Stops the parent from intercepting touches while a drag moves over this horizontal scroller, and
 * lets the parent intercept again on release or cancel.
 */
package com.jalnevel.module.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class MyHorizontalScrollView(context: Context, attrs: AttributeSet) :
    HorizontalScrollView(context, attrs) {

    private var mLastX = 0
    private var mLastY = 0

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        var intercept = false
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        when (ev.action) {
            // A move claims the gesture only when the previous event's stored x and y are both
            // non-zero; up and cancel pass false.
            MotionEvent.ACTION_MOVE ->
                if (mLastX != 0 && mLastY != 0) {
                    intercept = true
                    parent.requestDisallowInterceptTouchEvent(intercept)
                }
            MotionEvent.ACTION_UP ->
                parent.requestDisallowInterceptTouchEvent(intercept)
            MotionEvent.ACTION_CANCEL ->
                parent.requestDisallowInterceptTouchEvent(intercept)

        }

        mLastX = x
        mLastY = y

        return super.dispatchTouchEvent(ev)

    }
}
