/*
 * Groups one record's coach, student, grade and training values as read-only properties, with
 * equality and copy() covering all sixteen of them.
 */
package com.jalnevel.module.task.bean

data class TaskVo(
    val coachId: String,
    val coachName: String,
    val findFault: Int,
    val gradeId: String,
    val id: String,
    val notFindFault: Int,
    val score: Float,
    val snId: String,
    val status: Int,
    val studentId: String,
    val studentImg: String,
    val studentName: String,
    val trainingDuration: Long,
    val trainingEndTime: Long,
    val trainingTime: Long,
    val userId: String
)
