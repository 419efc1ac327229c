/*
 * Shows a dialog asking for a temporary student's name and hands the entered text to a caller's
 * lambda. The static show stores the lambda and the tip flag in the companion, then shows a new
 * instance; onViewCreated wires the buttons and onStart sizes the window and applies the tip flag.
 * Confirm rejects blank text, otherwise notifies the listener and closes.
 */
package com.jalnevel.module.fly.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.databinding.DialogInputTemporaryStudentBinding
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.NavigationBarUtil

class InputTemporaryStudentDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.isCancelable = true
        setStyle(STYLE_NORMAL, R.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        if (window != null) {
            // These attributes are set before onStart, which later replaces the width with a third
            // of the display.
            window.attributes.windowAnimations = R.style.CommonDialog
            window.setGravity(Gravity.CENTER)

            val decorView: View = window.decorView
            decorView.setPadding(DensityUtil.dp2px(context, 0F), 0, DensityUtil.dp2px(context, 0F), 0)
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding = DialogInputTemporaryStudentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    private var binding: DialogInputTemporaryStudentBinding? = null
    private var mContext: Context? = null
    override fun onStart() {
        super.onStart()
        if (dialog == null) {
            return
        }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        val display = activity?.windowManager?.defaultDisplay
        display?.getMetrics(dm)
        val params = dialog?.window?.attributes
        // For example a 1920 px wide display gives 1920 * 1 / 3 = 640 px.
        params?.width = dm.widthPixels * 1 / 3
        params?.gravity = Gravity.CENTER
        dialog?.window?.attributes = params

        // The tip's visibility comes from the companion flag, so it reflects the last show call
        // that set it and is reapplied on every start.
        binding!!.tip.visibleOrGone(mShowTip)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // focusNotAble is applied before showing; hideNavigationBar and clearFocusNotAble wait for
        // the show listener so they act on the visible window.
        dialog?.window?.let { window ->
            NavigationBarUtil.focusNotAble(window)
            dialog!!.setOnShowListener {
                NavigationBarUtil.hideNavigationBar(window)
                NavigationBarUtil.clearFocusNotAble(window)
            }
        }
        binding!!.diaInputUavNumConfirm.setOnClickListener {
            // isBlank treats whitespace-only input as empty; accepted text is passed untrimmed,
            // and the dialog closes even when no listener is set.
            if (binding!!.diaInputUavNumEdit.text.toString().isBlank()) {
                ToastUtil.showToast(R.string.title_pls_input_student_name2)
            } else {
                listener?.onFinishEdit(binding!!.diaInputUavNumEdit.text.toString())
                dismiss()
            }
        }
        binding!!.diaInputUavNumCancel.setOnClickListener {
            this.dismiss()
        }
    }

    /**
     * Dismisses this instance, while the companion dialogDismiss dismisses whichever instance show
     * stored last.
     */
    fun dialogDismiss() {
        this.dismiss()
    }

    companion object {

        private var dialog: InputTemporaryStudentDialog? = null
        private var listener: OnEditListener? = null
        private var mShowTip = true
        /**
         * showTip defaults to false, so the tip is hidden unless the caller asks for it; the flag
         * stays in the companion for later shows.
         */
        fun show(context: FragmentActivity, showTip: Boolean = false, receive: (String) -> Unit) {
            listener = object : OnEditListener {
                override fun onFinishEdit(data: String) {
                    receive.invoke(data)
                }
            }
            mShowTip = showTip
            val args = Bundle()
            dialog = InputTemporaryStudentDialog()
            dialog?.arguments = args
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        /**
         * Shows without touching the listener or tip flag, so whatever a previous show stored is
         * used again.
         */
        fun show(context: FragmentActivity ) {
            dialog = InputTemporaryStudentDialog()
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        fun dialogDismiss() {
            dialog?.dismiss()
        }

        public interface OnEditListener {
            fun onFinishEdit(data: String)
        }
    }
}
