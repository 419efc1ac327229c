/*
 * Summarises a user's mock exams; only userName may be null, and passTimes is a String.
 */
package com.jalnevel.module.task.bean

data class UserMockExamInfoBean(
    val avgScore: Float,
    val brushQuestionRecordId: String,
    val examTimes: Int,
    val passTimes: String,
    val surplusExamTimes: Int,
    val userHeadPic: String,
    val userName: String? = null
)
