/*
 * Click handler for the warning popup; it ignores both the result code and the view.
 */
package com.jalnevel.module.task.activity

import android.view.View
import com.jalnevel.module.common.impl.PopClickListener

/**
 *  Description: 警告弹窗的空点击事件
 */
class StudentRepairWarnDialogListener : PopClickListener {
    override fun result(result: Int, view: View?) {
    }
}
