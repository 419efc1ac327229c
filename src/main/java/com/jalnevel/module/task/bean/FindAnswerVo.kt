/*
 * Immutable holder for one answer record, tied to exam, item, record, user and tenant ids, with
 * correctness, score and timestamps.
 */
package com.jalnevel.module.task.bean

/**
 * Only correctComment, score and subject may be null; every other field must be supplied.
 */
data class FindAnswerVo(
    val answer: String,
    val attachmentJson: String,
    val correct: Int,
    val correctComment: String?,
    val createTime: Long,
    val examId: String,
    val examItemId: String,
    val examRecordId: String,
    val giveScore: Int,
    val id: String,
    val note: String,
    val relationId: String,
    val score: Float?,
    val sort: Int,
    val status: Int,
    val subject: Subject?,
    val tenantId: String,
    val trainStatus: Int,
    val updateTime: Long,
    val userId: String,
)
