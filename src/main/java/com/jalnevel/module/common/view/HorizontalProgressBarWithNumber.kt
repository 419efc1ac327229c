/*
 * Draws its own bar instead of the platform one: the reached line, then the percentage text, then
 * the unreached line, with the text riding on the boundary between them. The height is measured
 * from the text size alone, and the width is whatever the parent offers.
 */
package com.jalnevel.module.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Horizontal progress bar that writes the percentage at the end of the reached part.
 */
class HorizontalProgressBarWithNumber @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 10 * density }
    private val reachedColor = Color.parseColor("#4A6BF0")
    private val unreachedColor = Color.parseColor("#E5E5E5")

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = (paint.descent() - paint.ascent()).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // Integer percentage, shown as 0 when max is 0 to avoid dividing by zero. For example,
        // progress 37 of max 200 gives 18%.
        val text = "${if (max > 0) progress * 100 / max else 0}%"
        val textWidth = paint.measureText(text)
        val gap = 4 * density
        // The bar leaves room for the text and a gap, so at full progress the text still fits
        // before the right padding.
        val barWidth = width - paddingLeft - paddingRight - textWidth - gap
        val reached = barWidth * (if (max > 0) progress.toFloat() / max else 0f)
        val cy = height / 2f
        paint.strokeWidth = 2 * density
        paint.color = reachedColor
        canvas.drawLine(paddingLeft.toFloat(), cy, paddingLeft + reached, cy, paint)
        // The baseline is centred on cy by subtracting half of descent plus ascent. Half the gap
        // sits on each side of the text.
        canvas.drawText(text, paddingLeft + reached + gap / 2, cy - (paint.descent() + paint.ascent()) / 2, paint)
        paint.color = unreachedColor
        val start = paddingLeft + reached + textWidth + gap
        // The unreached line is skipped when the reached part plus the text already fills the
        // width.
        if (start < width - paddingRight) canvas.drawLine(start, cy, (width - paddingRight).toFloat(), cy, paint)
    }
}
