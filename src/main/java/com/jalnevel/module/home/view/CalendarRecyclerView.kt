/*
 * Lets the parent intercept a touch move only when the drag is mostly vertical and downward and
 * isScroll2Top2 reports the checked position. Each move is measured against the point stored from
 * the previous event, and the parent is blocked in every other case, including up and cancel.
 */
package com.jalnevel.module.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CalendarRecyclerView : RecyclerView {
    /**
     * Coordinates of the previous dispatched event; while either is zero, as before the first
     * event, moves leave the parent's interception setting unchanged.
     */
    private var mLastX = 0

    private var mLastY = 0

    // Hands mostly-vertical downward drags back to the parent once the list reaches the checked position
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                if (mLastX != 0 && mLastY != 0) {
                    val deltaX = x - mLastX
                    val deltaY = y - mLastY
                    // For example, previous point (100, 200) and new point (104, 230) give deltaX
                    // 4 and deltaY 30, a mostly vertical downward drag.
                    if (abs(deltaX) < abs(deltaY) && isScroll2Top2(this) && deltaY > 0) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(true)
            else -> {
            }
        }
        // Stored after every action, so the next move is measured from this event.
        mLastX = x
        mLastY = y
        return super.dispatchTouchEvent(ev)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    /**
     * True only with a LinearLayoutManager, when the last visible position is the second-to-last
     * adapter item and the child fetched below ends within the measured height.
     */
    fun isScroll2Top2(recyclerView: RecyclerView): Boolean {
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val linearLayoutManager =
                recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItem =
                linearLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
            val itemCount = linearLayoutManager.itemCount
            val firstView: View? = recyclerView.getChildAt(lastVisibleItem - firstVisibleItem)
            return if (lastVisibleItem == itemCount - 2 && firstView != null && firstView.bottom <= recyclerView.measuredHeight) {
                true
            } else false
        }
        return false
    }
}
