/*
 * Centres a left drawable and the text as one block. The block width is the text width plus the
 * drawable width plus the padding between them, and the whole drawing is shifted right by half the
 * space left over. For example, 200 px of content width, 60 px of text, a 24 px drawable and an 8
 * px gap give a shift of 54. With no left drawable, or no space left over, it draws as usual.
 */
package com.jalnevel.module.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view whose compound drawables are centred together with the text inside its width.
 */
class DrawableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER_VERTICAL or Gravity.START
    }

    override fun onDraw(canvas: android.graphics.Canvas) {
        val left = compoundDrawables[0]
        if (left != null) {
            val content = paint.measureText(text.toString()) + left.intrinsicWidth + compoundDrawablePadding
            val dx = (width - paddingLeft - paddingRight - content) / 2
            if (dx > 0) {
                canvas.save()
                canvas.translate(dx, 0f)
                super.onDraw(canvas)
                canvas.restore()
                return
            }
        }
        super.onDraw(canvas)
    }
}
