/*
 * Holds one immutable record of a student's appointment and training times, status and ids, with
 * value equality and copy() provided by the data class.
 */
package com.jalnevel.module.task.bean

/**
 * Every property is a non-null val; appointmentId and createBy are typed Any, so their values must
 * be cast before use.
 */
data class AddExerciseStudentBean (
    val appointmentEndTime: Long,
    val appointmentId: Any,
    val appointmentStartTime: Long,
    val appointmentTime: Long,
    val coachId: String,
    val createBy: Any,
    val createTime: Long,
    val detectionCount: Int,
    val gradeId: String,
    val id: String,
    val isDelete: Int,
    val status: Int,
    val studentId: String,
    val studentName: String,
    val tenantId: String,
    val trainingDuration: Long,
    val trainingEndTime: Long,
    val trainingTime: Long,
    val updateTime: Long,
    val userId: String
)
