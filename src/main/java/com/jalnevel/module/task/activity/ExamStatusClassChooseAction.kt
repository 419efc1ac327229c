/*
 * Callback for the class-choice dialog: stores the chosen index on ExamStatusActivity, then opens
 * the page for this exam and the class at that index.
 */
package com.jalnevel.module.task.activity

import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.ExamStatusBean

/**
 * 班级选择回调
 */
internal class ExamStatusClassChooseAction(
    private val activity: ExamStatusActivity,
    private val examBean: ExamStatusBean,
    private val intersectObjects: List<ClassEntity>
) :
    (Int, String) -> Unit {
    override fun invoke(result: Int, text: String) {
        activity.mChooseDialogIndex = result
        // result must be a valid index into intersectObjects, or the lookup throws.
        activity.toPage(examBean, intersectObjects[result])
    }
}
