/*
 * Holds one repair task record; its appointment and training times, coach name, student name and
 * snId may be null.
 */
package com.jalnevel.module.common.bean

/**
 * status is the only var, so it can be changed in place, and changing it also changes what equals
 * and hashCode return.
 */
data class RepairTaskBean(
    val appointmentEndTime: Long?,
    val appointmentStartTime: Long?,
    val trainingTime: Long?,
    val coachName: String?,
    val coachId: String,
    val detectionCount: Int,
    val detectionType: String,
    val gradeId: String,
    val id: String,
    var status: Int,
    val studentId: String,
    val studentImg: String,
    val studentName: String?,
    val snId: String?,
    val userId: String
)
