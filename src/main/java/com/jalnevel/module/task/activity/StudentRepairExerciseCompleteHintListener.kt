/*
 * Click handler for the practice-complete hint popup; it ignores every result and view.
 */
package com.jalnevel.module.task.activity

import android.view.View
import com.jalnevel.module.common.impl.PopClickListener

/**
 *  Description: 练习完成提示弹窗的空点击事件
 */
class StudentRepairExerciseCompleteHintListener : PopClickListener {
    override fun result(result: Int, view: View?) {
    }
}
