package com.jalnevel.module.task.bean

/**
 * Only userName may be null, and it defaults to null when omitted; pay defaults to 0.
 */
data class UserMockExamInfoBean(
    val avgScore: Float,
    val brushQuestionRecordId: String,
    val examTimes: Int,
    val passTimes: String,
    val surplusExamTimes: Int,
    val userHeadPic: String,
    val userName: String? = null,
    /** 1 when further mock exams must be bought. */
    val pay: Int = 0
)
