/*
 * Dialog asking the user to type an angle, reusing the DialogInputUavNumBinding layout. It is
 * opened through companion show methods that keep the latest instance and callback statically. On
 * confirm, blank or whitespace-only text shows a toast and the dialog stays open. Otherwise the
 * text is passed as typed, unparsed and untrimmed, to the stored callback, and then the dialog is
 * dismissed. Cancel, or a back press, closes it without any callback.
 */
package com.jalnevel.module.fly.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jalnevel.module.common.R
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.databinding.DialogInputUavNumBinding
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.NavigationBarUtil

class InputAngleDialog : DialogFragment() {
    /**
     * Created in onCreateView and dereferenced with !! in onViewCreated; it is never reset.
     */
    private var binding: DialogInputUavNumBinding? = null
    private var mContext: Context? = null

    companion object {
        /**
         * Each show call overwrites these static slots, so only the latest dialog and callback are
         * kept.
         */
        private var dialog: InputAngleDialog? = null
        private var listener: OnEditListener? = null

        /**
         * Adapts the String lambda into an OnEditListener. It uses the tag "dialog", the same tag
         * EmergencyShutDownDialog uses.
         */
        fun show(context: FragmentActivity, receive: (String) -> Unit) {
            listener = object : OnEditListener {
                override fun onFinishEdit(data: String) {
                    receive(data)
                }
            }
            val bundle = Bundle()
            dialog = InputAngleDialog()
            dialog?.arguments = bundle
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        /**
         * Leaves listener from any earlier call in place, so that callback would receive the text
         * entered here.
         */
        fun show(context: FragmentActivity) {
            dialog = InputAngleDialog()
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        /**
         * Does nothing if no dialog has been shown yet.
         */
        fun dialogDismiss() {
            dialog?.dismiss()
        }

        interface OnEditListener {
            fun onFinishEdit(data: String)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Allows a back press to close the dialog without reporting any text.
        isCancelable = true
        setStyle(STYLE_NORMAL, R.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Runs only when a window is already available. The 200dp side padding with MATCH_PARENT
        // width narrows the content by about 400dp.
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


        binding = DialogInputUavNumBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the window unfocusable until it is shown, then hides the navigation bar before
        // restoring focus.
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
            diaInputUavNumConfirm.setOnClickListener {
                // isBlank also rejects whitespace-only input such as "  ".
                if (diaInputUavNumEdit.text.toString().isBlank()) {
                    ToastUtil.showToast(com.jalnevel.module.fly.R.string.title_pls_input_angle)
                } else {
                    // The callback runs before dismiss, the reverse of the order used in
                    // EmergencyShutDownDialog.
                    listener?.onFinishEdit(diaInputUavNumEdit.text.toString())
                    this@InputAngleDialog.dismiss()
                }

            }
            diaInputUavNumCancel.setOnClickListener {
                this@InputAngleDialog.dismiss()
            }
        }

    }


    /**
     * Closes this particular instance rather than the one stored in the companion.
     */
    fun dialogDismiss() {
        dismiss()
    }

}
