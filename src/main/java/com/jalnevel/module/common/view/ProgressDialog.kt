/*
 * Keeps one shared loading dialog in a companion object. show creates and shows a dialog only when
 * none is showing, and dismiss hides it and clears the static references. The view binding is also
 * held statically, so setTipMsg updates the progress bar and size text of the current dialog, and
 * does nothing once reset has cleared the binding. Back presses are swallowed while canNotCancel
 * is true; the close image calls the caller's DialogCancelListener instead.
 */
package com.jalnevel.module.common.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import com.jalnevel.module.common.R
import com.jalnevel.module.common.databinding.ProgressDialogBinding
import com.jalnevel.module.common.impl.DialogCancelListener

class ProgressDialog : Dialog {
    private var canNotCancel = true

    constructor(
        ctx: Context?,
        canNotCancel: Boolean,
        cancelListener: DialogCancelListener?
    ) : super(ctx!!, R.style.dialog_loading_style) {
        // Writes the shared binding during construction, so a newly built dialog takes over
        // setTipMsg from any earlier one.
        _binding = ProgressDialogBinding.inflate(LayoutInflater.from(context))
        this.canNotCancel = canNotCancel
        setContentView(binding!!.root)
        binding!!.closeImg.setOnClickListener { cancelListener?.cancel() }
        // Only the current dialog clears the shared state when it is dismissed, so dismissing an
        // older instance leaves the newer one's references alone.
        setOnDismissListener { if (loadDialog === this) reset() }
        val window = window
        val lp = window!!.attributes
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.dimAmount = 0.5f
        window.attributes = lp
        window.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {
        private var loadDialog: ProgressDialog? = null
        private var _binding:ProgressDialogBinding?=null
        private val binding get() = _binding
        fun show(context: Context, cancelListener: DialogCancelListener) {
            // The public entry always passes isCancel as false, so canNotCancel is true and the
            // back key cannot close the dialog.
            show(context, false, cancelListener)
        }

        private fun show(context: Context, isCancel: Boolean, cancelListener: DialogCancelListener?) {
            if (context is Activity) {
                if (context.isFinishing) {
                    return
                }
            }
            // A dialog that is already showing is kept along with its listener, and the new
            // cancelListener is ignored.
            if (loadDialog == null || !loadDialog!!.isShowing) {
                loadDialog = ProgressDialog(context, !isCancel, cancelListener)
                loadDialog!!.show()
            }
        }

        /**
         * 隐藏loading
         * @param context
         */
        fun dismiss(context: Context?) {
            try {
                if (context is Activity && context.isFinishing()) {
                    loadDialog?.dismiss()
                    reset()
                    return
                }
                if (loadDialog != null && loadDialog!!.isShowing) {
                    val context = loadDialog!!.context
                    if (context is Activity) {
                        // When the dialog's own activity is finishing, the state is cleared
                        // without calling dismiss.
                        if (context.isFinishing) {
                            reset()
                            return
                        }
                    }
                    loadDialog!!.dismiss()
                    reset()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reset()
            }
        }

        private fun reset() {
            loadDialog = null
            _binding = null
        }

        fun setTipMsg(progress:Int,sizeString:String?){
            binding?.apply {
                progressBar.progress = progress
                sizeTv.text = sizeString
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && canNotCancel) {
            true
        } else super.onKeyDown(keyCode, event)
    }

}
