/*
 * Spaces rows by setting only the top offset of each row view.
 */
package com.jalnevel.module.home.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性列表的条目间距：除第一条外，每条上方留出 space 像素。
 */
class LinearItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and -1 (no adapter position) both skip the gap.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = space
    }
}
