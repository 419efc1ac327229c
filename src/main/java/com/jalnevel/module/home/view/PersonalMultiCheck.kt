/*
 * Shows a title row plus checkboxes added at runtime, and reports which ones are checked as a
 * single comma-joined string of their tags. A caller sets the title, adds each box with
 * addCheckBox and registers an OnListener. Each toggle updates the shared mCheckList, then sends
 * that list's current contents to the listener. Tapping a long title opens a popup holding the
 * full title text.
 */
package com.jalnevel.module.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.Option
import com.jalnevel.module.common.view.PopupWindowUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.lib_base.utils.DensityUtil

class PersonalMultiCheck @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Because attachToRoot is true, inflate returns this layout itself, so a tag set through
     * layoutRoot is stored on this view.
     */
    private val layoutRoot: View
    private var mListener: OnListener? = null
    private val textView:TextView
    private var mTitleString: String = ""
    /**
     * Holds the tags of checked boxes in the order they were checked; the string sent to the
     * listener is built from this list.
     */
    private val mCheckList: MutableList<String> = ArrayList()
    private val linearLayout: LinearLayout
    private var mOptionsList: MutableList<Option> = ArrayList()

    init {
        layoutRoot = LayoutInflater.from(context).inflate(R.layout.layout_personal_multi_check, this , true)
        textView = findViewById(R.id.tvTitle)
        linearLayout = findViewById(R.id.linearLayout)
        textView.setOnClickListener {
            // Only titles longer than six characters open the popup with the full title.
            if (mTitleString.length > 6) {
                PopupWindowUtil.showSimplePop(context, com.jalnevel.module.common.R.layout.view_personal_popup, it, mTitleString)
            }
        }
    }

    /**
     * 设置标题
     */
    fun setTitle(text: String) {
        mTitleString = text
        textView.text = text
    }
    fun setOptions(options: List<Option>) {
        mOptionsList = options.toMutableList()
    }

    /**
     * 添加CheckBox布局
     */
    fun addCheckBox(text: String, tag: String, check:Boolean ) {
        val checkBox = CheckBox(context)
        checkBox.text = text
        checkBox.textSize = 12F
        checkBox.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
        checkBox.setButtonDrawable(null)
        checkBox.setCompoundDrawablesWithIntrinsicBounds(com.jalnevel.module.common.R.drawable.checkbox_style3, 0, 0, 0)
        checkBox.compoundDrawablePadding = DensityUtil.dp2px(context, 8)
        // The initial state is set before the change listener is attached further down, so
        // pre-checked boxes don't fire the listener. They are recorded directly below instead, and
        // only when their tag is not blank.
        checkBox.isChecked = check
        if (check && tag.isNotBlank()) {
            mCheckList.add(tag)
        }
        val params = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.rightMargin = DensityUtil.dp2px(context, 10)
        checkBox.layoutParams = params
        // The listener adds or removes this tag in mCheckList. Removal drops the first equal
        // entry, so each box needs its own tag.
        checkBox.tag = tag
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mCheckList.add(buttonView.tag.toString())
            } else {
                mCheckList.remove(buttonView.tag.toString())
            }
            // Example: checking boxes tagged "a" then "b" sends "a,b"; unchecking "a" then sends
            // "b", and unchecking both sends an empty string.
            mListener?.onCheck(mCheckList.joinToString(","))
        }
        linearLayout.addView(checkBox)
    }
    /**
     * 多选回调
     */
    fun setOnCheckedChangeListener(listener: OnListener) {
        mListener = listener
    }

    /**
     * This String overload stores the tag on the inflated root, so getLayoutTag can read it back
     * as text.
     */
    fun setTag(tag:String) {
        layoutRoot.tag = tag
    }
    fun getLayoutTag(): String {
        return layoutRoot.tag.toString()
    }

    interface OnListener {
        fun onCheck(option: String?)
    }
}
