/*
 * Asks the user to judge a result as pass or fail in a centered dialog fragment and passes the
 * choice to a callback. show stores the callback in a static listener and the new instance in a
 * static field, which dialogDismiss closes. The two option buttons only record and display a
 * choice. The confirm button reports that choice through the listener and closes, or shows a toast
 * if nothing was chosen.
 */
package com.jalnevel.module.fly.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jalnevel.module.common.R
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.databinding.DialogManualJudgeBinding
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.NavigationBarUtil

class ManualJudgeDialog : DialogFragment() {
    private var binding: DialogManualJudgeBinding? = null

    /**
     * -1 means no choice yet, 1 means pass and 0 means fail; only the confirm button reads it.
     */
    private var mPassResult: Int = -1

    companion object {
        private var dialog: ManualJudgeDialog? = null
        /**
         * Shared by all instances, so every dialog reports to the callback from the latest
         * show(context, receive) call; show(context) leaves it unchanged.
         */
        private var listener: OnEditListener? = null
        fun show(
            context: FragmentActivity,
            receive: (pass: Boolean) -> (Unit)
        ) {

            listener = object : OnEditListener {
                override fun onFinishEdit(pass: Boolean) {
                    receive(pass)
                }
            }
            val bundle = Bundle()

            // Replaces any earlier reference, so dialogDismiss reaches only the newest instance.
            this.dialog = ManualJudgeDialog()
            this.dialog?.arguments = bundle
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        fun show(context: FragmentActivity) {
            this.dialog = ManualJudgeDialog()
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        fun dialogDismiss() {
            dialog?.dismiss()
        }

        interface OnEditListener {
            fun onFinishEdit(pass: Boolean)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        //加载Style样式，CommonDialog为自定义的dialog样式
        setStyle(STYLE_NORMAL, R.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        //获取窗体
        dialog?.window?.run {

            // Inside the class, dialog resolves to the fragment's own Dialog from getDialog(), not
            // to the companion field, so this changes this instance's window.
            attributes.windowAnimations = R.style.CommonDialog
            setGravity(Gravity.CENTER)   // 设置居中
            // Adds 200dp of padding on the left and right of the decor view; onStart later
            // overwrites the MATCH_PARENT width set below.
            decorView.setPadding(DensityUtil.dp2px(this@ManualJudgeDialog.context,200f),0,DensityUtil.dp2px(this@ManualJudgeDialog.context,200f),0);
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        binding = DialogManualJudgeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) {
            return
        }
        //设置宽度为屏宽的五分之二、居中。
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        val lp = dialog!!.window!!.attributes
        // Two fifths of the display width: on a 1920-pixel-wide screen, 1920 * 2 / 5 = 768 pixels,
        // and integer division drops any remainder.
        lp.width = metrics.widthPixels * 2 / 5
        lp.gravity = Gravity.CENTER
        dialog!!.window!!.attributes = lp

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog != null) {
            val dialogWindow = dialog!!.window
            if (dialogWindow!= null){
                //设置窗口不可获取焦点
                NavigationBarUtil.focusNotAble(dialogWindow)

                // Runs once the dialog is shown: hideNavigationBar is applied before focus is
                // allowed back, so the window stays unfocusable until then.
                dialog!!.setOnShowListener {
                    //隐藏虚拟按键，并且全屏
                    NavigationBarUtil.hideNavigationBar(dialogWindow!!)
                    //设置窗口可获取焦点
                    NavigationBarUtil.clearFocusNotAble(dialogWindow)

                }
            }
        }
        // Pass and fail styling mirror each other: the chosen button gets a filled background and
        // white text, and the other gets an outline with its own colour.
        binding!!.tvPass.setOnClickListener {
            binding!!.tvPass.setBackgroundResource(R.drawable.shape_rectangle_green_radius16_34c759)
            binding!!.tvPass.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding!!.tvNoPass.setBackgroundResource(R.drawable.shape_rectangle_stroke_red_radius16)
            binding!!.tvNoPass.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_F31212))
            mPassResult = 1
        }
        binding!!.tvNoPass.setOnClickListener {
            binding!!.tvPass.setBackgroundResource(R.drawable.shape_rectangle_stroke_green_radius16)
            binding!!.tvPass.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_34C759))
            binding!!.tvNoPass.setBackgroundResource(R.drawable.shape_rectangle_red_radius16)
            binding!!.tvNoPass.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            mPassResult = 0
        }
        binding!!.cancel.setOnClickListener {
            dismiss()

        }
        binding!!.determine.setOnClickListener {
            // A choice must exist before confirming: 0 reports false and 1 reports true, each
            // followed by dismiss; -1 keeps the dialog open and shows a toast.
            when(mPassResult){
                0 -> {
                    listener?.onFinishEdit(false)
                    dismiss()
                }
                1 -> {
                    listener?.onFinishEdit(true)
                    dismiss()
                }
                else -> {
                    ToastUtil.showToast(com.jalnevel.module.fly.R.string.pls_select_judge_result)
                }
            }
        }
    }

    fun dialogDismiss(){
        dismiss()
    }
}
