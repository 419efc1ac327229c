/*
 * Callback that opens the all-classes list from ExamStatusActivity only on true; false does
 * nothing.
 */
package com.jalnevel.module.task.activity

import com.jalnevel.module.lib_base.utils.Routes

/**
 * 班级列表
 */
internal class ExamStatusClassListAction(private val activity: ExamStatusActivity) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            Routes.startActivity(activity, "/module_class/activity/ClassListAllActivity")
        }
    }
}
