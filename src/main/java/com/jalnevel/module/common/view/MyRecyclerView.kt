/*
 * RecyclerView that decides on each move whether its parent may intercept the touch. Horizontal
 * drags stay in this list unless the list is already at its first or last item in the direction of
 * the drag. Vertical drags, up and cancel hand control back to the parent. It needs a
 * LinearLayoutManager set before touches arrive.
 */
package com.jalnevel.module.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class MyRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(
    context, attrs
) {
    private var mLastX = 0
    private var mLastY = 0
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        when (ev.action) {
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_MOVE -> {
                // The first move after construction is skipped, and so is any move whose previous
                // x or y was exactly 0.
                if (mLastX != 0 &&mLastY!=0) {
                    val deltaX = x - mLastX
                    val deltaY = y - mLastY
                    if (abs(deltaX) >= abs(deltaY)) { //如果是向左滚动或向右滚动
                        // For example, deltaX = 30 with deltaY = 10 while the first item is fully
                        // visible lets the parent take the drag.
                        if (isScrollToLeft()&& deltaX > 0 || isScrollToRight() && deltaX < 0) { //如果向左滚动到最左边及向右边滚动到最右边
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else { //滚动的是内部的RecyclerView
                            // When the two deltas are equal, the earlier request is left
                            // unchanged.
                            if (abs(deltaX) > abs(deltaY)) {
                                parent.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
        }
        // Saved after every action, including down, so the next move measures from this event.
        mLastX = x
        mLastY = y
        return super.dispatchTouchEvent(ev)
    }

    private fun isScrollToRight(): Boolean {
        // With an empty list, itemCount - 1 is -1, which matches the -1 that
        // findLastCompletelyVisibleItemPosition returns, so the list counts as being at its right
        // end.
        return layoutManager!!.itemCount - 1 == (layoutManager as LinearLayoutManager?)!!.findLastCompletelyVisibleItemPosition()
    }

    private fun isScrollToLeft(): Boolean {
        return (layoutManager as LinearLayoutManager?)!!.findFirstCompletelyVisibleItemPosition() == 0
    }
}
