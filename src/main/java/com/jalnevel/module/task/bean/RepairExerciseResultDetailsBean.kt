/*
 * Immutable record of one result holding ids, names, Long timestamps and durations, Int counts and
 * flags, a Float score and three lists of FindAnswerVo.
 */
package com.jalnevel.module.task.bean

/**
 * Only the three answer lists are nullable, so readers must treat null apart from an empty list;
 * every other field is non-null.
 */
data class RepairExerciseResultDetailsBean(
    val coachId: String,
    val coachName: String,
    val createBy: String,
    val createTime: Long,
    val detectionId: String,
    val findAnswers: List<FindAnswerVo>?,
    val findErrorAnswers: List<FindAnswerVo>?,
    val findErrorNum: Int,
    val findNum: Int,
    val gradeId: String,
    val id: String,
    val isDelete: Int,
    val notFindAnswers: List<FindAnswerVo>?,
    val score: Float,
    val snId: String,
    val status: Int,
    val studentId: String,
    val studentImg: String,
    val studentName: String,
    val subjectId: String,
    val tenantId: String,
    val trainingDuration: Long,
    val trainingEndTime: Long,
    val trainingNum: Int,
    val trainingTime: Long,
    val troubleshootingStatus: Int,
    val updateTime: Long,
    val userId: String
)
