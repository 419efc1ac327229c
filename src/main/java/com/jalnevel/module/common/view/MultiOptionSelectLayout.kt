/*
 * Shows a horizontal row of filter tabs. Tapping a tab opens either a full-screen popup list of
 * that tab's options or a date picker dialog. setData wires both adapters: a tab click checks that
 * tab, stores its index in mSelectParentOption and loads its child list into the popup adapter. A
 * child click writes the chosen name back onto the tab, closes the popup and reports through
 * Callback. Closing the popup or the dialog unchecks the tab again. Every constructor builds the
 * views and the popup, and setData supplies the tabs.
 */
package com.jalnevel.module.common.view

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.R
import com.jalnevel.module.common.adapter.SelectOptionItemAdapter
import com.jalnevel.module.common.adapter.SelectOptionParentAdapter
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import java.util.Calendar

class MultiOptionSelectLayout : FrameLayout {

    private var mDataList: List<List<SelectOptionChildEntity?>>? = null

    private lateinit var mParentView: View
    private lateinit var mRecyclerViewOption: RecyclerView
    private lateinit var mLinearLayoutOption: LinearLayout
    private lateinit var mRecyclerViewOptionItem: RecyclerView
    private var mTimeDialog: DatePickerDialog? = null

    private var mAdapterOptionParent: SelectOptionParentAdapter? = null
    private var mAdapterOptionItem: SelectOptionItemAdapter? = null
    private var mTitleList: MutableList<SelectOptionParentEntity>? = null
    private var mPopupWindow: MyPopupWindow? = null

    /**
     * Index of the last tapped tab, -1 until a tab is tapped; child clicks and the popup's dismiss
     * listener index mTitleList with it.
     */
    private var mSelectParentOption: Int = -1
    private lateinit var mCallback: Callback

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Inflates the tab strip into this FrameLayout and lays the tab RecyclerView out horizontally,
     * then builds the popup, which also creates mRecyclerViewOptionItem for setData to fill.
     */
    private fun initView() {
        mParentView = LayoutInflater.from(context)
            .inflate(R.layout.layout_multi_option_recycler_parent, this)
        mRecyclerViewOption = mParentView.findViewById(R.id.recycler_option)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mRecyclerViewOption.setLayoutManager(layoutManager)

        initPupWindow()

    }

    fun setData(listDataTitles: MutableList<SelectOptionParentEntity>, listDataItems: List<List<SelectOptionChildEntity>>, addTimePicker:Boolean = false,timeTitleHint:String? = "",timePickerTitle:String?="",callback: Callback) {
        // Each tab needs exactly one child list; on a mismatch only an error is logged, and the
        // earlier data and listeners stay in place.
        if (listDataTitles.size != listDataItems.size) {
            Log.e(TAG, "initData: 数据设置有误")
            return
        }
        // The date tab is appended to the caller's list after the size check, so the titles end up
        // one longer than listDataItems; the isTimePicker checks below keep that tab from indexing
        // listDataItems. The tab label uses timeTitleHint, falling back to R.string.title_date,
        // while the dialog title comes from the timePickerTitle parameter.
        if (addTimePicker) {
            val timePickerTitle = if(timeTitleHint.isNullOrBlank()) context.getString(R.string.title_date) else timeTitleHint
            listDataTitles.add(SelectOptionParentEntity(timePickerTitle,"",isTimePicker = true))
        }
        mTitleList = listDataTitles
        mCallback = callback
        mSelectParentOption = -1
        mAdapterOptionParent = SelectOptionParentAdapter(context,listDataTitles)
        // A tap on the tab that is already checked only closes the popup, and the popup's dismiss
        // listener then unchecks it. Any other tap moves the check mark from the previous tab to
        // this one before opening the date dialog or the drop-down.
        mAdapterOptionParent?.setOnItemClickListener { adapter, view, position ->

            if (listDataTitles[position].check) {
                dismissPopupWindow()
            } else {
                if (mSelectParentOption >= 0) {
                    listDataTitles[mSelectParentOption].check = false
                    mAdapterOptionParent?.notifyItemChanged(mSelectParentOption)
                }
                listDataTitles[position].check = true
                mAdapterOptionParent?.notifyItemChanged(position)
                if (listDataTitles[position].isTimePicker) {
                    showTimePickerDialog(position, timePickerTitle)
                } else {
                    showDropDown(view)
                }
            }


            // Recorded even for a repeated tap, so later child clicks and dismiss handling refer
            // to the last tapped tab.
            mSelectParentOption = position

            if (!listDataTitles[position].isTimePicker) {
                // The current choice is saved as oldChildCheckPosition so the next child click can
                // clear its check mark; the bounds test skips any childCheckPosition outside this
                // tab's child list.
                val childCheckPosition = listDataTitles[position].childCheckPosition
                listDataTitles[position].oldChildCheckPosition = childCheckPosition
                if (position >= 0 && position < listDataItems.size && childCheckPosition >= 0 && childCheckPosition < listDataItems[position].size) {
                    listDataItems[position][childCheckPosition]?.check = true
                }

                // One adapter instance serves every tab; its contents are swapped to this tab's
                // children here.
                mAdapterOptionItem?.setList(listDataItems[position])
            }
        }
        mRecyclerViewOption.setAdapter(mAdapterOptionParent)
        mAdapterOptionParent?.setList(listDataTitles)

        mAdapterOptionItem = SelectOptionItemAdapter(context)
        // Reads the picked child through the shared adapter, so mSelectParentOption must point at
        // the tab whose list is showing.
        mAdapterOptionItem!!.setOnItemClickListener { adapter, view, position ->
            val name = mAdapterOptionItem!!.getItem(position).name
            // Picking the entry named R.string.title_no_limit clears the tab's selection text
            // instead of showing that name.
            listDataTitles[mSelectParentOption].selectText =
                if (name == context.getString(R.string.title_no_limit)) "" else name
            // getOrNull ignores an old position that lies outside the child list.
            listDataItems[mSelectParentOption].getOrNull(listDataTitles[mSelectParentOption].oldChildCheckPosition)?.check =
                false
            listDataTitles[mSelectParentOption].childCheckPosition = position
            // Closing the popup also unchecks the tab through its dismiss listener; the callback
            // then gets the tab index, the child index and the child id.
            dismissPopupWindow()
            mCallback.onSelectItem(mSelectParentOption,position,mAdapterOptionItem!!.getItem(position).id)
        }
        mRecyclerViewOptionItem.setAdapter(mAdapterOptionItem)
    }



    /**
     * Creates the popup once per view. Its content holds the child RecyclerView and a transparent
     * area whose click closes the popup.
     */
    private fun initPupWindow() {
        val popView =
            LayoutInflater.from(context).inflate(R.layout.layout_multi_option_recycler_child, null)
        mPopupWindow = MyPopupWindow(false)
        mPopupWindow!!.contentView = popView
        mPopupWindow!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        mPopupWindow!!.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        // Being focusable and outside-touchable with a background drawable lets an outside touch
        // or the back key dismiss the popup.
        mPopupWindow!!.isFocusable = true
        mPopupWindow!!.isOutsideTouchable = true
        mPopupWindow!!.isFocusable = true
        mPopupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popView.findViewById<View>(R.id.transparent)
            .setOnClickListener { v: View? ->
                dismissPopupWindow()
            }
        mRecyclerViewOptionItem = popView.findViewById(R.id.recycler_option_item)
        mRecyclerViewOptionItem.setLayoutManager(LinearLayoutManager(context))
        // Every dismissal, whether from a child click, the transparent area or an outside touch,
        // unchecks the current tab and redraws it.
        mPopupWindow!!.setOnDismissListener(PopupWindow.OnDismissListener {
            val entity = mTitleList?.get(mSelectParentOption)
            if (entity != null) {
                entity.check = false
            }
            mAdapterOptionParent?.notifyItemChanged(mSelectParentOption)
        })
    }

    private fun showDropDown(view: View) {
        // On API level 24 only, the popup is placed by window coordinates just below the tapped
        // tab, at its window y plus its height; other levels anchor it with showAsDropDown.
        when (Build.VERSION.SDK_INT) {
            24 -> {
                val location = IntArray(2)
                view.getLocationInWindow(location)
                mPopupWindow!!.showAtLocation(
                    view, Gravity.NO_GRAVITY, 0, location[1] + view.height
                )
            }
            else -> {
                mPopupWindow!!.showAsDropDown(view)
            }
        }
    }

    private fun dismissPopupWindow() {
        mPopupWindow!!.dismiss()
    }

    private fun showTimePickerDialog(selectParentAdapterIndex: Int,title: String?) {
        // The dialog is built once and reused, with today as its starting date. Its title, date
        // listener and reset button keep the tab index and title from the first call, and later
        // calls only reopen it.
        if (mTimeDialog == null) {
            val cal = Calendar.getInstance()
            val year = cal[Calendar.YEAR]
            val month = cal[Calendar.MONTH]
            val day = cal[Calendar.DAY_OF_MONTH]

            mTimeDialog = DatePickerDialog(
                context,
                AlertDialog.THEME_HOLO_LIGHT,
                { view, year, month, dayOfMonth ->
                    val newMonth = month + 1
                    // DatePicker months start at 0, so one is added, and month and day are
                    // zero-padded: month index 2 and day 7 become 03 and 07, giving year-03-07.
                    val selectedDate =
                        year.toString() + "-" + (if (newMonth < 10) "0$newMonth" else newMonth) + "-" + if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth
                    mCallback.onSelectDate(selectedDate)
                    resetAdapterOptionParent(selectParentAdapterIndex,selectedDate)
                },
                year,
                month,
                day
            )
            mTimeDialog!!.setTitle(title)
            // The negative button acts as a reset: it reports null and clears the tab's text.
            mTimeDialog!!.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                context.getString(R.string.title_reset_time)
            ) { dialog, which ->
                mCallback.onSelectDate(null)
                resetAdapterOptionParent(selectParentAdapterIndex,"")
            }
        }
        // Set again on every show; on dismissal it unchecks the tab at the captured index and
        // redraws the entry at mSelectParentOption.
        mTimeDialog!!.setOnDismissListener { dialog ->
            val oldEntity = mTitleList?.get(selectParentAdapterIndex)
            if (oldEntity != null) {
                oldEntity.check = false
            }
            mAdapterOptionParent?.notifyItemChanged(mSelectParentOption)
        }

        // getButton returns the buttons only after the dialog is shown, so the bold styling has to
        // follow show().
        mTimeDialog!!.show()
        val btnNegative = mTimeDialog!!.getButton(DialogInterface.BUTTON_NEGATIVE)
        btnNegative.setTypeface(null, Typeface.BOLD)
        val btnPositive = mTimeDialog!!.getButton(DialogInterface.BUTTON_POSITIVE)
        btnPositive.setTypeface(null, Typeface.BOLD)

    }

    /**
     * Writes the chosen date or an empty text onto the tab and unchecks it; mTitleList must
     * already be set by setData.
     */
    private fun resetAdapterOptionParent(selectParentAdapterIndex: Int, selectText: String) {
        mTitleList!![selectParentAdapterIndex].selectText = selectText
        mTitleList!![selectParentAdapterIndex].check = false
        mAdapterOptionParent?.notifyItemChanged(selectParentAdapterIndex)
    }

    /**
     * Receives child picks as tab index, child index and child id, and dates as zero-padded
     * year-month-day text, or null after a reset.
     */
    interface Callback {
        //选择的数据
        fun onSelectItem(optionParentIndex:Int,optionItemIndex:Int,optionItemId:String?)

        //选择的日期
        fun onSelectDate(date: String?)
    }

    companion object {
        private const val TAG = "MultiOptionSelectLayout"
    }
}
