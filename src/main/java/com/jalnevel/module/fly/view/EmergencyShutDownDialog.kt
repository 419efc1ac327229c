/*
 * Confirmation dialog for an emergency shutdown, opened through the companion show methods, which
 * keep the latest instance and callback in static fields. The confirm button starts disabled and
 * is enabled and recolored only after the slide-to-unlock view reports an unlock. Confirm
 * dismisses and then reports true. Cancel, or a back press, only dismisses and reports nothing.
 * Window sizing happens in onCreateView and navigation-bar handling in onViewCreated, so both run
 * on each creation of the view.
 */
package com.jalnevel.module.fly.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jalnevel.module.common.R
import com.jalnevel.module.fly.databinding.DialogEmergencyShutDownBinding
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.NavigationBarUtil

class EmergencyShutDownDialog : DialogFragment() {
    /**
     * Set in onCreateView and read with !! in onViewCreated, so the view must be created first; it
     * is never cleared.
     */
    private var binding: DialogEmergencyShutDownBinding? = null
    private var mContext: Context? = null

    companion object {
        /**
         * Each show call replaces these, so the companion dialogDismiss reaches only the most
         * recently shown instance.
         */
        private var dialog: EmergencyShutDownDialog? = null
        private var listener: Callback? = null

        /**
         * Wraps the lambda in a Callback stored statically. The bundle passed as arguments is
         * empty.
         */
        fun show(context: FragmentActivity, receive: (Boolean) -> Unit) {
            listener = object : Callback {
                override fun onConfirm(confirm: Boolean) {
                    receive(confirm)
                }
            }
            val bundle = Bundle()
            dialog = EmergencyShutDownDialog()
            dialog?.arguments = bundle
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        /**
         * Does not touch listener, so a confirm from this dialog still goes to the callback from
         * any earlier show call.
         */
        fun show(context: FragmentActivity) {
            dialog = EmergencyShutDownDialog()
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        /**
         * Does nothing when no dialog has been shown yet.
         */
        fun dialogDismiss() {
            dialog?.dismiss()
        }

        interface Callback {
            fun onConfirm(confirm: Boolean)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets a back press close the dialog without calling the callback.
        isCancelable = true
        setStyle(STYLE_NORMAL, R.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Applies only when a window exists at this point. It pads 200dp on each side at
        // MATCH_PARENT width, so the content is the screen width minus about 400dp.
        dialog?.window?.let { window ->
            window.attributes.windowAnimations = R.style.CommonDialog
            window.setGravity(Gravity.CENTER)
            window.decorView.setPadding(
                DensityUtil.dp2px(
                    context,
                    200f
                ), 0,
                DensityUtil.dp2px(context, 200f), 0
            )
            window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        }


        binding = DialogEmergencyShutDownBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window is made unfocusable before it appears. On show, the navigation bar is hidden
        // first and focus is restored after, in that order.
        dialog?.let { dialog ->
            dialog.window?.let { dialogWindow ->
                NavigationBarUtil.focusNotAble(dialogWindow)
                dialog.setOnShowListener {
                    NavigationBarUtil.hideNavigationBar(dialogWindow)
                    NavigationBarUtil.clearFocusNotAble(dialogWindow)
                }
            }
        }

        binding!!.apply {
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closing.
            determine.setOnClickListener {
                this@EmergencyShutDownDialog.dismiss()
                listener?.onConfirm(true)
            }
            cancel.setOnClickListener {
                this@EmergencyShutDownDialog.dismiss()
            }
            // Nothing in this code disables the button again once the unlock listener has enabled
            // it.
            determine.isEnabled = false
            this.slideToUnlockView.setOnUnlockListener {
                this.determine.isEnabled = true
                this.determine.setTextColor(ContextCompat.getColor(requireContext(), R.color.purple))


            }

        }

    }


    /**
     * Dismisses this instance, unlike the companion dialogDismiss, which targets the stored one.
     */
    fun dialogDismiss() {
        dismiss()
    }

}
