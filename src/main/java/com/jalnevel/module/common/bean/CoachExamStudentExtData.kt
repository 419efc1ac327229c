/*
 * Carries counts of finished and unfinished reviews as plain values.
 */
package com.jalnevel.module.common.bean

data class CoachExamStudentExtData(
    /**已完审*/
    val finishedNum: Int,
    /**未完审*/
    val unfinishedNum: Int
)
