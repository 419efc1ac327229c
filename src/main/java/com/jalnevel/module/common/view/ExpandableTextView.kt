/*
 * Folding text view. render decides what to show from original, isExpanded and foldLines, by
 * laying the text out with StaticLayout at textWidth. The suffix spans flip isExpanded and call
 * render again, and LinkMovementMethod routes taps to them. setOriginalText resets the text to
 * folded. Changes to colours, the newline setting or the line limit only show on the next render.
 */
package com.jalnevel.module.common.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.jalnevel.module.common.R

/**
 * Text view that shows at most maxLines of its original text, ending in an "open" suffix; tapping
 * the suffix shows the whole text followed by a "close" suffix, which folds it again.
 * initWidth must be given the text width before setOriginalText.
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var original: CharSequence = ""
    private var textWidth = 0
    private var foldLines = 3
    private var hasAnimation = false
    private var closeInNewLine = false
    private var openSuffixColor = Color.BLUE
    private var closeSuffixColor = Color.BLUE
    var isExpanded = false
        private set

    init {
        movementMethod = LinkMovementMethod.getInstance()
        // Keeps the tap highlight from showing over the suffix span.
        highlightColor = Color.TRANSPARENT
    }

    fun initWidth(width: Int) {
        textWidth = width
    }

    /**
     * Stores the fold limit without passing it to the base view, so the view itself does not cut
     * lines; only render reads it.
     */
    override fun setMaxLines(maxLines: Int) {
        foldLines = maxLines
    }

    fun setHasAnimation(hasAnimation: Boolean) {
        this.hasAnimation = hasAnimation
    }

    fun setCloseInNewLine(closeInNewLine: Boolean) {
        this.closeInNewLine = closeInNewLine
    }

    fun setOpenSuffixColor(color: Int) {
        openSuffixColor = color
    }

    fun setCloseSuffixColor(color: Int) {
        closeSuffixColor = color
    }

    fun setOriginalText(text: CharSequence) {
        original = text
        isExpanded = false
        render()
    }

    private fun layoutOf(text: CharSequence) =
        StaticLayout.Builder.obtain(text, 0, text.length, paint, maxOf(textWidth, 1)).build()

    private fun suffix(textId: Int, color: Int) = SpannableStringBuilder(context.getString(textId)).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Both suffixes share this handler, so the same kind of tap unfolds the text and
                // folds it again.
                isExpanded = !isExpanded
                render()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun render() {
        val full = layoutOf(original)
        // Text that fits within foldLines is shown plainly, with no suffix.
        if (full.lineCount <= foldLines) {
            text = original
            return
        }
        if (isExpanded) {
            text = SpannableStringBuilder(original).append(if (closeInNewLine) "\n" else "")
                .append(suffix(R.string.etv_close, closeSuffixColor))
            return
        }
        val open = suffix(R.string.etv_open, openSuffixColor)
        // Characters are taken off the end of the last shown line until "…" plus the suffix fit.
        var end = full.getLineEnd(foldLines - 1)
        while (end > 0) {
            val candidate = SpannableStringBuilder(original.subSequence(0, end).trimEnd()).append("…").append(open)
            if (layoutOf(candidate).lineCount <= foldLines) {
                text = candidate
                return
            }
            end--
        }
        // If no prefix fits at all, only the open suffix is shown.
        text = open
    }
}
