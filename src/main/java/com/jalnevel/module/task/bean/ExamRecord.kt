/*
 * Immutable exam record: a string id plus makeUpRecord and status integers.
 */
package com.jalnevel.module.task.bean

data class ExamRecord(
    val examRecordId: String,
    val makeUpRecord: Int,
    val status: Int
)
