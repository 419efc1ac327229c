/*
 * A labelled date field: tapping the date text hides the soft keyboard and opens a year-month-day
 * picker, whose chosen date is shown in the field and sent to an optional listener. Long titles,
 * set through setTitle, can be opened in a popup.
 */
package com.jalnevel.module.home.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.view.PopupWindowUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.lib_base.utils.KeyboardUtils
import java.util.Calendar
import java.util.Date

/**
 * 日期选择项
 *
 * @JvmOverloads 多参数问题解决方案之一
 **/
class PersonalDateCheck @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private var mListener: OnListener? = null
  private var mTitleString = ""
  private var layout_7: View
  private var textView: TextView
  private var tvDateCheck: TextView

  init {
    // With attachToRoot true, inflate returns this view, so setTag and getLayoutTag act on this
    // view's own tag.
    layout_7 = LayoutInflater.from(context).inflate(R.layout.layout_personal_date_check, this, true)
    textView = findViewById(R.id.tvTitle)
    tvDateCheck = findViewById(R.id.tvDateCheck)
    tvDateCheck.setOnClickListener {
      // The context must be an Activity, or this cast throws when the date text is tapped.
      KeyboardUtils.hideSoftInput(context as Activity)
      val startDate = Calendar.getInstance()
      // The picker range runs from 31 December 1900 to 31 December 2050, and the picker starts at
      // today.
      startDate[1900, Calendar.DECEMBER] = 31
      val endDate = Calendar.getInstance()
      endDate[2050, Calendar.DECEMBER] = 31
      val picker = TimePickerBuilder(context) { date: Date, v: View? ->
        tvDateCheck.setText(TimeUtils.getLSYYYYMMDD(date.time))
        // The listener gets the epoch milliseconds as a decimal string, so a date 1000 ms past the
        // epoch yields "1000".
        mListener?.onDateCheck(date.time.toString())
      }
        .setType(booleanArrayOf(true, true, true, false, false, false))
        .setRangDate(startDate, endDate)
        .setDate(Calendar.getInstance())
        .setOutSideCancelable(true)
        .build()
      picker.show(true)
    }
    // A title of seven or more characters opens the popup; shorter titles do nothing.
    textView.setOnClickListener {
      if (mTitleString.length > 6) PopupWindowUtil.showSimplePop(context, com.jalnevel.module.common.R.layout.view_personal_popup, it, mTitleString)
    }
  }

  fun setTitle(text: String) {
    mTitleString = text
    textView.text = text
  }

  fun setDate(date: String) {
    tvDateCheck.text=date
  }

  fun getText() = textView.text.toString()

  fun setTag(tag: String) {
    layout_7.tag = tag
  }

  fun getLayoutTag() = layout_7.tag.toString()

  fun setListener(listener: OnListener?) {
    mListener = listener
  }

  interface OnListener {
    fun onDateCheck(string: String)

  }
}
