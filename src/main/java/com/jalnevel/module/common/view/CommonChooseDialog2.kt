/*
 * A single-choice list dialog: a caller uses a companion show method, which stores the listener
 * and layout options in companion fields and passes the title, items and preselected index through
 * the fragment arguments. onCreate and onCreateView read cancelability and gravity from those
 * shared fields. onViewCreated builds the list from the arguments, and onStart sizes the window to
 * full or four-fifths of the screen width. Tapping a row marks it checked, reports its position
 * and text to the listener, and dismisses the dialog. onDismiss then clears the listener. Because
 * the options live in the companion, each show call sets them for any instance created afterwards.
 */
package com.jalnevel.module.common.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CommonChooseEntity
import com.jalnevel.module.common.databinding.CommonChooseDialog2Binding
import com.jalnevel.module.common.databinding.CommonChooseDialogItem2Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class CommonChooseDialog2 : DialogFragment() {
    private lateinit var binding: CommonChooseDialog2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This reads the companion value, so it reflects the most recent show call, not anything
        // stored in this instance's arguments.
        isCancelable = cancelAble
        setStyle(STYLE_NORMAL, R.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window is adjusted before the view is inflated. The MATCH_PARENT width set here is
        // later replaced by the pixel width computed in onStart.
        dialog?.window?.apply {
            attributes.windowAnimations = R.style.BottomDialogAnimation
            setGravity(dialogGravity)
            decorView.setPadding(0, 0, 0, 0)
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding = CommonChooseDialog2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = arguments?.getString("title")
        val items = arguments?.getStringArrayList("items")
        // getInt yields 0 for a missing key, so selectIndex is null only when there are no
        // arguments at all.
        val selectIndex = arguments?.getInt("selectIndex")
        title?.let {
            // A blank title leaves the title view at the visibility its layout defines.
            if (!it.isNullOrBlank()) {
                binding.title.visibility = View.VISIBLE
                binding.title.text = it
            }
        }
        val adapter =
            object :
                BaseBindingQuickAdapter<CommonChooseEntity, CommonChooseDialogItem2Binding>({ layoutInflater, viewGroup, b ->
                    CommonChooseDialogItem2Binding.inflate(layoutInflater, viewGroup, b)
                }) {
                override fun convert(
                    holder: BaseBindingHolder<CommonChooseDialogItem2Binding>,
                    item: CommonChooseEntity
                ) {
                    holder.binding.apply {
                        content.text = item.name
                        content.gravity = contentGravity
                    }
                }
            }
        // Every row's flag is recomputed, so only the tapped row ends up checked. The listener
        // receives that row's name, and dismissing afterwards triggers onDismiss, which clears the
        // listener.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, data ->
                data.check = position == index
            }
            adapter.notifyDataSetChanged()
            listener?.onSelect(position, adapter.data[position].name)
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        val ls = arrayListOf<CommonChooseEntity>()
        // Each string becomes an entity that is checked only at selectIndex. For example, items A,
        // B, C with defaultIndex 1 check only B. An index outside the list checks no row.
        items?.forEachIndexed { i, s ->
            ls.add(CommonChooseEntity(s, selectIndex != null && selectIndex == i))
        }
        adapter.setNewInstance(ls)
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onStart() {
        super.onStart()
        if (dialog == null) {
            return
        }
        //设置宽度为屏宽或屏宽的4/5
        val window = dialog!!.window
        // 0x000000 has zero alpha, so the window background is fully transparent.
        window!!.setBackgroundDrawable(ColorDrawable(0x000000))
        val dm = DisplayMetrics()
        activity?.run {
            windowManager?.defaultDisplay?.getMetrics(dm)
        }
        val lp = dialog!!.window!!.attributes
        if (matchWidth) {
            lp?.width = dm.widthPixels
        } else {
            // Integer arithmetic multiplies before it divides. For example, a 1080 px wide screen
            // gives 1080 * 4 / 5 = 864 px.
            lp?.width = dm.widthPixels * 4 / 5
        }
        dialog!!.window!!.attributes = lp
        // Touching outside the dialog follows the same cancelAble flag that onCreate applied to
        // back-press cancellation.
        dialog!!.setCanceledOnTouchOutside(cancelAble)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // listener is a companion field, so clearing it here releases the caller's callback once
        // this dialog closes.
        listener = null
    }

    companion object {
        /**
         * These fields are shared by all instances. show writes them, and onCreate, onCreateView,
         * onViewCreated, onStart and onDismiss read them.
         */
        private var listener: OnSelectListener? = null
        private var cancelAble = true
        var matchWidth = false
        var dialogGravity: Int = Gravity.CENTER
        var contentGravity: Int = Gravity.CENTER
        private var onlyConfirm = false
        fun show(
            manager: FragmentManager,
            title: String,
            items: ArrayList<String>,
            defaultIndex: Int = 0,
            cancelAble: Boolean = true,
            dialogGravity: Int = Gravity.CENTER,
            contentGravity: Int = Gravity.CENTER,
            matchWidth: Boolean = false,
            listener: OnSelectListener,
        ) {
            // These values are stored before the fragment is shown, because its lifecycle methods
            // read them from the companion rather than from the bundle.
            this.listener = listener
            this.cancelAble = cancelAble
            this.dialogGravity = dialogGravity
            this.contentGravity = contentGravity
            this.matchWidth = matchWidth
            CommonChooseDialog2().apply {
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putStringArrayList("items", items)
                bundle.putInt("selectIndex", defaultIndex)
                arguments = bundle
            }.show(manager, "tag")
        }

        fun show(
            manager: FragmentManager,
            title: String,
            items: ArrayList<String>,
            defaultIndex: Int = 0,
            cancelAble: Boolean = true,
            dialogGravity: Int = Gravity.CENTER,
            contentGravity: Int = Gravity.CENTER,
            matchWidth: Boolean = false,
            body: ((Int, String) -> Unit),
        ) {
            // The lambda overload wraps body in a listener and delegates to the listener overload
            // with the same options. onClose keeps its default empty body.
            show(manager,
                title,
                items,
                defaultIndex,
                cancelAble,
                dialogGravity,
                contentGravity,
                matchWidth,
                object : OnSelectListener {
                    override fun onSelect(position: Int, item: String) {
                        body(position, item)
                    }
                })
        }

        interface OnSelectListener {
            fun onSelect(position: Int, item: String)
            /**
             * The empty default body means implementers need to override only onSelect.
             */
            fun onClose() {

            }
        }
    }
}
