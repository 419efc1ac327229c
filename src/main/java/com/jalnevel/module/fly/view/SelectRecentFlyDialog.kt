/*
 * Shows a cancelable dialog that lists recent training records and reports the position of a
 * tapped row to a caller's callback. The companion show methods create a new instance, put the
 * records and a start index into its arguments, and display it. The callback and the latest
 * instance live in companion fields shared by every instance. onViewCreated reads the arguments
 * and binds the list to the adapter. onStart then makes the window background transparent and sets
 * its width to four fifths of the screen, centered.
 */
package com.jalnevel.module.fly.view

import android.os.Bundle
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.R
import com.jalnevel.module.fly.adapter.RecentBringFlyAdapter2
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.DialogSelectRecentFlyBinding

class SelectRecentFlyDialog : DialogFragment() {

    companion object {
        /**
         * These keys link show to onViewCreated, so the same constants must be used for writing
         * and reading.
         */
        private const val LICENSE_DATA = "dataLicense"
        private const val SELECT_INDEX = "selectIndex"
        /**
         * The callback is kept at companion level, not in the Bundle, and only the list overload
         * of show replaces it.
         */
        private var mListener: Callback? = null
        private var dialog: SelectRecentFlyDialog? = null

        /**
         * Opens the dialog with no records and leaves the stored callback as it was.
         */
        fun show(context: FragmentActivity) {
            val bundle = Bundle()
            dialog = SelectRecentFlyDialog()
            dialog?.arguments = bundle
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        /**
         * Returns the instance it shows so the caller can keep or dismiss it. selectIndex defaults
         * to 0.
         */
        fun show(
            context: FragmentActivity,
            licenseList: ArrayList<TrainRecordEntity>,
            selectIndex: Int = 0,
            listener: Callback
        ): SelectRecentFlyDialog {
            mListener = listener
            dialog = SelectRecentFlyDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList(LICENSE_DATA, licenseList)
            bundle.putInt(SELECT_INDEX, selectIndex)
            dialog?.arguments = bundle
            dialog?.show(context.supportFragmentManager, "dialog")
            return dialog!!
        }


        /**
         * 选择回调
         */
        interface Callback {
            fun onSelect(index: Int)
        }

    }

    /**
     * Stays null until onCreateView inflates the layout.
     */
    private var binding: DialogSelectRecentFlyBinding? = null
    /**
     * This field and mLicenseList are assigned only in onViewCreated, and only when arguments are
     * present.
     */
    private lateinit var mAdapter: RecentBringFlyAdapter2
    private lateinit var mLicenseList: List<TrainRecordEntity>
    private var mSelectIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        // The style is set in onCreate, before the dialog window is built.
        setStyle(STYLE_NORMAL, R.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSelectRecentFlyBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // Without arguments, no adapter is attached and the list stays empty.
        if (bundle != null) {
            mLicenseList = bundle.getParcelableArrayList(LICENSE_DATA) ?: arrayListOf()
            // getInt returns 0 when the key is absent.
            mSelectIndex = bundle.getInt(SELECT_INDEX)
            binding!!.recycler.layoutManager = LinearLayoutManager(context)
            mAdapter = RecentBringFlyAdapter2(requireContext())
            binding!!.recycler.adapter = mAdapter
            // The cast holds because the list is an ArrayList, from the arguments or the empty
            // default when show was given no list.
            mAdapter.setNewInstance(mLicenseList as MutableList<TrainRecordEntity>)

            // The position is an index into mLicenseList, since the adapter shows that same list.
            // Nothing is sent if no callback is stored.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                mListener?.onSelect(position)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) {
            return
        }
        // A color of 0 is fully transparent.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        val dm = DisplayMetrics()
        // If the metrics cannot be read, dm keeps its default values.
        if (activity != null && activity!!.windowManager != null && activity!!.windowManager.defaultDisplay != null) {
            activity!!.windowManager.defaultDisplay.getMetrics(dm)
        }
        val lp = dialog!!.window!!.attributes
        // For example, a display 1080 px wide gives 1080 * 4 / 5 = 864 px. Integer division drops
        // any fraction.
        lp.width = dm.widthPixels * 4 / 5
        lp.gravity = Gravity.CENTER
        // The changed attributes must be assigned back to the window before they take effect.
        dialog!!.window!!.attributes = lp
    }
}
