/*
 * Popup click listener whose result method ignores every result code and every view it receives.
 */
package com.jalnevel.module.task.activity

import android.view.View
import com.jalnevel.module.common.impl.PopClickListener

class RepairActivityV2ExerciseCompleteHintListener: PopClickListener{
    override fun result(result: Int, view: View?) {
    }
}
