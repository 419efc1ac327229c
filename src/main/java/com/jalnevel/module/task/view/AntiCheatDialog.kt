/*
 * Shows a modal notice of how many times the user has quit against an allowed total, and when the
 * limit is reached its button also closes the hosting activity. The companion show call stores
 * both counts in the arguments bundle and keeps the newest dialog in a static field that onDestroy
 * clears. onCreate applies the dialog style, and onStart makes the window transparent, four fifths
 * of the screen wide and not cancelable. onViewCreated then reads the counts back to choose the
 * text and the button behavior.
 */
package com.jalnevel.module.task.view

import android.app.Activity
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
import com.jalnevel.module.task.databinding.DialogAntiCheatBinding

class AntiCheatDialog : DialogFragment() {
    private var binding: DialogAntiCheatBinding? = null

    private var mQuitTime: Int = 0
    private var mTotalTime: Int = 0

    companion object {
        private const val QUIT_TIME = "quitTime"
        private const val TOTAL_TIME = "totalTime"
        private var instance: AntiCheatDialog? = null

        /**
         * Each call builds a new dialog. The counts travel in the arguments bundle so they survive
         * re-creation. The newest dialog is kept in instance until it is destroyed.
         */
        fun show(context: FragmentActivity, quitTime: Int, totalTime: Int): AntiCheatDialog {
            val arguments = Bundle()
            arguments.putInt(QUIT_TIME, quitTime)
            arguments.putInt(TOTAL_TIME, totalTime)
            instance = AntiCheatDialog()
            instance?.arguments = arguments
            instance?.show(context.supportFragmentManager, "dialog")
            return instance!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops an older dialog that is being destroyed from clearing a newer
        // one that a later show call stored.
        if (instance === this) {
            instance = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DialogAntiCheatBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) {
            return
        }
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        activity?.let { activity->
            activity?.windowManager?.let { wm->
                wm?.defaultDisplay?.let { display->
                    display.getMetrics(dm)
                }
            }
        }
        val params = dialog!!.window!!.attributes
        // Multiplying before dividing keeps integer precision: a display 1080 px wide gives a
        // dialog 864 px wide.
        params.width = dm.widthPixels * 4 / 5
        params.gravity = Gravity.CENTER
        dialog!!.window!!.attributes = params
        dialog!!.setCanceledOnTouchOutside(false)
        // These calls run after onCreate and act on the Dialog itself, so back presses and outside
        // taps no longer dismiss it.
        dialog!!.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments both counts stay 0, and since 0 >= 0 the forced-commit branch is
        // taken.
        val arg = arguments
        if (arg != null) {
            mQuitTime = arg.getInt(QUIT_TIME)
            mTotalTime = arg.getInt(TOTAL_TIME)
        }
        binding!!.title.text = context?.getString(com.jalnevel.module.task.R.string.tip_quit_count_is, mQuitTime)

        // For example, quitTime 3 and totalTime 3 reach the limit. The button then dismisses the
        // dialog and finishes the host, which must be an Activity for the cast to hold.
        if (mQuitTime >= mTotalTime) {
            binding!!.tvTips.text = getString(com.jalnevel.module.task.R.string.force_to_commit_paper)
            binding!!.tvToRecord.setOnClickListener {
                dismiss()
                (context as Activity).finish()
            }
        } else {
            binding!!.tvTips.text = getString(com.jalnevel.module.task.R.string.over_quit_time_will_force_commit,
                    mTotalTime)
            binding!!.tvToRecord.setOnClickListener {
                dismiss()
            }
        }
    }
}
