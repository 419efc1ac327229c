/*
 * Holds one exam record as an immutable data class whose equals, hashCode and copy cover all
 * twenty-one fields; only correctStatus, handInTime and id are nullable, so callers must
 * null-check just those three.
 */
package com.jalnevel.module.common.bean

data class ExamRecordVosV2(
        val answerCount: Int,
        val correctComment: String,
        val correctCount: Int,
        val correctStatus: Int?,
        val correctTime: Long,
        val correctUserId: String,
        val createTime: Long,
        val errorCount: Int,
        val examId: String,
        val handInTime: Long?,
        val id: String?,
        val lastAnswerTime: Long,
        val makeUpRecord: Int,
        val pass: Int,
        val score: Float,
        val startAnswerTime: Long,
        val status: Int,
        val switchScreenCount: Int,
        val switchScreenRemark: String,
        val troubleshootingStatus: Int,
        val unAnswerCount: Int
)
