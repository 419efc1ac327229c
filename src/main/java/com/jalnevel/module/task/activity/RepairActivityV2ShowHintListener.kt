/*
 * Popup listener that runs the optional okAction only when the popup reports result 0. Any other
 * result, or a null action, does nothing.
 */
package com.jalnevel.module.task.activity

import android.view.View
import com.jalnevel.module.common.impl.PopClickListener

class RepairActivityV2ShowHintListener(private val okAction: (() -> Unit)?) : PopClickListener {
    override fun result(result: Int, view: View?) {
        when (result) {
            0 -> {
                okAction?.invoke()
            }
        }
    }
}
