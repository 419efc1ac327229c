/*
 * A labelled text field that reports every change in its EditText to an optional listener. Like
 * the date field, it shows a title longer than six characters in a popup when the title is tapped.
 */
package com.jalnevel.module.home.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.jalnevel.module.common.view.PopupWindowUtil
import com.jalnevel.module.home.R

/**
 * 信息编辑器
 *
 * @JvmOverloads 多参数问题解决方案之一
 **/
class PersonalEditText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private var mEditTextChangeListener: OnListener? = null
  private var mTitleString = ""
  private var layout_7: View
  private var textView: TextView
  private var editText: EditText

  init {
    // With attachToRoot true, inflate returns this view, so the tag methods store the tag on this
    // view itself.
    layout_7 = LayoutInflater.from(context).inflate(R.layout.layout_personal_edittext, this, true)
    textView = findViewById(R.id.tvTitle)
    editText = findViewById(R.id.edit_text)
    editText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      // This runs after each edit, including ones made by setEditTextText, and passes the live
      // Editable; nothing is sent until setListener is called.
      override fun afterTextChanged(s: Editable) {
        mEditTextChangeListener?.onTextChanged(s)
      }
    })
    textView.setOnClickListener {
      // A title of six characters or fewer opens nothing.
      if (mTitleString.length > 6) PopupWindowUtil.showSimplePop(context, com.jalnevel.module.common.R.layout.view_personal_popup, it, mTitleString)
    }
  }

  fun setTitle(text: String) {
    mTitleString = text
    textView.text = text
  }

  /**
   * Returns the title text, not what the user typed.
   */
  fun getText() = textView.text.toString()

  fun setEditTextText(text: CharSequence) {
    editText.setText(text)
  }

  fun setEditTextHint(hint: CharSequence) {
    editText.hint = hint
  }

  fun setListener(listener: OnListener?) {
    mEditTextChangeListener = listener
  }

  fun setTag(tag: String) {
    layout_7.tag = tag
  }

  /**
   * Reads back the tag stored by setTag.
   */
  fun getLayoutTag() = layout_7.tag.toString()

  interface OnListener {
    fun onTextChanged(ediTable: CharSequence)
  }
}
