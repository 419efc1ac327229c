/*
 * Shows a centered single-choice list dialog and reports the confirmed item through a listener.
 * The static show call stores the listener and button flags in the companion, puts the title,
 * items and default index in the arguments, then shows a new instance. onCreate copies the shared
 * flags and listener into the instance, and onViewCreated builds the list and wires the buttons.
 * onStart sizes the window, and onDestroy clears the shared listener when this dialog still owns
 * it.
 */
package com.jalnevel.module.common.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CommonChooseEntity
import com.jalnevel.module.common.databinding.CommonChooseDialogBinding
import com.jalnevel.module.common.databinding.CommonChooseDialogItemBinding
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class CommonChooseDialog : DialogFragment() {

    private lateinit var binding: CommonChooseDialogBinding

    /**
     * Holds the listener this instance started with, so onDestroy can tell whether a later show
     * call has replaced the shared one.
     */
    private var shownListener: OnSelectListener? = null

    companion object {
        /**
         * Companion fields are shared by every instance, and each show call overwrites them, so
         * the latest call's settings apply to any instance created afterwards.
         */
        private var listener: OnSelectListener? = null

        //只显示确认按钮
        private var onlyConfirm: Boolean = false
        private var cancelAble: Boolean = true
        fun show(
            manager: FragmentManager,
            title: String,
            items: ArrayList<String>,
            defaultIndex: Int = 0,
            cancelAble: Boolean = true,
            onlyConfirm: Boolean = false,
            body: (Int, String) -> Unit,
        ) {
            show(
                manager, title, items, defaultIndex, cancelAble, onlyConfirm,
                object : OnSelectListener {
                    // Wraps the lambda, so lambda callers get the default no-op onClose.
                    override fun onSelect(position: Int, item: String) = body.invoke(position, item)
                }
            )
        }

        interface OnSelectListener {
            fun onSelect(position: Int, item: String)

            fun onClose() {}
        }

        fun show(
            manager: FragmentManager,
            title: String,
            items: ArrayList<String>,
            defaultIndex: Int = 0,
            cancelAble: Boolean = true,
            onlyConfirm: Boolean = false,
            listener: OnSelectListener,
        ) {

            // These must be set before dialog.show, because onCreate and onViewCreated read them
            // from the companion rather than from the arguments.
            this.listener = listener
            this.cancelAble = cancelAble
            this.onlyConfirm = onlyConfirm
            val dialog = CommonChooseDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putStringArrayList("items", items)
            bundle.putInt("selectIndex", defaultIndex)
            dialog.arguments = bundle
            dialog.show(manager, "tag")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Takes the value from the most recent show call.
        isCancelable = cancelAble
        shownListener = listener
        setStyle(STYLE_NORMAL, R.style.CommonDialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipping the reset during a configuration change lets the recreated dialog still reach
        // the listener. The identity check stops this dialog from clearing a newer dialog's
        // listener.
        if (activity?.isChangingConfigurations != true && listener === shownListener) {
            listener = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val window = dialog?.window
        window?.let {
            val params = it.attributes

            params?.windowAnimations = R.style.BottomDialogAnimation
            it.setGravity(Gravity.CENTER)
            it.decorView.setPadding(0, 0, 0, 0)
            // onStart later overrides this width with 4/5 of the screen.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding = CommonChooseDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = arguments?.getString("title")
        val items = arguments?.getStringArrayList("items")
        // getInt yields 0 when the key is missing, so a null value is only possible when arguments
        // is null.
        val selectIndex = arguments?.getInt("selectIndex")

        // A blank or missing title leaves the title view as the layout defines it.
        if (!title.isNullOrBlank()) {
            binding.title.isVisible = true
            binding.title.text = title
        }
        val adapter = object :
            BaseBindingQuickAdapter<CommonChooseEntity, CommonChooseDialogItemBinding>(
                CommonChooseDialogItemBinding::inflate
            ) {
            override fun convert(
                holder: BaseBindingHolder<CommonChooseDialogItemBinding>,
                item: CommonChooseEntity,
            ) {
                with(holder.binding) {
                    content.text = item.name
                    checkbox.setImageResource(if (item.check) R.mipmap.icon_choose_yes else R.mipmap.icon_not_check)
                }
            }
        }
        // A tap marks exactly the tapped row as checked and clears all others, then redraws every
        // row.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, entity ->
                entity.check = position == index
            }
            adapter.notifyDataSetChanged()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        val array = ArrayList<CommonChooseEntity>()
        // For example, items [A, B, C] with selectIndex 1 check only B. An out-of-range index
        // checks nothing, so confirm does nothing until a row is tapped.
        items?.forEachIndexed { index, s ->
            array.add(CommonChooseEntity(s, selectIndex == index))
        }
        adapter.setNewInstance(array)
        // With onlyConfirm set, there is no close button, so onClose is never called from this
        // dialog.
        if (onlyConfirm) {
            binding.close.gone()
            binding.divider.gone()
        } else {
            binding.close.setOnClickListener {
                // Calls whichever listener the companion holds at click time.
                listener?.onClose()
                dismiss()
            }
        }
        binding.confirm.setOnClickListener {
            // Confirm is ignored while no row is checked.
            val entity = adapter.data.firstOrNull() { it.check } ?: return@setOnClickListener
            val index = adapter.data.indexOf(entity)
            listener?.onSelect(index, entity!!.name)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizing needs the dialog's window, so a missing dialog skips all of it.
        if (dialog == null) {
            return
        }
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val params = window.attributes
        // 4/5 of the screen width, 1/3 of the screen height
        params.width = metrics.widthPixels * 4 / 5
        // For example, a 1080 by 2340 px screen gives an 864 by 780 px window. Integer division
        // truncates any remainder.
        params.height = metrics.heightPixels * 1 / 3
        window.attributes = params
        // Outside touches dismiss only when cancelAble is set, matching isCancelable from
        // onCreate.
        dialog!!.setCanceledOnTouchOutside(cancelAble)
    }

}
