/*
 * Holds accuracy, answer and correct counts, days and a nested StatisticsVo, compared by value.
 */
package com.jalnevel.module.task.bean

data class DataReportStatisticBean(
    val accuracy: Float,
    val answerCount: Int,
    val correctCount: Int,
    val days: Int,
    val statisticsVo: StatisticsVo
)
