/*
 * Each item's spacing comes from its column, position % spanCount, so every item is taken as one
 * cell wide. With includeEdge and spanCount 3, spacing 30: column 0 gets left 30, right 10; column
 * 1 gets left 20, right 20; column 2 gets left 10, right 30. Every gap is then 30, and every cell
 * gives up 40.
 */
package com.jalnevel.module.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal spacing between grid items; with includeEdge the outer edges get the same spacing.
 */
class GridSpaceItemDecorationV2(
    private val spanCount: Int,
    spacing: Float,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    private val spacing = spacing.toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // Without edges the same split leaves the outer sides at 0. With spanCount 3 and
            // spacing 30, column 0 gets left 0, right 20, and column 2 gets left 20, right 0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
