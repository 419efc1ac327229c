/*
 * Clips the image drawing to a circle centred in the view, with a radius of half the shorter side;
 * for example, 120×80 gives radius 40 at (60, 40). The path is rebuilt on each draw so it follows
 * size changes, and save/restore keeps the clip from reaching later drawing.
 */
package com.jalnevel.module.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view clipped to the largest circle that fits its bounds.
 */
class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}
