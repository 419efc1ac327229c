package com.jalnevel.module.task.bean

/**
 * The answer statistics of a data report: questions answered and the accuracy in percent.
 */
data class StatisticsVo(
    val answerCount: Int,
    val accuracy: Float
)
