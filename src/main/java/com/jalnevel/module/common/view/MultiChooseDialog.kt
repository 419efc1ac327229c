/*
 * Shows a list of strings as a checkbox dialog and reports the checked ones. Each show() overload
 * writes the listener, cancel flag and gravities into companion fields, then passes the title,
 * items and defaults in the arguments bundle. onViewCreated turns the items into entities checked
 * when they appear in the defaults. A row click flips its check, and submit sends the checked
 * names to the companion listener before dismissing. onStart sizes the window, and onDestroy
 * clears the shared listener only when it is still the one this instance captured.
 */
package com.jalnevel.module.common.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CommonChooseEntity
import com.jalnevel.module.common.databinding.DialogMultiChooseBinding
import com.jalnevel.module.common.databinding.ItemMultiChooseBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class MultiChooseDialog : androidx.fragment.app.DialogFragment() {

    private lateinit var binding: DialogMultiChooseBinding

    /**
     * Captured from the companion when the instance is constructed, so onDestroy can tell whether
     * a later show() has replaced the shared listener.
     */
    private val ownListener = listener


    companion object {

        /**
         * These companion fields are shared by every instance, so a second show() call changes the
         * listener and options that an already open dialog reads.
         */
        private var listener: OnSelectListener? = null

        private var onlyConfirm = false
        private var cancelAble = true

        var matchWidth = false

        var dialogGravity = Gravity.CENTER

        var contentGravity = Gravity.CENTER//内容的对齐方式

        fun show(
            manager: FragmentManager,
            title: String,
            items: ArrayList<String>,
            defaultItems: ArrayList<String>,
            cancelAble: Boolean = true,
            dialogGravity: Int = Gravity.CENTER,
            contentGravity: Int = Gravity.CENTER,
            listener: OnSelectListener
        ) {
            this.listener = listener
            this.cancelAble = cancelAble
            this.dialogGravity = dialogGravity
            this.contentGravity = contentGravity
            val dialogFragment = MultiChooseDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putStringArrayList("items", items)
            bundle.putStringArrayList("defaultItems", defaultItems)
            dialogFragment.arguments = bundle
            dialogFragment.show(manager, "tag")
        }

        /**
         * Same as the first overload, but the defaults are bottom and left instead of center and
         * center. It wraps body in an OnSelectListener that keeps the empty onClose.
         */
        fun show(
            manager: FragmentManager,
            title: String,
            items: ArrayList<String>,
            defaultItems: ArrayList<String>,
            cancelAble: Boolean = true,
            dialogGravity: Int = Gravity.BOTTOM,
            contentGravity: Int = Gravity.LEFT,
            body: (List<String>) -> Unit
        ) {
            MultiChooseDialog.show(
                manager,
                title,
                items,
                defaultItems,
                cancelAble,
                dialogGravity,
                contentGravity,
                object : OnSelectListener {

                    override fun onSelect(items: List<String>) {
                        body.invoke(items)
                    }
                })
        }


        interface OnSelectListener {
            fun onSelect(items: List<String>)

            fun onClose() { //取消的操作

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read from the companion, so it reflects the most recent show() call.
        isCancelable = cancelAble
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sets the gravity and the animation style on the window here. The width set here is
        // replaced in onStart by the screen width in pixels.
        dialog?.window?.let {
            it.attributes.windowAnimations = R.style.BottomDialogAnimation
            it.setGravity(dialogGravity)
            it.decorView.setPadding(0, 0, 0, 0)
            it.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding = DialogMultiChooseBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = arguments?.getString("title")
        val items = arguments?.getStringArrayList("items")
        val defaultItems = arguments?.getStringArrayList("defaultItems")
        val selectIndex = arguments?.getInt("selectIndex")

        val itemAdapter =
            object :
                BaseBindingQuickAdapter<CommonChooseEntity, ItemMultiChooseBinding>({ layoutInflater, viewGroup, bool ->
                    ItemMultiChooseBinding.inflate(layoutInflater, viewGroup, bool)
                }
                ) {
                override fun convert(
                    holder: BaseBindingHolder<ItemMultiChooseBinding>,
                    item: CommonChooseEntity
                ) {
                    holder.binding.apply {
                        content.text = item.name
                        content.gravity=contentGravity
                        select.setImageResource(if (item.check) R.mipmap.check_box_img_press4 else R.mipmap.check_box_img2)

                    }
                }
            }

        itemAdapter.setOnItemClickListener { adapter, view, position ->
            itemAdapter.data[position].check = !itemAdapter.data[position].check
            itemAdapter.notifyDataSetChanged()
        }
        binding.recyclerView.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = itemAdapter
        }
        val multiChooseEntities = ArrayList<CommonChooseEntity>()

        // Missing arguments give an empty list. A default is matched by string equality, so every
        // entry whose name appears in defaultItems starts checked, including duplicate names.
        items?.forEach {
            multiChooseEntities.add(
                CommonChooseEntity(
                    name = it,
                    check = defaultItems?.contains(it) == true
                )
            )
        }
        itemAdapter.setNewInstance(multiChooseEntities)
        binding.submit.setOnClickListener {
            listener?.apply {
                // The filter keeps the list order, not the click order. For example, with items
                // [A, B, C] and clicks on C then A, the result is [A, C].
                this.onSelect(itemAdapter.data.filter { it.check }.map { it.name })
            }
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            // Closes the dialog without calling onSelect or onClose.
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) {
            return
        }
        // A transparent window background lets only the layout's own drawable show around the
        // content.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //弹出框宽度为屏幕宽度，高度为屏幕高度的三分之一
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val window = dialog!!.window
        val lp = window!!.attributes
        lp.width = dm.widthPixels
        // The multiplication happens before the integer division. For example, a height of 2400 px
        // gives 800 and 1000 px gives 333.
        lp.height = dm.heightPixels * 1 / 3
        dialog!!.window!!.attributes = lp
        // Touching outside the dialog dismisses it only when the dialog was shown as cancelable.
        dialog!!.setCanceledOnTouchOutside(cancelAble)
    }

    override fun onDestroy() {
        super.onDestroy()
        // During a configuration change the listener is kept, so the recreated dialog captures it
        // again. Otherwise it is cleared only if no newer show() has replaced it.
        if (activity?.isChangingConfigurations != true && listener === ownListener) {
            listener = null
        }
    }


}
