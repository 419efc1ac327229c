/*
 * Builds a titled row of single-choice radio buttons from code and reports the selected button's
 * position to one listener. Construction inflates the layout into this view and finds the title
 * and the group. Callers then set the title, add buttons in display order and may preselect one.
 * The group's check events are turned into child indexes for the listener, and a tap on a long
 * title shows its full text in a popup.
 */
package com.jalnevel.module.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.jalnevel.module.common.view.PopupWindowUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.lib_base.utils.DensityUtil

class PersonalRadioCheck @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so inflate returns this view itself. It must stay declared
     * before the lookups below, because property initializers run in declaration order and
     * findViewById finds nothing before inflation.
     */
    private val layout_7: View =
        LayoutInflater.from(context).inflate(R.layout.layout_personal_radio_check, this, true)

    private val textView = findViewById<TextView>(R.id.tvTitle)
    private val radioGroup = findViewById<RadioGroup>(R.id.radioGroup)

    /**
     * Kept for the title-click popup in init, which needs both the full text and its length.
     */
    private var mTitleString: String = ""
    private var mListener: OnListener? = null

    fun setTitle(text: String) {
        mTitleString = text
        textView.text = mTitleString
    }

    fun addRadioButton(text: String, check: Boolean) {
        // The id is set before the group sees the button: a button added checked is recorded
        // under its id at addView, before RadioGroup would assign one itself. Both the
        // single-choice behaviour and the checkedId lookup below rely on it.
        val radioButton = RadioButton(context)
        radioButton.id = View.generateViewId()
        radioButton.text = text
        radioButton.textSize = 12F
        radioButton.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
        radioButton.buttonDrawable = null
        radioButton.setCompoundDrawablesWithIntrinsicBounds(
            com.jalnevel.module.common.R.drawable.checkbox_style1,
            0, 0, 0
        )
        radioButton.compoundDrawablePadding = DensityUtil.dp2px(context, 8)
        radioButton.isChecked = check
        val layoutParams =
            RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.rightMargin = DensityUtil.dp2px(context, 20)
        radioButton.layoutParams = layoutParams
        radioGroup.addView(radioButton)
    }

    /**
     * Index counts the group's children in the order they were added, and an index outside them
     * makes the get operator throw IndexOutOfBoundsException. Checking a button makes the group
     * uncheck the previous one, and it fires the listener only if one was already set.
     */
    fun setSelectIndex(index: Int) {
        val radioButton: RadioButton = radioGroup[index] as RadioButton
        radioButton.isChecked = true
    }

    fun setOnCheckedChangeListener(listener: OnListener) {
        mListener = listener
        // Maps the checked id back to a position, so buttons added as "A", "B", "C" report 0, 1,
        // 2. If the check is cleared, the id matches no button and indexOfChild returns -1, which
        // is passed on.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val radioButton = findViewById<RadioButton>(checkedId)
            val select = radioGroup.indexOfChild(radioButton)
            mListener?.onCheck(select)
        }
    }

    fun setTag(tag: String) {
        layout_7.tag = tag
    }

    fun getLayoutTag(): String {
        return layout_7.tag.toString()
    }

    interface OnListener {
        fun onCheck(index: Int)
    }

    init {
        // Long titles are shown in full in a popup when tapped
        textView.setOnClickListener {
            // Titles of six characters or fewer show no popup: "Flight" does nothing, while
            // "Flights" opens one anchored on the title view.
            if (mTitleString.length > 6)
                PopupWindowUtil.showSimplePop(context, com.jalnevel.module.common.R.layout.view_personal_popup, it, mTitleString)
        }
    }
}
