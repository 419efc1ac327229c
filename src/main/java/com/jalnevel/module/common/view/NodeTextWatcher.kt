/*
 * Keeps a SlateNode's text in step with an edit field by copying the field's content on each
 * change.
 */
package com.jalnevel.module.common.view

import android.text.Editable
import android.text.TextWatcher

import com.jalnevel.module.common.bean.SlateNode

class NodeTextWatcher(private val node: SlateNode) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // The whole content is copied, not just the changed range.
        node.text = text.toString()
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
