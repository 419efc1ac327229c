/*
 * The corner radii live in one array that setRadii fills and onDraw hands to Path.addRoundRect.
 * Each draw rebuilds the path at the current size and clips the image drawing to it. Until a
 * setter is called all radii are 0, so the image draws as a plain rectangle.
 */
package com.jalnevel.module.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view clipped to a rectangle whose corners are rounded; each side can be set apart.
 */
class RoundCornerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    /** top-left, top-right, bottom-right, bottom-left; two values each (x, y) */
    private val radii = FloatArray(8)
    private val path = Path()
    private val rect = RectF()

    private fun setRadii(tl: Int, tr: Int, br: Int, bl: Int) {
        // Each corner gets the same x and y radius, so the corners are circular. For example,
        // setLeftRadius(16) gives radii 16,16, 0,0, 0,0, 16,16.
        intArrayOf(tl, tr, br, bl).forEachIndexed { i, r ->
            radii[i * 2] = r.toFloat()
            radii[i * 2 + 1] = r.toFloat()
        }
        invalidate()
    }

    fun setAllRadius(radius: Int) = setRadii(radius, radius, radius, radius)

    fun setLeftRadius(radius: Int) = setRadii(radius, 0, 0, radius)

    fun setRightRadius(radius: Int) = setRadii(0, radius, radius, 0)

    override fun onDraw(canvas: Canvas) {
        path.reset()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.save()
        // save/restore limits the clip to the image drawing.
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}
