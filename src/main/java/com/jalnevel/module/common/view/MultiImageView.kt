/*
 * Builds a grid of image views for a list of FileTypeBean. setList stores the list and calls build
 * once the view has a width, posting it if layout has not happened yet. build makes one horizontal
 * row for every three items and loads each bean.path with Glide.
 */
package com.jalnevel.module.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.jalnevel.module.lib_base.bean.FileTypeBean

/**
 * Shows a post's images in rows of three square cells; a single image takes two thirds of the
 * width. A tap reports the image's position.
 */
class MultiImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    private var listener: OnItemClickListener? = null
    private var list: List<FileTypeBean> = emptyList()
    private val gap = (4 * resources.displayMetrics.density).toInt()

    init {
        orientation = VERTICAL
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setList(list: List<FileTypeBean>?) {
        this.list = list.orEmpty()
        removeAllViews()
        // Before the first layout the width is 0, so build runs after layout through post and
        // reads the width then.
        if (width > 0) build(width) else post { build(width) }
    }

    private fun build(totalWidth: Int) {
        // The views are cleared again because a posted build can run after another setList call.
        removeAllViews()
        if (list.isEmpty() || totalWidth <= 0) return
        // For example, with width 300 and gap 12, a single image gets a 200 px cell; otherwise
        // each cell is (300 − 24) / 3 = 92 px.
        val cell = if (list.size == 1) totalWidth * 2 / 3 else (totalWidth - 2 * gap) / 3
        var row: LinearLayout? = null
        list.forEachIndexed { i, bean ->
            if (i % 3 == 0) {
                row = LinearLayout(context).also {
                    addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                        // Rows after the first are spaced by gap, and cells after the first in a
                        // row get a left margin of gap.
                        if (i > 0) topMargin = gap
                    })
                }
            }
            val image = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // i is captured for each item, so a click reports that image's index in the list.
                setOnClickListener { listener?.onItemClick(it, i) }
            }
            row!!.addView(image, LayoutParams(cell, cell).apply { if (i % 3 > 0) leftMargin = gap })
            Glide.with(context).load(bean.path).into(image)
        }
    }
}
