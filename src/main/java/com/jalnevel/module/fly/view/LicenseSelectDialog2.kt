/*
 * Shows the same centered license list, but a tap on an item is itself the choice: the tapped
 * position goes to the Callback and the dialog closes. A companion show call stores the listener
 * in the companion and puts the list and start index into the arguments Bundle. onViewCreated
 * reads them, sets the starting check flags and hides the bottom bar, and onStart sizes the window
 * to four fifths of the screen width.
 */
package com.jalnevel.module.fly.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.fly.adapter.LicenseSelectAdapter
import com.jalnevel.module.fly.databinding.DialogLicenseSelectBinding

/*
 * 点击条目即完成选择，所以不需要底部的两个按钮
 * */
class LicenseSelectDialog2 : DialogFragment() {

    private var binding: DialogLicenseSelectBinding? = null
    private lateinit var mLicenseList: List<LicenseEntity>
    /**
     * Arguments default it to 0; it is used only when some item already arrives checked.
     */
    private var mSelectIndex: Int = -1
    private lateinit var mAdapter: LicenseSelectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLicenseSelectBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        if (args != null) {
            mLicenseList = args.getParcelableArrayList(LICENSE_DATA)!!
            mSelectIndex = args.getInt(SELECT_INDEX)
            binding!!.recycler.layoutManager = LinearLayoutManager(context)
            mAdapter = LicenseSelectAdapter(requireContext())
            binding!!.recycler.adapter = mAdapter
            // 都没选择时默认选择第一个，否则选中传入的位置
            if (!mLicenseList.any { it.check }) {
                mLicenseList[0].check = true
            } else {
                mLicenseList[mSelectIndex].check = true
            }
            mAdapter.setNewInstance(mLicenseList as MutableList<LicenseEntity>)
            // Leaves only the tapped row checked and redraws all rows. It then reports that row's
            // index, found again with indexOfFirst, and closes.
            mAdapter.setOnItemClickListener { adapter, _, position ->
                (adapter.data as List<LicenseEntity>).forEachIndexed { index, data ->
                    data.check = position == index
                }
                adapter.notifyDataSetChanged()
                // With no listener stored, a tap only moves the check mark and the dialog stays
                // open.
                mListener?.also {
                    val checkIndex = mAdapter.data.indexOfFirst { data -> data.check }
                    it.onSelect(checkIndex)
                    dismiss()
                }
            }
        }
        binding!!.cancel.gone()
        binding!!.confirm.gone()
        binding!!.layoutBottom.gone()
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) return
        val dialog = dialog!!
        val window = dialog.window!!
        //重点 设置透明背景色 不可少，否则左右两边有白色，背景非透明色
        window.setBackgroundDrawable(ColorDrawable(0))
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        window.attributes = window.attributes.apply {
            // A 720-pixel display gives 720*4/5 = 576 pixels.
            width = displayMetrics.widthPixels * 4 / 5
            gravity = Gravity.CENTER
        }
    }

    companion object {
        private var dialog: LicenseSelectDialog2? = null

        private const val LICENSE_DATA = "dataLicense"
        private const val SELECT_INDEX = "selectIndex"
        /**
         * One listener shared by every instance, replaced only by the show overload that takes
         * one.
         */
        private var mListener: Callback? = null

        fun show(context: FragmentActivity) {
            val bundle = Bundle()
            dialog = LicenseSelectDialog2()
            dialog?.arguments = bundle
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        /**
         * selectIndex defaults to 0 here, unlike -1 in LicenseSelectDialog; it is read only when
         * the list already has a checked item.
         */
        fun show(context: FragmentActivity, licenseList: ArrayList<LicenseEntity>, selectIndex: Int = 0, listener: Callback) {
            mListener = listener
            dialog = LicenseSelectDialog2()
            val bundle = Bundle()
            bundle.putParcelableArrayList(LICENSE_DATA, licenseList)
            bundle.putInt(SELECT_INDEX, selectIndex)
            dialog?.arguments = bundle
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        interface Callback {
            fun onSelect(index: Int)
        }
    }
}
