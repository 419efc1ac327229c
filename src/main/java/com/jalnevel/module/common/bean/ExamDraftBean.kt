/*
 * Holds a draft exam: times are Long values, paper and release settings are Int codes, and only
 * createTime, examContent and id may be null.
 */
package com.jalnevel.module.common.bean

data class ExamDraftBean(
    val createTime: Long?,
    val endTime: Long,
    val examContent: String?,
    val id: String?,
    val name: String,
    val paperType: Int,
    val permanent: Int,
    val releaseTime: Long,
    val releaseType: Int,
    val releaseUserId: String,
    val startTime: Long,
    val type: Int,
)
