/*
 * A bottom-anchored dialog fragment that is opened only through the companion show function. show
 * keeps the caller's lambda as a listener and the new instance in companion fields, then passes
 * the input type and minimum value as fragment arguments. onViewCreated copies those arguments
 * into instance fields, and onStart sizes the dialog window when it becomes visible.
 */
package com.jalnevel.module.course.widgets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jalnevel.module.course.databinding.DialogPayCourseBinding

class PayCourseDialog : DialogFragment(), View.OnClickListener {

    private lateinit var binding: DialogPayCourseBinding

    /**
     * Default kept only when the fragment has no arguments at all; show always supplies one.
     */
    private var mMinValue = 1.0
    private var mInputType = INPUT_HEIGHT

    companion object {
        private const val TYPE_INPUT = "input_type"
        private const val MIN_VALUE = "min_value"
        const val INPUT_HEIGHT = 0
        const val INPUT_LENGTH = 1
        /**
         * Shared across instances, so each call to show replaces the previously stored dialog and
         * listener.
         */
        private var dialog: PayCourseDialog? = null
        private var listener: OnEditListener? = null
        fun show(
            context: FragmentActivity, type: Int, minValue: Double,
            receive: (height: Double, speed: Double) -> Boolean
        ) {
            // The lambda's Boolean result is passed straight back through onFinishEdit.
            listener = object : OnEditListener {
                override fun onFinishEdit(height: Double, speed: Double): Boolean {
                    return receive(height, speed)
                }
            }
            dialog = PayCourseDialog()
            // Arguments are used instead of constructor parameters so the values survive the
            // system recreating the fragment.
            dialog?.arguments = Bundle().apply {
                putInt(TYPE_INPUT, type)
                putDouble(MIN_VALUE, minValue)
            }
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        interface OnEditListener {
            fun onFinishEdit(height: Double, speed: Double): Boolean
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPayCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mInputType = it.getInt(TYPE_INPUT)
            // A missing key would read as 0 for the type, which equals INPUT_HEIGHT, and 0.0 for
            // the minimum.
            mMinValue = it.getDouble(MIN_VALUE)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is only sized when a dialog exists; otherwise the defaults stay.
        if (null == dialog) {
            return
        }
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        // If the activity is gone, dm keeps zero fields and the window gets zero size.
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val params = dialog!!.window!!.attributes
        // On a 2400 by 1080 screen this gives a height of 1440 pixels and a width of 1080.
        params.height = dm.heightPixels * 3 / 5
        params.width = dm.widthPixels
        params.gravity = Gravity.BOTTOM
        // The attributes are assigned back so that the window applies the changed size and
        // gravity.
        dialog!!.window!!.attributes = params
    }

    override fun onClick(view: View) {

    }

    interface Callback {
        fun onDelete()
    }
}
