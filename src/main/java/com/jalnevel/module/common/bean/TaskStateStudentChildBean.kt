/*
 * Holds one student's state on a task: times, score, pass and redo values, plus settable license,
 * class and answer fields.
 */
package com.jalnevel.module.common.bean

/**
 * As a data class, its equality and copy also cover the mutable fields below.
 */
data class TaskStateStudentChildBean(
    val correctTime: Long,
    val gradeId: String,
    val id: String,
    val pass: Int,
    val redoTask: Int,
    val score: Float,
    val status: Int,
    val studentHeadPic: String,
    val studentId: String,
    val studentName: String,
    val submitTime: Long,
    val taskId: String,
    val userId: String,
    var studentLicense: List<LicenseEntity>? = mutableListOf<LicenseEntity>(),
    var avatar: String = "",
    var classId: String? = null,
    var selectLicense: LicenseEntity? = null,
    var answerVo: AnswerEntity? = null
)
