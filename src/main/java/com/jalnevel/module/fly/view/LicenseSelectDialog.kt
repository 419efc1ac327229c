/*
 * Shows a centered list dialog where the user picks one LicenseEntity by its check flag and gets
 * the picked position back through a Callback. A companion show call puts the list and a start
 * index into the arguments Bundle and stores the listener in the companion. onViewCreated then
 * reads the Bundle, fills the adapter and wires the buttons, and onStart sizes the window. The
 * check flags on the items are the only selection state: item taps rewrite them, and Confirm
 * searches them.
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
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.adapter.LicenseSelectAdapter
import com.jalnevel.module.fly.databinding.DialogLicenseSelectBinding
import com.jalnevel.module.lib_base.utils.NavigationBarUtil

class LicenseSelectDialog : DialogFragment() {

    private var binding: DialogLicenseSelectBinding? = null
    private lateinit var mLicenseList: List<LicenseEntity>
    /**
     * Only the value -1 is ever tested; it decides whether the first item may be checked by
     * default.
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
        // The first call runs before the dialog appears; the show listener later hides the
        // navigation bar and then undoes that first call, in that order.
        dialog?.window?.apply {
            // 禁止弹窗获取焦点
            NavigationBarUtil.focusNotAble(this)
            // 监听 dialog 显示
            dialog?.setOnShowListener {
                NavigationBarUtil.hideNavigationBar(this)
                // 取消焦点不可获取
                NavigationBarUtil.clearFocusNotAble(this)
            }
        }
        val args = arguments
        if (args != null) {
            mLicenseList = args.getParcelableArrayList(LICENSE_DATA)!!
            mSelectIndex = args.getInt(SELECT_INDEX)
            binding!!.recycler.layoutManager = LinearLayoutManager(context)
            mAdapter = LicenseSelectAdapter(requireContext())
            binding!!.recycler.adapter = mAdapter
            //如果都没选择的情况下，默认选择第一个
            if (mSelectIndex == -1) {
                // Runs only when the index is -1. Three unchecked items become checked, unchecked,
                // unchecked; an already checked list, or any other index, keeps its flags. The
                // list must not be empty here.
                if (!mLicenseList.any { it.check }) {
                    mLicenseList[0].check = true
                }
            }
            mAdapter.setNewInstance(mLicenseList as MutableList<LicenseEntity>)
            // Single choice: the tapped row ends up as the only checked one, and
            // notifyDataSetChanged redraws every row because any of them may have lost its mark.
            mAdapter.setOnItemClickListener { adapter, _, position ->
                (adapter.data as List<LicenseEntity>).forEachIndexed { index, data ->
                    data.check = position == index
                }
                adapter.notifyDataSetChanged()
            }
        }
        binding!!.cancel.setOnClickListener { dismiss() }
        binding!!.confirm.setOnClickListener {
            // With no stored listener, Confirm does nothing, not even dismiss.
            val callback = mListener ?: return@setOnClickListener
            // -1 means nothing is checked, so a toast is shown and the dialog stays open.
            val checkIndex = mAdapter.data.indexOfFirst { it.check }
            if (checkIndex == -1) {
                ToastUtil.showToast(com.jalnevel.module.fly.R.string.title_pls_select_license)
                return@setOnClickListener
            }
            callback.onSelect(checkIndex)
            dismiss()
        }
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
            // Integer math multiplies first: a 1080-pixel display gives 1080*4/5 = 864 pixels.
            width = displayMetrics.widthPixels * 4 / 5
            gravity = Gravity.CENTER
        }
    }

    companion object {
        private var dialog: LicenseSelectDialog? = null

        private const val LICENSE_DATA = "dataLicense"
        private const val SELECT_INDEX = "selectIndex"
        /**
         * Held in the companion, so one listener serves every instance until a show call that
         * takes a listener replaces it; the plain show leaves it unchanged.
         */
        private var mListener: Callback? = null

        fun show(context: FragmentActivity) {
            val bundle = Bundle()
            dialog = LicenseSelectDialog()
            dialog?.arguments = bundle
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        /**
         * selectIndex defaults to -1, the value that allows the first item to be checked by
         * default.
         */
        fun show(context: FragmentActivity, licenseList: ArrayList<LicenseEntity>, selectIndex: Int = -1, listener: Callback) {
            mListener = listener
            dialog = LicenseSelectDialog()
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
