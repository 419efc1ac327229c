package com.jalnevel.module.common.view

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Touch listener for a text view: a tap on a ClickableSpan runs the span, any other touch is left
 * to the view and its parents, so item clicks still work around the links.
 */
class ClickMovementMethod : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val tv = v as? TextView ?: return false
        val text = tv.text as? Spanned ?: return false
        val layout = tv.layout ?: return false
        val action = event.action
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) return false
        val x = event.x.toInt() - tv.totalPaddingLeft + tv.scrollX
        val y = event.y.toInt() - tv.totalPaddingTop + tv.scrollY
        val line = layout.getLineForVertical(y)
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return false
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        val spans = text.getSpans(offset, offset, ClickableSpan::class.java)
        if (spans.isEmpty()) return false
        if (action == MotionEvent.ACTION_UP) spans[0].onClick(tv)
        return true
    }
}
