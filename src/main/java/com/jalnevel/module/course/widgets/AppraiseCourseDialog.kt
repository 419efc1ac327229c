/*
 * Shows a centered dialog where the user rates a course and writes a comment, then posts that
 * review through CourseViewModel. A static show(...) creates the fragment with the course id and
 * starting rating in its arguments, stores the callback in the companion and shows it.
 * onViewCreated reads those arguments and wires the rating bar, text field, checkbox and publish
 * button. Publishing, by tap or by the keyboard's send action, requires a nonzero rating and
 * non-blank text, sends a field map, and on code "0" dismisses and passes the rating and text to
 * the listener.
 */
package com.jalnevel.module.course.widgets

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.course.R
import com.jalnevel.module.course.databinding.DialogAppraiseCourseBinding
import com.jalnevel.module.course.viewmodel.CourseViewModel
import com.jalnevel.module.lib_base.view.LoadDialog

class AppraiseCourseDialog : DialogFragment(), View.OnClickListener,
    TextView.OnEditorActionListener {

    /**
     * Starting rating taken from the arguments; publishing reads the rating bar instead, so later
     * user changes win.
     */
    private var mRating = 0f
    private var mCourseId = ""
    /**
     * Mirrors the checkbox and is sent as share2Moment; it starts true, so it stays true unless
     * the checkbox is toggled.
     */
    private var mCheck = true
    private var binding: DialogAppraiseCourseBinding? = null
    /**
     * Created on first use and scoped to this fragment, so it is looked up only when a comment is
     * committed.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[CourseViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAppraiseCourseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All listeners are attached only inside this block, so a dialog shown without arguments
        // has no working controls.
        arguments?.let {
            // A missing key gives null, and toString turns that into the text "null" instead of
            // throwing.
            mCourseId = it.getString(COURSE_ID).toString()
            mRating = it.getFloat(RATING)
            binding!!.tvPublish.setOnClickListener(this@AppraiseCourseDialog)
            binding!!.et.setOnEditorActionListener(this@AppraiseCourseDialog)
            // A change to zero leaves the button state as it was; onClick still refuses to publish
            // with a zero rating.
            binding!!.ratingbar.setOnRatingBarChangeListener { _, rating, _ ->
                if (rating == 0f) return@setOnRatingBarChangeListener
                binding!!.tvPublish.isEnabled = binding!!.et.text.toString().isNotBlank()
            }
            // Set after the listener is attached, so a nonzero starting rating immediately runs
            // the enable check against the current text.
            binding!!.ratingbar.rating = mRating
            binding!!.et.afterTextChange {
                // This uses isNotEmpty while the rating listener uses isNotBlank, so
                // whitespace-only text can enable the button; the blank check in onClick still
                // blocks publishing.
                binding!!.tvPublish.isEnabled = it.isNotEmpty()
            }

            binding!!.checkbox.setOnCheckedChangeListener { _, isChecked ->
                mCheck = isChecked
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog ?: return
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val params: WindowManager.LayoutParams = dialog!!.window!!.attributes
        // The width is four fifths of the screen, for example 1080 px wide gives 864 px.
        params.width = displayMetrics.widthPixels * 4 / 5
        params.gravity = Gravity.CENTER
        dialog!!.window!!.attributes = params
    }

    override fun onClick(v: View) {
        when (v) {
            binding!!.tvPublish -> {
                // Order of checks: rating first, then text, each showing its own toast and
                // stopping before any request.
                if (binding!!.ratingbar.rating == 0f) {
                    ToastUtil.showToast(getString(com.jalnevel.module.common.R.string.title_pls_rating_first))
                    return
                }
                if (binding!!.et.text.toString().isBlank()) {
                    ToastUtil.showToast(getString(R.string.comment_hint))
                    return
                }

                commitCourseComments()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the companion only if it still points at this instance, so a newer dialog's
        // listener survives. A configuration change keeps the listener for the recreated fragment.
        if (Companion.dialog === this && activity?.isChangingConfigurations != true) {
            Companion.dialog = null
            Companion.listener = null
        }
    }

    private fun commitCourseComments() {
        LoadDialog.show(requireContext())
        val hashMap = hashMapOf<String, Any>()
        hashMap["topicId"] = mCourseId
        hashMap["topicType"] = 0
        hashMap["stars"] = binding!!.ratingbar.rating
        hashMap["content"] = binding!!.et.text.toString()
        hashMap["share2Moment"] = mCheck
        // Observed with this fragment as lifecycle owner; the response code is compared as the
        // string "0".
        viewModel.commitCourseComments(hashMap).observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                dismiss()
                ToastUtil.showToast(requireContext(), it.msg)
                // Reads the rating and text from the binding after dismiss() has been called.
                listener?.onSubmit(binding!!.ratingbar.rating, binding!!.et.text.toString())
            } else
                ToastUtil.showToast(requireContext(), it.msg ?: "")
        }
    }

    /**
     * The send key publishes only when the button is enabled, but the action is consumed either
     * way.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (binding!!.tvPublish.isEnabled) {
                binding!!.tvPublish.performClick()
            }
            return true
        }
        return false
    }

    companion object {
        private var listener: OnEditListener? = null
        private const val COURSE_ID = "courseId"
        private const val RATING = "rating"
        private var dialog: AppraiseCourseDialog? = null

        /**
         * Each call replaces the stored listener and dialog reference, so only the latest dialog's
         * callbacks are kept.
         */
        fun show(
            context: FragmentActivity,
            rating: Float,
            courseId: String,
            listener: OnEditListener
        ) {
            Companion.listener = listener
            dialog = AppraiseCourseDialog()
            val bundle = Bundle().apply {
                putString(COURSE_ID, courseId)
                putFloat(RATING, rating)
            }
            dialog?.arguments = bundle
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        fun show(
            context: FragmentActivity,
            rating: Float,
            courseId: String,
            receive: (Float, String) -> Unit
        ) {
            // Wraps the lambda so only onSubmit reaches the caller; dismissal is ignored.
            listener = object : OnEditListener {
                override fun onSubmit(ratingStar: Float, content: String) {
                    receive.invoke(ratingStar, content)
                }

                override fun onDismiss() {

                }
            }
            dialog = AppraiseCourseDialog()
            val bundle = Bundle().apply {
                putString(COURSE_ID, courseId)
                putFloat(RATING, rating)
            }
            dialog?.arguments = bundle
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        interface OnEditListener {
            fun onSubmit(ratingStar: Float, content: String)
            fun onDismiss()
        }
    }
}
