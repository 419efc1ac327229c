/*
 * Paints a white strip beneath items other than the last: getItemOffsets reserves height pixels
 * under the item, and onDraw fills that same band between the parent's left and right padding.
 * Both methods test the adapter position against state.itemCount in the same way, so space is
 * reserved only where a strip is drawn.
 */
package com.jalnevel.module.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider of 1 dp painted white below every item except the last.
 */
class WhiteItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * In pixels: the screen density truncated to a whole number but never below 1, so density 2.75
     * gives 2 and 0.75 gives 1.
     */
    private var height = context.resources.displayMetrics.density.let { if (it < 1f) 1 else it.toInt() }
    fun setDividerHeight(h: Float) { height = h.toInt() }
    private val paint = Paint().apply { color = Color.WHITE }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            c.drawRect(
                parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                (parent.width - parent.paddingRight).toFloat(), (child.bottom + height).toFloat(), paint
            )
        }
    }
}
