/*
 * Stores the check parameters in the fragment's arguments. When one of the two list items is
 * tapped, it passes them with the tapped index to FlyCheckActivity.toActivity.
 */
package com.jalnevel.module.fly.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.uav.FlyCheckActivity

/**
 * Asks which flight check to do (before or after the flight) and opens that check list for the
 * drone type.
 */
class ChooseFlyCkeckDialog : DialogFragment() {

    companion object {
        fun newInstance(
            studentId: String,
            coach: String,
            student: String,
            planeTypeId: String,
            planeNum: String,
            needSendEventMsg: Boolean
        ) = ChooseFlyCkeckDialog().apply {
            // The parameters go into arguments because the framework recreates a DialogFragment
            // from its arguments Bundle, while constructor values or fields would be lost.
            arguments = Bundle().apply {
                putString(FlyCheckActivity.STUDENT_ID, studentId)
                putString(FlyCheckActivity.COACH, coach)
                putString(FlyCheckActivity.STUDENT, student)
                putString(FlyCheckActivity.ID, planeTypeId)
                putString(FlyCheckActivity.UAV_NUM, planeNum)
                putBoolean(FlyCheckActivity.NEED_SEND_MSG, needSendEventMsg)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the dialog was created without newInstance.
        val args = requireArguments()
        // Item order sets the index: the before-flight entry is 0 and the after-flight entry is 1,
        // and that which value is passed on unchanged.
        val items = arrayOf(getString(R.string.fly_check_before), getString(R.string.fly_check_after))
        // Missing strings become empty, and a missing flag becomes false.
        return AlertDialog.Builder(requireContext())
            .setItems(items) { _, which ->
                FlyCheckActivity.toActivity(
                    which, requireContext(),
                    args.getString(FlyCheckActivity.ID) ?: "",
                    args.getString(FlyCheckActivity.UAV_NUM) ?: "",
                    args.getString(FlyCheckActivity.COACH) ?: "",
                    args.getString(FlyCheckActivity.STUDENT) ?: "",
                    args.getString(FlyCheckActivity.STUDENT_ID) ?: "",
                    args.getBoolean(FlyCheckActivity.NEED_SEND_MSG)
                )
            }
            .create()
    }
}
