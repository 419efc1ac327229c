/*
 * Plain data holder for error, collect, answer and removal counts.
 */
package com.jalnevel.module.home.bean

data class ErrorQuestionInfoBean(
    val allCollectNumber: Int,
    val allErrorNumber: Int,
    val answerTimes: Int,
    val removeQuestion: Int,
    val todayErrorNumber: Int,
    val todayCollectNumber: Int
)
