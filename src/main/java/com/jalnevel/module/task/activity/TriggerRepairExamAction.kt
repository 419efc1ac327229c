/*
 * Function object that, when invoked, triggers its given fault item through
 * RepairExamActivity.triggerRepairExam.
 */
package com.jalnevel.module.task.activity

import com.jalnevel.module.task.bean.AllRepairTaskBean

class TriggerRepairExamAction(
    private val activity: RepairExamActivity,
    private val item: AllRepairTaskBean
) : () -> Unit {
    override fun invoke() {
        activity.triggerRepairExam(item)
    }
}
