/*
 * Asks for one number, either a task point's default height or a length, and passes it to a
 * caller's lambda. The static show stores the lambda as the companion listener, then shows a fresh
 * instance whose arguments carry the input type and minimum; onViewCreated reads them to choose
 * the titles and wire the buttons. Confirm parses the text and checks it against the minimum, and
 * the dialog closes only when the lambda returns true.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.databinding.DialogInputDotHeightBinding
import com.jalnevel.module.lib_base.utils.NavigationBarUtil

/**
 *输入任务点默认高度 或 长度
 */
class InputDotHeightDialog : DialogFragment(), View.OnClickListener {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogInputDotHeightBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below assumes it runs
     * inside that span.
     */
    private var binding: DialogInputDotHeightBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog != null) {
            // focusNotAble is applied now, while hideNavigationBar and clearFocusNotAble wait for
            // the show listener, so they run on the same window only after the dialog is on
            // screen.
            dialog!!.window?.let { window ->
                NavigationBarUtil.focusNotAble(window)
                dialog!!.setOnShowListener {
                    NavigationBarUtil.hideNavigationBar(window)
                    NavigationBarUtil.clearFocusNotAble(window)
                }
            }

        }
        // Buttons are wired only when arguments exist, which show always supplies; any other type
        // value keeps the layout's own titles.
        val args = arguments
        if (args != null) {
            mInputType = args.getInt(TYPE_INPUT)
            mMinValue = args.getDouble(MIN_VALUE)
            if (mInputType == INPUT_HEIGHT) {
                binding!!.title.text = getString(R.string.title_pls_edit_dot_height)
                binding!!.titleHeight.text = getString(R.string.title_height2)
            } else if (mInputType == INPUT_LENGTH) {
                binding!!.title.text = getString(R.string.tip_pls_input_length)
                binding!!.titleHeight.text = getString(R.string.title_length)
            }
            binding!!.diaInputDotHeightConfirm.setOnClickListener(this)
            binding!!.imgClose.setOnClickListener(this)
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) {
            return
        }
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        activity?.let { act ->
            if (act.windowManager != null) {
                val display = act.windowManager.defaultDisplay
                display?.getMetrics(dm)
            }
        }
        val params = dialog!!.window!!.attributes
        // The dialog takes three fifths of the display width, e.g. 1920 px gives 1920 * 3 / 5 =
        // 1152 px.
        params.width = dm.widthPixels * 3 / 5
        params.gravity = Gravity.CENTER
        dialog!!.window!!.attributes = params
    }

    override fun onClick(v: View?) {
        if (v === binding!!.diaInputDotHeightConfirm) {
            context?.let { _ ->
                if (binding!!.diaInputHeight.text.toString().toDoubleOrNull() == null) {
                    if (mInputType == INPUT_HEIGHT) {
                        ToastUtil.showToast(getString(R.string.title_pls_edit_dot_height))
                    } else if (mInputType == INPUT_LENGTH) {
                        ToastUtil.showToast(getString(R.string.tip_pls_input_length))
                    }
                    return
                }
                val height = binding!!.diaInputHeight.text.toString().toDouble()
                // With mMinValue 1.0, an entry of 0.5 shows the minimum in a toast and returns; an
                // entry equal to the minimum passes.
                if (height < mMinValue) {
                    if (mInputType == INPUT_HEIGHT) {
                        ToastUtil.showToast(getString(R.string.tip_no_match_min_height, mMinValue.toString()))
                    } else if (mInputType == INPUT_LENGTH) {
                        ToastUtil.showToast(getString(R.string.tip_no_match_min_length, mMinValue.toString()))
                    }
                    return
                }
                // The lambda decides whether the dialog closes: only a true result dismisses it,
                // and a null listener yields null, leaving it open.
                if (listener?.onFinishEdit(
                        height,
                        binding!!.diaInputHeight.text.toString().toDouble(),
                    ) == true
                ) {
                    this.dismiss()
                }
            }
        } else if (v === binding!!.imgClose) {
            this.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Companion.dialog is qualified because the bare name means DialogFragment's own dialog.
        // Static references are dropped only when this is the stored instance and the activity
        // isn't being recreated, so a fragment restored after a configuration change keeps its
        // listener.
        if (Companion.dialog === this && activity?.isChangingConfigurations != true) {
            Companion.dialog = null
            listener = null
        }
    }

    private var mInputType = INPUT_HEIGHT
    private var mMinValue = 1.0
    public interface Callback {
        fun onDelete()
    }

    companion object {
        const val INPUT_HEIGHT = 0//输入默认高度
        const val INPUT_LENGTH = 1//输入长度
        private const val TYPE_INPUT = "input_type"//输入框类型
        private const val MIN_VALUE = "min_value"

        /**
         * Shared by every instance; show overwrites both, so only the most recently shown dialog's
         * lambda is kept.
         */
        private var dialog: InputDotHeightDialog? = null
        private var listener: OnEditListener? = null

        fun show(context: FragmentActivity, type: Int, minValue: Double, receive: (Double, Double) -> Boolean) {
            listener = object : OnEditListener {
                override fun onFinishEdit(height: Double, speed: Double) : Boolean{
                    return receive.invoke(height, speed)
                }
            }
            val args = Bundle()
            dialog = InputDotHeightDialog()
            args.putInt(TYPE_INPUT, type)
            args.putDouble(MIN_VALUE, minValue)
            dialog?.arguments = args
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        public interface OnEditListener {
           fun onFinishEdit(height: Double, speed: Double) :Boolean
        }
    }
}
