/*
 * Immutable summary of exam statistics: average and maximum score, exam count, rank and rank
 * percentage.
 */
package com.jalnevel.module.common.bean

data class ExamStatics(
        val avgScore: Float,
        val examTimes: Int,
        val maxScore: Float,
        val rank: Int,
        val rankPercent: Int
)
