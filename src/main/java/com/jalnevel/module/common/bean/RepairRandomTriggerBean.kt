/*
 * Immutable data class of four string identifiers with generated equals and copy.
 */
package com.jalnevel.module.common.bean

data class RepairRandomTriggerBean(
    val subjectType: String,
    val subjectId: String,
    val taskId: String,
    val code: String
)
