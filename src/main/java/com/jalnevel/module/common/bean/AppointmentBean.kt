/*
 * Holds one appointment record in read-only fields: ids linking it to a coach, student, course,
 * license, tenant and order, plus integer amounts and codes and Long timestamps.
 */
package com.jalnevel.module.common.bean

/**
 * Equality and hashing compare every field, so two copies that differ only in updateTime are
 * unequal; createTime is Long here but Int in AppointLicenseEntity.
 */
data class AppointmentBean(
    val amount: Int,
    val answerId: String,
    val appointDate: Long,
    val arrangementId: String,
    val beginTime: Long,
    val coachId: String,
    val comboId: String,
    val commissionRatio: Int,
    val courseId: String,
    val courseItemId: String,
    val createBy: String,
    val createTime: Long,
    val endTime: Long,
    val gradeId: String,
    val id: String,
    val isDelete: Int,
    val lesson: Int,
    val licenseId: String,
    val markTime: Long,
    val orderNo: String,
    val payMethod: Int,
    val practiceTimes: Int,
    val score: Int,
    val shareAmount: Int,
    val status: Int,
    val stepGrowth: Int,
    val studentId: String,
    val taskId: String,
    val tenantId: String,
    val type: Int,
    val updateBy: String,
    val updateTime: Long,
    val userId: String
)
