/*
 * Listener for a warning popup. When the popup reports result 0 and this listener was made with
 * type 0, it calls forceEnd on the given RepairActivityV2. Every other combination of result and
 * type is ignored.
 */
package com.jalnevel.module.task.activity

import android.view.View
import com.jalnevel.module.common.impl.PopClickListener

class RepairActivityV2WarnListener(
    private val type: Int,
    private val activity: RepairActivityV2
) : PopClickListener {
    override fun result(result: Int, view: View?) {
        when (result) {
            0 -> {
                // type 0: not yet handled
                if (type == 0) {
                    activity.forceEnd()
                }
            }
        }
    }
}
