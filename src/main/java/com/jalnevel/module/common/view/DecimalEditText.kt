/*
 * Decimal input field. The two styled attributes build a regex that the text must keep matching
 * after every edit. DecimalFilter applies each edit to a copy of the current text and rejects the
 * edit whole if the result would not match.
 */
package com.jalnevel.module.common.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.jalnevel.module.common.R

/**
 * Number field that accepts at most decimalStarNumber digits before the point and
 * decimalEndNumber after it (defaults 10 and 2); with 0 after, no point is accepted.
 */
class DecimalEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DecimalEditText)
        val start = a.getInt(R.styleable.DecimalEditText_decimalStarNumber, 10)
        val end = a.getInt(R.styleable.DecimalEditText_decimalEndNumber, 2)
        a.recycle()
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        filters = arrayOf(DecimalFilter(start, end))
    }

    class DecimalFilter(integerDigits: Int, decimalDigits: Int) : InputFilter {
        private val pattern = Regex(
            if (decimalDigits > 0) "\\d{0,$integerDigits}(\\.\\d{0,$decimalDigits})?" else "\\d{0,$integerDigits}"
        )

        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            // The proposed text is dest with dstart..dend replaced by the typed part of source.
            // For example, with 2 decimals allowed, typing "3" after "1.25" gives "1.253", which
            // fails, so "" drops the input; null keeps the edit as typed. Empty text matches,
            // since every part allows 0 digits.
            val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
            return if (pattern.matches(result)) null else ""
        }
    }
}
