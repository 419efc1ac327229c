/*
 * Shows a confirmation dialog fragment whose confirm button stays disabled until the user
 * completes a slide-to-unlock gesture, then reports true to the caller's callback. show wraps the
 * callback, keeps it in a static listener and registers an observer that clears it when the
 * calling activity is destroyed, unless a later show has replaced it. The static instance field is
 * cleared in onDestroy only while it still points at that fragment, so dialogDismiss reaches only
 * the newest instance that has not been destroyed.
 */
package com.jalnevel.module.fly.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jalnevel.module.common.R
import com.jalnevel.module.fly.databinding.DialogOneKeyCircleFlyBinding
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.NavigationBarUtil

class OneKeyCircleFlyDialog : DialogFragment() {
    private var binding: DialogOneKeyCircleFlyBinding? = null
    private var mContext: Context? = null
    companion object {
        /**
         * Holds the last shown instance until it is destroyed. dialogDismiss only reaches that one.
         */
        private var dialog: OneKeyCircleFlyDialog? = null
        /**
         * Read when confirm is tapped; show(context) without a callback keeps whatever listener is
         * already stored.
         */
        private var listener: Callback? = null
        fun show(
            context: FragmentActivity,
                receive: (confirm: Boolean) -> (Unit),
            ) {
            val callback = object : Callback {
                override fun onConfirm(confirm: Boolean) {
                    receive(confirm)
                }
            }
            listener = callback
            context.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Removing itself stops the observer from firing again, and the identity
                        // check leaves untouched a newer listener set by a later show.
                        source.lifecycle.removeObserver(this)
                        if (listener === callback) listener = null
                    }
                }
            })
            val bundle = Bundle()

            this.dialog = OneKeyCircleFlyDialog()
            this.dialog?.arguments = bundle
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        fun show(context: FragmentActivity) {
            this.dialog = OneKeyCircleFlyDialog()
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        fun dialogDismiss() {
            dialog?.dismiss()
        }


        interface Callback {
            fun onConfirm(confirm: Boolean)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        setStyle(STYLE_NORMAL, R.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        //获取窗体
        dialog?.window?.run {
            attributes.windowAnimations = R.style.CommonDialog
            setGravity(Gravity.CENTER)   // 设置居中
            // Inside the class, dialog is the fragment's own Dialog from getDialog(), not the
            // companion field; the padding is 200dp on each side, converted to pixels.
            decorView.setPadding(DensityUtil.dp2px(this@OneKeyCircleFlyDialog.context,200f),0,DensityUtil.dp2px(this@OneKeyCircleFlyDialog.context,200f),0);
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        binding = DialogOneKeyCircleFlyBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps the destruction of an older instance from dropping the
        // reference to a newer one created by a later show.
        if (OneKeyCircleFlyDialog.dialog === this) OneKeyCircleFlyDialog.dialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog != null) {
            val dialogWindow = dialog!!.window
            if (dialogWindow!= null){
                //设置窗口不可获取焦点
                NavigationBarUtil.focusNotAble(dialogWindow)

                dialog!!.setOnShowListener {
                    //隐藏虚拟按键，并且全屏
                    NavigationBarUtil.hideNavigationBar(dialogWindow!!)
                    //设置窗口可获取焦点
                    NavigationBarUtil.clearFocusNotAble(dialogWindow)

                }
            }
        }

        binding!!.determine.setOnClickListener {
            // Dismisses before reporting true; this handler can only run after the unlock listener
            // below has enabled the button.
            dismiss()
            listener?.onConfirm(true)
        }
        binding!!.cancel.setOnClickListener {
            dismiss()
        }
        // Disabled each time the view is created, so the slide must be repeated whenever the view
        // is rebuilt.
        binding!!.determine.isEnabled = false
        binding!!.slideToUnlockView.setOnUnlockListener {
            // Enabling and recolouring happen together, marking confirm as usable only after the
            // unlock gesture.
            binding!!.determine.isEnabled = true
            binding!!.determine.setTextColor(ContextCompat.getColor(requireContext(), R.color.purple))
        }
    }

    fun dialogDismiss(){
        dismiss()
    }
}
