package com.jalnevel.module.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid spacing: rowSpacing between rows and columnSpacing between columns, none on the outer edges.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val rowSpacing: Float,
    private val columnSpacing: Int
) : RecyclerView.ItemDecoration() {

    constructor(spanCount: Int, rowSpacing: Int, columnSpacing: Int) :
            this(spanCount, rowSpacing.toFloat(), columnSpacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Each item gives up an equal share of the column gaps, so all columns keep one width.
        outRect.left = column * columnSpacing / spanCount
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
        if (position >= spanCount) outRect.top = rowSpacing.toInt()
    }
}
