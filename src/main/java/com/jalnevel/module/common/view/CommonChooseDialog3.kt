/*
 * Shows a single-choice list dialog whose selection is confirmed with a submit button. show()
 * writes the listener, the cancel flag and the gravities into shared companion fields, and puts
 * the title, items and default index into the fragment arguments. onCreate and onCreateView read
 * the shared fields, onViewCreated builds the checked list from the arguments, and submit reports
 * the chosen index and text before dismissing. Because the shared fields belong to the class, a
 * later show() changes them for any dialog still open.
 */
package com.jalnevel.module.common.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CommonChooseEntity
import com.jalnevel.module.common.databinding.CommonChooseDialog3Binding
import com.jalnevel.module.common.databinding.CommonChooseDialogItem3Binding
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * Chooser dialog 3
 */
class CommonChooseDialog3 : DialogFragment() {

    /**
     * Current selection: it starts from the argument, each row tap updates it, and submit reads
     * it.
     */
    private var mSelectIndex = 0
    private lateinit var binding: CommonChooseDialog3Binding

    /**
     * Snapshot of the shared listener taken at creation, so onDestroy clears the shared one only
     * if no later show() has replaced it.
     */
    private var shownListener: OnSelectListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = cancelAble
        shownListener = listener
        setStyle(STYLE_NORMAL, R.style.CommonDialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // During a configuration change the listener is kept, so the recreated fragment picks it
        // up again in onCreate.
        if (activity?.isChangingConfigurations != true && listener === shownListener) {
            listener = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // These window settings are applied before the view is inflated, and onStart later
        // replaces the MATCH_PARENT width with the display width in pixels.
        dialog?.window?.apply {
            attributes.windowAnimations = R.style.BottomDialogAnimation
            setGravity(dialogGravity)
            //设置边距为0
            decorView.setPadding(0, 0, 0, 0)
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        binding = CommonChooseDialog3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = arguments?.getString("title")
        val items = arguments?.getStringArrayList("items")
        val selectIndex = arguments?.getInt("selectIndex")
        // getInt yields 0 for a missing key, so selectIndex is null only when there are no
        // arguments.
        mSelectIndex = selectIndex ?: 0
        if (!title.isNullOrBlank()) {
            binding.title.visibility = View.VISIBLE
            binding.title.text = title
        }
        val adapter =
            object :
                BaseBindingQuickAdapter<CommonChooseEntity, CommonChooseDialogItem3Binding>(CommonChooseDialogItem3Binding::inflate) {
                override fun convert(
                    holder: BaseBindingHolder<CommonChooseDialogItem3Binding>,
                    item: CommonChooseEntity
                ) {
                    holder.binding.content.text = item.name
                    holder.binding.content.gravity = contentGravity
                    val select = holder.binding.select
                    select.visibleOrGone(item.check)
                }
            }
        // Keeps a single selection by unchecking every row except the tapped one and then
        // redrawing them all; tapping row 2 of 4 gives false, false, true, false and sets
        // mSelectIndex to 2.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, any ->
                any.check = position == index
            }
            adapter.notifyDataSetChanged()
            mSelectIndex = position
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        val list = ArrayList<CommonChooseEntity>()
        items?.forEachIndexed { index, item ->
            list.add(CommonChooseEntity(item, selectIndex != null && selectIndex == index))
        }
        adapter.setNewInstance(list)
        binding.submit.setOnClickListener {
            // If no row was tapped and the default index is out of range, getOrNull gives null and
            // the fallback text is sent together with that index.
            listener?.onSelect(mSelectIndex, items?.getOrNull(mSelectIndex) ?: "")
            dismiss()
        }
        // Tapping the title closes the dialog without notifying the listener.
        binding.title.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        // A transparent background lets the layout draw its own shape.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val layoutParams = dialog.window!!.attributes
        layoutParams.width = displayMetrics.widthPixels
        dialog.window!!.attributes = layoutParams
        // Touching outside the dialog follows the same cancel flag that show() stored.
        dialog.setCanceledOnTouchOutside(cancelAble)
    }

    companion object {
        /**
         * These fields are shared by every instance; show() writes them, and the fragment reads
         * them later in its lifecycle and on each row bind.
         */
        private var cancelAble = true
        var dialogGravity = Gravity.CENTER
        var contentGravity = Gravity.CENTER
        var matchWidth = false

        private var listener: OnSelectListener? = null
        private var onlyConfirm = false
        /**
         * Wraps the lambda in an OnSelectListener, and its defaults are bottom and left instead of
         * the other overload's center and center.
         */
        fun show(
            manager: FragmentManager, title: String, items: ArrayList<String>,
            defaultIndex: Int = 0,
            cancelAble: Boolean = true, dialogGravity: Int = Gravity.BOTTOM,
            contentGravity: Int = Gravity.LEFT, body: (Int, String) -> Unit
        ) {
            show(
                manager,
                title,
                items,
                defaultIndex,
                cancelAble,
                dialogGravity,
                contentGravity,
                listener = object : OnSelectListener {
                    override fun onSelect(position: Int, item: String) {
                        body(position, item)
                    }
                })
        }

        fun show(
            manager: FragmentManager, title: String, items: ArrayList<String>,
            defaultIndex: Int = 0,
            cancelAble: Boolean = true, dialogGravity: Int = Gravity.CENTER,
            contentGravity: Int = Gravity.CENTER, listener: OnSelectListener
        ) {
            // The shared fields are written before the fragment is shown because it reads them
            // only after creation.
            this@Companion.listener = listener
            this@Companion.cancelAble = cancelAble
            this@Companion.dialogGravity = dialogGravity
            this@Companion.contentGravity = contentGravity
            val dialog = CommonChooseDialog3()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putStringArrayList("items", items)
            bundle.putInt("selectIndex", defaultIndex)
            dialog.arguments = bundle
            dialog.show(manager, "tag")
        }

        /**
         * onClose has an empty default body, so implementers must supply only onSelect.
         */
        interface OnSelectListener {
            fun onClose() {}
            fun onSelect(position: Int, item: String)
        }
    }
}
