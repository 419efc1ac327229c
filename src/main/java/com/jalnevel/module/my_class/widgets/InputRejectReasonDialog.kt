/*
 * Shows a reason-entry dialog and passes non-blank text to a caller callback. The companion show
 * functions store the newest fragment and callback in shared static fields. onStart wires the
 * buttons to that callback and to dismissal. onDestroy clears those fields only while they still
 * point at the destroyed fragment, so only one callback is live at a time.
 */
package com.jalnevel.module.my_class.widgets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.jalnevel.module.common.ktx.bindView
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.my_class.R

/**
 * @description 审核未通过输入原因
 */
class InputRejectReasonDialog : DialogFragment() {

    /** 取消按钮 */
    private val tvCancel by bindView<TextView>(R.id.cancel)

    /** 确定按钮 */
    private val tvConfirm by bindView<TextView>(R.id.confirm)

    /** 原因 */
    private val etReason by bindView<TextView>(R.id.et_reason)

    companion object {
        private var dialog: InputRejectReasonDialog? = null
        private var listener: OnEditListener? = null

        // Replaces any earlier callback, so the newest caller receives the next confirmed reason.
        fun show(context: FragmentActivity, receive: (reason: String) -> Unit) {
            listener = object : OnEditListener {
                override fun onFinishEdit(data: String) {
                    receive(data)
                }
            }
            val bundle = Bundle()
            dialog = InputRejectReasonDialog().apply {
                arguments = bundle
            }
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        // Clears the callback, so confirming in this dialog only dismisses it.
        fun show(context: FragmentActivity) {
            listener = null
            dialog = InputRejectReasonDialog()
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        fun dialogDismiss() {
            dialog?.dismiss()
        }


        interface OnEditListener {
            fun onFinishEdit(data: String)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Here dialog is the fragment's own Dialog, not the companion field; this sets the
        // animation, top gravity and full width before the layout is inflated.
        dialog?.window?.let {
            it.attributes.windowAnimations = R.style.CommonDialog
            it.setGravity(Gravity.TOP)
            it.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        return inflater.inflate(R.layout.dialog_input_no_pass_reason, container, false)
    }

    override fun onStart() {
        super.onStart()
        if (null == dialog) return
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        //设置宽度为屏幕的就按比
        dialog!!.window!!.attributes.width = metrics.widthPixels * 4 / 5
        // The full width set in onCreateView is overridden with four fifths of the screen, e.g.
        // 1080 px gives 864 px; assigning the attributes back to the window is what applies the
        // new width.
        dialog!!.window!!.attributes = dialog!!.window!!.attributes
        tvConfirm.setOnClickListener {
            // Blank or whitespace-only input shows a toast and keeps the dialog open; otherwise
            // the untrimmed text goes to the stored callback before dismissal.
            if(etReason.text.toString().isBlank()){
                ToastUtil.showToast(context,getString(R.string.title_pls_input_not_pass_reason))
            }else{
                listener?.onFinishEdit(etReason.text.toString())
                dialogDismiss()
            }
        }
        tvCancel.setOnClickListener {
            dialogDismiss()
        }
    }

    fun dialogDismiss() {
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops an older instance, destroyed after a newer show call, from wiping the newer dialog
        // and its callback.
        if (InputRejectReasonDialog.dialog === this) {
            InputRejectReasonDialog.dialog = null
            listener = null
        }
    }
}
