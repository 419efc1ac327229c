/*
 * Limits typed input to a decimal number with at most retain digits after the point, and reports
 * every text change to the caller. initLimit must be called to attach the watcher. Only edits that
 * insert exactly one character are corrected, so pasted text passes through unchanged and is only
 * reported.
 */
package com.jalnevel.module.common.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class LimitEditText : AppCompatEditText {
    private var mContext: Context? = null
    private var lastText = ""

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet) :
            super(context, attrs) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle) {
        mContext = context
    }

    fun initLimit(retain: Int, onTextChange: OnTextChange) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                var text = s
                if (1 == count) {
                    if (start == 0) {
                        lastText = text.toString()
                        if ("." == lastText) { //首位是点时 加上0
                            lastText = "0"
                            text = "0."
                            setText(text)
                            setSelection(text.length)
                        }

                    } else if (1 == start) { //第二位前面固定是0才能话是点
                        // lastText holds the whole text after the last insertion at index 0. So
                        // typing "0" and then "5" turns "05" into "0.5". If other digits followed
                        // the 0, lastText is not "0" and nothing changes.
                        val char = text[1]
                        if ("0" == lastText && '.' != char && !text.contains('.')) {
                            text = "$lastText.$char"
                            setText(text)
                            setSelection(text.length)
                        }
                    }
                    //保留 retain 位小数
                    if (text.toString().contains(".")
                        && text.length - text.toString()
                            .indexOf(".") > retain + 1
                    ) {
                        // With retain 2, "1.234" has its point at index 1 and length 5. Since 5 -
                        // 1 = 4 exceeds 3, the text is cut to its first 1 + 3 characters, giving
                        // "1.23".
                        text = text.toString().subSequence(
                            0, text.toString()
                                .indexOf(".") + (retain + 1)
                        )
                        setText(text)
                        setSelection(text.length)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {
                // Fires for every change, including those caused by the setText calls above.
                onTextChange.onTextChangeAfter(editable.toString())
            }
        })
    }

    interface OnTextChange {
        fun onTextChangeAfter(str: String)
    }
}
